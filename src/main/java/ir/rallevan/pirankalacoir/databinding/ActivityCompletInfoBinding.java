/*
 * Holds typed references to the views of the activity_complet_info layout so callers can reach
 * them without repeated lookups. An instance comes from inflate, which builds the layout and then
 * hands its root to bind, or from bind called directly on a view that is already inflated. The
 * private constructor is reached only through bind. bind looks up thirteen required views in a
 * fixed order and throws a NullPointerException naming the first one it cannot find, so every
 * public field is non-null once an instance exists. The fields are final and set once, so they
 * reflect the view tree as it was at bind time.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaredrummler.materialspinner.MaterialSpinner;

import ir.rallevan.pirankalacoir.R;

public final class ActivityCompletInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final ProgressBar progressCir;

  @NonNull
  public final MaterialSpinner spinCity;

  @NonNull
  public final MaterialSpinner spinSex;

  @NonNull
  public final TextView txtBirth;

  @NonNull
  public final TextView txtSex;

  @NonNull
  public final EditText txtaddress;

  @NonNull
  public final EditText txtcity;

  @NonNull
  public final EditText txtfamily;

  @NonNull
  public final EditText txtname;

  @NonNull
  public final EditText txtpostal;

  @NonNull
  public final EditText txtshopname;

  @NonNull
  public final EditText txttell;

  private ActivityCompletInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnOK,
      @NonNull ProgressBar progressCir, @NonNull MaterialSpinner spinCity,
      @NonNull MaterialSpinner spinSex, @NonNull TextView txtBirth, @NonNull TextView txtSex,
      @NonNull EditText txtaddress, @NonNull EditText txtcity, @NonNull EditText txtfamily,
      @NonNull EditText txtname, @NonNull EditText txtpostal, @NonNull EditText txtshopname,
      @NonNull EditText txttell) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.progressCir = progressCir;
    this.spinCity = spinCity;
    this.spinSex = spinSex;
    this.txtBirth = txtBirth;
    this.txtSex = txtSex;
    this.txtaddress = txtaddress;
    this.txtcity = txtcity;
    this.txtfamily = txtfamily;
    this.txtname = txtname;
    this.txtpostal = txtpostal;
    this.txtshopname = txtshopname;
    this.txttell = txttell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompletInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build LayoutParams, so the
    // layout_ attributes on the layout's root element are not applied until the view is later
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompletInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true, so the returned view is the
    // layout's own root rather than parent. parent is still passed so that, when it is non-null,
    // it supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_complet_info, parent, false);
    // Attaching by hand after inflation keeps the view handed to bind the layout root in both
    // cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompletInfoBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the resource
    // id of the view that was not found.
    int id;
    // Each lookup first assigns id and then breaks out of this block if the result is null. The
    // success path returns from inside the block, so the code after it runs only for a missing
    // view. Example: if btnOK and progress_cir are found but spinCity is not, id is left as
    // R.id.spinCity and the later lookups never run.
    missingId: {
      id = R.id.btnOK;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id. Its generic result is cast to the declared type, so a view with this id but a
      // different class throws ClassCastException.
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.progress_cir;
      ProgressBar progressCir = ViewBindings.findChildViewById(rootView, id);
      if (progressCir == null) {
        break missingId;
      }

      id = R.id.spinCity;
      MaterialSpinner spinCity = ViewBindings.findChildViewById(rootView, id);
      if (spinCity == null) {
        break missingId;
      }

      id = R.id.spinSex;
      MaterialSpinner spinSex = ViewBindings.findChildViewById(rootView, id);
      if (spinSex == null) {
        break missingId;
      }

      id = R.id.txtBirth;
      TextView txtBirth = ViewBindings.findChildViewById(rootView, id);
      if (txtBirth == null) {
        break missingId;
      }

      id = R.id.txt_sex;
      TextView txtSex = ViewBindings.findChildViewById(rootView, id);
      if (txtSex == null) {
        break missingId;
      }

      id = R.id.txtaddress;
      EditText txtaddress = ViewBindings.findChildViewById(rootView, id);
      if (txtaddress == null) {
        break missingId;
      }

      id = R.id.txtcity;
      EditText txtcity = ViewBindings.findChildViewById(rootView, id);
      if (txtcity == null) {
        break missingId;
      }

      id = R.id.txtfamily;
      EditText txtfamily = ViewBindings.findChildViewById(rootView, id);
      if (txtfamily == null) {
        break missingId;
      }

      id = R.id.txtname;
      EditText txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      id = R.id.txtpostal;
      EditText txtpostal = ViewBindings.findChildViewById(rootView, id);
      if (txtpostal == null) {
        break missingId;
      }

      id = R.id.txtshopname;
      EditText txtshopname = ViewBindings.findChildViewById(rootView, id);
      if (txtshopname == null) {
        break missingId;
      }

      id = R.id.txttell;
      EditText txttell = ViewBindings.findChildViewById(rootView, id);
      if (txttell == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. At this point all thirteen
      // lookups have succeeded, which is what the @NonNull fields promise.
      return new ActivityCompletInfoBinding((LinearLayout) rootView, btnOK, progressCir, spinCity,
          spinSex, txtBirth, txtSex, txtaddress, txtcity, txtfamily, txtname, txtpostal,
          txtshopname, txttell);
    }
    // The numeric id is turned into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
