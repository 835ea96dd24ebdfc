/*
 * Binds avatars_layout, a ConstraintLayout root holding a CircleImageView under R.id.img. Only img
 * is looked up. layBack is the root itself, so layBack and getRoot return the same object.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.rallevan.pirankalacoir.R;

public final class AvatarsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final ConstraintLayout layBack;

  private AvatarsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView img,
      @NonNull ConstraintLayout layBack) {
    this.rootView = rootView;
    this.img = img;
    this.layBack = layBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. The caller must add getRoot to a container, or use the overload with
    // attachToParent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avatars_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarsLayoutBinding bind(@NonNull View rootView) {
    // img is the only lookup, so a NullPointerException from this method always names img.
    int id;
    missingId: {
      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root layout itself is the layBack view.
      ConstraintLayout layBack = (ConstraintLayout) rootView;

      // Both the root field and layBack receive the same ConstraintLayout. This cast cannot fail,
      // because the identical cast for layBack has already succeeded just above.
      return new AvatarsLayoutBinding((ConstraintLayout) rootView, img, layBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
