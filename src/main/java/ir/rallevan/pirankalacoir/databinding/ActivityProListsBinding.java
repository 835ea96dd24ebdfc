/*
 * Wraps the activity_pro_lists layout, giving callers its LinearLayout root, a RecyclerView and a
 * SwipeRefreshLayout as typed fields. The inflate overloads build the tree and pass it to bind.
 * bind finds both views by id and throws a NullPointerException naming whichever is missing first.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class ActivityProListsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView myRecycler;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * Private, so a binding exists only once bind has found both views.
   */
  private ActivityProListsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView myRecycler,
      @NonNull SwipeRefreshLayout pullToRefresh) {
    this.rootView = rootView;
    this.myRecycler = myRecycler;
    this.pullToRefresh = pullToRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater resolve the root's layout params. Attachment is done below and
    // only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pro_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProListsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.myRecycler;
      RecyclerView myRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myRecycler == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivityProListsBinding((LinearLayout) rootView, myRecycler, pullToRefresh);
    }
    // If myRecycler is present but pullToRefresh is not, id is R.id.pullToRefresh and the message
    // reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
