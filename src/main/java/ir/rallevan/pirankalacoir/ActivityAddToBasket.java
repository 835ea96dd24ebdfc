/*
 * A screen where the user picks a quantity of one product and writes it into the shared basket.
 * onCreate reads prices, stock, step and minimum from the launching Intent, clamps them to usable
 * values, preloads any existing basket entry through MyBasket.GetOne, and wires the buttons and
 * fields. When box is above 1, quantity is entered as boxes plus loose units, and text watchers
 * fold these into txtNumber; settext then snaps that value to a multiple of _up and stores the
 * line total in sump. Confirming checks stock and minimum, adds, edits or removes the entry,
 * broadcasts "basketnotif", and a second later may show a minimum-purchase notice before closing.
 */
package ir.rallevan.pirankalacoir;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;

import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.PriceDecor;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.text.DecimalFormat;

/**
 * One handler serves the confirm, cancel, add-step and remove-step buttons, and touches on mainLay
 * re-run settext.
 */
public class ActivityAddToBasket extends AppCompatActivity implements View.OnClickListener , View.OnTouchListener{

    Button btnclose,btnOk,btnadd,btnRem;
    TextView txtTot,lblvahed,lblunit,lblstack,lblName,lblPrice,lblPriceHidden,lbloffprice;
    EditText txtNumber,tAdad,tBox;
    LinearLayout khat,mainLay;
    View parentLayout;

    /**
     * These hold the raw Intent strings. endPrice is the per-unit price used for every total and
     * saved on the entry, while price is only displayed as the list price.
     */
    String endPrice,price,name,up,min,id_2,stack,image,comment="";
    /**
     * Placeholder until onCreate replaces it with the basket lookup for id_2; an id of "0" is
     * treated throughout as "not yet in the basket".
     */
    MyBasketDetail pro=new MyBasketDetail();
    /**
     * Prints at most three fraction digits and drops trailing zeros, for example 2500.0 prints as
     * 2500.
     */
    DecimalFormat formatter = new DecimalFormat("#.###");
    /**
     * Quantity step. It stays at least 1 because settext takes count % _up.
     */
    int _up=1;
    /**
     * Smallest non-zero quantity allowed. onCreate raises it to at least _up.
     */
    int _min=1;
    /**
     * Units per box. Values below 1 become 1, which keeps the / and % in the preload from dividing
     * by zero.
     */
    int box=0;
    double off;

