/*
 * Gives typed access to the views of the search screen layout. Callers either inflate the layout
 * with one of the two inflate methods or pass an already inflated tree to bind. Both paths end in
 * bind, which looks up every required child by id and fails on the first one that is absent. Only
 * when all are found does it build an instance holding them. The fields are final, and getRoot
 * returns the top ConstraintLayout that all the other views sit under.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jaredrummler.materialspinner.MaterialSpinner;

import ir.rallevan.pirankalacoir.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnImageSearch;

  @NonNull
  public final ImageView btnScan;

  @NonNull
  public final Button btnsh;

  @NonNull
  public final LinearLayout layCat;

  @NonNull
  public final LinearLayout layCat1;

  @NonNull
  public final LinearLayout layCat2;

  @NonNull
  public final BottomNavigationView mainnavigation;

  @NonNull
  public final RecyclerView myRecycler;

  @NonNull
  public final TextView notfound;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final MaterialSpinner spinnerCat1;

  @NonNull
  public final MaterialSpinner spinnerCat2;

  @NonNull
  public final Switch swch;

  @NonNull
  public final AutoCompleteTextView txtsh;

  /**
   * Private so that every instance comes out of bind with all fourteen child views already checked
   * to be non-null.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnImageSearch, @NonNull ImageView btnScan, @NonNull Button btnsh,
      @NonNull LinearLayout layCat, @NonNull LinearLayout layCat1, @NonNull LinearLayout layCat2,
      @NonNull BottomNavigationView mainnavigation, @NonNull RecyclerView myRecycler,
      @NonNull TextView notfound, @NonNull SwipeRefreshLayout refresh,
      @NonNull MaterialSpinner spinnerCat1, @NonNull MaterialSpinner spinnerCat2,
      @NonNull Switch swch, @NonNull AutoCompleteTextView txtsh) {
    this.rootView = rootView;
    this.btnImageSearch = btnImageSearch;
    this.btnScan = btnScan;
    this.btnsh = btnsh;
    this.layCat = layCat;
    this.layCat1 = layCat1;
    this.layCat2 = layCat2;
    this.mainnavigation = mainnavigation;
    this.myRecycler = myRecycler;
    this.notfound = notfound;
    this.refresh = refresh;
    this.spinnerCat1 = spinnerCat1;
    this.spinnerCat2 = spinnerCat2;
    this.swch = swch;
    this.txtsh = txtsh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the parent only supplies layout params and
    // attaching is done by hand below. Calling with attachToParent true needs a non-null parent,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its resource id into id before searching, so when a break leaves this
    // block, id still names the view that was not found. Lookups run in field order and stop at
    // the first miss. If btnScan and txtsh are both absent, only btnScan is reported.
    missingId: {
      id = R.id.btnImageSearch;
      ImageView btnImageSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnImageSearch == null) {
        break missingId;
      }

      id = R.id.btnScan;
      ImageView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnsh;
      Button btnsh = ViewBindings.findChildViewById(rootView, id);
      if (btnsh == null) {
        break missingId;
      }

      // The resource id is lay_cat while the field is layCat, so an error for this view shows
      // lay_cat.
      id = R.id.lay_cat;
      LinearLayout layCat = ViewBindings.findChildViewById(rootView, id);
      if (layCat == null) {
        break missingId;
      }

      id = R.id.layCat1;
      LinearLayout layCat1 = ViewBindings.findChildViewById(rootView, id);
      if (layCat1 == null) {
        break missingId;
      }

      id = R.id.layCat2;
      LinearLayout layCat2 = ViewBindings.findChildViewById(rootView, id);
      if (layCat2 == null) {
        break missingId;
      }

      id = R.id.mainnavigation;
      BottomNavigationView mainnavigation = ViewBindings.findChildViewById(rootView, id);
      if (mainnavigation == null) {
        break missingId;
      }

      id = R.id.myRecycler;
      RecyclerView myRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myRecycler == null) {
        break missingId;
      }

      id = R.id.notfound;
      TextView notfound = ViewBindings.findChildViewById(rootView, id);
      if (notfound == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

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

      id = R.id.swch;
      Switch swch = ViewBindings.findChildViewById(rootView, id);
      if (swch == null) {
        break missingId;
      }

      id = R.id.txtsh;
      AutoCompleteTextView txtsh = ViewBindings.findChildViewById(rootView, id);
      if (txtsh == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast of the root runs last, so a
      // root that is not a ConstraintLayout throws ClassCastException only if no child was
      // missing.
      return new ActivitySearchBinding((ConstraintLayout) rootView, btnImageSearch, btnScan, btnsh,
          layCat, layCat1, layCat2, mainnavigation, myRecycler, notfound, refresh, spinnerCat1,
          spinnerCat2, swch, txtsh);
    }
    // getResourceName gives the package:type/entry form, so a missing txtsh produces a message
    // ending in :id/txtsh. The exception is thrown instead of returning null, so callers never get
    // a partly bound instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
