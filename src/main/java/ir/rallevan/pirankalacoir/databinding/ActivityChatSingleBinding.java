/*
 * Binds the activity_chat_single layout to typed references: its ConstraintLayout root, thirty-six
 * child views, and a nested ChatTitleLayoutBinding for the title bar. inflate builds the tree and
 * passes its root to bind, which may also be called on a view inflated elsewhere. bind looks each
 * ID up in a fixed order and stops at the first one not found, so a successful binding holds no
 * null field. The title bar is found as a plain view and wrapped by ChatTitleLayoutBinding.bind
 * before the remaining lookups go on.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.rallevan.pirankalacoir.R;

public final class ActivityChatSingleBinding implements ViewBinding {
  /**
   * Root of the layout, private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once in the constructor. bind reaches the
   * constructor only after each lookup returned non-null, which is what makes the NonNull marks
   * hold.
   */
  @NonNull
  public final ImageView btnAttach;

  @NonNull
  public final Button btnAttachPicture;

  @NonNull
  public final Button btnAttachProduct;

  @NonNull
  public final Button btnAttachVoice;

  @NonNull
  public final ImageButton btnCloseReply;

  @NonNull
  public final ImageButton btnCloseVoice;

  @NonNull
  public final ImageButton btnDeleteVoice;

  @NonNull
  public final ImageButton btnPlayVoice;

  @NonNull
  public final ImageButton btnRecordVoice;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final ImageButton btnSendVoice;

  @NonNull
  public final ImageButton closeSearch;

  @NonNull
  public final ImageButton closeSelected;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final ImageView imgRecording;

  @NonNull
  public final ConstraintLayout layAttachWhat;

  @NonNull
  public final LinearLayout layReplay;

  @NonNull
  public final LinearLayout laySearch;

  @NonNull
  public final LinearLayout laySearchbottom;

  @NonNull
  public final LinearLayout laySending;

  @NonNull
  public final LinearLayout layVoice;

  @NonNull
  public final TextView lblReply;

  @NonNull
  public final SeekBar mseek;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView selectedImg;

  @NonNull
  public final ProgressBar sendProgress;

  @NonNull
  public final ProgressBar sendVoiceProgress;

  @NonNull
  public final TextView srchcount;

  @NonNull
  public final ImageButton srchdwn;

  @NonNull
  public final ImageButton srchup;

  /**
   * Holds a ChatTitleLayoutBinding built from the view with ID title_bar, not that view itself.
   */
  @NonNull
  public final ChatTitleLayoutBinding titleBar;

  @NonNull
  public final TextView txtRecordingMsg;

  @NonNull
  public final EditText txtSearch;

  @NonNull
  public final TextView txtTimer;

  /**
   * The ID txtmessage is also bound, as a TextView, by the permission layout's binding. Lookups
   * are scoped to each root, so the shared name causes no clash.
   */
  @NonNull
  public final EditText txtmessage;

  /**
   * Private, so instances come only from bind. Arguments are positional and their order must match
   * the call at the end of bind, since many neighbours share a type and a swap would still
   * compile.
   */
  private ActivityChatSingleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnAttach,
      @NonNull Button btnAttachPicture, @NonNull Button btnAttachProduct,
      @NonNull Button btnAttachVoice, @NonNull ImageButton btnCloseReply,
      @NonNull ImageButton btnCloseVoice, @NonNull ImageButton btnDeleteVoice,
      @NonNull ImageButton btnPlayVoice, @NonNull ImageButton btnRecordVoice,
      @NonNull ImageButton btnSend, @NonNull ImageButton btnSendVoice,
      @NonNull ImageButton closeSearch, @NonNull ImageButton closeSelected,
      @NonNull ConstraintLayout constraintLayout2,
      @NonNull FloatingActionButton floatingActionButton, @NonNull ImageView imgRecording,
      @NonNull ConstraintLayout layAttachWhat, @NonNull LinearLayout layReplay,
      @NonNull LinearLayout laySearch, @NonNull LinearLayout laySearchbottom,
      @NonNull LinearLayout laySending, @NonNull LinearLayout layVoice, @NonNull TextView lblReply,
      @NonNull SeekBar mseek, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView recycler, @NonNull ImageView selectedImg,
      @NonNull ProgressBar sendProgress, @NonNull ProgressBar sendVoiceProgress,
      @NonNull TextView srchcount, @NonNull ImageButton srchdwn, @NonNull ImageButton srchup,
      @NonNull ChatTitleLayoutBinding titleBar, @NonNull TextView txtRecordingMsg,
      @NonNull EditText txtSearch, @NonNull TextView txtTimer, @NonNull EditText txtmessage) {
    this.rootView = rootView;
    this.btnAttach = btnAttach;
    this.btnAttachPicture = btnAttachPicture;
    this.btnAttachProduct = btnAttachProduct;
    this.btnAttachVoice = btnAttachVoice;
    this.btnCloseReply = btnCloseReply;
    this.btnCloseVoice = btnCloseVoice;
    this.btnDeleteVoice = btnDeleteVoice;
    this.btnPlayVoice = btnPlayVoice;
    this.btnRecordVoice = btnRecordVoice;
    this.btnSend = btnSend;
    this.btnSendVoice = btnSendVoice;
    this.closeSearch = closeSearch;
    this.closeSelected = closeSelected;
    this.constraintLayout2 = constraintLayout2;
    this.floatingActionButton = floatingActionButton;
    this.imgRecording = imgRecording;
    this.layAttachWhat = layAttachWhat;
    this.layReplay = layReplay;
    this.laySearch = laySearch;
    this.laySearchbottom = laySearchbottom;
    this.laySending = laySending;
    this.layVoice = layVoice;
    this.lblReply = lblReply;
    this.mseek = mseek;
    this.pullToRefresh = pullToRefresh;
    this.recycler = recycler;
    this.selectedImg = selectedImg;
    this.sendProgress = sendProgress;
    this.sendVoiceProgress = sendVoiceProgress;
    this.srchcount = srchcount;
    this.srchdwn = srchdwn;
    this.srchup = srchup;
    this.titleBar = titleBar;
    this.txtRecordingMsg = txtRecordingMsg;
    this.txtSearch = txtSearch;
    this.txtTimer = txtTimer;
    this.txtmessage = txtmessage;
  }

  /**
   * Returns the root held since construction, typed as ConstraintLayout rather than plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static ActivityChatSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can derive layout parameters
    // from it. The attach, if wanted, is done explicitly below.
    View root = inflater.inflate(R.layout.activity_chat_single, parent, false);
    // A true flag with a null parent throws NullPointerException here, so callers that attach must
    // supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChatSingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its ID to id first, and any null result breaks out to the code after the
    // block with id still naming that view. The return inside the block is reached only when all
    // lookups succeed.
    missingId: {
      id = R.id.btn_attach;
      // findChildViewById searches the views inside rootView for the ID and returns null when none
      // matches. The result type is taken from the variable, so a view of the wrong class fails
      // with ClassCastException on this assignment rather than returning null.
      ImageView btnAttach = ViewBindings.findChildViewById(rootView, id);
      if (btnAttach == null) {
        break missingId;
      }

      // Each variable's type, Button here and ImageButton for several later IDs, has to be the
      // class the layout declares for that ID or a superclass of it.
      id = R.id.btn_attach_picture;
      Button btnAttachPicture = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachPicture == null) {
        break missingId;
      }

      id = R.id.btn_attach_product;
      Button btnAttachProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachProduct == null) {
        break missingId;
      }

      id = R.id.btn_attach_voice;
      Button btnAttachVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachVoice == null) {
        break missingId;
      }

      id = R.id.btn_close_reply;
      ImageButton btnCloseReply = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseReply == null) {
        break missingId;
      }

      id = R.id.btn_close_voice;
      ImageButton btnCloseVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseVoice == null) {
        break missingId;
      }

      id = R.id.btn_delete_voice;
      ImageButton btnDeleteVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteVoice == null) {
        break missingId;
      }

      id = R.id.btn_play_voice;
      ImageButton btnPlayVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayVoice == null) {
        break missingId;
      }

      id = R.id.btn_recordVoice;
      ImageButton btnRecordVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordVoice == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_send_voice;
      ImageButton btnSendVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnSendVoice == null) {
        break missingId;
      }

      id = R.id.close_search;
      ImageButton closeSearch = ViewBindings.findChildViewById(rootView, id);
      if (closeSearch == null) {
        break missingId;
      }

      id = R.id.close_selected;
      ImageButton closeSelected = ViewBindings.findChildViewById(rootView, id);
      if (closeSelected == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // FloatingActionButton comes from the Material Components library, so the layout needs that
      // widget class at this ID.
      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.imgRecording;
      ImageView imgRecording = ViewBindings.findChildViewById(rootView, id);
      if (imgRecording == null) {
        break missingId;
      }

      id = R.id.lay_attach_what;
      ConstraintLayout layAttachWhat = ViewBindings.findChildViewById(rootView, id);
      if (layAttachWhat == null) {
        break missingId;
      }

      id = R.id.lay_replay;
      LinearLayout layReplay = ViewBindings.findChildViewById(rootView, id);
      if (layReplay == null) {
        break missingId;
      }

      id = R.id.laySearch;
      LinearLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.laySearchbottom;
      LinearLayout laySearchbottom = ViewBindings.findChildViewById(rootView, id);
      if (laySearchbottom == null) {
        break missingId;
      }

      id = R.id.lay_sending;
      LinearLayout laySending = ViewBindings.findChildViewById(rootView, id);
      if (laySending == null) {
        break missingId;
      }

      // When several views are missing, only the first in this sequence is reported. For example,
      // with both lay_voice and mseek absent, id stops at R.id.lay_voice.
      id = R.id.lay_voice;
      LinearLayout layVoice = ViewBindings.findChildViewById(rootView, id);
      if (layVoice == null) {
        break missingId;
      }

      id = R.id.lbl_reply;
      TextView lblReply = ViewBindings.findChildViewById(rootView, id);
      if (lblReply == null) {
        break missingId;
      }

      id = R.id.mseek;
      SeekBar mseek = ViewBindings.findChildViewById(rootView, id);
      if (mseek == null) {
        break missingId;
      }

      // pullToRefresh and recycler share their ID names with the contact-selection binding.
      // Lookups stay inside this root, so the same names do not collide.
      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.selected_img;
      ImageView selectedImg = ViewBindings.findChildViewById(rootView, id);
      if (selectedImg == null) {
        break missingId;
      }

      id = R.id.send_progress;
      ProgressBar sendProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendProgress == null) {
        break missingId;
      }

      id = R.id.send_voice_progress;
      ProgressBar sendVoiceProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendVoiceProgress == null) {
        break missingId;
      }

      id = R.id.srchcount;
      TextView srchcount = ViewBindings.findChildViewById(rootView, id);
      if (srchcount == null) {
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

      id = R.id.title_bar;
      // Fetched as a plain View: no class is required of the title bar itself, only that a view
      // with this ID exists.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The found view is handed to ChatTitleLayoutBinding.bind, and that binding, not the raw
      // view, is what the constructor stores. It runs before txtRecordingMsg and the remaining IDs
      // are looked up.
      ChatTitleLayoutBinding binding_titleBar = ChatTitleLayoutBinding.bind(titleBar);

      id = R.id.txtRecordingMsg;
      TextView txtRecordingMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtRecordingMsg == null) {
        break missingId;
      }

      id = R.id.txt_search;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txt_timer;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every ID above was found.
      id = R.id.txtmessage;
      EditText txtmessage = ViewBindings.findChildViewById(rootView, id);
      if (txtmessage == null) {
        break missingId;
      }

      // binding_titleBar goes into the titleBar slot. The root cast throws ClassCastException
      // unless the layout's top element is a ConstraintLayout.
      return new ActivityChatSingleBinding((ConstraintLayout) rootView, btnAttach,
          btnAttachPicture, btnAttachProduct, btnAttachVoice, btnCloseReply, btnCloseVoice,
          btnDeleteVoice, btnPlayVoice, btnRecordVoice, btnSend, btnSendVoice, closeSearch,
          closeSelected, constraintLayout2, floatingActionButton, imgRecording, layAttachWhat,
          layReplay, laySearch, laySearchbottom, laySending, layVoice, lblReply, mseek,
          pullToRefresh, recycler, selectedImg, sendProgress, sendVoiceProgress, srchcount,
          srchdwn, srchup, binding_titleBar, txtRecordingMsg, txtSearch, txtTimer, txtmessage);
    }
    // id still holds the ID that broke out of the block. getResourceName turns it into a name,
    // such as one ending in id/mseek, which is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown for a view absent from the layout, so the caller sees a
    // missing-view error at bind time rather than a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
