/*
 * Binds the lay_social layout: a CardView root with a single ImageView, imgBanner. inflate hands
 * the new tree to bind, which finds that one child or throws a NullPointerException naming its id.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class LaySocialBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgBanner;

  /**
   * Private, so instances come only from bind once imgBanner has been found.
   */
  private LaySocialBinding(@NonNull CardView rootView, @NonNull ImageView imgBanner) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaySocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; it is added below only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySocialBinding bind(@NonNull View rootView) {
    // A single child needs no labelled block; a failure can only name imgBanner.
    int id = R.id.imgBanner;
    ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
    if (imgBanner == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a CardView.
    return new LaySocialBinding((CardView) rootView, imgBanner);
  }
}
