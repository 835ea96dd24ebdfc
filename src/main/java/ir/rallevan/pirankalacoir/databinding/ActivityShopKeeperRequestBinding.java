/*
 * Binds the shop-keeper request layout to typed references. inflate builds the view tree from the
 * layout and hands it to bind. bind looks up each required child by ID and either returns one
 * object holding all of them or throws, naming the first one it could not find. The root is a
 * SwipeRefreshLayout and is exposed both through getRoot and as the refresh field, so the two
 * refer to the same view. Instances come only from bind, and every field is set once.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaredrummler.materialspinner.MaterialSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.rallevan.pirankalacoir.R;

public final class ActivityShopKeeperRequestBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EditText biography;

  @NonNull
  public final Button btnLocation;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final EditText name;

  @NonNull
  public final CircleImageView picking;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final MaterialSpinner spinCity;

  @NonNull
  public final EditText username;

  private ActivityShopKeeperRequestBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EditText biography, @NonNull Button btnLocation, @NonNull Button btnOK,
      @NonNull EditText name, @NonNull CircleImageView picking,
      @NonNull SwipeRefreshLayout refresh, @NonNull MaterialSpinner spinCity,
      @NonNull EditText username) {
    this.rootView = rootView;
    this.biography = biography;
    this.btnLocation = btnLocation;
    this.btnOK = btnOK;
    this.name = name;
    this.picking = picking;
    this.refresh = refresh;
    this.spinCity = spinCity;
    this.username = username;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopKeeperRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopKeeperRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, with parent passed only so its layout parameters
    // apply. Attaching is done by hand below, so passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_shop_keeper_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopKeeperRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so when a view is missing the break leaves id naming
    // that view. Checks run in the order shown and stop at the first gap.
    missingId: {
      id = R.id.biography;
      EditText biography = ViewBindings.findChildViewById(rootView, id);
      if (biography == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      Button btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.picking;
      CircleImageView picking = ViewBindings.findChildViewById(rootView, id);
      if (picking == null) {
        break missingId;
      }

      // The refresh field is the root itself, cast rather than searched for among descendants. A
      // root that is not a SwipeRefreshLayout fails here with a ClassCastException before spinCity
      // or username are checked.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.spinCity;
      MaterialSpinner spinCity = ViewBindings.findChildViewById(rootView, id);
      if (spinCity == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new ActivityShopKeeperRequestBinding((SwipeRefreshLayout) rootView, biography,
          btnLocation, btnOK, name, picking, refresh, spinCity, username);
    }
    // Turns the numeric ID of the first missing view into its resource name for the message. For
    // example, a layout without the username view ends with an error naming that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
