/*
 * Wraps the m_custom_toast layout: a CardView root, held also as toastRoot, with a LinearLayout
 * backGrnd, an ImageView imgToastIcon and a TextView txtToastMessage found by id. inflate builds
 * the view tree and calls bind. bind checks backGrnd and imgToastIcon, casts the root, checks
 * txtToastMessage and then builds the binding, throwing on the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class MCustomToastBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout backGrnd;

  @NonNull
  public final ImageView imgToastIcon;

  /**
   * Same object as rootView and getRoot; it is the cast root, not a searched child.
   */
  @NonNull
  public final CardView toastRoot;

  @NonNull
  public final TextView txtToastMessage;

  private MCustomToastBinding(@NonNull CardView rootView, @NonNull LinearLayout backGrnd,
      @NonNull ImageView imgToastIcon, @NonNull CardView toastRoot,
      @NonNull TextView txtToastMessage) {
    this.rootView = rootView;
    this.backGrnd = backGrnd;
    this.imgToastIcon = imgToastIcon;
    this.toastRoot = toastRoot;
    this.txtToastMessage = txtToastMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot derive layout params for the root, and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's kind of layout params; attaching
    // is left to the flag below.
    View root = inflater.inflate(R.layout.m_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCustomToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.backGrnd;
      LinearLayout backGrnd = ViewBindings.findChildViewById(rootView, id);
      if (backGrnd == null) {
        break missingId;
      }

      id = R.id.imgToastIcon;
      ImageView imgToastIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgToastIcon == null) {
        break missingId;
      }

      // The cast runs between lookups, so a root of another type raises ClassCastException only if
      // backGrnd and imgToastIcon were both found.
      CardView toastRoot = (CardView) rootView;

      id = R.id.txtToastMessage;
      TextView txtToastMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtToastMessage == null) {
        break missingId;
      }

      return new MCustomToastBinding((CardView) rootView, backGrnd, imgToastIcon, toastRoot,
          txtToastMessage);
    }
    // For example, a layout without txtToastMessage reaches here with id equal to
    // R.id.txtToastMessage, and the message ends in id/txtToastMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
