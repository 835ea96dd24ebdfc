/*
 * Binds the activity_support layout. inflate builds the view tree, and bind collects two buttons,
 * a floating action button, two text views and an included title bar into final fields. Lookups
 * run in a fixed order and stop at the first missing id, which is reported by resource name in a
 * NullPointerException. The title bar is wrapped in its own TitlebarBinding, so callers reach it
 * through include rather than as a raw view.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.rallevan.pirankalacoir.R;

public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnTickets;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  /**
   * A nested binding rather than a View, built in bind from the view found under R.id.include.
   */
  @NonNull
  public final TitlebarBinding include;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtmessage;

  private ActivitySupportBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCall,
      @NonNull Button btnTickets, @NonNull FloatingActionButton floatingActionButton,
      @NonNull TitlebarBinding include, @NonNull TextView txt, @NonNull TextView txtmessage) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnTickets = btnTickets;
    this.floatingActionButton = floatingActionButton;
    this.include = include;
    this.txt = txt;
    this.txtmessage = txtmessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to shape the root's layout params. Attachment happens in the next step,
    // so the value handed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCall;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnTickets;
      Button btnTickets = ViewBindings.findChildViewById(rootView, id);
      if (btnTickets == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because the include is bound separately. After the null check,
      // this view is handed to TitlebarBinding.bind to build the nested binding.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      TitlebarBinding binding_include = TitlebarBinding.bind(include);

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtmessage;
      // txtmessage is a TextView in this layout, while the same id constant names an EditText in
      // activity_ticket_detail. Each bind searches only its own root, so the two never meet.
      TextView txtmessage = ViewBindings.findChildViewById(rootView, id);
      if (txtmessage == null) {
        break missingId;
      }

      return new ActivitySupportBinding((ConstraintLayout) rootView, btnCall, btnTickets,
          floatingActionButton, binding_include, txt, txtmessage);
    }
    // getResourceName turns the int id back into a resource name for the message, for example one
    // ending in id/btnTickets when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
