/*
 * Shows the details of one order. It fills a header, a totals footer and the action buttons from
 * values in the launching Intent, then loads the order's line items from the web service into a
 * list. The `id_2` field is set once in onCreate and used by the history, pay and cancel actions.
 * Each of those converts its digits with PersianNumber before parsing. Both network calls run
 * asynchronously through Retrofit and show the progress bar until their callback ends. Helper
 * methods can also write a bitmap to external storage as a JPEG and open it in an image viewer.
 */
package ir.rallevan.pirankalacoir;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.rallevan.pirankalacoir.Adapter.AdapterOrderDetail;
import ir.rallevan.pirankalacoir.Model.Message;
import ir.rallevan.pirankalacoir.Model.OrderDetailes;
import ir.rallevan.pirankalacoir.Model.Ordetail;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.PriceDecor;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySingelOrder extends AppCompatActivity {


    RecyclerView myrec;
    ImageView imgorfrom;
    TextView date, orderid, cusname, visitorname,txttasvieh,txtcomment;
    ProgressBar progressBar;
    ImageButton btnBack;
    TextView fottertotal;
    LinearLayout laymainheder;
    LinearLayout layfooter;
    AdapterOrderDetail mAdapter;
    List<Ordetail> myOrDt;
    /**
     * Order id exactly as received in the "id" extra. GetOrderDetail sends it as is, while every
     * other use passes it through PersianNumber.ChangeToEnglish before Integer.parseInt, which
     * throws NumberFormatException unless the result is numeric.
     */
    String id_2;
    /**
     * Payable amount parsed from the "price" extra, not computed from the total, discount and
     * shipping extras. It is shown as the last footer line and passed as "amount" to the payment
     * screen.
     */
    double endprice;
    View parentLayout;
    /**
     * Read from the "localed" extra, defaulting to 0. Any value above zero hides btnLaqv, and only
     * the value 5 shows btnPay.
     */
    int localed =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_singel_order);
        getSupportActionBar().hide();

        // For example, localed 0 shows btnLaqv and hides btnPay, localed 5 hides btnLaqv and shows
        // btnPay, and localed 3 hides both.
        localed = getIntent().getIntExtra("localed",0);
        if(localed>0){
            findViewById(R.id.txtLaqv).setVisibility(View.GONE);
            findViewById(R.id.btnLaqv).setVisibility(View.GONE);
        }
        else{
            findViewById(R.id.txtLaqv).setVisibility(View.GONE);
            findViewById(R.id.btnLaqv).setVisibility(View.VISIBLE);
        }

        if (localed == 5){
            findViewById(R.id.btnPay).setVisibility(View.VISIBLE);
        }
        else{
            findViewById(R.id.btnPay).setVisibility(View.GONE);
        }

        //تاریخجه سفارش
        findViewById(R.id.btnHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(ActivitySingelOrder.this, OrderHistoryActivity.class);
                // id_2 is assigned later in this same onCreate, but a click can only arrive after
                // onCreate returns, so the field is already set here.
                i.putExtra("oid", Integer.parseInt(PersianNumber.ChangeToEnglish(id_2)));
                startActivity(i);

            }
        });

        //پرداخت سفارش
        findViewById(R.id.btnPay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(ActivitySingelOrder.this, ActivityPayOrder.class);
                    i.putExtra("id", Integer.parseInt(PersianNumber.ChangeToEnglish(id_2)));
                    i.putExtra("amount", endprice);
                    startActivity(i);

                    // Finishing here takes this screen off the back stack, so leaving the payment
                    // screen does not return to this order.
                    finish();


            }
        });

        findViewById(R.id.btnLaqv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A short tap only shows a hint. The actual cancel request is bound to the long
                // press below.
                ShowMessage.MessageShow(ActivitySingelOrder.this, findViewById(android.R.id.content), "برای لغو سفارش دکمه را لمس کنید و نگه دارید",2);
            }
        });

        findViewById(R.id.btnLaqv).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CancelOrder();
                // Returning true consumes the long press, so the short-tap hint does not also fire
                // after the request starts.
                return true;
            }
        });

        String st = getIntent().getStringExtra("state");
        TextView txttitle = findViewById(R.id.txttitle);
        // Java string concatenation prints "null" if the "state" extra is missing.
        txttitle.setText("جزئیات خرید - "+st);

        parentLayout = findViewById(android.R.id.content);
        hideSystemUI();

        // Hides the system bars again 3 seconds after they become visible.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // A visibility of 0 means none of the hide flags are set, i.e. the system bars
                // have just reappeared. The handler posts to this thread's looper, which here is
                // the UI thread.
                if (visibility == 0) {
                    Handler handler = new Handler();
                    final Runnable runnable = new Runnable() {
                        public void run() {
                            hideSystemUI();
                        }

                    };
                    handler.postDelayed(runnable, 3000);
                }
            }
        });
        layfooter = findViewById(R.id.layfotter);
        laymainheder = findViewById(R.id.laymainheder);
        myrec = findViewById(R.id.myrecycler);
        imgorfrom = findViewById(R.id.orfrom);
        date = findViewById(R.id.date);
        orderid = findViewById(R.id.orderid);
        cusname = findViewById(R.id.cusname);
        visitorname = findViewById(R.id.visitorname);
        txttasvieh = findViewById(R.id.txttasvie);
        txtcomment=findViewById(R.id.txtcomment);
        fottertotal = findViewById(R.id.fottertotal);

        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // GetOrderDetail's callbacks touch progressBar and the views found above, so it must stay
        // after those lookups.
        id_2 = getIntent().getStringExtra("id");
        GetOrderDetail(id_2);
        cusname.setText("صورت حساب: " + userInfo.getName());
        orderid.setText("شماره سفارش: " + id_2);
        visitorname.setText("نام ویزیتور: " + getIntent().getStringExtra("vis"));

        String or = getIntent().getStringExtra("from");

        // The codes "-1", "-2" and "-3" each pick one of three icons. Any other value leaves the
        // image as the layout defines it.
        if(PersianNumber.ChangeToEnglish(or).equals("-1"))
            imgorfrom.setImageResource(R.mipmap.onlineshop);
        else if(PersianNumber.ChangeToEnglish(or).equals("-2"))
            imgorfrom.setImageResource(R.mipmap.offlineshop);
        else if(PersianNumber.ChangeToEnglish(or).equals("-3"))
            imgorfrom.setImageResource(R.mipmap.botshop);

        final String f = getIntent().getStringExtra("price");
       final double off =  getIntent().getDoubleExtra("off",0.0);
        final double tot =  getIntent().getDoubleExtra("tot",0.0);
        final double exp =  getIntent().getDoubleExtra("ex",0.0);
        // "#.#" gives at most one decimal digit and no grouping. For example, 12500.0 formats as
        // "12500" and 12.345 as "12.3".
        DecimalFormat df = new DecimalFormat("#.#");



        // These four label lines line up one-to-one with the four value lines appended to
        // fottertotal below.
        TextView lbltotal = findViewById(R.id.lbltotal);
        lbltotal.setText("جمع کل:\n");
        lbltotal.append("تخفیف:\n");
        lbltotal.append("هزینه ارسال:\n");
        lbltotal.append("قابل پرداخت:");

        // The "price" string must be numeric once its digits are converted, or parseDouble throws
        // inside onCreate.
        endprice = Double.parseDouble(PersianNumber.ChangeToEnglish(f));
        fottertotal.setText(PriceDecor.progress(df.format(tot)) +"\n");
        fottertotal.append(PriceDecor.progress(df.format(off))+"\n");
        fottertotal.append(PriceDecor.progress(df.format(exp))+"\n");
        fottertotal.append(PriceDecor.progress(df.format(endprice))+"\t"+ MainInfo.getUnit());




    }

    /**
     * Sends a cancel request for id_2. The button is disabled while the request is pending to
     * block repeated requests, and every path except the "200" success re-enables it. On success
     * it sets MainInfo.refresh and closes the screen.
     */
    public void CancelOrder(){
        try {
            progressBar.setVisibility(View.VISIBLE);
            findViewById(R.id.btnLaqv).setEnabled(false);
            APIInterface apiService = APIClient.GetClient().create(APIInterface.class);
            // A fresh Math.random() string is sent as the first argument on each call. The order
            // id must parse as an int.
            Call<Message> call = apiService.CancelOrder(""+Math.random(), Integer.parseInt(PersianNumber.ChangeToEnglish(id_2)));
            call.enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    progressBar.setVisibility(View.GONE);

                    // An unsuccessful HTTP status only re-enables the button and shows no message.
                    // A successful status still needs the body message to equal "200" to count as
                    // cancelled.
                    if (response.isSuccessful()) {
                        if(response.body().getMessage().equals("200")) {
                            ShowMessage.MessageShow(ActivitySingelOrder.this, "وضعیت سفارش تغییر کرد.",2);
                            MainInfo.refresh=true;
                            finish();
                        }
                        else {
                            findViewById(R.id.btnLaqv).setEnabled(true);
                            ShowMessage.MessageShow(ActivitySingelOrder.this, response.body().getMessage() ,0);
                        }

                    }
                    else{
                        findViewById(R.id.btnLaqv).setEnabled(true);
                    }
                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {
                    findViewById(R.id.btnLaqv).setEnabled(true);
                    progressBar.setVisibility(View.GONE);
                    ShowMessage.MessageShow(ActivitySingelOrder.this, "خطایی رخ داده لطفا اتصال اینترنت را بررسی کنید و مجددا امتحان کنید" ,0);
                }
            });
        } catch (Exception e) {
            findViewById(R.id.btnLaqv).setEnabled(true);
            progressBar.setVisibility(View.GONE);
            ShowMessage.MessageShow(ActivitySingelOrder.this, "خطایی رخ داده لطفا مجددا امتحان کنید یا با پشتیبانی تماس بگیرید.",0);
        }
    }

    /**
     * The parameter shadows the id_2 field but holds the same value when called from onCreate. The
     * list, date, settlement and comment fields are filled only when the HTTP call succeeds and
     * the body's success code is "200".
     */
    private void GetOrderDetail(String id_2) {
        try {
            progressBar.setVisibility(View.VISIBLE);
            APIInterface apiService = APIClient.GetClient().create(APIInterface.class);
            Call<OrderDetailes> call = apiService.getOrder("ads", id_2);
            call.enqueue(new Callback<OrderDetailes>() {
                @Override
                public void onResponse(Call<OrderDetailes> call, Response<OrderDetailes> response) {

                    progressBar.setVisibility(View.GONE);

                    if(response.isSuccessful()){
                        if(response.body().getSuccess().equals("200")) {
                            // On a repeat load, the previous list object is cleared before the
                            // field is pointed at the newly received list.
                            if (myOrDt != null)
                                myOrDt.clear();
                            myOrDt = response.body().getOrdetail();

                            date.setText(response.body().getDate());

                            String ts = response.body().getTasvie();
                            String comment = response.body().getComment();
                            // The settlement and comment views are made visible only when their
                            // strings are non-empty. Otherwise they keep the visibility the layout
                            // gives them.
                            if(ts.length()>0){
                                txttasvieh.setText("نوع تسویه: "+ts);
                                txttasvieh.setVisibility(View.VISIBLE);
                            }

                            if(comment.length()>0) {
                                txtcomment.setText(comment);
                                txtcomment.setVisibility(View.VISIBLE);
                            }

                            // A new adapter and layout manager are built on each successful load
                            // instead of updating the old adapter.
                            mAdapter = new AdapterOrderDetail(myOrDt, ActivitySingelOrder.this);
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ActivitySingelOrder.this);
                            myrec.setLayoutManager(mLayoutManager);
                            myrec.setAdapter(mAdapter);
                        }
                        else{
                            // A non-"200" code is shown to the user as-is, padded with spaces. An
                            // unsuccessful HTTP status only hides the progress bar.
                            ShowMessage.MessageShow(ActivitySingelOrder.this, parentLayout, "   "+response.body().getSuccess()+"   ",0);
                        }
                    }

                }

                @Override
                public void onFailure(Call<OrderDetailes> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    ShowMessage.MessageShow(ActivitySingelOrder.this,  parentLayout,"  ظاهرا به اینترنت متصل نیستید  ", 0);
                }
            });
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            ShowMessage.MessageShow(this,  parentLayout,"  خطا  "+e.getMessage(), 0);
        }

    }

    // Hides the navigation bar in immersive mode.
    private void hideSystemUI() {

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE //for scrolling
                // Keep the layout stable so that the
                // content doesn't resize when the navigation bar hides and shows.
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION); // hide nav bar
    }

    /**
     * Writes the bitmap only when external storage is mounted. Otherwise it returns silently
     * without saving.
     */
    public void saveTempBitmap(Bitmap bitmap) {
        if (isExternalStorageWritable()) {
            saveImage(bitmap, ActivitySingelOrder.this);
        }
    }

    /* Checks if external storage is available for read and write */
    public boolean isExternalStorageWritable() {
        // Only the MEDIA_MOUNTED state counts as writable. Read-only mounts and every other state
        // return false.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * Stores the bitmap as a JPEG in a folder under the external storage root, creating the folder
     * if needed, and then opens it in a viewer. Errors are only printed to the stack trace.
     */
    public void saveImage(Bitmap finalBitmap, Context myContext) {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/webcome_pakhsh");
        myDir.mkdirs();

        // The name has one-second resolution, so two saves within the same second produce the same
        // file name. The exists check below deletes the older file first.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fname = "Shutta_" + timeStamp + ".jpg";
        File file = new File(myDir, fname);
        if (file.exists())
            file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting, and flush then close must finish before the
            // viewer is asked to read the file.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            openScreenshot(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openScreenshot(File imageFile) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(imageFile);

        intent.setDataAndType(uri, "image/*");
        startActivity(intent);
    }
}
