/*
 * Turns the lay_story layout into a typed holder for its root ConstraintLayout and four children
 * looked up by id: the ImageView img, the LinearLayouts next and previus, and the TextView
 * txtdate. inflate builds the view tree from the layout resource and then calls bind. bind alone
 * can wrap a tree inflated elsewhere. Either way each field is final, set once and non-null.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class LayStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout next;

  @NonNull
  public final LinearLayout previus;

  @NonNull
  public final TextView txtdate;

  private LayStoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout next, @NonNull LinearLayout previus, @NonNull TextView txtdate) {
    this.rootView = rootView;
    this.img = img;
    this.next = next;
    this.previus = previus;
    this.txtdate = txtdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to build layout params from, so the root's own
    // layout attributes do not become params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayStoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so when a search returns null the break leaves that
    // view's id for the error message. For example, a layout without txtdate reaches the throw
    // with id equal to R.id.txtdate, after img, next and previus were found.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.next;
      LinearLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previus;
      LinearLayout previus = ViewBindings.findChildViewById(rootView, id);
      if (previus == null) {
        break missingId;
      }

      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      return new LayStoryBinding((ConstraintLayout) rootView, img, next, previus, txtdate);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, for example one
    // ending in id/txtdate, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
