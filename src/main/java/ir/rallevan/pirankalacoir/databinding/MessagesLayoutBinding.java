/*
 * Wraps the view tree of the messages_layout resource in one object whose final fields hold direct
 * references to its child views, from received and sent message text, reply blocks and images to
 * liked marks, voice play buttons with progress bars, date, new and seen views. Callers get an
 * instance from inflate, which inflates the layout and hands the new root to bind, or from bind on
 * an already inflated view. bind resolves every child once, so later code reads fields instead of
 * repeating findViewById. It fails fast, naming the first child it cannot find.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

/**
 * Immutable after construction: all fields are final and set once in the private constructor,
 * which only bind calls.
 */
public final class MessagesLayoutBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; it is the same object as layBack.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardRecImg;

  @NonNull
  public final CardView cardSendImg;

  /**
   * Not found by ID: bind fills it by casting the root view itself, so it and getRoot refer to one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layBack;

  @NonNull
  public final ConstraintLayout layRecReplay;

  @NonNull
  public final ConstraintLayout layRecive;

  @NonNull
  public final LinearLayout layReciveVoice;

  @NonNull
  public final ConstraintLayout laySend;

  @NonNull
  public final ConstraintLayout laySendReplay;

  @NonNull
  public final LinearLayout laySendVoice;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblNew;

  @NonNull
  public final TextView lblRecMessage;

  @NonNull
  public final TextView lblRecReplay;

  @NonNull
  public final TextView lblRecTime;

  @NonNull
  public final TextView lblSendMessage;

  @NonNull
  public final TextView lblSendReplay;

  @NonNull
  public final TextView lblSendTime;

  @NonNull
  public final ImageView recImg;

  @NonNull
  public final ImageView recLiked;

  @NonNull
  public final ImageButton recivePlayVoice;

  @NonNull
  public final ProgressBar reciveProgressVoice;

  @NonNull
  public final ImageView seen;

  @NonNull
  public final ImageView sendImg;

  @NonNull
  public final ImageView sendLiked;

  @NonNull
  public final ImageButton sendPlayVoice;

  @NonNull
  public final ProgressBar sendProgressVoice;

  /**
   * Stores each reference as given; the argument order must match the call at the end of bind,
   * since many neighbouring parameters share a type and a swap would compile but bind the wrong
   * view.
   */
  private MessagesLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardRecImg,
      @NonNull CardView cardSendImg, @NonNull ConstraintLayout layBack,
      @NonNull ConstraintLayout layRecReplay, @NonNull ConstraintLayout layRecive,
      @NonNull LinearLayout layReciveVoice, @NonNull ConstraintLayout laySend,
      @NonNull ConstraintLayout laySendReplay, @NonNull LinearLayout laySendVoice,
      @NonNull TextView lblDate, @NonNull TextView lblNew, @NonNull TextView lblRecMessage,
      @NonNull TextView lblRecReplay, @NonNull TextView lblRecTime,
      @NonNull TextView lblSendMessage, @NonNull TextView lblSendReplay,
      @NonNull TextView lblSendTime, @NonNull ImageView recImg, @NonNull ImageView recLiked,
      @NonNull ImageButton recivePlayVoice, @NonNull ProgressBar reciveProgressVoice,
      @NonNull ImageView seen, @NonNull ImageView sendImg, @NonNull ImageView sendLiked,
      @NonNull ImageButton sendPlayVoice, @NonNull ProgressBar sendProgressVoice) {
    this.rootView = rootView;
    this.cardRecImg = cardRecImg;
    this.cardSendImg = cardSendImg;
    this.layBack = layBack;
    this.layRecReplay = layRecReplay;
    this.layRecive = layRecive;
    this.layReciveVoice = layReciveVoice;
    this.laySend = laySend;
    this.laySendReplay = laySendReplay;
    this.laySendVoice = laySendVoice;
    this.lblDate = lblDate;
    this.lblNew = lblNew;
    this.lblRecMessage = lblRecMessage;
    this.lblRecReplay = lblRecReplay;
    this.lblRecTime = lblRecTime;
    this.lblSendMessage = lblSendMessage;
    this.lblSendReplay = lblSendReplay;
    this.lblSendTime = lblSendTime;
    this.recImg = recImg;
    this.recLiked = recLiked;
    this.recivePlayVoice = recivePlayVoice;
    this.reciveProgressVoice = reciveProgressVoice;
    this.seen = seen;
    this.sendImg = sendImg;
    this.sendLiked = sendLiked;
    this.sendPlayVoice = sendPlayVoice;
    this.sendProgressVoice = sendProgressVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and is not
   * attached anywhere; the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static MessagesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, because with true it would return the
    // parent rather than the new layout root; the parent is still passed so the root's layout
    // parameters are built for it.
    View root = inflater.inflate(R.layout.messages_layout, parent, false);
    // Attaching is done here by hand instead; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Looks up 25 child views in a fixed sequence, then builds the binding; rootView must be a
   * ConstraintLayout or the casts throw ClassCastException.
   */
  @NonNull
  public static MessagesLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a failed lookup it still names the view
    // that was not found.
    int id;
    // Any lookup that returns null breaks out of this labelled block, skipping the return and
    // reaching the throw below; only a run where all lookups succeed returns.
    missingId: {
      id = R.id.card_rec_img;
      // Searches below rootView for a view with this ID, returning null when none exists; the
      // result takes the type of the local variable it is assigned to.
      CardView cardRecImg = ViewBindings.findChildViewById(rootView, id);
      if (cardRecImg == null) {
        break missingId;
      }

      id = R.id.card_send_img;
      CardView cardSendImg = ViewBindings.findChildViewById(rootView, id);
      if (cardSendImg == null) {
        break missingId;
      }

      // Cast, not looked up, so id is left unchanged here; if this cast fails it throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout layBack = (ConstraintLayout) rootView;

      id = R.id.lay_rec_replay;
      ConstraintLayout layRecReplay = ViewBindings.findChildViewById(rootView, id);
      if (layRecReplay == null) {
        break missingId;
      }

      id = R.id.lay_recive;
      ConstraintLayout layRecive = ViewBindings.findChildViewById(rootView, id);
      if (layRecive == null) {
        break missingId;
      }

      id = R.id.lay_recive_voice;
      LinearLayout layReciveVoice = ViewBindings.findChildViewById(rootView, id);
      if (layReciveVoice == null) {
        break missingId;
      }

      id = R.id.lay_send;
      ConstraintLayout laySend = ViewBindings.findChildViewById(rootView, id);
      if (laySend == null) {
        break missingId;
      }

      id = R.id.lay_send_replay;
      ConstraintLayout laySendReplay = ViewBindings.findChildViewById(rootView, id);
      if (laySendReplay == null) {
        break missingId;
      }

      id = R.id.lay_send_voice;
      LinearLayout laySendVoice = ViewBindings.findChildViewById(rootView, id);
      if (laySendVoice == null) {
        break missingId;
      }

      id = R.id.lbl_date;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lbl_new;
      TextView lblNew = ViewBindings.findChildViewById(rootView, id);
      if (lblNew == null) {
        break missingId;
      }

      id = R.id.lblRecMessage;
      TextView lblRecMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblRecMessage == null) {
        break missingId;
      }

      id = R.id.lbl_rec_replay;
      TextView lblRecReplay = ViewBindings.findChildViewById(rootView, id);
      if (lblRecReplay == null) {
        break missingId;
      }

      id = R.id.lbl_rec_time;
      TextView lblRecTime = ViewBindings.findChildViewById(rootView, id);
      if (lblRecTime == null) {
        break missingId;
      }

      id = R.id.lblSendMessage;
      TextView lblSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (lblSendMessage == null) {
        break missingId;
      }

      id = R.id.lbl_send_replay;
      TextView lblSendReplay = ViewBindings.findChildViewById(rootView, id);
      if (lblSendReplay == null) {
        break missingId;
      }

      id = R.id.lbl_send_time;
      TextView lblSendTime = ViewBindings.findChildViewById(rootView, id);
      if (lblSendTime == null) {
        break missingId;
      }

      id = R.id.rec_img;
      ImageView recImg = ViewBindings.findChildViewById(rootView, id);
      if (recImg == null) {
        break missingId;
      }

      id = R.id.rec_liked;
      ImageView recLiked = ViewBindings.findChildViewById(rootView, id);
      if (recLiked == null) {
        break missingId;
      }

      id = R.id.recive_play_voice;
      ImageButton recivePlayVoice = ViewBindings.findChildViewById(rootView, id);
      if (recivePlayVoice == null) {
        break missingId;
      }

      id = R.id.recive_progress_voice;
      ProgressBar reciveProgressVoice = ViewBindings.findChildViewById(rootView, id);
      if (reciveProgressVoice == null) {
        break missingId;
      }

      id = R.id.seen;
      ImageView seen = ViewBindings.findChildViewById(rootView, id);
      if (seen == null) {
        break missingId;
      }

      id = R.id.send_img;
      ImageView sendImg = ViewBindings.findChildViewById(rootView, id);
      if (sendImg == null) {
        break missingId;
      }

      id = R.id.send_liked;
      ImageView sendLiked = ViewBindings.findChildViewById(rootView, id);
      if (sendLiked == null) {
        break missingId;
      }

      id = R.id.send_play_voice;
      ImageButton sendPlayVoice = ViewBindings.findChildViewById(rootView, id);
      if (sendPlayVoice == null) {
        break missingId;
      }

      id = R.id.send_progress_voice;
      ProgressBar sendProgressVoice = ViewBindings.findChildViewById(rootView, id);
      if (sendProgressVoice == null) {
        break missingId;
      }

      // Reached only when all 25 lookups found a view; argument order follows the constructor's
      // parameter list.
      return new MessagesLayoutBinding((ConstraintLayout) rootView, cardRecImg, cardSendImg,
          layBack, layRecReplay, layRecive, layReciveVoice, laySend, laySendReplay, laySendVoice,
          lblDate, lblNew, lblRecMessage, lblRecReplay, lblRecTime, lblSendMessage, lblSendReplay,
          lblSendTime, recImg, recLiked, recivePlayVoice, reciveProgressVoice, seen, sendImg,
          sendLiked, sendPlayVoice, sendProgressVoice);
    }
    // Turns the numeric ID into its resource name; for example, if lbl_date is absent, the eight
    // lookups before it succeed, id is R.id.lbl_date at the break, and the message ends with that
    // ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are missing, only the first one in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
