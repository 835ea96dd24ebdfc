/*
 * Binds the brand selection layout, whose root is itself a SwipeRefreshLayout, into final fields.
 * Callers inflate it with either inflate overload or pass an existing tree to bind. bind finds the
 * two buttons, the image and the spinner by id and throws, naming the first one that is absent.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaredrummler.materialspinner.MaterialSpinner;

import ir.rallevan.pirankalacoir.R;

public final class ActivitySelectBrandBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final ImageView img;

  /**
   * Same object as rootView: bind fills it from the root rather than from a child lookup.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final MaterialSpinner spinnerBrands;

  private ActivitySelectBrandBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOK, @NonNull ImageView img,
      @NonNull SwipeRefreshLayout refresh, @NonNull MaterialSpinner spinnerBrands) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.img = img;
    this.refresh = refresh;
    this.spinnerBrands = spinnerBrands;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens below, and a true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_select_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBrandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that can fail sets id first, so the id left at a break names the missing view.
    missingId: {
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

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // refresh takes the root itself, so no id is assigned or checked for it. The cast runs after
      // btnCancel, btnOK and img are found, so a root of another type throws ClassCastException
      // only once those three exist.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.spinnerBrands;
      MaterialSpinner spinnerBrands = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBrands == null) {
        break missingId;
      }

      return new ActivitySelectBrandBinding((SwipeRefreshLayout) rootView, btnCancel, btnOK, img,
          refresh, spinnerBrands);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
