/*
 * Binds the splash layout, a ConstraintLayout root, to twelve typed child fields. inflate builds
 * the tree and passes it to bind, which looks each child up by ID and returns them together, or
 * throws naming the first ID it cannot find. The layout holds two parallel groups, the default
 * views and those ending in Personal, each with a back layout, an amatis text and a version text.
 * Both groups are required, and bind only looks them up; nothing here chooses between them.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amatis;

  @NonNull
  public final TextView amatisPersonal;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img1L;

  @NonNull
  public final ImageView img2;

  /**
   * img3 is declared as a TextView, and bind casts the found view to that type, so the layout
   * element with this ID must be a TextView.
   */
  @NonNull
  public final TextView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView imgPersonal;

  @NonNull
  public final ConstraintLayout layBackDefault;

  @NonNull
  public final ConstraintLayout layBackPersonal;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView versionPersonal;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amatis,
      @NonNull TextView amatisPersonal, @NonNull ImageView img1, @NonNull ImageView img1L,
      @NonNull ImageView img2, @NonNull TextView img3, @NonNull ImageView img4,
      @NonNull ImageView imgPersonal, @NonNull ConstraintLayout layBackDefault,
      @NonNull ConstraintLayout layBackPersonal, @NonNull TextView version,
      @NonNull TextView versionPersonal) {
    this.rootView = rootView;
    this.amatis = amatis;
    this.amatisPersonal = amatisPersonal;
    this.img1 = img1;
    this.img1L = img1L;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.imgPersonal = imgPersonal;
    this.layBackDefault = layBackDefault;
    this.layBackPersonal = layBackPersonal;
    this.version = version;
    this.versionPersonal = versionPersonal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root to parent only when attachToParent is true, so
    // parent may be null only when that flag is false.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the field order, and id is updated before each one. A break leaves it naming
    // the first missing view, for instance R.id.img_personal when only the personal image is
    // absent.
    missingId: {
      id = R.id.amatis;
      TextView amatis = ViewBindings.findChildViewById(rootView, id);
      if (amatis == null) {
        break missingId;
      }

      id = R.id.amatis_personal;
      TextView amatisPersonal = ViewBindings.findChildViewById(rootView, id);
      if (amatisPersonal == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img1_l;
      ImageView img1L = ViewBindings.findChildViewById(rootView, id);
      if (img1L == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      TextView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img_personal;
      ImageView imgPersonal = ViewBindings.findChildViewById(rootView, id);
      if (imgPersonal == null) {
        break missingId;
      }

      id = R.id.lay_back_default;
      // Nested ConstraintLayouts are found by ID among the root's descendants like any other
      // child; only the outer root is taken by casting.
      ConstraintLayout layBackDefault = ViewBindings.findChildViewById(rootView, id);
      if (layBackDefault == null) {
        break missingId;
      }

      id = R.id.lay_back_personal;
      ConstraintLayout layBackPersonal = ViewBindings.findChildViewById(rootView, id);
      if (layBackPersonal == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.version_personal;
      TextView versionPersonal = ViewBindings.findChildViewById(rootView, id);
      if (versionPersonal == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; a different type
      // fails here with a ClassCastException after all twelve lookups have passed.
      return new ActivitySplashBinding((ConstraintLayout) rootView, amatis, amatisPersonal, img1,
          img1L, img2, img3, img4, imgPersonal, layBackDefault, layBackPersonal, version,
          versionPersonal);
    }
    // getResourceName converts the numeric ID into its resource name, so the message shows the
    // layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
