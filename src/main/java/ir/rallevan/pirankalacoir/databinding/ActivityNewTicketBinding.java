/*
 * Binds the activity_new_ticket layout, whose root is a LinearLayout, to typed fields for two
 * buttons, an SMS checkbox, two radio buttons, a message field and a SwipeRefreshLayout. inflate
 * creates the tree from the layout and always finishes in bind. bind can also be called on its own
 * for a view inflated elsewhere. It resolves the seven children one at a time and builds the
 * binding only after every one is found, so each public field is non-null on any instance.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class ActivityNewTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final CheckBox chSMS;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RadioButton rdSale;

  @NonNull
  public final RadioButton rdSupp;

  @NonNull
  public final EditText txtmessage;

  /**
   * Private, so the only way to get an instance is through bind or inflate. The constructor itself
   * checks nothing and relies on bind having found every view.
   */
  private ActivityNewTicketBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOK, @NonNull CheckBox chSMS,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RadioButton rdSale,
      @NonNull RadioButton rdSupp, @NonNull EditText txtmessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.chSMS = chSMS;
    this.pullToRefresh = pullToRefresh;
    this.rdSale = rdSale;
    this.rdSupp = rdSupp;
    this.txtmessage = txtmessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup so that the code after the block can report which
    // view was absent. The checks run in field order and stop at the first null.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.chSMS;
      CheckBox chSMS = ViewBindings.findChildViewById(rootView, id);
      if (chSMS == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.rdSale;
      RadioButton rdSale = ViewBindings.findChildViewById(rootView, id);
      if (rdSale == null) {
        break missingId;
      }

      id = R.id.rdSupp;
      RadioButton rdSupp = ViewBindings.findChildViewById(rootView, id);
      if (rdSupp == null) {
        break missingId;
      }

      id = R.id.txtmessage;
      EditText txtmessage = ViewBindings.findChildViewById(rootView, id);
      if (txtmessage == null) {
        break missingId;
      }

      return new ActivityNewTicketBinding((LinearLayout) rootView, btnCancel, btnOK, chSMS,
          pullToRefresh, rdSale, rdSupp, txtmessage);
    }
    // If both chSMS and txtmessage are missing, only chSMS is reported: it is checked third and
    // the block is left at that point, so txtmessage is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
