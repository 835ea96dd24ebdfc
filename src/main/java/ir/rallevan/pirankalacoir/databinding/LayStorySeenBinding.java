/*
 * Wraps the lay_story_seen layout and finds one child LinearLayout with id seen. The root
 * ConstraintLayout is both the binding root and the mainLay field. bind needs no labeled block
 * because only one child is searched: it throws at once if seen is absent.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class LayStorySeenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind casts the root itself into this field rather
   * than searching for it.
   */
  @NonNull
  public final ConstraintLayout mainLay;

  @NonNull
  public final LinearLayout seen;

  private LayStorySeenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLay, @NonNull LinearLayout seen) {
    this.rootView = rootView;
    this.mainLay = mainLay;
    this.seen = seen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayStorySeenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayStorySeenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_story_seen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayStorySeenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout mainLay = (ConstraintLayout) rootView;

    // mainLay above is the cast root, so a root of another type throws ClassCastException before
    // seen is searched.
    int id = R.id.seen;
    LinearLayout seen = ViewBindings.findChildViewById(rootView, id);
    if (seen == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the full resource name, ending in id/seen, rather than the bare
      // integer id.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayStorySeenBinding((ConstraintLayout) rootView, mainLay, seen);
  }
}
