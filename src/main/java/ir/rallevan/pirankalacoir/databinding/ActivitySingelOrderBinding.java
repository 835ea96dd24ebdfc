/*
 * Binds the single order layout, a ConstraintLayout root with nineteen required children, to
 * public typed fields. inflate builds the tree from the layout and passes it to bind, which looks
 * each child up by ID in a fixed order. If all are found it returns one object holding them;
 * otherwise it throws, naming the first one missing. Every field is final and set once in the
 * private constructor, so a binding always describes one complete inflated tree.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class ActivitySingelOrderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot; the child fields below are
   * all descendants of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnHistory;

  @NonNull
  public final Button btnLaqv;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final TextView cusname;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView fottertotal;

  @NonNull
  public final LinearLayout layfotter;

  @NonNull
  public final LinearLayout laymainheder;

  @NonNull
  public final TextView lbltotal;

  @NonNull
  public final RecyclerView myrecycler;

  @NonNull
  public final TextView orderid;

  @NonNull
  public final ImageView orfrom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtLaqv;

  @NonNull
  public final TextView txtcomment;

  @NonNull
  public final TextView txttasvie;

  @NonNull
  public final TextView txttitle;

  @NonNull
  public final TextView visitorname;

  /**
   * The constructor is private, so the only way to get a binding is through bind, which has
   * already checked that none of these arguments is null.
   */
  private ActivitySingelOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnHistory, @NonNull Button btnLaqv,
      @NonNull Button btnPay, @NonNull TextView cusname, @NonNull TextView date,
      @NonNull TextView fottertotal, @NonNull LinearLayout layfotter,
      @NonNull LinearLayout laymainheder, @NonNull TextView lbltotal,
      @NonNull RecyclerView myrecycler, @NonNull TextView orderid, @NonNull ImageView orfrom,
      @NonNull ProgressBar progressBar, @NonNull TextView txtLaqv, @NonNull TextView txtcomment,
      @NonNull TextView txttasvie, @NonNull TextView txttitle, @NonNull TextView visitorname) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHistory = btnHistory;
    this.btnLaqv = btnLaqv;
    this.btnPay = btnPay;
    this.cusname = cusname;
    this.date = date;
    this.fottertotal = fottertotal;
    this.layfotter = layfotter;
    this.laymainheder = laymainheder;
    this.lbltotal = lbltotal;
    this.myrecycler = myrecycler;
    this.orderid = orderid;
    this.orfrom = orfrom;
    this.progressBar = progressBar;
    this.txtLaqv = txtLaqv;
    this.txtcomment = txtcomment;
    this.txttasvie = txttasvie;
    this.txttitle = txttitle;
    this.visitorname = visitorname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container. Use the
   * three-argument form when the root will be placed in one.
   */
  @NonNull
  public static ActivitySingelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by addView only when asked. So bind
    // sees the root before it joins any parent, and a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_singel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingelOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the ID into id before the lookup, so breaking out of this block leaves id
    // set to the first view not found, in the order btnBack through visitorname.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById is generic, so the result is cast to the declared type. A view with this
      // ID but another type fails with a ClassCastException rather than the missing-view error.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      ImageButton btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnLaqv;
      Button btnLaqv = ViewBindings.findChildViewById(rootView, id);
      if (btnLaqv == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cusname;
      TextView cusname = ViewBindings.findChildViewById(rootView, id);
      if (cusname == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.fottertotal;
      TextView fottertotal = ViewBindings.findChildViewById(rootView, id);
      if (fottertotal == null) {
        break missingId;
      }

      id = R.id.layfotter;
      LinearLayout layfotter = ViewBindings.findChildViewById(rootView, id);
      if (layfotter == null) {
        break missingId;
      }

      id = R.id.laymainheder;
      LinearLayout laymainheder = ViewBindings.findChildViewById(rootView, id);
      if (laymainheder == null) {
        break missingId;
      }

      id = R.id.lbltotal;
      TextView lbltotal = ViewBindings.findChildViewById(rootView, id);
      if (lbltotal == null) {
        break missingId;
      }

      id = R.id.myrecycler;
      RecyclerView myrecycler = ViewBindings.findChildViewById(rootView, id);
      if (myrecycler == null) {
        break missingId;
      }

      id = R.id.orderid;
      TextView orderid = ViewBindings.findChildViewById(rootView, id);
      if (orderid == null) {
        break missingId;
      }

      id = R.id.orfrom;
      ImageView orfrom = ViewBindings.findChildViewById(rootView, id);
      if (orfrom == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtLaqv;
      TextView txtLaqv = ViewBindings.findChildViewById(rootView, id);
      if (txtLaqv == null) {
        break missingId;
      }

      id = R.id.txtcomment;
      TextView txtcomment = ViewBindings.findChildViewById(rootView, id);
      if (txtcomment == null) {
        break missingId;
      }

      id = R.id.txttasvie;
      TextView txttasvie = ViewBindings.findChildViewById(rootView, id);
      if (txttasvie == null) {
        break missingId;
      }

      id = R.id.txttitle;
      TextView txttitle = ViewBindings.findChildViewById(rootView, id);
      if (txttitle == null) {
        break missingId;
      }

      id = R.id.visitorname;
      TextView visitorname = ViewBindings.findChildViewById(rootView, id);
      if (visitorname == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, matching the type
      // getRoot returns.
      return new ActivitySingelOrderBinding((ConstraintLayout) rootView, btnBack, btnHistory,
          btnLaqv, btnPay, cusname, date, fottertotal, layfotter, laymainheder, lbltotal, myrecycler,
          orderid, orfrom, progressBar, txtLaqv, txtcomment, txttasvie, txttitle, visitorname);
    }
    // For example, if the layout lacked progressBar, the checks through orfrom pass, the break
    // leaves id equal to R.id.progressBar, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
