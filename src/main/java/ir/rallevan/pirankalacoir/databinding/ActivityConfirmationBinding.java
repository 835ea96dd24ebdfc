/*
 * Binds the activity_confirmation layout into six typed fields: two buttons, a progress bar, an
 * editable code field and two text views. Callers obtain it through one of the inflate overloads,
 * which create the view tree and pass its root to bind, or through bind on a tree they already
 * have. bind resolves each id in turn and stops at the first one that is absent. It then reports
 * that id by resource name in a NullPointerException, so a returned instance never holds a null
 * view.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class ActivityConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ProgressBar progressCir;

  @NonNull
  public final TextView txtCountDown;

  @NonNull
  public final EditText txtcode;

  @NonNull
  public final TextView txtmoblie;

  private ActivityConfirmationBinding(@NonNull LinearLayout rootView, @NonNull Button btnEdit,
      @NonNull Button btnSend, @NonNull ProgressBar progressCir, @NonNull TextView txtCountDown,
      @NonNull EditText txtcode, @NonNull TextView txtmoblie) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnSend = btnSend;
    this.progressCir = progressCir;
    this.txtCountDown = txtCountDown;
    this.txtcode = txtcode;
    this.txtmoblie = txtmoblie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, because the returned view must be the layout root for
    // bind to cast and search it. Attachment, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and lands on the error path, with id still set
    // to the lookup that failed. For example, a layout lacking txt_count_down stops the search
    // there, and txtcode and txtmoblie are never checked.
    missingId: {
      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.progress_cir;
      ProgressBar progressCir = ViewBindings.findChildViewById(rootView, id);
      if (progressCir == null) {
        break missingId;
      }

      id = R.id.txt_count_down;
      TextView txtCountDown = ViewBindings.findChildViewById(rootView, id);
      if (txtCountDown == null) {
        break missingId;
      }

      id = R.id.txtcode;
      EditText txtcode = ViewBindings.findChildViewById(rootView, id);
      if (txtcode == null) {
        break missingId;
      }

      id = R.id.txtmoblie;
      TextView txtmoblie = ViewBindings.findChildViewById(rootView, id);
      if (txtmoblie == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root handed to bind is a LinearLayout.
      return new ActivityConfirmationBinding((LinearLayout) rootView, btnEdit, btnSend, progressCir,
          txtCountDown, txtcode, txtmoblie);
    }
    // Produces the full resource name of the missing id so the message identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
