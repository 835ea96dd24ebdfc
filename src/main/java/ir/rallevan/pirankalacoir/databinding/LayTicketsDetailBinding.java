/*
 * Binds the lay_tickets_detail layout and looks up five children by id: the LinearLayout
 * chatback1, the TextViews date, lblComment and user, and the ImageView img. The root LinearLayout
 * is exposed both by getRoot and as chatback. Callers either inflate the layout through the static
 * inflate methods, which then call bind, or call bind on a tree that already exists. Both paths
 * yield a binding whose fields are all final and non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class LayTicketsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, so chatback and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout chatback;

  /**
   * Unlike chatback, this is a descendant found by id below the root, not the root itself.
   */
  @NonNull
  public final LinearLayout chatback1;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView lblComment;

  @NonNull
  public final TextView user;

  private LayTicketsDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chatback,
      @NonNull LinearLayout chatback1, @NonNull TextView date, @NonNull ImageView img,
      @NonNull TextView lblComment, @NonNull TextView user) {
    this.rootView = rootView;
    this.chatback = chatback;
    this.chatback1 = chatback1;
    this.date = date;
    this.img = img;
    this.lblComment = lblComment;
    this.user = user;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTicketsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTicketsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater give the root the parent's kind of layout
    // params without adding it. The flag check below does the adding.
    View root = inflater.inflate(R.layout.lay_tickets_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTicketsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout chatback = (LinearLayout) rootView;

    // The cast above has already bound chatback. The first null among chatback1, date, img,
    // lblComment and user then ends the search, and only that id is reported.
    int id;
    missingId: {
      id = R.id.chatback1;
      LinearLayout chatback1 = ViewBindings.findChildViewById(rootView, id);
      if (chatback1 == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lblComment;
      TextView lblComment = ViewBindings.findChildViewById(rootView, id);
      if (lblComment == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      return new LayTicketsDetailBinding((LinearLayout) rootView, chatback, chatback1, date, img,
          lblComment, user);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
