/*
 * Binds a progrid_layout tree, a ConstraintLayout root with one ImageView and one TextView, and
 * exposes both children as final fields. inflate builds the tree and delegates to bind, which
 * resolves the two children by id and throws, naming the first one that is absent.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class ProgridLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView notConfirm;

  private ProgridLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull TextView notConfirm) {
    this.rootView = rootView;
    this.img = img;
    this.notConfirm = notConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, so the root is returned rather than parent. parent, which
    // must be non-null when attachToParent is true, only provides layout params.
    View root = inflater.inflate(R.layout.progrid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgridLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The field is named notConfirm, but the id used to find it is not_confirm.
      id = R.id.not_confirm;
      TextView notConfirm = ViewBindings.findChildViewById(rootView, id);
      if (notConfirm == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws even though both children were
      // found.
      return new ProgridLayoutBinding((ConstraintLayout) rootView, img, notConfirm);
    }
    // getResourceName gives the package:type/entry form, so a missing not_confirm yields a message
    // ending in :id/not_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
