/*
 * Binds the activity_pass layout, which exposes only its root ConstraintLayout. No child ids are
 * required, so bind does no lookups and cannot fail because a view is missing.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.rallevan.pirankalacoir.R;

public final class ActivityPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityPassBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassBinding bind(@NonNull View rootView) {
    // This check is needed because casting null to ConstraintLayout succeeds in Java. Without it,
    // a binding with a null root would be built and returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPassBinding((ConstraintLayout) rootView);
  }
}
