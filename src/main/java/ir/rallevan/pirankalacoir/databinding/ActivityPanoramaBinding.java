/*
 * Binds the activity_panorama layout, whose root is a ConstraintLayout, to a WebView, an
 * ImageButton and a ProgressBar exposed as final fields. The inflate methods create the view tree
 * and pass it to bind. bind finds all three children by id or throws a NullPointerException naming
 * the missing one, so a returned binding always has every view set.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class ActivityPanoramaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The capitalised field name copies the id PanoramaWebView exactly as written in the layout.
   */
  @NonNull
  public final WebView PanoramaWebView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ProgressBar loading;

  /**
   * Private. bind is its only caller, after confirming all three children exist.
   */
  private ActivityPanoramaBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView PanoramaWebView, @NonNull ImageButton close,
      @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.PanoramaWebView = PanoramaWebView;
    this.close = close;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPanoramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPanoramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false keeps the parent's layout params on the
    // root. Attaching is a separate addView when requested.
    View root = inflater.inflate(R.layout.activity_panorama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPanoramaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is PanoramaWebView, then close, then loading. With close and loading both absent,
    // the error names close.
    missingId: {
      id = R.id.PanoramaWebView;
      WebView PanoramaWebView = ViewBindings.findChildViewById(rootView, id);
      if (PanoramaWebView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new ActivityPanoramaBinding((ConstraintLayout) rootView, PanoramaWebView, close,
          loading);
    }
    // id holds the value set just before the failing lookup, and getResourceName converts it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
