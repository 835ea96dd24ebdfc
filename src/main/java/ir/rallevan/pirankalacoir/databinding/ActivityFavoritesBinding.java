/*
 * Wraps the activity_favorites layout, exposing its RecyclerView and SwipeRefreshLayout as final
 * fields under a ConstraintLayout root. inflate builds the layout and delegates to bind. bind
 * finds both views beneath the given root and throws a NullPointerException naming the first
 * missing id, checking myRecycler before refresh.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class ActivityFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView myRecycler;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private ActivityFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView myRecycler, @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.myRecycler = myRecycler;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the inflater returns the layout's own root.
    // Attaching to parent, if requested, is done afterwards by addView.
    View root = inflater.inflate(R.layout.activity_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.myRecycler;
      RecyclerView myRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myRecycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a ConstraintLayout, otherwise the
      // cast throws ClassCastException.
      return new ActivityFavoritesBinding((ConstraintLayout) rootView, myRecycler, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
