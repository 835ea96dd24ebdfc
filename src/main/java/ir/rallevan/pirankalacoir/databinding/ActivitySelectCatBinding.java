/*
 * Binds the category selection layout, whose root is a SwipeRefreshLayout, into final fields. Both
 * inflate overloads pass the inflated tree to bind. bind looks up the three buttons, the lay_cat
 * container, the list and the three spinners by id in a fixed order, and throws on the first
 * absent one. The refresh field is not looked up but is the root itself, so refresh and getRoot
 * return the same view.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaredrummler.materialspinner.MaterialSpinner;

import ir.rallevan.pirankalacoir.R;

public final class ActivitySelectCatBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final LinearLayout layCat;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final MaterialSpinner spinnerCat1;

  @NonNull
  public final MaterialSpinner spinnerCat2;

  @NonNull
  public final MaterialSpinner spinnerCatMore;

  /**
   * Private so that only bind creates instances, after all eight looked-up children have been
   * found.
   */
  private ActivitySelectCatBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnCancel, @NonNull Button btnOK, @NonNull LinearLayout layCat,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout refresh,
      @NonNull MaterialSpinner spinnerCat1, @NonNull MaterialSpinner spinnerCat2,
      @NonNull MaterialSpinner spinnerCatMore) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.layCat = layCat;
    this.recycler = recycler;
    this.refresh = refresh;
    this.spinnerCat1 = spinnerCat1;
    this.spinnerCat2 = spinnerCat2;
    this.spinnerCatMore = spinnerCatMore;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand afterward. With attachToParent true, the
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_select_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so the throw below can name the view that ended the block.
    // If both recycler and spinnerCatMore are missing, recycler is reported, since it comes first.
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

      // The field layCat maps to the resource id lay_cat, which is the name an error would show.
      id = R.id.lay_cat;
      LinearLayout layCat = ViewBindings.findChildViewById(rootView, id);
      if (layCat == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Taken from the root with a cast instead of a lookup. It sits after recycler is found, so a
      // root of the wrong type is reported as ClassCastException only when the first five lookups
      // succeed.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.spinnerCat1;
      MaterialSpinner spinnerCat1 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCat1 == null) {
        break missingId;
      }

      id = R.id.spinnerCat2;
      MaterialSpinner spinnerCat2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCat2 == null) {
        break missingId;
      }

      id = R.id.spinnerCatMore;
      MaterialSpinner spinnerCatMore = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCatMore == null) {
        break missingId;
      }

      return new ActivitySelectCatBinding((SwipeRefreshLayout) rootView, btnAdd, btnCancel, btnOK,
          layCat, recycler, refresh, spinnerCat1, spinnerCat2, spinnerCatMore);
    }
    // The resource name has the package:type/entry form, so a missing spinnerCatMore produces a
    // message ending in :id/spinnerCatMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
