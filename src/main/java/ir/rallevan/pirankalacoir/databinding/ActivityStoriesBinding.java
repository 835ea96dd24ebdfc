/*
 * Holds typed, final references to the views of the activity_stories layout. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id in a
 * fixed order. It then either calls the private constructor or throws, naming the first id it
 * could not find. Because every field is set once, a binding stays tied to the single view tree it
 * was built from.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class ActivityStoriesBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, exposed only through getRoot. getRoot's return type narrows
   * ViewBinding's View to ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCloses;

  @NonNull
  public final Button btnGoToProduct;

  @NonNull
  public final ConstraintLayout layProduct;

  @NonNull
  public final RecyclerView myRecycler;

  @NonNull
  public final RecyclerView myRecyclerSign;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityStoriesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCloses,
      @NonNull Button btnGoToProduct, @NonNull ConstraintLayout layProduct,
      @NonNull RecyclerView myRecycler, @NonNull RecyclerView myRecyclerSign,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnCloses = btnCloses;
    this.btnGoToProduct = btnGoToProduct;
    this.layProduct = layProduct;
    this.myRecycler = myRecycler;
    this.myRecyclerSign = myRecyclerSign;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's LayoutParams for that container. Passing
    // false keeps inflate returning the layout root rather than parent, and attachment is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_stories, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoriesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCloses;
      ImageView btnCloses = ViewBindings.findChildViewById(rootView, id);
      if (btnCloses == null) {
        break missingId;
      }

      id = R.id.btnGoToProduct;
      Button btnGoToProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToProduct == null) {
        break missingId;
      }

      id = R.id.layProduct;
      ConstraintLayout layProduct = ViewBindings.findChildViewById(rootView, id);
      if (layProduct == null) {
        break missingId;
      }

      id = R.id.myRecycler;
      RecyclerView myRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myRecycler == null) {
        break missingId;
      }

      id = R.id.myRecyclerSign;
      RecyclerView myRecyclerSign = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerSign == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a ConstraintLayout. Any other root type
      // fails here with ClassCastException instead of the missing-view error.
      return new ActivityStoriesBinding((ConstraintLayout) rootView, btnCloses, btnGoToProduct,
          layProduct, myRecycler, myRecyclerSign, progressBar);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if both
    // btnCloses and progressBar are absent, the message names btnCloses because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
