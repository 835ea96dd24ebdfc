/*
 * An Android screen that lets a shop keeper load one product from the server, edit its fields,
 * replace its main picture and add album pictures, with each step a separate network call.
 * GetProduct fills the form and the shared fields product, curImage, brand, colors and mAlbum; the
 * picker launchers update those fields; EditProduct sends them back after validateInputs has
 * copied the form into product. The SwipeRefreshLayout's refreshing state doubles as a busy flag,
 * so every request method returns early while another request is still showing the spinner.
 */
package ir.rallevan.pirankalacoir;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.github.drjacky.imagepicker.ImagePicker;
import com.github.drjacky.imagepicker.constant.ImageProvider;

import ir.rallevan.pirankalacoir.Adapter.ProductsGridAlbumAdapter;
import ir.rallevan.pirankalacoir.Model.Message;
import ir.rallevan.pirankalacoir.Model.Metum;
import ir.rallevan.pirankalacoir.Model.PAlbum;
import ir.rallevan.pirankalacoir.Model.Product;
import ir.rallevan.pirankalacoir.Model.ShopKepperProductResponse;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.Print;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopKeeperEditProduct extends AppCompatActivity implements View.OnClickListener {

    TextView txtSelectCat, getTxtSelectColor, txtSelectBrand;
    SwipeRefreshLayout refresh;
    /**
     * Holds the loaded product and collects the edits (category, name, price, stock) that
     * EditProduct sends; it is replaced wholesale when GetProduct succeeds.
     */
    Product product = new Product();
    /**
     * Server-relative path of the current main image, appended to userInfo.getBaseUrl() to display
     * it, and sent as cimg so the server knows which image is replaced.
     */
    String curImage = "";
    /**
     * Local file path of the compressed picture chosen for the main image; EditMainImage uploads
     * it and ignores values shorter than three characters.
     */
    String newImage = "";
    int storeid = 0;
    int productId;
    /**
     * brand keeps the brand id (not its display name) and colors the color text; both are sent
     * unchanged by EditProduct, and an empty string means none chosen.
     */
    String brand = "", colors = "";
    /**
     * Album items as returned by the server, without the extra leading entry that SetAlbum adds
     * for display.
     */
    List<PAlbum> mAlbum = new ArrayList<>();

    /**
     * Registered in onCreate for the local broadcast action "pickAlbume"; whatever sends that
     * broadcast gets the gallery picker opened, and the picked image flows through pickAlbumImage
     * into ShopAddProductAlbum.
     */
    public BroadcastReceiver PickAlbume = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Unlike the main image picker, this crop has no fixed aspect ratio.
            pickAlbumImage.launch(ImagePicker.Companion.with(ShopKeeperEditProduct.this)
                    .galleryOnly()
                    .provider(ImageProvider.GALLERY)
                    .crop()
                    .createIntent());

        }
    };

    /**
     * Both extras must be positive ids; otherwise the activity finishes, and Android then goes
     * straight to onDestroy without resuming, so no request is made.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_keeper_edit_product);

        storeid = getIntent().getIntExtra("storeid", 0);
        if (storeid <= 0) {
            finish();
        }

        productId = getIntent().getIntExtra("id", 0);
        if (productId <= 0) {
            finish();
        }

        // Paired with the unregister call in onDestroy; registering here rather than in a resume
        // callback keeps exactly one registration for the activity's lifetime.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(
                PickAlbume, new IntentFilter("pickAlbume"));

    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(PickAlbume);
        super.onDestroy();
    }

    /**
     * The action bar home arrow, enabled in onPostResume, behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Runs on every resume, so the layout direction, title and click listeners are set again each
     * time; GetProduct itself only loads once because of the getdeta flag.
     */
    @Override
    protected void onPostResume() {
        // Forces right-to-left layout by giving the configuration a Persian locale before the
        // views are looked up.
        Configuration config = getResources().getConfiguration();
        config.setLayoutDirection(new Locale("fa"));
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        getSupportActionBar().setTitle("ویرایش محصول");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        super.onPostResume();

        txtSelectCat = findViewById(R.id.txtSelectCat);
        txtSelectCat.setOnClickListener(this);

        getTxtSelectColor = findViewById(R.id.txtSelectColor);
        getTxtSelectColor.setOnClickListener(this);

        txtSelectBrand = findViewById(R.id.txtSelectBrand);
        txtSelectBrand.setOnClickListener(this);

        refresh = findViewById(R.id.refresh);
        // A swipe sets the spinner on by itself, and GetProduct refuses to run while refreshing,
        // so the listener first turns the spinner off and clears getdeta, then reloads.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh.setRefreshing(false);
                getdeta = false;
                GetProduct();
            }
        });

        findViewById(R.id.btnOK).setOnClickListener(this);
        findViewById(R.id.imgMain).setOnClickListener(this);
        findViewById(R.id.btnEditImage).setOnClickListener(this);

        GetProduct();

    }

    /**
     * Set by GetProduct when a load starts and never reset by the response handlers, whatever the
     * outcome; only the swipe listener clears it, so later resumes do not reload and overwrite
     * unsaved edits.
     */
    boolean getdeta = false;

    /**
     * Fetches one product by productId and storeid and fills the form from the response: title,
     * main image, category label, name, album, price, stock radio buttons, description and the
     * meta tags for brand, color and guarantee.
     */
    private void GetProduct() {
        try {
            if (getdeta) {
                return;
            }
            // A running upload or save also holds the spinner, so a load is skipped while any
            // other request is pending.
            if (refresh.isRefreshing()) {
                return;
            }
            getdeta = true;

            refresh.setRefreshing(true);

            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);

            Call<ShopKepperProductResponse> call = apiInterface.ShopGetOneProduct(
                    "YOUR_API_TOKEN",
                    productId,
                    storeid);


            call.enqueue(new Callback<ShopKepperProductResponse>() {
                @Override
                public void onResponse(Call<ShopKepperProductResponse> call, Response<ShopKepperProductResponse> response) {
                    refresh.setRefreshing(false);
                    if (response.isSuccessful()) {
                        // The HTTP call can succeed while the body carries its own status code;
                        // only 200 fills the form, other codes are shown in a toast, and a
                        // non-successful HTTP response only stops the spinner.
                        if (response.body().getCode() == 200) {

                            product = response.body().getProducts();

                            // A disabled product gets a title with an extra suffix so the shop
                            // keeper can see it is not yet approved.
                            if (response.body().getProducts().isDisable()) {
                                getSupportActionBar().setTitle("ویرایش محصول (تایید نشده)");
                            } else {
                                getSupportActionBar().setTitle("ویرایش محصول");
                            }

                            curImage = response.body().getProducts().getImg();

                            // The callback can arrive after the activity has been destroyed, and
                            // Glide refuses to start a load for a destroyed activity, so the image
                            // is only loaded while the activity is alive.
                            if (!ShopKeeperEditProduct.this.isDestroyed())
                            Glide.with(ShopKeeperEditProduct.this)
                                    .load(userInfo.getBaseUrl() + curImage)
                                    .error(R.mipmap.noimage)
                                    .into((ImageView) findViewById(R.id.imgMain));

                            String cat1 = response.body().getCat1().getCatname();
                            String cat2 = response.body().getCat2().getId();

                            String cat = "";

                            // cat2 is an id string; for example "0" yields just the first category
                            // name, while "5" yields the first name, " > ", then the name carried
                            // on cat2.
                            if (Integer.parseInt(PersianNumber.ChangeToEnglish(cat2)) <= 0)
                                cat += cat1;
                            else
                                cat += cat1 + " > " + response.body().getCat2().getCat1name();

                            ((TextView) findViewById(R.id.txtSelectCat)).setText(cat);

                            ((EditText) findViewById(R.id.txtname)).setText(response.body().getProducts().getPName());

                            // Kept in the field so ShopAddProductAlbum can append to it and redraw
                            // the grid later.
                            mAlbum = response.body().getAlbum();

                            SetAlbum(mAlbum);

                            ((EditText) findViewById(R.id.txtprice)).setText(
                                    new DecimalFormat("#.#")
                                            .format(
                                                    response.body().getProducts().getPrice()));

                            // Stock is encoded as a number: any positive value checks
                            // radioStackMojud, values from 0 down to just above -1000000 check
                            // radioStackNaMojud, and -1000000 or lower checks radioStackNoTolid;
                            // validateInputs writes back 1000000, 0 and -1000000 for the same
                            // three buttons, so the round trip is stable.
                            float Stack = response.body().getProducts().getStack();

                            if (Stack > 0) {
                                ((RadioButton) findViewById(R.id.radioStackMojud)).setChecked(true);
                            } else if (Stack > -1000000) {
                                ((RadioButton) findViewById(R.id.radioStackNaMojud)).setChecked(true);
                            } else {
                                ((RadioButton) findViewById(R.id.radioStackNoTolid)).setChecked(true);
                            }

                            ((EditText) findViewById(R.id.txtdesc)).setText(response.body().getProducts().getP_comment());
                            ((EditText) findViewById(R.id.txtname)).setText(response.body().getProducts().getPName());

                            // Each meta entry is matched on its tag; BRAND keeps the id for
                            // resubmission while BRANDNAME only fills the label, and tags other
                            // than the four listed are ignored.
                            for (int i = 0; i < response.body().getMeta().size(); i++) {

                                switch (response.body().getMeta().get(i).getTag()) {
                                    case "BRAND":
                                        brand = response.body().getMeta().get(i).getValue();
                                        break;
                                    case "BRANDNAME":
                                        ((TextView) findViewById(R.id.txtSelectBrand)).setText(
                                                response.body().getMeta().get(i).getValue());
                                        break;
                                    case "COLOR":
                                        colors = response.body().getMeta().get(i).getValue();
                                        ((TextView) findViewById(R.id.txtSelectColor)).setText(colors);
                                        break;
                                    case "GUAR1":
                                        ((EditText) findViewById(R.id.txtguar)).setText(response.body().getMeta().get(i).getValue());
                                        break;
                                }

                            }

                        } else {
                            // Body-level failure: the server's code and message are shown as they
                            // are.
                            Toast.makeText(ShopKeeperEditProduct.this,
                                    response.body().getCode() + ": " + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }

                @Override
                public void onFailure(Call<ShopKepperProductResponse> call, Throwable t) {
                    // Network or parsing failure; the throwable's message is prefixed to the fixed
                    // connection error text.
                    Toast.makeText(ShopKeeperEditProduct.this,
                            t.getMessage() + "خطا در ارتباط با سرور، اینترنت خود را بررسی کنید و مجددا امتحان کنید.",
                            Toast.LENGTH_SHORT).show();
                    refresh.setRefreshing(false);
                }
            });

        } catch (Exception e) {
            // Anything thrown while building or enqueuing the request lands here; getdeta stays
            // true, so only a swipe retries.
            Toast.makeText(this, "مشکلی در دریافت داده رخ داد. مجددا امتحان کنید.", Toast.LENGTH_SHORT).show();
            refresh.setRefreshing(false);
        }

    }

    /**
     * Result of the main image picker: resolves the returned Uri to a file path, compresses it to
     * at most 1024 by 1024, previews it at once and starts the upload.
     */
    ActivityResultLauncher<Intent> pickImage = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                int resultCode = result.getResultCode();
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = null;
                    Intent data = result.getData();
                    String path = "";
                    // Without returned data the path stays empty; EditMainImage later skips paths
                    // shorter than three characters.
                    if (data != null && data.getData() != null) {
                        uri = data.getData();
                        try {
                            // If the Uri cannot be turned into a path the message is shown and
                            // nothing is uploaded.
                            path = PersianNumber.getPathFormatUri(this, uri);
                        } catch (Exception E) {
                            Toast.makeText(this, E.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    path = Print.compressImage(path, 1024, 1024);
                    ((ImageView) findViewById(R.id.imgMain)).setImageBitmap(BitmapFactory.decodeFile(path));

                    // The preview already shows the new picture; if the upload fails EditMainImage
                    // reloads curImage into the view, which puts the old picture back.
                    newImage = path;
                    EditMainImage();

                }
            });

    /**
     * Result of the album picker started by the PickAlbume receiver; same path resolution and
     * compression as the main image, but the file is added to the album instead of replacing
     * anything.
     */
    ActivityResultLauncher<Intent> pickAlbumImage = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                int resultCode = result.getResultCode();
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = null;
                    Intent data = result.getData();
                    String path = "";
                    if (data != null && data.getData() != null) {
                        uri = data.getData();
                        try {
                            path = PersianNumber.getPathFormatUri(this, uri);
                        } catch (Exception E) {
                            Toast.makeText(this, E.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    path = Print.compressImage(path, 1024, 1024);

                    ShopAddProductAlbum(path);

                }
            });


    /**
     * The category screen returns both category ids, the combined cats value and a display name;
     * the ids and cats go into product for EditProduct, and the name only into the label.
     */
    ActivityResultLauncher<Intent> SelectCategory = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                int resultCode = result.getResultCode();
                if (resultCode == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    product.setCat1(data.getStringExtra("cat1"));
                    product.setCat2(data.getStringExtra("cat2"));
                    product.setCategories(data.getStringExtra("cats"));
                    txtSelectCat.setText(data.getStringExtra("catname"));
                }
            });

    /**
     * A colors value that is at most one character once spaces are removed, such as " x ", is
     * treated as no color and stored as an empty string.
     */
    ActivityResultLauncher<Intent> SelectColor = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                int resultCode = result.getResultCode();
                if (resultCode == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    colors = data.getStringExtra("colors");
                    if (colors.replace(" ", "").length() <= 1)
                        colors = "";
                    getTxtSelectColor.setText(colors);
                }
            });

    /**
     * The brand screen returns the id, kept in brand for submission, and a display text shown in
     * the label; each is blanked separately when it is empty after removing spaces, the text also
     * when it is a single character.
     */
    ActivityResultLauncher<Intent> SelectBrand = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                int resultCode = result.getResultCode();
                if (resultCode == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    brand = data.getStringExtra("id");

                    String txt = data.getStringExtra("brand");
                    if (txt.replace(" ", "").length() <= 1)
                        txt = "";

                    if (brand.replace(" ", "").length() <= 0)
                        brand = "";

                    txtSelectBrand.setText(txt);
                }
            });

    /**
     * Routes taps on the form: the three selector labels open their chooser screens, the main
     * image and its edit button open the gallery picker, and the OK button validates then saves.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtSelectCat:
                // The current categories value is passed so the chooser can start from the
                // existing selection.
                SelectCategory.launch(new Intent(this, ActivitySelectCat.class)
                        .putExtra("cates", product.getCategories()));
                break;
            case R.id.txtSelectColor:
                Intent intent = new Intent(this, ActivitySelectColor.class);
                // The label text is passed as the starting selection, which is the same value kept
                // in colors.
                intent.putExtra("colors", getTxtSelectColor.getText().toString());
                SelectColor.launch(intent);
                break;
            case R.id.txtSelectBrand:
                SelectBrand.launch(new Intent(this, ActivitySelectBrand.class));
                break;
            case R.id.imgMain:
                // When storage access is missing the permission flow is started and this tap does
                // nothing more; the user has to tap again after granting it.
                if (!CheckPermission()) {
                    return;
                }

                // The picked image is cropped to a square before returning to pickImage.
                pickImage.launch(ImagePicker.Companion.with(this)
                        .galleryOnly()
                        .provider(ImageProvider.GALLERY)
                        .crop(1f, 1f)
                        .createIntent());
                break;
            case R.id.btnOK:
                if (!validateInputs()) return;

                EditProduct();
                break;
            case R.id.btnEditImage:
                // Reuses the main image click path, including the permission check.
                findViewById(R.id.imgMain).callOnClick();
                break;
        }

    }

    /**
     * Returns whether storage access is already available; if not, hands over to GetPermission,
     * which asks for it and returns false.
     */
    private boolean CheckPermission() {

        // From Android 11 on, the all-files access setting is checked instead of the runtime
        // storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //      check android 11 file access permission
            if (Environment.isExternalStorageManager()) {
                return true;
            } else
                return GetPermission(112);

        }

        // Below Android 11 both read and write storage permissions must be granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {

            return true;
        }

        return GetPermission(112);

    }

    /**
     * Asks for storage access and returns true only when it is already there; the request code is
     * passed through to the runtime permission request.
     */
    private boolean GetPermission(int request) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //      check android 11 file access permission
            if (Environment.isExternalStorageManager()) {
                return true;
            } else {
                // All-files access can only be granted from the system settings page for this
                // package, so that page is opened and false is returned.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                return false;
            }

        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {

            return true;
        }

        // The result arrives asynchronously, so the caller is told false for now.
        ActivityCompat.requestPermissions(this,
                new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },
                request);

        return false;

    }

    /**
     * Copies the form into product and returns false on the first invalid field after highlighting
     * it and showing a toast; price and stock never fail, they fall back to defaults.
     */
    private boolean validateInputs() {

        // Every highlight is reset to grey first so an error colour from an earlier attempt does
        // not linger; tint lists need Android 6.0 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {       //      M is marshmallow
            txtSelectCat.setCompoundDrawableTintList(
                    ContextCompat.getColorStateList(this, R.color.grey_60));
            ((EditText) findViewById(R.id.txtname)).setBackgroundTintList(
                    ContextCompat.getColorStateList(this, R.color.grey_60));
            ((EditText) findViewById(R.id.txtprice)).setBackgroundTintList(
                    ContextCompat.getColorStateList(this, R.color.grey_60));
            findViewById(R.id.txtstack).setBackgroundTintList(
                    ContextCompat.getColorStateList(this, R.color.grey_60));
        }

        //      validate category selected or no.
        {
            // A first category id of 0 or below means none has been chosen yet.
            boolean catValid = (Integer.parseInt(product.getCat1()) <= 0) ? false : true;

            if (!catValid) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {       //      M is marshmallow
                    txtSelectCat.setCompoundDrawableTintList(
                            ContextCompat.getColorStateList(this, R.color.colorAccent));
                }
                Toast.makeText(this, "دسته بندی محصول را انتخاب کنید.", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // The name is stored in product before checking it, so product holds the typed name even
        // when validation fails.
        product.setPName(((TextView) findViewById(R.id.txtname)).getText().toString());
        //      validate Name
        {
            if (!PersianNumber.isNameValid(product.getPName())) {
                ((EditText) findViewById(R.id.txtname)).setBackgroundTintList(
                        getResources().getColorStateList(R.color.colorAccent));
                Toast.makeText(this, "نام محصول را بررسی کنید.", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // An unparsable price, for example "abc" or an empty field, becomes 0 and the field is
        // reset to "0" instead of blocking the save.
        try {
            Double p = Double.parseDouble(
                    PersianNumber.ChangeToEnglish(
                            ((EditText) findViewById(R.id.txtprice)).getText().toString()));

            product.setPrice(p);
        } catch (Exception e) {
            ((EditText) findViewById(R.id.txtprice)).setText("0");
            product.setPrice(0d);
        }

        // Maps the three stock radio buttons to the numbers GetProduct decodes; when neither of
        // the first two is checked the product counts as in stock.
        float Stack = 1000000;

        if (((RadioButton) findViewById(R.id.radioStackNoTolid)).isChecked()) {
            Stack = -1000000;
        } else if (((RadioButton) findViewById(R.id.radioStackNaMojud)).isChecked()) {
            Stack = 0;
        } else
            Stack = 1000000;

        product.setStack(Stack);

        return true;
    }

    /**
     * Rebuilds the album grid from scratch: a fresh adapter over a new list, three columns wide.
     */
    private void SetAlbum(List<PAlbum> mAlbum) {
        List<PAlbum> aa = new ArrayList<PAlbum>();
        PAlbum a = new PAlbum();
        // An extra entry with id "0" always comes first, ahead of the real album items, and it is
        // only added to the display list, never to mAlbum.
        a.setId("0");
        aa.add(a);
        aa.addAll(mAlbum);

        ProductsGridAlbumAdapter adapter;
        final RecyclerView recyclerView = findViewById(R.id.recycler);
        adapter = new ProductsGridAlbumAdapter(aa, this);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        recyclerView.setAdapter(adapter);

    }

    /**
     * Sends the edited product as a flat map of string fields; it relies on validateInputs having
     * just filled product, and finishes the activity when the server reports success.
     */
    private void EditProduct() {
        try {

            // A pending load or upload blocks the save; the tap is silently dropped.
            if (refresh.isRefreshing()) {
                return;
            }

            refresh.setRefreshing(true);

            Map<String, String> values = new HashMap<String, String>();
            values.put("token", "YOUR_API_TOKEN");
            // The shop keeper id comes from the local database helper rather than from the intent.
            values.put("shopkeperid", PersianNumber.ChangeToEnglish(new MyDatabaseHelper(ShopKeeperEditProduct.this)
                    .GetId()));
            values.put("pid", PersianNumber.ChangeToEnglish(productId + ""));
            values.put("pname", product.getPName());
            // The numbers are sent as Java's string form: a price of 1500 becomes "1500.0" and a
            // stock of 1000000 becomes "1000000.0".
            values.put("price", PersianNumber.ChangeToEnglish(product.getPrice() + ""));
            values.put("cat1", product.getCat1());
            values.put("cat2", product.getCat2());
            values.put("stack", PersianNumber.ChangeToEnglish(product.getStack() + ""));
            values.put("desc", PersianNumber.ChangeToEnglish(
                    ((EditText) findViewById(R.id.txtdesc)).getText().toString()));
            // colors and brand are the values last set by GetProduct or the chooser screens,
            // possibly empty.
            values.put("color", colors);
            values.put("brand", brand);
            values.put("cates", product.getCategories());
            values.put("guar", PersianNumber.ChangeToEnglish((
                    (EditText) findViewById(R.id.txtguar)).getText().toString()));

            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);

            Call<Message> call = apiInterface.ShopEditProduct(values);

            call.enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    refresh.setRefreshing(false);
                    if (response.isSuccessful()) {
                        if (response.body().isSucsess()) {
                            Toast.makeText(ShopKeeperEditProduct.this,
                                    "تغییرات با موفقیت ثبت شد.",
                                    Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // On a rejected save the activity stays open so the user can correct
                            // the form.
                            Toast.makeText(ShopKeeperEditProduct.this,
                                    response.body().getSucsess() + ": " + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {
                    Toast.makeText(ShopKeeperEditProduct.this, t.getMessage() + "خطا در ارتباط با سرور، اینترنت خود را بررسی کنید و مجددا امتحان کنید.", Toast.LENGTH_SHORT).show();
                    refresh.setRefreshing(false);
                }
            });

        } catch (Exception e) {
            Toast.makeText(this, "مشکلی در دریافت داده رخ داد. مجددا امتحان کنید.", Toast.LENGTH_SHORT).show();
            refresh.setRefreshing(false);
        }

    }

    /**
     * Uploads newImage as the product's main picture together with the current image path; on
     * success curImage is replaced by the path the server returns, and on any failure the view is
     * reloaded from curImage.
     */
    private void EditMainImage() {
        try {
            // Guards against the empty path left by a picker result without data.
            if (newImage.length() < 3) {
                return;
            }

            if (refresh.isRefreshing()) {
                return;
            }

            refresh.setRefreshing(true);

            Map<String, RequestBody> product_images = new HashMap<>();

            Map<String, String> values = new HashMap<String, String>();
            values.put("token", "YOUR_API_TOKEN");
            values.put("useid", PersianNumber.ChangeToEnglish(new MyDatabaseHelper(this).GetId()));
            values.put("pid", PersianNumber.ChangeToEnglish(productId + ""));
            // The existing image path lets the server replace that image.
            values.put("cimg", curImage);

            File file = new File(newImage);
            // The whole file is streamed as the request body with a generic image media type.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);

            // the part name also carries the file name of the upload
            product_images.put("image\";filename=\"" + file.getName(), requestFile);

            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);

            Call<Message> call = apiInterface.ShopEditProductImage(values, product_images);

            call.enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    refresh.setRefreshing(false);
                    if (response.isSuccessful()) {
                        if (response.body().isSucsess()) {
                            // Only a successful image change sets the static MainInfo.refresh
                            // flag.
                            MainInfo.refresh = true;
                            Toast.makeText(ShopKeeperEditProduct.this,
                                    "تصویر با موفقیت عوض شد.",
                                    Toast.LENGTH_SHORT).show();

                            // The server's message is the new image path, which is loaded and also
                            // sent as cimg on the next replacement.
                            curImage = response.body().getMessage();

                            if (!ShopKeeperEditProduct.this.isDestroyed())
                            Glide.with(ShopKeeperEditProduct.this)
                                    .load(userInfo.getBaseUrl() + curImage)
                                    .error(R.mipmap.noimage)
                                    .into((ImageView) findViewById(R.id.imgMain));
                        } else {

                            // The server refused the image, so the local preview is replaced by
                            // the stored one again.
                            if (!ShopKeeperEditProduct.this.isDestroyed())
                            Glide.with(ShopKeeperEditProduct.this)
                                    .load(userInfo.getBaseUrl() + curImage)
                                    .error(R.mipmap.noimage)
                                    .into((ImageView) findViewById(R.id.imgMain));

                            Toast.makeText(ShopKeeperEditProduct.this,
                                    response.body().getSucsess() + ": " + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A non-successful HTTP response also reverts the preview, without a
                        // toast.
                        if (!ShopKeeperEditProduct.this.isDestroyed())
                        Glide.with(ShopKeeperEditProduct.this)
                                .load(userInfo.getBaseUrl() + curImage)
                                .error(R.mipmap.noimage)
                                .into((ImageView) findViewById(R.id.imgMain));
                    }
                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {

                    // Reverts the preview the same way before reporting the connection error.
                    if (!ShopKeeperEditProduct.this.isDestroyed())
                    Glide.with(ShopKeeperEditProduct.this)
                            .load(userInfo.getBaseUrl() + curImage)
                            .error(R.mipmap.noimage)
                            .into((ImageView) findViewById(R.id.imgMain));

                    Toast.makeText(ShopKeeperEditProduct.this, t.getMessage() + "خطا در ارتباط با سرور، اینترنت خود را بررسی کنید و مجددا امتحان کنید.", Toast.LENGTH_SHORT).show();

                    refresh.setRefreshing(false);
                }
            });

        } catch (Exception e) {

            // Runs on the calling thread inside the activity, so the preview is reverted here
            // without the destroyed check used in the callbacks.
            Glide.with(ShopKeeperEditProduct.this)
                    .load(userInfo.getBaseUrl() + curImage)
                    .error(R.mipmap.noimage)
                    .into((ImageView) findViewById(R.id.imgMain));

            Toast.makeText(this, "مشکلی در دریافت داده رخ داد. مجددا امتحان کنید.", Toast.LENGTH_SHORT).show();
            refresh.setRefreshing(false);
        }
    }

    /**
     * Uploads one album picture for the product and, on success, appends the returned item to
     * mAlbum and redraws the grid.
     */
    private void ShopAddProductAlbum(String path) {
        try {
            // Paths shorter than three characters, including the empty one from a result without
            // data, are ignored.
            if (path.length() < 3) {
                return;
            }

            if (refresh.isRefreshing()) {
                return;
            }

            refresh.setRefreshing(true);

            Map<String, RequestBody> product_images = new HashMap<>();

            Map<String, String> values = new HashMap<String, String>();
            values.put("token", "YOUR_API_TOKEN");
            values.put("useid", PersianNumber.ChangeToEnglish(new MyDatabaseHelper(this).GetId()));
            values.put("pid", PersianNumber.ChangeToEnglish(productId + ""));

            File file = new File(path);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);

            // the part name also carries the file name of the upload
            product_images.put("image\";filename=\"" + file.getName(), requestFile);

            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);

            Call<Message> call = apiInterface.ShopAddProductAlbum(values, product_images);

            call.enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    refresh.setRefreshing(false);
                    if (response.isSuccessful()) {
                        if (response.body().isSucsess()) {
                            Toast.makeText(ShopKeeperEditProduct.this,
                                    "تصویر با موفقیت اضافه شد.",
                                    Toast.LENGTH_SHORT).show();

                            // The success message packs the new album id and image path joined by
                            // a dash, for example "17-abc.jpg" gives id "17" and image "abc.jpg".
                            String[] ai = response.body().getMessage().split("-");

                            PAlbum a = new PAlbum();
                            a.setId(ai[0]);
                            a.setImg(ai[1]);

                            // Appended to the field list, not the display list, so the next
                            // SetAlbum call still adds exactly one id "0" entry in front.
                            mAlbum.add(a);

                            SetAlbum(mAlbum);

                        } else {
                            Toast.makeText(ShopKeeperEditProduct.this,
                                    response.body().getSucsess() + ": " + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {
                    Toast.makeText(ShopKeeperEditProduct.this, t.getMessage() + "خطا در ارتباط با سرور، اینترنت خود را بررسی کنید و مجددا امتحان کنید.", Toast.LENGTH_SHORT).show();
                    refresh.setRefreshing(false);
                }
            });

        } catch (Exception e) {
            Toast.makeText(this, "مشکلی در دریافت داده رخ داد. مجددا امتحان کنید.", Toast.LENGTH_SHORT).show();
            refresh.setRefreshing(false);
        }
    }
}
