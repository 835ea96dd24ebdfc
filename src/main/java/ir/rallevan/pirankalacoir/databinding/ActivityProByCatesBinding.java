/*
 * Wraps the activity_pro_by_cates layout, exposing its LinearLayout root and seven child views as
 * typed fields. These include two MaterialSpinner views from the jaredrummler materialspinner
 * library alongside a RecyclerView and a SwipeRefreshLayout. Either inflate overload inflates the
 * layout and calls bind. bind fetches each view by id in order and throws a NullPointerException
 * with the name of the first missing id. Because the constructor is private, every binding handed
 * out has all seven views set.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaredrummler.materialspinner.MaterialSpinner;

import ir.rallevan.pirankalacoir.R;

public final class ActivityProByCatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView chngView;

  @NonNull
  public final RecyclerView myRecycler;

  @NonNull
  public final SwipeRefreshLayout myRefcat;

  @NonNull
  public final MaterialSpinner spinnerCat1;

  @NonNull
  public final MaterialSpinner spinnerUnderTypes;

  @NonNull
  public final TextView txttitle;

  /**
   * Private, so instances exist only after bind has confirmed all seven views are present.
   */
  private ActivityProByCatesBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageView chngView, @NonNull RecyclerView myRecycler,
      @NonNull SwipeRefreshLayout myRefcat, @NonNull MaterialSpinner spinnerCat1,
      @NonNull MaterialSpinner spinnerUnderTypes, @NonNull TextView txttitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.chngView = chngView;
    this.myRecycler = myRecycler;
    this.myRefcat = myRefcat;
    this.spinnerCat1 = spinnerCat1;
    this.spinnerUnderTypes = spinnerUnderTypes;
    this.txttitle = txttitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProByCatesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProByCatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done by the explicit
    // addView, so it happens once and only on request, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pro_by_cates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProByCatesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Success returns from inside this labeled block; leaving it by break means one of the lookups
    // came back null.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.chngView;
      ImageView chngView = ViewBindings.findChildViewById(rootView, id);
      if (chngView == null) {
        break missingId;
      }

      id = R.id.myRecycler;
      RecyclerView myRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myRecycler == null) {
        break missingId;
      }

      id = R.id.myRefcat;
      SwipeRefreshLayout myRefcat = ViewBindings.findChildViewById(rootView, id);
      if (myRefcat == null) {
        break missingId;
      }

      // Both spinners are looked up as MaterialSpinner, so the layout must declare that exact
      // class (or a subclass) under these ids. Otherwise the assignment throws ClassCastException
      // instead of reaching the null check.
      id = R.id.spinnerCat1;
      MaterialSpinner spinnerCat1 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCat1 == null) {
        break missingId;
      }

      id = R.id.spinnerUnderTypes;
      MaterialSpinner spinnerUnderTypes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerUnderTypes == null) {
        break missingId;
      }

      id = R.id.txttitle;
      TextView txttitle = ViewBindings.findChildViewById(rootView, id);
      if (txttitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; a different root type throws
      // ClassCastException once all lookups succeed.
      return new ActivityProByCatesBinding((LinearLayout) rootView, btnBack, chngView, myRecycler,
          myRefcat, spinnerCat1, spinnerUnderTypes, txttitle);
    }
    // id names the first view not found. For example, with btnBack and chngView present but
    // myRecycler absent, id is R.id.myRecycler, and the spinners and title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
