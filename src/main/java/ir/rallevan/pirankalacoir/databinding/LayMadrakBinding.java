/*
 * Binds the lay_madrak layout: a CardView root with an ImageView, a ConstraintLayout and three
 * TextViews inside it. Callers get an instance either by inflating through inflate, which calls
 * bind, or by calling bind on an inflated tree. Each public field is final and set once in the
 * private constructor.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class LayMadrakBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgFile;

  @NonNull
  public final ConstraintLayout layStatus;

  @NonNull
  public final TextView txtMadrak;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtUploadDate;

  /**
   * Kept private so that the only way in is bind, which fills every argument with a view it has
   * found.
   */
  private LayMadrakBinding(@NonNull CardView rootView, @NonNull ImageView imgFile,
      @NonNull ConstraintLayout layStatus, @NonNull TextView txtMadrak,
      @NonNull TextView txtStatus, @NonNull TextView txtUploadDate) {
    this.rootView = rootView;
    this.imgFile = imgFile;
    this.layStatus = layStatus;
    this.txtMadrak = txtMadrak;
    this.txtStatus = txtStatus;
    this.txtUploadDate = txtUploadDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayMadrakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayMadrakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the root is added to the parent below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_madrak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is img_file, lay_status, txt_madrak, txt_status, txt_upload_date. The first
   * one that returns null ends the search, and the others are not checked.
   */
  @NonNull
  public static LayMadrakBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.img_file;
      ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.lay_status;
      ConstraintLayout layStatus = ViewBindings.findChildViewById(rootView, id);
      if (layStatus == null) {
        break missingId;
      }

      id = R.id.txt_madrak;
      TextView txtMadrak = ViewBindings.findChildViewById(rootView, id);
      if (txtMadrak == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_upload_date;
      TextView txtUploadDate = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadDate == null) {
        break missingId;
      }

      return new LayMadrakBinding((CardView) rootView, imgFile, layStatus, txtMadrak, txtStatus,
          txtUploadDate);
    }
    // Because id was reassigned before each lookup, it names the failed view; e.g. a layout
    // without txt_status makes the message carry txt_status's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
