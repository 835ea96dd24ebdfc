/*
 * Holds typed references to the title bar layout, whose root is a ConstraintLayout: an offs
 * button, three image buttons, a title image and two text views. inflate builds the layout and
 * passes it to bind. bind looks up seven children by id in order and treats the first missing one
 * as an error. titleBarMain is not looked up: it is the root itself, so both it and the private
 * root field refer to the same view.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class TitlebarBinding implements ViewBinding {
  /**
   * Same object as titleBarMain. Both are filled from the single cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOffs;

  @NonNull
  public final ImageButton btnleft;

  @NonNull
  public final ImageButton btnright;

  @NonNull
  public final ImageButton btnstory;

  @NonNull
  public final ImageView imgtitle;

  /**
   * An alias of the root, exposed publicly because getRoot is the only other way to reach it.
   */
  @NonNull
  public final ConstraintLayout titleBarMain;

  @NonNull
  public final TextView txtnotif;

  @NonNull
  public final TextView txttitle;

  private TitlebarBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOffs,
      @NonNull ImageButton btnleft, @NonNull ImageButton btnright, @NonNull ImageButton btnstory,
      @NonNull ImageView imgtitle, @NonNull ConstraintLayout titleBarMain,
      @NonNull TextView txtnotif, @NonNull TextView txttitle) {
    this.rootView = rootView;
    this.btnOffs = btnOffs;
    this.btnleft = btnleft;
    this.btnright = btnright;
    this.btnstory = btnstory;
    this.imgtitle = imgtitle;
    this.titleBarMain = titleBarMain;
    this.txtnotif = txtnotif;
    this.txttitle = txttitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it. Passing
    // parent while attachToRoot is false only supplies layout params.
    View root = inflater.inflate(R.layout.titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break out of this labeled block leaves it naming the
    // first missing view. For example, a missing btnright stops the lookup before btnstory.
    missingId: {
      id = R.id.btnOffs;
      Button btnOffs = ViewBindings.findChildViewById(rootView, id);
      if (btnOffs == null) {
        break missingId;
      }

      id = R.id.btnleft;
      ImageButton btnleft = ViewBindings.findChildViewById(rootView, id);
      if (btnleft == null) {
        break missingId;
      }

      id = R.id.btnright;
      ImageButton btnright = ViewBindings.findChildViewById(rootView, id);
      if (btnright == null) {
        break missingId;
      }

      id = R.id.btnstory;
      ImageButton btnstory = ViewBindings.findChildViewById(rootView, id);
      if (btnstory == null) {
        break missingId;
      }

      id = R.id.imgtitle;
      ImageView imgtitle = ViewBindings.findChildViewById(rootView, id);
      if (imgtitle == null) {
        break missingId;
      }

      // The root is the view with this id, so it is cast directly instead of searched for among
      // the children.
      ConstraintLayout titleBarMain = (ConstraintLayout) rootView;

      id = R.id.txtnotif;
      TextView txtnotif = ViewBindings.findChildViewById(rootView, id);
      if (txtnotif == null) {
        break missingId;
      }

      id = R.id.txttitle;
      TextView txttitle = ViewBindings.findChildViewById(rootView, id);
      if (txttitle == null) {
        break missingId;
      }

      return new TitlebarBinding((ConstraintLayout) rootView, btnOffs, btnleft, btnright, btnstory,
          imgtitle, titleBarMain, txtnotif, txttitle);
    }
    // Converts the failing id into its resource name for the exception message, for example one
    // ending in id/txtnotif.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
