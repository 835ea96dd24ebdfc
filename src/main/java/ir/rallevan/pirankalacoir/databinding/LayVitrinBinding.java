/*
 * Gives typed access to the lay_vitrin layout: a CardView root, also held as ced, and seventeen
 * views found by id. Among them are a RecyclerView pRec, a WebView webHtml and several
 * LinearLayout, ConstraintLayout, ImageView and TextView children. inflate builds the tree and
 * passes it to bind, and bind may also be called on a tree inflated elsewhere. bind searches each
 * id in field order. It either passes all results to the private constructor or throws
 * NullPointerException for the first missing one, so no field of a built binding is null.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class LayVitrinBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout botline;

  /**
   * Not a child: bind stores the cast root here, so ced and getRoot refer to the same CardView.
   */
  @NonNull
  public final CardView ced;

  @NonNull
  public final LinearLayout gotolist;

  @NonNull
  public final ImageView imgoffer;

  @NonNull
  public final ImageView imgshuffle;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final LinearLayout layNotHtml;

  @NonNull
  public final LinearLayout layfooter;

  @NonNull
  public final LinearLayout layppp;

  @NonNull
  public final ConstraintLayout linefooter;

  @NonNull
  public final TextView list;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView pRec;

  @NonNull
  public final TextView textHtml;

  @NonNull
  public final ConstraintLayout topline;

  @NonNull
  public final TextView txtCopyRight;

  @NonNull
  public final TextView txtabout;

  @NonNull
  public final WebView webHtml;

  private LayVitrinBinding(@NonNull CardView rootView, @NonNull ConstraintLayout botline,
      @NonNull CardView ced, @NonNull LinearLayout gotolist, @NonNull ImageView imgoffer,
      @NonNull ImageView imgshuffle, @NonNull LinearLayout info, @NonNull LinearLayout layNotHtml,
      @NonNull LinearLayout layfooter, @NonNull LinearLayout layppp,
      @NonNull ConstraintLayout linefooter, @NonNull TextView list, @NonNull TextView name,
      @NonNull RecyclerView pRec, @NonNull TextView textHtml, @NonNull ConstraintLayout topline,
      @NonNull TextView txtCopyRight, @NonNull TextView txtabout, @NonNull WebView webHtml) {
    this.rootView = rootView;
    this.botline = botline;
    this.ced = ced;
    this.gotolist = gotolist;
    this.imgoffer = imgoffer;
    this.imgshuffle = imgshuffle;
    this.info = info;
    this.layNotHtml = layNotHtml;
    this.layfooter = layfooter;
    this.layppp = layppp;
    this.linefooter = linefooter;
    this.list = list;
    this.name = name;
    this.pRec = pRec;
    this.textHtml = textHtml;
    this.topline = topline;
    this.txtCopyRight = txtCopyRight;
    this.txtabout = txtabout;
    this.webHtml = webHtml;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayVitrinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build the root's layout params from, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayVitrinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the type of layout params; attaching happens below and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.lay_vitrin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayVitrinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in field order from botline to webHtml, seventeen lookups in all. The first null
    // breaks out, so with both info and name absent the message names info.
    missingId: {
      id = R.id.botline;
      ConstraintLayout botline = ViewBindings.findChildViewById(rootView, id);
      if (botline == null) {
        break missingId;
      }

      // The root cast sits after the botline lookup. A layout missing botline therefore reports
      // the missing id even when its root is not a CardView; otherwise a non-CardView root throws
      // ClassCastException here.
      CardView ced = (CardView) rootView;

      id = R.id.gotolist;
      LinearLayout gotolist = ViewBindings.findChildViewById(rootView, id);
      if (gotolist == null) {
        break missingId;
      }

      id = R.id.imgoffer;
      ImageView imgoffer = ViewBindings.findChildViewById(rootView, id);
      if (imgoffer == null) {
        break missingId;
      }

      id = R.id.imgshuffle;
      ImageView imgshuffle = ViewBindings.findChildViewById(rootView, id);
      if (imgshuffle == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The id is lay_notHtml while the field is layNotHtml, so searching the layout for the field
      // name will not find this view.
      id = R.id.lay_notHtml;
      LinearLayout layNotHtml = ViewBindings.findChildViewById(rootView, id);
      if (layNotHtml == null) {
        break missingId;
      }

      id = R.id.layfooter;
      LinearLayout layfooter = ViewBindings.findChildViewById(rootView, id);
      if (layfooter == null) {
        break missingId;
      }

      id = R.id.layppp;
      LinearLayout layppp = ViewBindings.findChildViewById(rootView, id);
      if (layppp == null) {
        break missingId;
      }

      id = R.id.linefooter;
      ConstraintLayout linefooter = ViewBindings.findChildViewById(rootView, id);
      if (linefooter == null) {
        break missingId;
      }

      id = R.id.list;
      TextView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pRec;
      RecyclerView pRec = ViewBindings.findChildViewById(rootView, id);
      if (pRec == null) {
        break missingId;
      }

      id = R.id.textHtml;
      TextView textHtml = ViewBindings.findChildViewById(rootView, id);
      if (textHtml == null) {
        break missingId;
      }

      id = R.id.topline;
      ConstraintLayout topline = ViewBindings.findChildViewById(rootView, id);
      if (topline == null) {
        break missingId;
      }

      // Same pattern: the id txt_copy_right feeds the field txtCopyRight.
      id = R.id.txt_copy_right;
      TextView txtCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyRight == null) {
        break missingId;
      }

      id = R.id.txtabout;
      TextView txtabout = ViewBindings.findChildViewById(rootView, id);
      if (txtabout == null) {
        break missingId;
      }

      id = R.id.webHtml;
      WebView webHtml = ViewBindings.findChildViewById(rootView, id);
      if (webHtml == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two views of one type, such
      // as two TextViews, would still compile but would bind the wrong view to a field.
      return new LayVitrinBinding((CardView) rootView, botline, ced, gotolist, imgoffer, imgshuffle,
          info, layNotHtml, layfooter, layppp, linefooter, list, name, pRec, textHtml, topline,
          txtCopyRight, txtabout, webHtml);
    }
    // id is the last one assigned before the break, for example R.id.webHtml when only the WebView
    // is absent, so getResourceName yields a name ending in id/webHtml.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
