/*
 * Binds the color selection layout, whose root is a SwipeRefreshLayout, into final fields. Either
 * inflate overload ends in bind. bind looks up four buttons, the lay_cat container, the color
 * spinner and a text view in order, throwing on the first that is absent. refresh is not looked up
 * but is the root itself.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaredrummler.materialspinner.MaterialSpinner;

import ir.rallevan.pirankalacoir.R;

public final class ActivitySelectColorBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final LinearLayout layCat;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final MaterialSpinner spinnerColors;

  @NonNull
  public final TextView txtColors;

  /**
   * Private so that every instance comes from bind with all seven looked-up views non-null and
   * refresh equal to the root.
   */
  private ActivitySelectColorBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnCancel, @NonNull Button btnOK, @NonNull Button btnRemove,
      @NonNull LinearLayout layCat, @NonNull SwipeRefreshLayout refresh,
      @NonNull MaterialSpinner spinnerColors, @NonNull TextView txtColors) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.btnRemove = btnRemove;
    this.layCat = layCat;
    this.refresh = refresh;
    this.spinnerColors = spinnerColors;
    this.txtColors = txtColors;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. If attachToParent is true the
    // parent must be non-null, because the view is added to it afterward.
    View root = inflater.inflate(R.layout.activity_select_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectColorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id of the latest lookup, so a break leaves it naming the view that was missing.
    // The checks stop at the first miss.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.lay_cat;
      LinearLayout layCat = ViewBindings.findChildViewById(rootView, id);
      if (layCat == null) {
        break missingId;
      }

      // No id is assigned here because nothing is searched: the root itself is cast. This happens
      // after btnAdd through layCat have been found, and a root of another type throws
      // ClassCastException at this point.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.spinnerColors;
      MaterialSpinner spinnerColors = ViewBindings.findChildViewById(rootView, id);
      if (spinnerColors == null) {
        break missingId;
      }

      id = R.id.txtColors;
      TextView txtColors = ViewBindings.findChildViewById(rootView, id);
      if (txtColors == null) {
        break missingId;
      }

      return new ActivitySelectColorBinding((SwipeRefreshLayout) rootView, btnAdd, btnCancel, btnOK,
          btnRemove, layCat, refresh, spinnerColors, txtColors);
    }
    // A missing txtColors, for example, yields a message ending in :id/txtColors, since
    // getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
