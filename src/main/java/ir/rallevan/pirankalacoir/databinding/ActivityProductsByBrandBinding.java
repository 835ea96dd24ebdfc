/*
 * Wraps the activity_products_by_brand layout and exposes its ConstraintLayout root plus six child
 * views as typed fields. One of them is a CircleImageView from the hdodenhof circleimageview
 * library. Either inflate overload creates the tree and calls bind. bind looks up each id in a
 * fixed order and throws a NullPointerException naming the first one not found. Only bind
 * constructs instances, so every field of a returned binding is set.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.rallevan.pirankalacoir.R;

public final class ActivityProductsByBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final ImageView info;

  @NonNull
  public final RecyclerView myRecycler;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Private, so each instance is produced by bind after all six lookups have returned views.
   */
  private ActivityProductsByBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView img, @NonNull ImageView info, @NonNull RecyclerView myRecycler,
      @NonNull TextView name, @NonNull ProgressBar progress,
      @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.img = img;
    this.info = info;
    this.myRecycler = myRecycler;
    this.name = name;
    this.progress = progress;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductsByBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductsByBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params that fit it. Attaching is left to
    // addView below, so it happens once and only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_products_by_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductsByBrandBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // A failed lookup breaks out of this labeled block to the shared error path; success returns
    // from within it.
    missingId: {
      id = R.id.img;
      // The generic lookup is cast to CircleImageView at this assignment, so the layout must
      // declare that class under the img id. Otherwise ClassCastException is thrown rather than
      // null.
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.myRecycler;
      RecyclerView myRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myRecycler == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a different root type throws ClassCastException
      // after all lookups pass.
      return new ActivityProductsByBrandBinding((ConstraintLayout) rootView, img, info, myRecycler,
          name, progress, refresh);
    }
    // For example, with img, info and myRecycler present but name missing, id is R.id.name here,
    // so the message names that id and progress and refresh are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
