/*
 * Binds the 35 child views of the activity_address_confirm layout, whose root is a LinearLayout,
 * to typed final fields. inflate builds the tree from the layout, attaches it to a parent only on
 * request, and passes it to bind; bind can also be called directly on an existing tree. bind
 * resolves the ids one at a time in a fixed order. At the first id it cannot find, it throws a
 * NullPointerException carrying that id's resource name, so a returned instance has every field
 * set. Besides platform widgets, the fields include a RecyclerView, a SwipeRefreshLayout and a
 * MaterialSpinner, so the layout must use those classes or subclasses for the matching ids.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaredrummler.materialspinner.MaterialSpinner;

import ir.rallevan.pirankalacoir.R;

public final class ActivityAddressConfirmBinding implements ViewBinding {
  /**
   * Reached through getRoot and set in bind by casting the given view to LinearLayout, so the
   * layout's root must be a LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and holds the view bind found under the matching id. None is
   * reassigned, so binding a different tree needs a new instance from bind.
   */
  @NonNull
  public final Button btnkopon;

  @NonNull
  public final ImageButton btnright;

  @NonNull
  public final CardView cardSendFree;

  @NonNull
  public final CardView cardSenddate;

  @NonNull
  public final TextView kopon;

  @NonNull
  public final TextView koponprice;

  @NonNull
  public final TextView koponv;

  @NonNull
  public final LinearLayout layKopon;

  /**
   * layMap, laySendTime and laypayment are typed CardView, while layKopon, laytitleone and
   * laytitletwo are LinearLayout. The views with those ids must match these types, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView layMap;

  @NonNull
  public final CardView laySendTime;

  @NonNull
  public final CardView laypayment;

  @NonNull
  public final LinearLayout laytitleone;

  @NonNull
  public final LinearLayout laytitletwo;

  /**
   * lbladdress is typed EditText, so the view with id lbladdress must be an EditText or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final EditText lbladdress;

  /**
   * lineLeft and lineRight are androidx ConstraintLayout, so plain platform layouts under these
   * ids would fail the cast in bind.
   */
  @NonNull
  public final ConstraintLayout lineLeft;

  @NonNull
  public final ConstraintLayout lineRight;

  @NonNull
  public final ImageView map;

  /**
   * bind only finds this RecyclerView and sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView myrecycler;

  @NonNull
  public final TextView price;

  /**
   * Found like any other child; bind attaches no refresh listener to this SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final Button savekon;

  @NonNull
  public final TextView ship;

  @NonNull
  public final TextView shipping;

  /**
   * Typed MaterialSpinner from the com.jaredrummler.materialspinner library, so the view with id
   * spinCity must be that class or a subclass.
   */
  @NonNull
  public final MaterialSpinner spinCity;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView txtAddressOnMap;

  @NonNull
  public final TextView txtSendFree;

  @NonNull
  public final TextView txtSenddate;

  @NonNull
  public final TextView txtSendingTimeSelection;

  @NonNull
  public final EditText txtcomment;

  @NonNull
  public final TextView txtcontact;

  @NonNull
  public final EditText txtkopon;

  @NonNull
  public final EditText txtmoblie;

  @NonNull
  public final EditText txtname;

  @NonNull
  public final EditText txtpostal;

  /**
   * Private, so only bind builds instances. The 36 parameters are the root plus the 35 children,
   * stored without checks because bind passes only views it has already found.
   */
  private ActivityAddressConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button btnkopon,
      @NonNull ImageButton btnright, @NonNull CardView cardSendFree, @NonNull CardView cardSenddate,
      @NonNull TextView kopon, @NonNull TextView koponprice, @NonNull TextView koponv,
      @NonNull LinearLayout layKopon, @NonNull CardView layMap, @NonNull CardView laySendTime,
      @NonNull CardView laypayment, @NonNull LinearLayout laytitleone, @NonNull LinearLayout laytitletwo,
      @NonNull EditText lbladdress, @NonNull ConstraintLayout lineLeft, @NonNull ConstraintLayout lineRight,
      @NonNull ImageView map, @NonNull RecyclerView myrecycler, @NonNull TextView price,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull Button savekon, @NonNull TextView ship,
      @NonNull TextView shipping, @NonNull MaterialSpinner spinCity, @NonNull TextView total,
      @NonNull TextView txtAddressOnMap, @NonNull TextView txtSendFree, @NonNull TextView txtSenddate,
      @NonNull TextView txtSendingTimeSelection, @NonNull EditText txtcomment, @NonNull TextView txtcontact,
      @NonNull EditText txtkopon, @NonNull EditText txtmoblie, @NonNull EditText txtname,
      @NonNull EditText txtpostal) {
    this.rootView = rootView;
    this.btnkopon = btnkopon;
    this.btnright = btnright;
    this.cardSendFree = cardSendFree;
    this.cardSenddate = cardSenddate;
    this.kopon = kopon;
    this.koponprice = koponprice;
    this.koponv = koponv;
    this.layKopon = layKopon;
    this.layMap = layMap;
    this.laySendTime = laySendTime;
    this.laypayment = laypayment;
    this.laytitleone = laytitleone;
    this.laytitletwo = laytitletwo;
    this.lbladdress = lbladdress;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.map = map;
    this.myrecycler = myrecycler;
    this.price = price;
    this.pullToRefresh = pullToRefresh;
    this.savekon = savekon;
    this.ship = ship;
    this.shipping = shipping;
    this.spinCity = spinCity;
    this.total = total;
    this.txtAddressOnMap = txtAddressOnMap;
    this.txtSendFree = txtSendFree;
    this.txtSenddate = txtSenddate;
    this.txtSendingTimeSelection = txtSendingTimeSelection;
    this.txtcomment = txtcomment;
    this.txtcontact = txtcontact;
    this.txtkopon = txtkopon;
    this.txtmoblie = txtmoblie;
    this.txtname = txtname;
    this.txtpostal = txtpostal;
  }

  /**
   * Returns the same LinearLayout every call, narrowing ViewBinding's View return type so callers
   * can use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): nothing is attached, and the root's layout_ attributes
   * have no parent to build LayoutParams from.
   */
  @NonNull
  public static ActivityAddressConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false; with true, addView on the null
   * parent throws NullPointerException.
   */
  @NonNull
  public static ActivityAddressConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root rather than parent, which bind requires,
    // while parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_address_confirm, parent, false);
    // Attachment happens before bind, so a missing id makes bind throw after the root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the views below rootView with ViewBindings.findChildViewById, one id after another in
   * declaration order, and stops at the first miss. Nothing is inflated here.
   */
  @NonNull
  public static ActivityAddressConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id set to the failing id for the error path
    // below; success returns from inside and skips the throw.
    missingId: {
      // btnkopon is checked first, so when several ids are missing it is reported ahead of the
      // others, and the lookups after the first miss never run.
      id = R.id.btnkopon;
      Button btnkopon = ViewBindings.findChildViewById(rootView, id);
      if (btnkopon == null) {
        break missingId;
      }

      id = R.id.btnright;
      ImageButton btnright = ViewBindings.findChildViewById(rootView, id);
      if (btnright == null) {
        break missingId;
      }

      // The id card_send_free becomes the field cardSendFree: underscores are removed and the
      // letter after each is upper-cased.
      id = R.id.card_send_free;
      CardView cardSendFree = ViewBindings.findChildViewById(rootView, id);
      if (cardSendFree == null) {
        break missingId;
      }

      id = R.id.card_senddate;
      CardView cardSenddate = ViewBindings.findChildViewById(rootView, id);
      if (cardSenddate == null) {
        break missingId;
      }

      id = R.id.kopon;
      TextView kopon = ViewBindings.findChildViewById(rootView, id);
      if (kopon == null) {
        break missingId;
      }

      id = R.id.koponprice;
      TextView koponprice = ViewBindings.findChildViewById(rootView, id);
      if (koponprice == null) {
        break missingId;
      }

      id = R.id.koponv;
      TextView koponv = ViewBindings.findChildViewById(rootView, id);
      if (koponv == null) {
        break missingId;
      }

      id = R.id.lay_kopon;
      LinearLayout layKopon = ViewBindings.findChildViewById(rootView, id);
      if (layKopon == null) {
        break missingId;
      }

      id = R.id.layMap;
      CardView layMap = ViewBindings.findChildViewById(rootView, id);
      if (layMap == null) {
        break missingId;
      }

      id = R.id.lay_send_time;
      CardView laySendTime = ViewBindings.findChildViewById(rootView, id);
      if (laySendTime == null) {
        break missingId;
      }

      id = R.id.laypayment;
      CardView laypayment = ViewBindings.findChildViewById(rootView, id);
      if (laypayment == null) {
        break missingId;
      }

      id = R.id.laytitleone;
      LinearLayout laytitleone = ViewBindings.findChildViewById(rootView, id);
      if (laytitleone == null) {
        break missingId;
      }

      id = R.id.laytitletwo;
      LinearLayout laytitletwo = ViewBindings.findChildViewById(rootView, id);
      if (laytitletwo == null) {
        break missingId;
      }

      id = R.id.lbladdress;
      EditText lbladdress = ViewBindings.findChildViewById(rootView, id);
      if (lbladdress == null) {
        break missingId;
      }

      id = R.id.line_left;
      ConstraintLayout lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      ConstraintLayout lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.map;
      ImageView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.myrecycler;
      RecyclerView myrecycler = ViewBindings.findChildViewById(rootView, id);
      if (myrecycler == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.savekon;
      Button savekon = ViewBindings.findChildViewById(rootView, id);
      if (savekon == null) {
        break missingId;
      }

      id = R.id.ship;
      TextView ship = ViewBindings.findChildViewById(rootView, id);
      if (ship == null) {
        break missingId;
      }

      id = R.id.shipping;
      TextView shipping = ViewBindings.findChildViewById(rootView, id);
      if (shipping == null) {
        break missingId;
      }

      id = R.id.spinCity;
      MaterialSpinner spinCity = ViewBindings.findChildViewById(rootView, id);
      if (spinCity == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // With several underscores, each one is handled the same way: txt_address_on_map becomes
      // txtAddressOnMap, and txt_sending_time_selection becomes txtSendingTimeSelection.
      id = R.id.txt_address_on_map;
      TextView txtAddressOnMap = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressOnMap == null) {
        break missingId;
      }

      id = R.id.txt_send_free;
      TextView txtSendFree = ViewBindings.findChildViewById(rootView, id);
      if (txtSendFree == null) {
        break missingId;
      }

      id = R.id.txt_senddate;
      TextView txtSenddate = ViewBindings.findChildViewById(rootView, id);
      if (txtSenddate == null) {
        break missingId;
      }

      id = R.id.txt_sending_time_selection;
      TextView txtSendingTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (txtSendingTimeSelection == null) {
        break missingId;
      }

      id = R.id.txtcomment;
      EditText txtcomment = ViewBindings.findChildViewById(rootView, id);
      if (txtcomment == null) {
        break missingId;
      }

      id = R.id.txtcontact;
      TextView txtcontact = ViewBindings.findChildViewById(rootView, id);
      if (txtcontact == null) {
        break missingId;
      }

      id = R.id.txtkopon;
      EditText txtkopon = ViewBindings.findChildViewById(rootView, id);
      if (txtkopon == null) {
        break missingId;
      }

      id = R.id.txtmoblie;
      EditText txtmoblie = ViewBindings.findChildViewById(rootView, id);
      if (txtmoblie == null) {
        break missingId;
      }

      id = R.id.txtname;
      EditText txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      // txtpostal is the last of the 35 lookups; getting past it means every id was found.
      id = R.id.txtpostal;
      EditText txtpostal = ViewBindings.findChildViewById(rootView, id);
      if (txtpostal == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children were found, so a wrong root type
      // raises ClassCastException here instead of a missing-id error.
      return new ActivityAddressConfirmBinding((LinearLayout) rootView, btnkopon, btnright,
          cardSendFree, cardSenddate, kopon, koponprice, koponv, layKopon, layMap, laySendTime,
          laypayment, laytitleone, laytitletwo, lbladdress, lineLeft, lineRight, map, myrecycler,
          price, pullToRefresh, savekon, ship, shipping, spinCity, total, txtAddressOnMap,
          txtSendFree, txtSenddate, txtSendingTimeSelection, txtcomment, txtcontact, txtkopon,
          txtmoblie, txtname, txtpostal);
    }
    // Converts the numeric id into its full resource name, for example
    // ir.rallevan.pirankalacoir:id/spinCity when the spinner lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly with the resource name means a caller never gets a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
