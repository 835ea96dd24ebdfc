/*
 * Runs the checkout screen: it shows the customer's contact fields, opens the shipping picker at
 * once and closes itself if the first pick is cancelled, and then shows the payable amount as
 * basket total minus coupon discount plus shipping cost. Shipping choice, coupon, loaded payment
 * methods, order number and payable amount are fields shared by the callbacks. The save button
 * validates the form, then BuyOrder registers the order and takes one of three paths: no payment,
 * a wallet debit followed by SavePayWallet, or the online gateway through ActivityPay. BuyOrder
 * must set orderId before any payment step runs, and every path that ends the checkout goes
 * through Complete, which clears the basket and notifies local listeners.
 */
package ir.rallevan.pirankalacoir;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import ir.rallevan.pirankalacoir.Adapter.AdapterPayments;
import ir.rallevan.pirankalacoir.Model.Message;
import ir.rallevan.pirankalacoir.Model.Payment;
import ir.rallevan.pirankalacoir.Model.Payments;
import ir.rallevan.pirankalacoir.databinding.ActivityAddressConfirmBinding;
import ir.rallevan.pirankalacoir.myClasses.MainDb;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.MyDate;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.PriceDecor;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A single click listener serves every button, and onClick tells them apart by view id.
 */
public class ActivityAddressConfirm extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each request code names one child screen so onActivityResult can route its answer; the four
     * values must stay distinct.
     */
    static final int REQ_SHIPPING = 11;
    static final int REQ_DATE = 12;
    static final int REQ_MAP = 13;
    static final int REQ_PAY = 14;

    ActivityAddressConfirmBinding binding;
    View parentLayout;
    /**
     * Only the active payment methods from the last GetPayments answer; the selected flag is read
     * from these Payment objects by SelectedPayment.
     */
    List<Payment> mpay = new ArrayList<>();
    AdapterPayments mAdapter;
    /**
     * Parallel to the spinner items: spinner position i holds the index into
     * PersianNumber.GetCities() at cityIds.get(i), and position 0 always maps to 0, which means no
     * province.
     */
    List<Integer> cityIds = new ArrayList<>();
    /**
     * Pattern "#" prints a whole number with no grouping and no decimals, e.g. 1250.75 becomes
     * "1251"; it formats every amount shown or sent.
     */
    DecimalFormat formatter = new DecimalFormat("#");

    /**
     * The shipping fields below are filled only from an OK ActivityShipping result; until then
     * shippingSelected keeps ShippingCost at 0 and blocks CheckAndBuy.
     */
    boolean shippingSelected = false;
    int shippingId = 0;
    int shippingType = 0;
    String shippingName = "";
    double shippingPrice = 0;
    /**
     * Basket total at which the shipping price is waived; 0 means there is no such threshold.
     */
    double shippingFree = 0;
    /**
     * Added to the shipping cost even when the price itself is waived.
     */
    double extra = 0;
    String kopon = "";
    /**
     * Set only by an accepted coupon answer in Koponing and cleared on a refused one.
     */
    double koponOff = 0;
    /**
     * Order number from BuyOrder's answer, used by the wallet save call and by the gateway and
     * final messages.
     */
    String orderId = "";
    /**
     * Recomputed by ShowTotal; it is the amount sent with the order and charged by the wallet or
     * the gateway.
     */
    double payable = 0;
    /**
     * Becomes true once the wallet debit succeeds, so a later press of the save button only
     * records that payment instead of placing a new order.
     */
    boolean walletPaid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddressConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();
        // Anchor view for every ShowMessage call in this screen.
        parentLayout = findViewById(android.R.id.content);

        binding.txtname.setText(userInfo.getName());
        binding.txtmoblie.setText(userInfo.get_mobile());
        binding.lbladdress.setText(userInfo.getAddress());
        binding.txtpostal.setText(userInfo.getPostal());

        binding.btnright.setOnClickListener(this);
        binding.ship.setOnClickListener(this);
        binding.layMap.setOnClickListener(this);
        binding.laySendTime.setOnClickListener(this);
        binding.btnkopon.setOnClickListener(this);
        binding.savekon.setOnClickListener(this);
        // Payment methods are laid out two per row.
        binding.myrecycler.setLayoutManager(new GridLayoutManager(this, 2));
        binding.pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down reloads only the payment methods, not shipping or totals.
                GetPayments();
            }
        });

        // Fills the province spinner before any shipping is chosen, and ShowTotal then shows the
        // shipping cost as "-".
        FillCities();
        ShowTotal();
        GetPayments();
        // The shipping picker opens straight away; cancelling it while nothing is chosen finishes
        // this screen in onActivityResult.
        startActivityForResult(new Intent(this, ActivityShipping.class), REQ_SHIPPING);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnright) {
            finish();
        } else if (id == R.id.ship) {
            startActivityForResult(new Intent(this, ActivityShipping.class), REQ_SHIPPING);
        } else if (id == R.id.lay_send_time) {
            startActivityForResult(new Intent(this, SelectDeliveryDate.class), REQ_DATE);
        } else if (id == R.id.layMap) {
            MainDb db = new MainDb(this);
            Intent map = new Intent(this, MapActivity.class);
            // The map opens on the last saved point; ParseDouble turns a missing or non-numeric
            // setting into 0.
            map.putExtra("lat", ParseDouble(db.GetSetting("selected_lat")));
            map.putExtra("lng", ParseDouble(db.GetSetting("selected_lng")));
            map.putExtra("area", true);
            startActivityForResult(map, REQ_MAP);
        } else if (id == R.id.btnkopon) {
            Koponing();
        } else if (id == R.id.savekon) {
            // After a successful wallet debit whose record failed, the same button retries only
            // SavePayWallet, so the wallet is not charged twice.
            if (walletPaid)
                SavePayWallet();
            else
                CheckAndBuy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The date and map screens report through MainDb settings, so their labels are read from
        // there rather than from the result intent.
        MainDb db = new MainDb(this);
        if (requestCode == REQ_SHIPPING) {
            // An OK result with data replaces the whole shipping choice; a null city name becomes
            // "", which PrepareShipping shows as the default method name.
            if (resultCode == RESULT_OK && data != null) {
                shippingSelected = true;
                shippingId = data.getIntExtra("shippingid", 0);
                shippingName = data.getStringExtra("city") == null ? "" : data.getStringExtra("city");
                shippingPrice = data.getDoubleExtra("price", 0);
                shippingFree = data.getDoubleExtra("free", 0);
                shippingType = data.getIntExtra("type", 0);
                extra = data.getDoubleExtra("extra", 0);
                PrepareShipping();
            } else if (!shippingSelected)
                finish();
        } else if (requestCode == REQ_DATE) {
            // The label is only updated; CheckAndBuy decides from the "date_selected" setting
            // whether a date was really chosen.
            if (resultCode == RESULT_OK)
                binding.txtSendingTimeSelection.setText("زمان تحویل: " + db.GetSetting("selected_date_shoed"));
        } else if (requestCode == REQ_MAP) {
            // The label changes only when the map screen also stored "point_selected" as "true".
            if (resultCode == RESULT_OK && db.GetSetting("point_selected").equals("true"))
                binding.txtAddressOnMap.setText("موقعیت تحویل روی نقشه انتخاب شد.");
        } else if (requestCode == REQ_PAY) {
            // Any result other than OK from the gateway still ends the checkout, with the order
            // left unpaid, through Unpaid.
            if (resultCode == RESULT_OK)
                Complete("پرداخت با موفقیت انجام شد.\nسفارش شما با شماره " + orderId + " ثبت شد.");
            else
                Unpaid("پرداخت انجام نشد.");
        }
    }

    private void PrepareShipping() {
        MainDb db = new MainDb(this);
        // The button label shows the chosen method, or a default name when the result carried no
        // city name.
        binding.ship.setText("روش ارسال: " + (shippingName.length() > 0 ? shippingName : "ارسال عادی") + " (تغییر)");
        binding.layMap.setVisibility(db.GetSetting("must_select_location").equals("true") ? View.VISIBLE : View.GONE);
        // Both labels are reset to their prompts every time a shipping method is chosen again.
        binding.txtAddressOnMap.setText("موقعیت تحویل را روی نقشه مشخص کنید");
        binding.laySendTime.setVisibility(db.GetSetting("must_select_time").equals("true") ? View.VISIBLE : View.GONE);
        binding.txtSendingTimeSelection.setText("انتخاب روز و ساعت تحویل");
        if (shippingFree > 0) {
            binding.txtSendFree.setText("ارسال رایگان برای خریدهای بالای " + Price(shippingFree));
            binding.cardSendFree.setVisibility(View.VISIBLE);
        } else
            binding.cardSendFree.setVisibility(View.GONE);
        // The send-date card stays hidden until GetSendDate gets a non-empty answer, and it is
        // requested only for a positive shipping id.
        binding.cardSenddate.setVisibility(View.GONE);
        if (shippingId > 0)
            GetSendDate();
        // The province list is rebuilt and the totals recomputed, because the shipping cost and
        // the "cities" setting feed into them.
        FillCities();
        ShowTotal();
    }

    // provinces of PersianNumber.GetCities(); MainDb "cities" (comma separated numbers) limits them to the shipping's
    private void FillCities() {
        // Keeps the province already picked in the spinner when the list is rebuilt, and otherwise
        // falls back to the customer's saved city.
        int chosen = CityId() > 0 ? CityId() : userInfo.getCity();
        List<String> all = PersianNumber.GetCities();
        // Wrapping the list in commas makes the contains test match whole numbers only: "3, 17"
        // becomes ",3,17," and matches 17 but not 1 or 7. An empty setting becomes ",,", and then
        // every province is listed.
        String cities = "," + PersianNumber.ChangeToEnglish(new MainDb(this).GetSetting("cities")).replace(" ", "") + ",";
        List<String> names = new ArrayList<>();
        cityIds = new ArrayList<>();
        // Entry 0 is always kept as the placeholder with id 0.
        names.add(all.get(0));
        cityIds.add(0);
        for (int i = 1; i < all.size(); i++) {
            if (cities.equals(",,") || cities.contains("," + i + ",")) {
                names.add(all.get(i));
                cityIds.add(i);
            }
        }
        binding.spinCity.setItems(names);
        int index = cityIds.indexOf(chosen);
        // indexOf gives -1 when the wanted province is not in the filtered list, so the
        // placeholder is selected.
        binding.spinCity.setSelectedIndex(index > 0 ? index : 0);
    }

    private int CityId() {
        int index = binding.spinCity.getSelectedIndex();
        // A negative index (no selection) or one beyond the list gives 0, the same as the
        // placeholder.
        if (index < 0 || index >= cityIds.size())
            return 0;
        return cityIds.get(index);
    }

    private double ShippingCost() {
        if (!shippingSelected)
            return 0;
        double cost = shippingPrice;
        // Example: price 20000, threshold 500000, extra 5000; a basket of 600000 costs 0 + 5000 =
        // 5000, and one of 300000 costs 25000.
        if (shippingFree > 0 && MyBasket.GetTotal() >= shippingFree)
            cost = 0;
        return cost + extra;
    }

    private void ShowTotal() {
        double sum = MyBasket.GetTotal();
        double ship = ShippingCost();
        // Example: basket 300000, coupon 50000, shipping 25000 gives 275000; a coupon larger than
        // the rest is clamped so payable never goes below 0.
        payable = sum - koponOff + ship;
        if (payable < 0)
            payable = 0;
        binding.price.setText("جمع سبد خرید: " + Price(sum));
        // Three shipping labels: "-" before a method is chosen, the amount when positive,
        // otherwise free.
        if (!shippingSelected)
            binding.shipping.setText("هزینه ارسال: -");
        else if (ship > 0)
            binding.shipping.setText("هزینه ارسال: " + Price(ship));
        else
            binding.shipping.setText("هزینه ارسال: رایگان");
        if (koponOff > 0) {
            binding.kopon.setText("تخفیف کد " + kopon + ": ");
            binding.koponprice.setText(Price(koponOff));
            binding.layKopon.setVisibility(View.VISIBLE);
        } else
            binding.layKopon.setVisibility(View.GONE);
        binding.total.setText("مبلغ قابل پرداخت: " + Price(payable));
    }

    private String Price(double price) {
        // The whole-number text is decorated by PriceDecor and followed by the currency unit from
        // MainInfo.
        return PriceDecor.progress(formatter.format(price)) + " " + MainInfo.getUnit();
    }

    private double ParseDouble(String value) {
        // Persian digits are converted first; any exception, such as text that is not a number,
        // yields 0.
        try {
            return Double.parseDouble(PersianNumber.ChangeToEnglish(value));
        } catch (Exception e) {
            return 0;
        }
    }

    private String AndroidId() {
        String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null id is sent as "" so the request arguments are never null.
        return id == null ? "" : id;
    }

    private void GetSendDate() {
        try {
            APIInterface api = APIClient.GetClient().create(APIInterface.class);
            Call<Message> call = api.GetSendDate("YOUR_API_TOKEN", shippingId);
            call.enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    // The card is shown only for a successful answer with a non-empty message;
                    // failures and exceptions leave it hidden without any notice.
                    if (response.isSuccessful() && response.body() != null && response.body().isSucsess() && response.body().getMessage() != null && response.body().getMessage().length() > 0) {
                        binding.txtSenddate.setText("زمان ارسال: " + response.body().getMessage());
                        binding.cardSenddate.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }
    }

    private void GetPayments() {
        try {
            binding.pullToRefresh.setRefreshing(true);
            APIInterface api = APIClient.GetClient().create(APIInterface.class);
            Call<Payments> call = api.GetPayments("YOUR_API_KEY", 0);
            call.enqueue(new Callback<Payments>() {
                @Override
                public void onResponse(Call<Payments> call, Response<Payments> response) {
                    binding.pullToRefresh.setRefreshing(false);
                    // Success is the string "200" in the body, on top of a successful HTTP status.
                    if (response.isSuccessful() && response.body() != null && response.body().getSuccess().equals("200")) {
                        mpay = new ArrayList<Payment>();
                        List<Payment> payments = response.body().getPayment();
                        for (int i = 0; i < payments.size(); i++) {
                            // Methods whose isActive() is not 1 are dropped.
                            if (payments.get(i).isActive() == 1)
                                mpay.add(payments.get(i));
                        }
                        // A lone method is preselected, so CheckAndBuy accepts it without a tap.
                        if (mpay.size() == 1)
                            mpay.get(0).setSelected(true);
                        // A new adapter is built on every load, so any earlier choice is lost
                        // after a refresh.
                        mAdapter = new AdapterPayments(mpay, ActivityAddressConfirm.this);
                        binding.myrecycler.setAdapter(mAdapter);
                        // With no methods the section is hidden, and CheckAndBuy then skips the
                        // payment-method check.
                        binding.laypayment.setVisibility(mpay.size() > 0 ? View.VISIBLE : View.GONE);
                    } else
                        ShowMessage.MessageShow(ActivityAddressConfirm.this, parentLayout, "خطا در دریافت روش های پرداخت", 0);
                }

                @Override
                public void onFailure(Call<Payments> call, Throwable t) {
                    binding.pullToRefresh.setRefreshing(false);
                    ShowMessage.MessageShow(ActivityAddressConfirm.this, parentLayout, "  ظاهرا به اینترنت متصل نیستید  ", 0);
                }
            });
        } catch (Exception e) {
            binding.pullToRefresh.setRefreshing(false);
        }
    }

    private Payment SelectedPayment() {
        // Returns the first method flagged as selected, or null when none is flagged or the list
        // is empty.
        for (int i = 0; i < mpay.size(); i++) {
            if (mpay.get(i).isSelected())
                return mpay.get(i);
        }
        return null;
    }

    private void Koponing() {
        // Persian digits are converted so the code is sent in Latin digits.
        final String code = PersianNumber.ChangeToEnglish(binding.txtkopon.getText().toString().trim());
        if (code.isEmpty()) {
            ShowMessage.MessageShow(this, parentLayout, "کد تخفیف را وارد کنید", 3);
            return;
        }
        try {
            // The button stays disabled until an answer or an exception, so a second tap cannot
            // start a second check.
            binding.btnkopon.setEnabled(false);
            APIInterface api = APIClient.GetClient().create(APIInterface.class);
            // The server checks the code against the customer id, the current basket total and the
            // device id.
            Call<Message> call = api.Koponing("YOUR_API_TOKEN", new MyDatabaseHelper(this).GetId(), MyBasket.GetTotal(), code, AndroidId());
            call.enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    binding.btnkopon.setEnabled(true);
                    if (response.isSuccessful() && response.body() != null && response.body().isSucsess()) {
                        kopon = code;
                        // The discount amount comes from the answer's message text; if it does not
                        // parse, it becomes 0 and ShowTotal hides the discount row.
                        koponOff = ParseDouble(response.body().getMessage());
                        binding.koponv.setText("کد تخفیف اعمال شد: " + Price(koponOff));
                        binding.koponv.setVisibility(View.VISIBLE);
                    } else {
                        // A refused code also removes a discount that an earlier code had granted.
                        kopon = "";
                        koponOff = 0;
                        binding.koponv.setVisibility(View.GONE);
                        ShowMessage.MessageShow(ActivityAddressConfirm.this, parentLayout, response.body() != null ? response.body().getMessage() : "کد تخفیف معتبر نیست", 0);
                    }
                    // Recomputes the payable amount after both acceptance and refusal.
                    ShowTotal();
                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {
                    // A network failure keeps whatever discount was already applied.
                    binding.btnkopon.setEnabled(true);
                    ShowMessage.MessageShow(ActivityAddressConfirm.this, parentLayout, "  ظاهرا به اینترنت متصل نیستید  ", 0);
                }
            });
        } catch (Exception e) {
            binding.btnkopon.setEnabled(true);
        }
    }

    private void CheckAndBuy() {
        MainDb db = new MainDb(this);
        String name = binding.txtname.getText().toString().trim();
        String mobile = PersianNumber.ChangeToEnglish(binding.txtmoblie.getText().toString().trim());
        String address = binding.lbladdress.getText().toString().trim();
        String postal = PersianNumber.ChangeToEnglish(binding.txtpostal.getText().toString().trim());
        String message = "";
        // The checks run in this order and only the first failure is shown, so an empty basket
        // hides every other problem. Province, address and postal code are required only when the
        // "cities", "address" and "postal" settings ask for them. The mobile number needs at least
        // 11 characters, the basket must reach MainInfo.minBuy, and a payment method is required
        // only when some were loaded.
        if (MyBasket.getSize() == 0)
            message = "سبد خرید شما خالیست.";
        else if (!shippingSelected)
            message = "روش ارسال را انتخاب کنید";
        else if (!PersianNumber.isNameValid(name))
            message = "نام و نام خانوادگی را وارد کنید";
        else if (mobile.length() < 11)
            message = "شماره موبایل را درست وارد کنید";
        else if (CityId() == 0 && db.GetSetting("cities").replace(" ", "").length() > 0)
            message = "استان را انتخاب کنید";
        else if (address.length() == 0 && db.GetSetting("address").equals("true"))
            message = "آدرس را وارد کنید";
        else if (postal.length() != 10 && db.GetSetting("postal").equals("true"))
            message = "کد پستی ده رقمی را وارد کنید";
        else if (db.GetSetting("must_select_location").equals("true") && !db.GetSetting("point_selected").equals("true"))
            message = "موقعیت تحویل را روی نقشه مشخص کنید";
        else if (db.GetSetting("must_select_time").equals("true") && !db.GetSetting("date_selected").equals("true"))
            message = "روز و ساعت تحویل را انتخاب کنید";
        else if (MyBasket.GetTotal() < MainInfo.minBuy)
            message = "حداقل مبلغ خرید " + Price(MainInfo.minBuy) + " است.";
        else if (mpay.size() > 0 && SelectedPayment() == null)
            message = "یک روش پرداخت انتخاب کنید";
        if (message.length() > 0) {
            ShowMessage.MessageShow(this, parentLayout, message, 3);
            return;
        }
        BuyOrder(name, mobile, address, db);
    }

    private void BuyOrder(String name, String mobile, String address, MainDb db) {
        final Payment payment = SelectedPayment();
        double offTotal = 0;
        for (MyBasketDetail detail : MyBasket.getProducts())
            offTotal += (double) detail.getOff() * detail.getNumber();
        double sum = MyBasket.GetTotal();
        double ship = ShippingCost();
        // Refreshes payable with the current shipping cost and coupon before it is sent.
        ShowTotal();
        // Payment is taken only for a wallet or online method with a positive amount; a coupon
        // that brings payable to 0 completes the order without payment.
        final boolean pay = payment != null && (payment.Iswallet() || payment.isIsonline() == 1) && payable > 0;
        int version = 0;
        try {
            // versionCode stays 0 if the package lookup fails.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        boolean point = db.GetSetting("point_selected").equals("true");
        // Coordinates are sent only when a map point was chosen, and otherwise 0.
        double lat = point ? ParseDouble(db.GetSetting("selected_lat")) : 0;
        double lng = point ? ParseDouble(db.GetSetting("selected_lng")) : 0;
        int emer = (int) ParseDouble(db.GetSetting("emer"));
        // The delivery date is sent only when one was chosen, otherwise as "".
        String senddate = db.GetSetting("date_selected").equals("true") ? db.GetSetting("selected_date") : "";
        try {
            // The button stays disabled while the request is pending; it is enabled again on
            // failure, but not after success, since every success path leaves this screen or pays.
            binding.savekon.setEnabled(false);
            binding.pullToRefresh.setRefreshing(true);
            APIInterface api = APIClient.GetClient().create(APIInterface.class);
            // The first amount is the basket total plus item discounts, e.g. 300000 + 2500 gives
            // "302500", and the discount figure adds item and coupon discounts. The amount paid
            // and the 5 or 0 argument both depend on pay.
            Call<Message> call = api.buyorder("YOUR_API_TOKEN", new MyDatabaseHelper(this).GetId(), MyDate.getCurrentShamsidate(), "-1", kopon,
                    formatter.format(sum + offTotal), offTotal + koponOff, ship, payable, pay ? payable : 0,
                    payment == null ? "" : "" + payment.getId(), binding.txtcomment.getText().toString(), lat, lng, emer,
                    new Gson().toJson(MyBasket.getProducts()), AndroidId(), pay ? 5 : 0, address, name, mobile, senddate,
                    CityId(), version, shippingName);
            call.enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    binding.pullToRefresh.setRefreshing(false);
                    if (response.isSuccessful() && response.body() != null && response.body().isSucsess()) {
                        // The order number keeps Latin digits and no spaces; the wallet path later
                        // parses it as an int.
                        orderId = PersianNumber.ChangeToEnglish(response.body().getMessage()).trim();
                        // With pay false the order is done; otherwise a wallet method pays from
                        // the wallet and any other method goes to the gateway.
                        if (!pay)
                            Complete("سفارش شما با شماره " + orderId + " ثبت شد.");
                        else if (payment.Iswallet())
                            PayWallet();
                        else
                            PayOnline(payment);
                    } else {
                        binding.savekon.setEnabled(true);
                        ShowMessage.MessageShow(ActivityAddressConfirm.this, parentLayout, response.body() != null ? response.body().getMessage() : "خطایی رخ داده لطفا بعدا امتحان کنید...", 0);
                    }
                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {
                    binding.pullToRefresh.setRefreshing(false);
                    binding.savekon.setEnabled(true);
                    ShowMessage.MessageShow(ActivityAddressConfirm.this, parentLayout, "  ظاهرا به اینترنت متصل نیستید  ", 0);
                }
            });
        } catch (Exception e) {
            binding.pullToRefresh.setRefreshing(false);
            binding.savekon.setEnabled(true);
            ShowMessage.MessageShow(this, parentLayout, "  خطا  " + e.getMessage(), 0);
        }
    }

    private void PayOnline(Payment payment) {
        // The gateway credentials of the chosen method are stored in userInfo and also passed in
        // the intent, together with the mobile number, the order number and the whole-number
        // amount.
        userInfo.setMerchentid(PersianNumber.ChangeToEnglish(payment.getMerchentid()));
        userInfo.setUser(PersianNumber.ChangeToEnglish(payment.getUser()));
        userInfo.setPass(PersianNumber.ChangeToEnglish(payment.getPass()));
        userInfo.setPaymant(PersianNumber.ChangeToEnglish(payment.getPaytype()));
        Intent i = new Intent(this, ActivityPay.class);
        i.putExtra("merch", userInfo.getMerchentid());
        i.putExtra("user", userInfo.getUser());
        i.putExtra("pass", userInfo.getPass());
        i.putExtra("mobile", PersianNumber.ChangeToEnglish(binding.txtmoblie.getText().toString().trim()));
        i.putExtra("orid", orderId);
        i.putExtra("amount", formatter.format(payable));
        i.putExtra("paymant", userInfo.getPaymant());
        // Its result comes back under REQ_PAY and is either completed or marked unpaid in
        // onActivityResult.
        startActivityForResult(i, REQ_PAY);
    }

    private void PayWallet() {
        try {
            binding.pullToRefresh.setRefreshing(true);
            // A wallet id that is not numeric throws here, and the catch marks the order unpaid
            // without sending any request.
            int walletid = Integer.parseInt(PersianNumber.ChangeToEnglish(userInfo.getId()));
            Integer.parseInt(orderId); // SavePayWallet records the payment on this number: no debit without it
            APIInterface api = APIClient.GetClient().create(APIInterface.class);
            Call<Message> call = api.WalletPay(Math.random() + "", payable, walletid);
            call.enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    binding.pullToRefresh.setRefreshing(false);
                    if (response.isSuccessful() && response.body() != null && response.body().isSucsess()) {
                        // The flag is set before the save call, so a failed save can be retried
                        // with the save button without a second debit.
                        walletPaid = true;
                        SavePayWallet();
                    } else
                        Unpaid(response.body() != null ? response.body().getMessage() : "پرداخت انجام نشد.");
                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {
                    binding.pullToRefresh.setRefreshing(false);
                    Unpaid("خطا در پرداخت...!");
                }
            });
        } catch (Exception e) {
            binding.pullToRefresh.setRefreshing(false);
            Unpaid("پرداخت انجام نشد.");
        }
    }

    private void SavePayWallet() {
        try {
            // The button stays disabled during the save; SaveFailed enables it again for a retry.
            binding.savekon.setEnabled(false);
            binding.pullToRefresh.setRefreshing(true);
            APIInterface api = APIClient.GetClient().create(APIInterface.class);
            // orderId was already checked as an int in PayWallet before the debit.
            Call<Message> call = api.WalletPaySave(Math.random() + "", payable, Integer.parseInt(orderId));
            call.enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    binding.pullToRefresh.setRefreshing(false);
                    // Only a successful save completes the checkout; any other answer keeps this
                    // screen open through SaveFailed.
                    if (response.isSuccessful() && response.body() != null && response.body().isSucsess())
                        Complete("پرداخت از کیف پول انجام شد.\nسفارش شما با شماره " + orderId + " ثبت شد.");
                    else
                        SaveFailed(response.body() != null ? response.body().getMessage() : "پرداخت انجام نشد.");
                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {
                    binding.pullToRefresh.setRefreshing(false);
                    SaveFailed("خطا در پرداخت...!");
                }
            });
        } catch (Exception e) {
            binding.pullToRefresh.setRefreshing(false);
            SaveFailed("پرداخت انجام نشد.");
        }
    }

    // the wallet is already debited: the order stays here, and the save button records its payment again without a second debit
    private void SaveFailed(String message) {
        binding.savekon.setEnabled(true);
        ShowMessage.MessageShow(this, parentLayout, message + "\nمبلغ از کیف پول کسر شده است؛ برای ثبت پرداخت سفارش " + orderId + " دوباره ثبت سفارش را بزنید.", 0);
    }

    // the order stays awaiting payment; it is paid later from my orders (ActivityPayOrder)
    private void Unpaid(String message) {
        // Still goes through Complete, so the basket is cleared and the checkout closes as it
        // would after a payment.
        Complete(message + "\nسفارش شما با شماره " + orderId + " ثبت شد و از بخش سفارشات من می\u200cتوانید آن را پرداخت کنید.");
    }

    private void Complete(String message) {
        // The basket is emptied and the min-buy notice flags are reset, so the next basket can
        // show its notices again.
        MyBasket.Clear();
        MainInfo.refresh = true;
        MainInfo.minBuyOnAddShowed = false;
        MainInfo.minBuyOnRemoveShowed = false;
        // Local receivers registered for "basketnotif" and "complete" are told that the basket is
        // empty and that checkout is finished.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("basketnotif"));
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("complete"));
        Intent intent = new Intent(this, ActivityMess.class);
        intent.putExtra("title", "ثبت سفارش");
        intent.putExtra("message", message);
        startActivity(intent);
        // The caller gets RESULT_OK, and this screen closes behind the message screen.
        setResult(RESULT_OK);
        finish();
    }
}
