/*
 * Binds the lay_presale layout: a CardView root with two TextViews and an ImageView. The root card
 * is also exposed under a second name, main. bind finds the three children in order, throwing at
 * the first missing one, and then builds the object.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class LayPresaleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView endStartTime;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView info;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final CardView main;

  /**
   * Private, so instances come only from bind.
   */
  private LayPresaleBinding(@NonNull CardView rootView, @NonNull TextView endStartTime,
      @NonNull ImageView img, @NonNull TextView info, @NonNull CardView main) {
    this.rootView = rootView;
    this.endStartTime = endStartTime;
    this.img = img;
    this.info = info;
    this.main = main;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayPresaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayPresaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; the root is added to it below just
    // when attachToParent is true, which then requires a parent.
    View root = inflater.inflate(R.layout.lay_presale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only three ids are searched: end_start_time, img and info. main needs no lookup and so can
   * never be the missing id.
   */
  @NonNull
  public static LayPresaleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.end_start_time;
      TextView endStartTime = ViewBindings.findChildViewById(rootView, id);
      if (endStartTime == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The "main" view is the root card itself.
      CardView main = (CardView) rootView;

      return new LayPresaleBinding((CardView) rootView, endStartTime, img, info, main);
    }
    // id holds the last id tried, which is the one that failed, e.g. info if the first two were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
