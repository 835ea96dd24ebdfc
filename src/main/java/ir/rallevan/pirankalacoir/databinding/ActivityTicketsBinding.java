/*
 * Binds activity_tickets, gathering two buttons, an image button, a RecyclerView, a
 * SwipeRefreshLayout, a TextView and an included title bar into final fields. inflate creates the
 * tree and passes its root to bind. bind resolves each id in turn, wraps the include in a
 * TitlebarBinding, and throws a NullPointerException naming the first id it could not find.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class ActivityTicketsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Button in this layout, while the same R.id.btnCloses constant is an ImageView in
   * activity_stories. Each binding types the view by what its own layout holds.
   */
  @NonNull
  public final Button btnCloses;

  @NonNull
  public final ImageButton btnNew;

  @NonNull
  public final Button btnOpens;

  /**
   * Nested binding for the title bar included under R.id.include2. activity_support uses a
   * different id, include, for its title bar.
   */
  @NonNull
  public final TitlebarBinding include2;

  @NonNull
  public final RecyclerView myrecycler;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final TextView txtinfo;

  private ActivityTicketsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCloses,
      @NonNull ImageButton btnNew, @NonNull Button btnOpens, @NonNull TitlebarBinding include2,
      @NonNull RecyclerView myrecycler, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull TextView txtinfo) {
    this.rootView = rootView;
    this.btnCloses = btnCloses;
    this.btnNew = btnNew;
    this.btnOpens = btnOpens;
    this.include2 = include2;
    this.myrecycler = myrecycler;
    this.pullToRefresh = pullToRefresh;
    this.txtinfo = txtinfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root, which
    // bind needs, while still giving it layout params built for parent.
    View root = inflater.inflate(R.layout.activity_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCloses;
      Button btnCloses = ViewBindings.findChildViewById(rootView, id);
      if (btnCloses == null) {
        break missingId;
      }

      id = R.id.btnNew;
      ImageButton btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.btnOpens;
      Button btnOpens = ViewBindings.findChildViewById(rootView, id);
      if (btnOpens == null) {
        break missingId;
      }

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // Built right after the null check, so a missing include is reported as include2 before
      // TitlebarBinding.bind is ever called.
      TitlebarBinding binding_include2 = TitlebarBinding.bind(include2);

      id = R.id.myrecycler;
      RecyclerView myrecycler = ViewBindings.findChildViewById(rootView, id);
      if (myrecycler == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.txtinfo;
      TextView txtinfo = ViewBindings.findChildViewById(rootView, id);
      if (txtinfo == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the nested binding passed in place of the
      // include's raw view.
      return new ActivityTicketsBinding((ConstraintLayout) rootView, btnCloses, btnNew, btnOpens,
          binding_include2, myrecycler, pullToRefresh, txtinfo);
    }
    // id still holds the last id tried, which is the one that failed. For example, an absent
    // txtinfo is reported after the six earlier lookups, btnCloses through pullToRefresh, have all
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
