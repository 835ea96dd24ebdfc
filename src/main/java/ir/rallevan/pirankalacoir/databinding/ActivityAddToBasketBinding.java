/*
 * Binds the 25 child views of the activity_add_to_basket layout, whose root is a CardView, to
 * typed final fields. inflate builds the tree from the layout, optionally attaches it to a parent,
 * and hands it to bind. bind can also be called on an existing tree. It looks the ids up in a
 * fixed order and throws at the first one it cannot find, so a returned instance has every field
 * set.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class ActivityAddToBasketBinding implements ViewBinding {
    /**
     * Reached only through getRoot. bind fills it by casting the passed view to CardView, so a
     * layout whose root has another type fails with ClassCastException after every child lookup
     * has already succeeded.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView MainPrice;

    @NonNull
    public final Button btnAddtoadad;

    @NonNull
    public final Button btnAddtobox;

    @NonNull
    public final Button btnKamtoadad;

    @NonNull
    public final Button btnKamtobox;

    @NonNull
    public final Button btnaddtoorder;

    @NonNull
    public final Button btnno;

    @NonNull
    public final Button btnremtoorder;

    @NonNull
    public final Button btnyes;

    @NonNull
    public final ImageView img;

    /**
     * khat, laybox and mainLay are typed LinearLayout, so the views with those ids must be
     * LinearLayout or a subclass; otherwise the assignment inside bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout khat;

    @NonNull
    public final LinearLayout laybox;

    @NonNull
    public final TextView lblMin;

    @NonNull
    public final TextView lblname;

    @NonNull
    public final TextView lblp1;

    @NonNull
    public final TextView lblstack;

    @NonNull
    public final LinearLayout mainLay;

    @NonNull
    public final TextView offPrice;

    @NonNull
    public final TextView pricehiden;

    /**
     * txtAdad, txtBox and txtnumber are typed EditText while the other text fields are TextView,
     * so the layout must declare these three ids on EditText views.
     */
    @NonNull
    public final EditText txtAdad;

    @NonNull
    public final EditText txtBox;

    @NonNull
    public final EditText txtnumber;

    @NonNull
    public final TextView txttot;

    @NonNull
    public final TextView txtunit;

    @NonNull
    public final TextView unit;

    /**
     * Private, so instances come only from bind. It stores the references without checking them
     * because bind has already rejected every null.
     */
    private ActivityAddToBasketBinding(@NonNull CardView rootView, @NonNull TextView MainPrice,
            @NonNull Button btnAddtoadad, @NonNull Button btnAddtobox, @NonNull Button btnKamtoadad,
            @NonNull Button btnKamtobox, @NonNull Button btnaddtoorder, @NonNull Button btnno,
            @NonNull Button btnremtoorder, @NonNull Button btnyes, @NonNull ImageView img, @NonNull LinearLayout khat,
            @NonNull LinearLayout laybox, @NonNull TextView lblMin, @NonNull TextView lblname, @NonNull TextView lblp1,
            @NonNull TextView lblstack, @NonNull LinearLayout mainLay, @NonNull TextView offPrice,
            @NonNull TextView pricehiden, @NonNull EditText txtAdad, @NonNull EditText txtBox,
            @NonNull EditText txtnumber, @NonNull TextView txttot, @NonNull TextView txtunit,
            @NonNull TextView unit) {
        this.rootView = rootView;
        this.MainPrice = MainPrice;
        this.btnAddtoadad = btnAddtoadad;
        this.btnAddtobox = btnAddtobox;
        this.btnKamtoadad = btnKamtoadad;
        this.btnKamtobox = btnKamtobox;
        this.btnaddtoorder = btnaddtoorder;
        this.btnno = btnno;
        this.btnremtoorder = btnremtoorder;
        this.btnyes = btnyes;
        this.img = img;
        this.khat = khat;
        this.laybox = laybox;
        this.lblMin = lblMin;
        this.lblname = lblname;
        this.lblp1 = lblp1;
        this.lblstack = lblstack;
        this.mainLay = mainLay;
        this.offPrice = offPrice;
        this.pricehiden = pricehiden;
        this.txtAdad = txtAdad;
        this.txtBox = txtBox;
        this.txtnumber = txtnumber;
        this.txttot = txttot;
        this.txtunit = txtunit;
        this.unit = unit;
    }

    /**
     * Returns the same CardView on every call, typed more narrowly than ViewBinding's View so
     * callers need no cast.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes have
     * no parent to build LayoutParams against, and nothing is attached.
     */
    @NonNull
    public static ActivityAddToBasketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddToBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets LayoutInflater build the root's LayoutParams from parent
        // while still returning the inflated root itself, which is the view bind needs; true would
        // return parent instead.
        View root = inflater.inflate(R.layout.activity_add_to_basket, parent, false);
        // The root is added to parent before bind runs, so if bind then throws, the half-used root
        // stays attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each child id below rootView with ViewBindings.findChildViewById in declaration order
     * and stops at the first one not found. It inflates nothing, so it also works on a tree built
     * elsewhere.
     */
    @NonNull
    public static ActivityAddToBasketBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block lets each failed lookup jump to the error path with id still holding
        // the id that failed. The success path returns from inside the block and never reaches the
        // code after it.
        missingId: {
            // Check order decides which id is reported: if both MainPrice and unit were absent,
            // the block stops at MainPrice, the first lookup, and unit is never searched.
            id = R.id.MainPrice;
            TextView MainPrice = ViewBindings.findChildViewById(rootView, id);
            if (MainPrice == null) {
                break missingId;
            }

            // The id btn_addtoadad becomes the field btnAddtoadad: each underscore is dropped and
            // the next letter capitalized, so renaming an id in the layout renames the field
            // callers use.
            id = R.id.btn_addtoadad;
            Button btnAddtoadad = ViewBindings.findChildViewById(rootView, id);
            if (btnAddtoadad == null) {
                break missingId;
            }

            id = R.id.btn_addtobox;
            Button btnAddtobox = ViewBindings.findChildViewById(rootView, id);
            if (btnAddtobox == null) {
                break missingId;
            }

            id = R.id.btn_kamtoadad;
            Button btnKamtoadad = ViewBindings.findChildViewById(rootView, id);
            if (btnKamtoadad == null) {
                break missingId;
            }

            id = R.id.btn_kamtobox;
            Button btnKamtobox = ViewBindings.findChildViewById(rootView, id);
            if (btnKamtobox == null) {
                break missingId;
            }

            id = R.id.btnaddtoorder;
            Button btnaddtoorder = ViewBindings.findChildViewById(rootView, id);
            if (btnaddtoorder == null) {
                break missingId;
            }

            id = R.id.btnno;
            Button btnno = ViewBindings.findChildViewById(rootView, id);
            if (btnno == null) {
                break missingId;
            }

            id = R.id.btnremtoorder;
            Button btnremtoorder = ViewBindings.findChildViewById(rootView, id);
            if (btnremtoorder == null) {
                break missingId;
            }

            id = R.id.btnyes;
            Button btnyes = ViewBindings.findChildViewById(rootView, id);
            if (btnyes == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.khat;
            LinearLayout khat = ViewBindings.findChildViewById(rootView, id);
            if (khat == null) {
                break missingId;
            }

            id = R.id.laybox;
            LinearLayout laybox = ViewBindings.findChildViewById(rootView, id);
            if (laybox == null) {
                break missingId;
            }

            id = R.id.lblMin;
            TextView lblMin = ViewBindings.findChildViewById(rootView, id);
            if (lblMin == null) {
                break missingId;
            }

            id = R.id.lblname;
            TextView lblname = ViewBindings.findChildViewById(rootView, id);
            if (lblname == null) {
                break missingId;
            }

            id = R.id.lblp1;
            TextView lblp1 = ViewBindings.findChildViewById(rootView, id);
            if (lblp1 == null) {
                break missingId;
            }

            id = R.id.lblstack;
            TextView lblstack = ViewBindings.findChildViewById(rootView, id);
            if (lblstack == null) {
                break missingId;
            }

            id = R.id.mainLay;
            LinearLayout mainLay = ViewBindings.findChildViewById(rootView, id);
            if (mainLay == null) {
                break missingId;
            }

            id = R.id.offPrice;
            TextView offPrice = ViewBindings.findChildViewById(rootView, id);
            if (offPrice == null) {
                break missingId;
            }

            id = R.id.pricehiden;
            TextView pricehiden = ViewBindings.findChildViewById(rootView, id);
            if (pricehiden == null) {
                break missingId;
            }

            id = R.id.txt_adad;
            EditText txtAdad = ViewBindings.findChildViewById(rootView, id);
            if (txtAdad == null) {
                break missingId;
            }

            id = R.id.txt_box;
            EditText txtBox = ViewBindings.findChildViewById(rootView, id);
            if (txtBox == null) {
                break missingId;
            }

            id = R.id.txtnumber;
            EditText txtnumber = ViewBindings.findChildViewById(rootView, id);
            if (txtnumber == null) {
                break missingId;
            }

            id = R.id.txttot;
            TextView txttot = ViewBindings.findChildViewById(rootView, id);
            if (txttot == null) {
                break missingId;
            }

            id = R.id.txtunit;
            TextView txtunit = ViewBindings.findChildViewById(rootView, id);
            if (txtunit == null) {
                break missingId;
            }

            // unit is the last of the 25 lookups; reaching the return below means every one of
            // them found a view.
            id = R.id.unit;
            TextView unit = ViewBindings.findChildViewById(rootView, id);
            if (unit == null) {
                break missingId;
            }

            // The cast to CardView happens only here, after all children were found, so a wrong
            // root type shows up as ClassCastException rather than as a missing-id error.
            return new ActivityAddToBasketBinding((CardView) rootView, MainPrice, btnAddtoadad, btnAddtobox,
                    btnKamtoadad, btnKamtobox, btnaddtoorder, btnno, btnremtoorder, btnyes, img, khat, laybox, lblMin,
                    lblname, lblp1, lblstack, mainLay, offPrice, pricehiden, txtAdad, txtBox, txtnumber, txttot,
                    txtunit, unit);
        }
        // getResourceName turns the numeric id into its full package:type/entry form, for example
        // ir.rallevan.pirankalacoir:id/btn_addtobox when the third lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
