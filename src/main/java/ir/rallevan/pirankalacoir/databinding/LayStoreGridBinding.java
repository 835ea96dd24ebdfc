/*
 * Inflates or wraps the lay_store_grid layout and exposes its root ConstraintLayout plus three
 * children found by id: the ConstraintLayout consid, the CircleImageView img and the TextView
 * txtname. Either inflate overload ends in bind. bind fills all fields through the private
 * constructor or throws, so a built binding never holds a null view.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.rallevan.pirankalacoir.R;

public final class LayStoreGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consid;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final TextView txtname;

  private LayStoreGridBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout consid,
      @NonNull CircleImageView img, @NonNull TextView txtname) {
    this.rootView = rootView;
    this.consid = consid;
    this.img = img;
    this.txtname = txtname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayStoreGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayStoreGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still sizes the root with layout params for the given
    // parent, and leaves attaching to the flag below. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.lay_store_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayStoreGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run consid, img, txtname. The first one that returns null ends the block, so when
    // several ids are absent only the earliest is named in the exception.
    missingId: {
      id = R.id.consid;
      ConstraintLayout consid = ViewBindings.findChildViewById(rootView, id);
      if (consid == null) {
        break missingId;
      }

      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txtname;
      TextView txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout, and that is checked only after all three children were found.
      return new LayStoreGridBinding((ConstraintLayout) rootView, consid, img, txtname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
