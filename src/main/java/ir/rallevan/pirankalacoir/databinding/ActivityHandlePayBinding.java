/*
 * Gives typed access to the three views of the activity_handle_pay layout, a close button, a
 * progress bar and a text view, under a LinearLayout root. inflate creates the tree and passes its
 * root to bind. bind resolves btnclose, progressBar and txt in that order and either returns a
 * fully populated instance or throws a NullPointerException carrying the resource name of the
 * first absent view.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class ActivityHandlePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnclose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txt;

  private ActivityHandlePayBinding(@NonNull LinearLayout rootView, @NonNull Button btnclose,
      @NonNull ProgressBar progressBar, @NonNull TextView txt) {
    this.rootView = rootView;
    this.btnclose = btnclose;
    this.progressBar = progressBar;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandlePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandlePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the result equal to the layout root, which bind expects.
    // When parent is given it only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.activity_handle_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandlePayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnclose;
      Button btnclose = ViewBindings.findChildViewById(rootView, id);
      if (btnclose == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Runs only after all three lookups are non-null. The root passed to bind must be a
      // LinearLayout for the cast to succeed.
      return new ActivityHandlePayBinding((LinearLayout) rootView, btnclose, progressBar, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
