/*
 * Binds the lay_notif layout, a CardView root with three TextViews: body, extra and title. inflate
 * builds the tree and passes it to bind, which finds the three children or throws naming the first
 * missing one.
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

public final class LayNotifBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView extra;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after each of the three lookups returned a view.
   */
  private LayNotifBinding(@NonNull CardView rootView, @NonNull TextView body,
      @NonNull TextView extra, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.extra = extra;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayNotifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; addView below does it only when attachToParent
    // is true, so that case needs a parent.
    View root = inflater.inflate(R.layout.lay_notif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in the order body, extra, title. The root must be a CardView for the
   * cast at the end to succeed.
   */
  @NonNull
  public static LayNotifBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.extra;
      TextView extra = ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayNotifBinding((CardView) rootView, body, extra, title);
    }
    // id is left at the failed lookup, so a missing extra yields its full resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