    /**
     * Last total computed by settext, as quantity times endPrice; it is saved as the entry's tot.
     */
    double sump=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_add_to_basket);
        parentLayout = findViewById(android.R.id.content);

        mainLay=findViewById(R.id.mainLay);
        btnclose=findViewById(R.id.btnno);
        btnOk=findViewById(R.id.btnyes);
        tAdad=findViewById(R.id.txt_adad);
        tBox=findViewById(R.id.txt_box);
        btnadd=findViewById(R.id.btnaddtoorder);
        btnRem=findViewById(R.id.btnremtoorder);
        txtNumber=findViewById(R.id.txtnumber);
        txtTot=findViewById(R.id.txttot);
        khat=findViewById(R.id.khat);
        lblvahed=findViewById(R.id.txtunit);
        lblunit=findViewById(R.id.unit);
        lblstack=findViewById(R.id.lblstack);
        lblName=findViewById(R.id.lblname);
        lblPrice=findViewById(R.id.MainPrice);
        lblPriceHidden=findViewById(R.id.pricehiden);
        lbloffprice=findViewById(R.id.offPrice);
        endPrice=getIntent().getStringExtra("endprice");
        // endPrice and price pass through ChangeToEnglish here, so the parseDouble calls below
        // receive the converted text.
        endPrice= PersianNumber.ChangeToEnglish(endPrice);
        price=getIntent().getStringExtra("price");
        price=PersianNumber.ChangeToEnglish(price);
        name=getIntent().getStringExtra("name");
        image=getIntent().getStringExtra("image");
        comment=getIntent().getStringExtra("comment");
        id_2=getIntent().getStringExtra("id");
        stack=getIntent().getStringExtra("stack");
        up=getIntent().getStringExtra("up");
        min=getIntent().getStringExtra("min");
        // Defaults to 1 when the extra is absent; the clamp a few lines down also catches zero or
        // negative values.
        box=getIntent().getIntExtra("box",1);
        // A non-empty image path is appended to the service base URL and loaded with a
        // placeholder; otherwise the image view is hidden.
        if(!image.isEmpty()){
            findViewById(R.id.img).setVisibility(View.VISIBLE);
            Glide.with(ActivityAddToBasket.this).load(userInfo.getBaseUrl() +image).placeholder(R.mipmap.luncher).into((ImageView)findViewById(R.id.img));
        }
        else findViewById(R.id.img).setVisibility(View.GONE);
        if(box<1)box=1;
        off=getIntent().getDoubleExtra("off",0);
        String unitPro=getIntent().getStringExtra("unit");
        lblvahed.setText(unitPro);
        // With real boxes, direct typing in txtNumber is disabled. The quantity then comes from
        // the box/unit fields and the step buttons.
        if(box>1){
            findViewById(R.id.laybox).setVisibility(View.VISIBLE);
            txtNumber.setEnabled(false);
        }
        else {
            findViewById(R.id.laybox).setVisibility(View.GONE);
            txtNumber.setEnabled(true);
        }


        // The comment is appended only when it has non-space characters. The combined text is also
        // what gets saved as the entry's name.
        if(comment.replace(" ","").length()>0) name+= " - "+comment;


        // A missing, unparsable, zero or negative step falls back to 1; the minimum below is
        // handled the same way.
        try {
            _up=Integer.parseInt(up);
            if(_up<=0)_up=1;
        }catch (Exception e){_up=1;}
        try {
            _min=Integer.parseInt(min);
            if(_min<=0)_min=1;
        }catch (Exception e){_min=1;}

        // The minimum is raised to one full step, for example up=6 and min=4 gives _min=6. The
        // minimum label appears only when it is above 1.
        if(_min<_up)_min=_up;
        if(_min>1) {
            ((TextView) findViewById(R.id.lblMin)).setText("حداقل سفارش " + _min + " " + lblvahed.getText().toString());
            findViewById(R.id.lblMin).setVisibility(View.VISIBLE);
        }
        else findViewById(R.id.lblMin).setVisibility(View.GONE);

        if(stack==null)stack="0";
        lblunit.setText(MainInfo.getUnit());
        // The strike line and discounted price are shown only when the two price strings differ;
        // this is a text comparison, not a numeric one.
        if(!endPrice.equals(price)){
            khat.setVisibility(View.VISIBLE);
            lbloffprice.setVisibility(View.VISIBLE);
        }
        else khat.setVisibility(View.GONE);
        lbloffprice.setText(" "+ PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(Double.parseDouble(endPrice))))+" "+MainInfo.getUnit());
        lblPrice.setText(" "+ PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(Double.parseDouble(price))))+" ") ;
        // The currency unit is appended to the list price only when there is no discount.
        if(off<=0)lblPrice.append(MainInfo.getUnit());
        lblPriceHidden.setText(lblPrice.getText().toString());
        lblstack.setText("حد اکثر تعداد سفارش: " + stack+" عدد ");
        lblName.setText(name);
        // If the product is already in the basket, its quantity is split into boxes and loose
        // units. For example, 17 with box 6 gives tBox "2" and tAdad "5".
        pro=MyBasket.GetOne(id_2);
        if(!pro.getId().equals("0")){
            txtNumber.setText(""+pro.getNumber());
            // The cast applies to getNumber() before the division, so this is integer division.
            tBox.setText(""+(int)pro.getNumber()/box);
            tAdad.setText(""+(int)pro.getNumber()%box );
            // The watchers are attached further down, so these setText calls do not recompute
            // txtNumber. settext only rounds the preloaded quantity and fills the total.
            settext();
        }
        btnclose.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        btnadd.setOnClickListener(this);
        btnRem.setOnClickListener(this);
        mainLay.setOnTouchListener(this);
        // Pressing Done applies the step rounding and total, then hides the keyboard.
        txtNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    settext();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(txtNumber.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        // On gaining focus, a "0" or unparsable value is cleared so the user types a fresh number.
        // This parse skips ChangeToEnglish.
        tAdad.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    if(hasFocus){
                        if(Integer.parseInt(tAdad.getText().toString())==0)
                            tAdad.setText("");

                    }
                }catch (Exception e){
                    tAdad.setText("");
                }
            }
        });

        tBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    if(hasFocus){
                        if(Integer.parseInt(tBox.getText().toString())==0)
                            tBox.setText("");

                    }
                }catch (Exception e){
                    tBox.setText("");
                }
            }
        });

        // Increments the box count, treating unparsable text as 0. Each setText fires the tBox
        // watcher, which rebuilds the total quantity.
        findViewById(R.id.btn_addtobox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int c=0;
                try {
                    c= (int) Integer.parseInt( PersianNumber.ChangeToEnglish(tBox.getText().toString()));}
                catch (Exception e){}
                c++;
                tBox.setText(""+c);

            }
        });

        // Decrements the box count but never goes below 0; the two loose-unit buttons below work
        // the same way on tAdad.
        findViewById(R.id.btn_kamtobox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int c=0;
                try {
                    c= (int) Integer.parseInt( PersianNumber.ChangeToEnglish(tBox.getText().toString()));}
                catch (Exception e){}
                c--;
                if(c<0)c=0;
                tBox.setText(""+c);

            }
        });

        findViewById(R.id.btn_addtoadad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int c=0;
                try {
                    c= (int) Integer.parseInt( PersianNumber.ChangeToEnglish(tAdad.getText().toString()));}
                catch (Exception e){}
                c++;
                tAdad.setText(""+c);

            }
        });

        findViewById(R.id.btn_kamtoadad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int c=0;
                try {
                    c= (int) Integer.parseInt( PersianNumber.ChangeToEnglish(tAdad.getText().toString()));}
                catch (Exception e){}
                c--;
                if(c<0)c=0;
                tAdad.setText(""+c);

            }
        });

        // On any box-count change, the total is rebuilt as boxes*box + loose units and passed
        // through settext. For example, 2 boxes of 6 plus 5 gives 17, and with _up=4 settext turns
        // that into 16.
        tBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                int boxc =0;
                int adadc=0 ;
                try {
                    boxc = (int) Integer.parseInt(PersianNumber.ChangeToEnglish(tBox.getText().toString()));
                } catch (Exception e) {
                }
                try {
                    adadc = (int) Integer.parseInt(PersianNumber.ChangeToEnglish(tAdad.getText().toString()));
                } catch (Exception e) {
                }

                int tot=(boxc*box)+adadc;
                txtNumber.setText(""+tot);

                settext();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Same rebuild as the tBox watcher, triggered by loose-unit edits, so editing either field
        // gives one consistent total.
        tAdad.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                int boxc =0;
                int adadc=0 ;
                try {
                    boxc = (int) Integer.parseInt(PersianNumber.ChangeToEnglish(tBox.getText().toString()));
                } catch (Exception e) {
                }
                try {
                    adadc = (int) Integer.parseInt(PersianNumber.ChangeToEnglish(tAdad.getText().toString()));
                } catch (Exception e) {
                }

                int tot=(boxc*box)+adadc;
                txtNumber.setText(""+tot);

                settext();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // This watcher does nothing. That lets settext write back into txtNumber without
        // re-entering any handler.
        txtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {



            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }



    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id==R.id.btnno)
            finish();
        else if(id==R.id.btnyes){
            final Handler handler = new Handler();
            try {

                // Runs first so the amount checked and saved is already rounded to the step, and
                // sump matches it.
                settext();
                int amount= (int)Float.parseFloat(PersianNumber.ChangeToEnglish(txtNumber.getText().toString()));
                // Above stock, the field is set to the stock value and then rounded down by
                // settext, for example stock 10 with _up 4 shows 8. Nothing is saved until the
                // user confirms again.
                if(amount>(int)Float.parseFloat(stack)){
                    amount=amount%_up;
                    txtNumber.setText(""+stack);
                    settext();
                    ShowMessage.MessageShow(ActivityAddToBasket.this,parentLayout,"حداکثر سفارش این کالا "+stack+" عدد می\u200cباشد.",0);
                    return;
                }

                // A non-zero amount below the minimum is raised to _min and not saved; zero passes
                // through to the removal branch.
                if(amount<_min &&amount!=0){
                    txtNumber.setText(""+_min);
                    settext();
                    ShowMessage.MessageShow(ActivityAddToBasket.this,parentLayout,"حداقل سفارش این کالا "+min+" عدد می\u200cباشد.",0);
                    return;
                }

                // Zero removes the entry only if it was in the basket. The delayed check and
                // finish run either way.
                if(amount==0) {
                    if (!pro.getId().equals("0")) {
                        MyBasket.RemovePro(id_2);
                        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("basketnotif"));
                        ShowMessage.MessageShow(ActivityAddToBasket.this, parentLayout, "از سبد خرید حذف شد", 2);
                    }
                    // After one second, the notice opens if the basket total is under minBuy and
                    // the remove-side flag is unset. The two flags are swapped so each path shows
                    // the notice once until the other path shows it.
                    handler.postDelayed(() -> {
                        if(!MainInfo.minBuyOnRemoveShowed)
                            if (MyBasket.GetTotal() < MainInfo.minBuy) {
                                Intent inte = new Intent(ActivityAddToBasket.this, ActivityMess.class);
                                inte.putExtra("title", "حداقل خرید");
                                inte.putExtra("message", "برای خرید از " + MainInfo.comp + " باید حداقل مبلغ خرید شما " +
                                        PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(MainInfo.minBuy))) + " " + MainInfo.unit + " باشد.\nجمع سبد خرید شما " + PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(MyBasket.GetTotal()))) + " " + MainInfo.unit + " است.");
                                startActivity(inte);
                                MainInfo.minBuyOnAddShowed=false;
                                MainInfo.minBuyOnRemoveShowed=true;

                            }
                        finish();
                    }, 1000);
                }

                else {

                    // A new entry is filled with every field, including step, minimum, box, stock
                    // and image, before AddPro with false.
                    if (PersianNumber.ChangeToEnglish(pro.getId()).equals("0")) {
                        pro = new MyBasketDetail();
                        pro.setId(id_2);
                        pro.setNumber(amount);

                        pro.setPrice(Double.parseDouble(endPrice));

                        pro.setName(name);
                        pro.setUp(_up);
                        pro.setMin(_min);
                        pro.setOff(off);
                        // sump was just set by the settext call at the top of this branch, so tot
                        // equals amount*endPrice.
                        pro.setTot(sump);
                        pro.setBox(box);
                        pro.setComment(comment);
                        pro.setStack(Float.parseFloat(stack));
                        pro.setImage(image);
                        MyBasket.AddPro(pro,false);
                        ShowMessage.MessageShow(ActivityAddToBasket.this, parentLayout, "به سبد خرید اضافه شد", 1);
                    } else {
                        // An existing entry gets only its quantity, price, name, comment, discount
                        // and total refreshed before AddPro with true; its step, minimum, box,
                        // stock and image stay as loaded.
                        pro.setId(id_2);
                        pro.setNumber(amount);
                        pro.setPrice(Double.parseDouble(endPrice));
                        pro.setName(name);
                        pro.setComment(comment);
                        pro.setOff(off);
                        pro.setTot(sump);
                        ShowMessage.MessageShow(ActivityAddToBasket.this, parentLayout, "سبد خرید ویرایش شد", 1);
                        MyBasket.AddPro(pro, true);
                    }
                    // Sent for both the add and the edit branch, after the basket has changed.
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("basketnotif"));

                    handler.postDelayed(() -> {
                        if(!MainInfo.minBuyOnAddShowed)
                            if (MyBasket.GetTotal() < MainInfo.minBuy) {
                                Intent inte = new Intent(ActivityAddToBasket.this, ActivityMess.class);
                                inte.putExtra("title", "حداقل خرید");
                                inte.putExtra("message", "برای خرید از " + MainInfo.comp + " جمع سبد خرید شما باید حداقل " +
                                        PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(MainInfo.minBuy))) + " " + MainInfo.unit + " باشد.\nجمع سبد خرید شما " + PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(MyBasket.GetTotal()))) + " " + MainInfo.unit + " است.");
                                startActivity(inte);
                                MainInfo.minBuyOnAddShowed=true;
                                MainInfo.minBuyOnRemoveShowed=false;

                            }
                        finish();
                    }, 1000);
                }
            }catch (Exception ex){
                // Any failure in this branch, such as an unparsable stock or price, is shown as a
                // toast, and the screen stays open.
                Toast.makeText(this,ex.getMessage(),Toast.LENGTH_LONG).show();
            }

        }else if(id==R.id.btnaddtoorder){
            btnadd.requestFocus();

            double totalPrice=0d;
            int count=0;
            try{
                count= (int) Float.parseFloat(PersianNumber.ChangeToEnglish(txtNumber.getText().toString()));;
            }catch (Exception ex){}
            // From zero the amount jumps to _min, otherwise it grows by _up, but only while it
            // stays within stock. For example, with _min 6, _up 2 and stack 10 it goes 0→6→8→10
            // and then stays. sump is not refreshed here; confirm recomputes it.
            if(count==0){
                if (_min+count <= Float.parseFloat(PersianNumber.ChangeToEnglish(stack))) {
                    count+=_min;
                    txtNumber.setText(""+ count);
                    totalPrice= count* Double.parseDouble(PersianNumber.ChangeToEnglish(endPrice));
                    txtTot.setText(PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(totalPrice))));
                }
            }else{
                if (_up+count <= Float.parseFloat(PersianNumber.ChangeToEnglish(stack))) {
                    count+=_up;
                    txtNumber.setText(""+ count);
                    totalPrice= count* Double.parseDouble(PersianNumber.ChangeToEnglish(endPrice));
                    txtTot.setText(PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(totalPrice))));
                }
            }
        }else if(id==R.id.btnremtoorder){
            // Subtracts one step while the result stays at or above _min. For example, with _min 6
            // and _up 2 it goes 8→6→0. Unlike the add path, this parse skips ChangeToEnglish.
            btnRem.requestFocus();
            int count=0;
            try{
                count= (int) Float.parseFloat(txtNumber.getText().toString());;
            }catch (Exception ex){}
            // going below the minimum clears the amount
            if(count-_up>=_min) {
                count -= _up;
            }
            else count=0;
            txtNumber.setText(""+ count);
            double totalPrice= count* Double.parseDouble(PersianNumber.ChangeToEnglish(endPrice));
            txtTot.setText(PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(totalPrice))));
            settext();

        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // A press on the background applies rounding and the total, and consumes only the
        // ACTION_DOWN event.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            settext();
            return true;
        }
        return false;
    }


    // rounds the amount down to a multiple of _up and refreshes the total price
    private void settext() {
        // Unparsable text counts as 0, and negative values are clamped to 0 on the next line.
        int count=0;
        try{
            count= (int) Float.parseFloat(PersianNumber.ChangeToEnglish(txtNumber.getText().toString()));}
        catch (Exception ex){}
        count=count>=0?count:0;
        if(count>=0){
            // Drops the remainder, for example 17 with _up 4 becomes 16.
            count=count-(count%_up);
            txtNumber.setText(""+count);
            // The total always uses endPrice, for example 16 × 2500 = 40000. It is kept in sump
            // for saving.
            Double totalPrice= count* Double.parseDouble(PersianNumber.ChangeToEnglish(endPrice));
            sump=totalPrice;
            txtTot.setText(PriceDecor.progress(PersianNumber.ChangeToEnglish(formatter.format(totalPrice))));
        }
    }

}
