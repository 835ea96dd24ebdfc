/*
 * Binds activity_zoom_image, whose views are a ZoomageView, a RecyclerView, three image buttons
 * and a ProgressBar. The inflate overloads create the layout, and bind walks six ids in order. It
 * builds the binding only when all six are present; otherwise it throws with the first missing
 * id's resource name. The fields are final, so a binding refers to a single view tree for its
 * whole life.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jsibbold.zoomage.ZoomageView;

import ir.rallevan.pirankalacoir.R;

public final class ActivityZoomImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageButton done;

  /**
   * Typed as the zoomage library's ZoomageView, so callers reach its API without casting.
   */
  @NonNull
  public final ZoomageView myZoomageView;

  @NonNull
  public final RecyclerView recyclerAlbum;

  @NonNull
  public final ImageButton save;

  @NonNull
  public final ProgressBar saving;

  private ActivityZoomImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton close, @NonNull ImageButton done, @NonNull ZoomageView myZoomageView,
      @NonNull RecyclerView recyclerAlbum, @NonNull ImageButton save, @NonNull ProgressBar saving) {
    this.rootView = rootView;
    this.close = close;
    this.done = done;
    this.myZoomageView = myZoomageView;
    this.recyclerAlbum = recyclerAlbum;
    this.save = save;
    this.saving = saving;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately so that inflate returns the layout root, never parent.
    View root = inflater.inflate(R.layout.activity_zoom_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoomImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.done;
      ImageButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.myZoomageView;
      // findChildViewById yields null when no view under the root carries this id, which sends
      // control to the error path below.
      ZoomageView myZoomageView = ViewBindings.findChildViewById(rootView, id);
      if (myZoomageView == null) {
        break missingId;
      }

      id = R.id.recyclerAlbum;
      RecyclerView recyclerAlbum = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAlbum == null) {
        break missingId;
      }

      id = R.id.save;
      ImageButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.saving;
      ProgressBar saving = ViewBindings.findChildViewById(rootView, id);
      if (saving == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The root is cast to ConstraintLayout, so a
      // layout with another root type throws ClassCastException here.
      return new ActivityZoomImageBinding((ConstraintLayout) rootView, close, done, myZoomageView,
          recyclerAlbum, save, saving);
    }
    // Turns the failed int id into its resource name. For example, a missing saving bar reports a
    // name ending in id/saving.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
