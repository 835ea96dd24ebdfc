/*
 * Wraps the lay_kopons layout, whose root is a CardView holding five TextViews, one of them named
 * btn_copy. The inflate overloads create the view tree and hand it to bind. bind resolves the five
 * children in a set order and throws at the first missing id, so a returned instance always has
 * every field set.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class LayKoponsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView txtExpire;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtKopon;

  @NonNull
  public final TextView txtUses;

  /**
   * Reached only from bind, once all five children are known to exist.
   */
  private LayKoponsBinding(@NonNull CardView rootView, @NonNull TextView btnCopy,
      @NonNull TextView txtExpire, @NonNull TextView txtInfo, @NonNull TextView txtKopon,
      @NonNull TextView txtUses) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.txtExpire = txtExpire;
    this.txtInfo = txtInfo;
    this.txtKopon = txtKopon;
    this.txtUses = txtUses;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayKoponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayKoponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from that
    // parent. Then addView is called only when asked, so a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.lay_kopons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run btn_copy, txt_expire, txt_info, txt_kopon, txt_uses. Only the first absent one is
   * reported, even if several are missing.
   */
  @NonNull
  public static LayKoponsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.txt_expire;
      TextView txtExpire = ViewBindings.findChildViewById(rootView, id);
      if (txtExpire == null) {
        break missingId;
      }

      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_kopon;
      TextView txtKopon = ViewBindings.findChildViewById(rootView, id);
      if (txtKopon == null) {
        break missingId;
      }

      id = R.id.txt_uses;
      TextView txtUses = ViewBindings.findChildViewById(rootView, id);
      if (txtUses == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException if the layout's top element is any
      // other view type.
      return new LayKoponsBinding((CardView) rootView, btnCopy, txtExpire, txtInfo, txtKopon,
          txtUses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
