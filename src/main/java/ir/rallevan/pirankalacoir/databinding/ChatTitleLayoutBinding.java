/*
 * Binds the views of the chat title layout, whose root is a ConstraintLayout, to typed final
 * fields. inflate builds the view tree and passes it to bind. bind looks up each child by id in a
 * fixed order. If a lookup finds nothing, bind throws an exception naming that id, so a returned
 * binding always has every field non-null.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.hdodenhof.circleimageview.CircleImageView;
import ir.rallevan.pirankalacoir.R;

public final class ChatTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnSetting;

  @NonNull
  public final TextView chatLastSeen;

  @NonNull
  public final TextView chatName;

  @NonNull
  public final TextView chatTitle;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final ImageView imgChatTitle;

  @NonNull
  public final ImageButton srchdwn;

  @NonNull
  public final ImageButton srchup;

  /**
   * Private, so instances come only from bind, which first checks that every view exists.
   */
  private ChatTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnSetting,
      @NonNull TextView chatLastSeen,
      @NonNull TextView chatName,
      @NonNull TextView chatTitle,
      @NonNull LinearLayout contactLayout,
      @NonNull CircleImageView img,
      @NonNull ImageView imgChatTitle,
      @NonNull ImageButton srchdwn,
      @NonNull ImageButton srchup) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.chatLastSeen = chatLastSeen;
    this.chatName = chatName;
    this.chatTitle = chatTitle;
    this.contactLayout = contactLayout;
    this.img = img;
    this.imgChatTitle = imgChatTitle;
    this.srchdwn = srchdwn;
    this.srchup = srchup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and its layout params come
    // from no container.
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, since the root is added to it
   * directly.
   */
  @NonNull
  public static ChatTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand below, so inflate
    // returns the layout's own root and not the parent; bind needs that root to cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.chat_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view already inflated from chat_title_layout; any other view fails the id checks or
   * the final cast.
   */
  @NonNull
  public static ChatTitleLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a failed lookup it still names the missing view for
    // the error.
    int id;
    // The labeled block lets each failed lookup jump past the constructor with one break, straight
    // to the error code below.
    missingId: {
      id = R.id.btn_setting;
      // Looks the id up among the descendants of rootView, returning null when no view has it.
      ImageButton btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.chat_last_seen;
      TextView chatLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (chatLastSeen == null) {
        break missingId;
      }

      id = R.id.chat_name;
      TextView chatName = ViewBindings.findChildViewById(rootView, id);
      if (chatName == null) {
        break missingId;
      }

      id = R.id.chat_title;
      TextView chatTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTitle == null) {
        break missingId;
      }

      id = R.id.contact_layout;
      LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_chat_title;
      ImageView imgChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgChatTitle == null) {
        break missingId;
      }

      id = R.id.srchdwn;
      ImageButton srchdwn = ViewBindings.findChildViewById(rootView, id);
      if (srchdwn == null) {
        break missingId;
      }

      id = R.id.srchup;
      ImageButton srchup = ViewBindings.findChildViewById(rootView, id);
      if (srchup == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed, so every argument is non-null.
      return new ChatTitleLayoutBinding((ConstraintLayout) rootView, btnSetting, chatLastSeen, chatName, chatTitle, contactLayout, img, imgChatTitle, srchdwn, srchup);
    }
    // Turns the numeric id into its resource name, such as package:id/srchup, so the message
    // points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
