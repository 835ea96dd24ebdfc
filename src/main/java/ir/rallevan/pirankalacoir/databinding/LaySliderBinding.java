/*
 * Binds the lay_slider layout: a ConstraintLayout root holding a CardView, an ImageView and a
 * TextView named txttimer. Both inflate overloads end in bind. bind looks up the three children in
 * order and either returns a fully set object or throws naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class LaySliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txttimer;

  /**
   * Private; only bind creates instances, after all three children were found.
   */
  private LaySliderBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ImageView img, @NonNull TextView txttimer) {
    this.rootView = rootView;
    this.card = card;
    this.img = img;
    this.txttimer = txttimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaySliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root suitable layout params while leaving it unattached; the
    // addView below runs only for a true flag, which then needs a parent.
    View root = inflater.inflate(R.layout.lay_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search order is card, img, txttimer. Only the first missing child is reported, even if
   * more are absent.
   */
  @NonNull
  public static LaySliderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txttimer;
      TextView txttimer = ViewBindings.findChildViewById(rootView, id);
      if (txttimer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other top element type throws
      // ClassCastException.
      return new LaySliderBinding((ConstraintLayout) rootView, card, img, txttimer);
    }
    // id is still the failed lookup's id, e.g. txttimer when card and img were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
