/*
 * Wraps the activity_phone layout so callers get its root LinearLayout and eight child views as
 * typed, non-null fields. Both inflate overloads build the view tree and pass it to bind. Callers
 * that already hold an inflated view can call bind directly. bind looks each view up by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. Instances come
 * only from bind, so every field is set once, after its view has been found.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class ActivityPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CheckBox chkAgree;

  @NonNull
  public final ProgressBar progressCir;

  @NonNull
  public final TextView txtinfo;

  @NonNull
  public final EditText txtphone;

  /**
   * Private, so each instance is built by bind only after all eight lookups have returned non-null
   * views.
   */
  private ActivityPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnCall, @NonNull Button btnCancel, @NonNull Button btnSend,
      @NonNull CheckBox chkAgree, @NonNull ProgressBar progressCir, @NonNull TextView txtinfo,
      @NonNull EditText txtphone) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnCall = btnCall;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.chkAgree = chkAgree;
    this.progressCir = progressCir;
    this.txtinfo = txtinfo;
    this.txtphone = txtphone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left false here and done by addView below, so the view is added once at most. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // The success path returns from inside this labeled block, so control reaches the code after
    // it only through a break on a missing view.
    missingId: {
      id = R.id.btnAgree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnCall;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      // The layout ids here use underscores (btn_cancel, btn_send, progress_cir) while the fields
      // use camel case, so each lookup must name the XML id exactly.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.chkAgree;
      CheckBox chkAgree = ViewBindings.findChildViewById(rootView, id);
      if (chkAgree == null) {
        break missingId;
      }

      id = R.id.progress_cir;
      ProgressBar progressCir = ViewBindings.findChildViewById(rootView, id);
      if (progressCir == null) {
        break missingId;
      }

      id = R.id.txtinfo;
      TextView txtinfo = ViewBindings.findChildViewById(rootView, id);
      if (txtinfo == null) {
        break missingId;
      }

      id = R.id.txtphone;
      EditText txtphone = ViewBindings.findChildViewById(rootView, id);
      if (txtphone == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityPhoneBinding((LinearLayout) rootView, btnAgree, btnCall, btnCancel,
          btnSend, chkAgree, progressCir, txtinfo, txtphone);
    }
    // id still holds the view that failed. For example, if btnAgree and btnCall exist but
    // btn_cancel does not, id is R.id.btn_cancel and the later lookups never run. getResourceName
    // gives the package:type/entry form of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
