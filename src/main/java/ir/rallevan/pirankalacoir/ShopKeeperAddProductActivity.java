/*
 * Lets a shopkeeper build a new product and post it to the server. Four result launchers fill the
 * shared product, colors and brand fields as the picker screens return. onPostResume binds the
 * views and listeners that start those pickers, and onClick routes each tap. The OK button runs
 * validateInputs and then NewProduct, which reads that same shared state. An image path must be
 * set first, because validation rejects short paths, and the refresh spinner's state is checked to
 * skip a second submit while one is pending.
 */
package ir.rallevan.pirankalacoir;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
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
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.drjacky.imagepicker.ImagePicker;
import com.github.drjacky.imagepicker.constant.ImageProvider;

import ir.rallevan.pirankalacoir.Model.Message;
import ir.rallevan.pirankalacoir.Model.Product;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.Print;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopKeeperAddProductActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Gathers category, image, name, price and stack as the user works; validation and upload both
     * read it.
     */
    Product product=new Product();
    /**
     * Store id taken from the launching intent; after a successful upload it is passed on to the
     * edit screen.
     */
    int storeid=0;
    /**
     * Brand id and color text from the pickers; an empty string means none was chosen, and both
     * are sent as they are.
     */
    String brand="";
    String colors="";
    SwipeRefreshLayout refresh;

    /**
     * Resolves the picked URI to a file path and passes it to Print.compressImage with 1024 and
     * 1024. The returned path is shown in imgMain and stored as the image to upload. If data is
     * null, path stays empty and is still passed on.
     */
    ActivityResultLauncher<Intent> pickImage=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            String path="";
            if(data!=null) {
                Uri uri = data.getData();
                // A failed path lookup shows the error and returns, so any earlier image stays in
                // place.
                try {
                    if(uri!=null)
                        path = PersianNumber.getPathFormatUri(this, uri);
                } catch (Exception e) {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }

            }
            String compressedPath = (Print.compressImage(path, 1024, 1024));
            Bitmap photo = BitmapFactory.decodeFile(compressedPath);
            ((ImageView)findViewById(R.id.imgMain)).setImageBitmap(photo);
            // validateInputs checks this path's length, and NewProduct uploads the file it names.
            product.setImg(compressedPath);
            findViewById(R.id.btnRemove).setVisibility(View.VISIBLE);

        } else {
            int resultCode = result.getResultCode();
        }
    });

    /**
     * Stores the two category ids and the category list from the picker and shows its name; "cats"
     * is sent back as "cates" on the next launch.
     */
    ActivityResultLauncher<Intent> SelectCategory=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK)
        {
            Intent data = result.getData();
            product.setCat1(data.getStringExtra("cat1"));
            product.setCat2(data.getStringExtra("cat2"));
            product.setCategories(data.getStringExtra("cats"));
            this.txtSelectCat.setText(data.getStringExtra("catname"));
        }
    });

    ActivityResultLauncher<Intent> SelectColor=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK)
        {
            Intent data = result.getData();
            colors=data.getStringExtra("colors");
            // Text with at most one non-space character counts as no color, e.g. " , " becomes ","
            // of length 1 and is cleared.
            if(colors.replace(" ","").length()<=1)
                colors="";
            this.getTxtSelectColor.setText(colors);

        }
    });

    /**
     * Keeps the brand id to upload and shows only the brand name.
     */
    ActivityResultLauncher<Intent> SelectBrand=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            brand=data.getStringExtra("id");
            String brandname=data.getStringExtra("brand");
            // A name of one non-space character or fewer is blanked, e.g. "-" becomes "".
            if(brandname.replace(" ","").length()<=1)
                brandname="";
            // The id is cleared only when it holds nothing but spaces, a looser test than the name
            // gets.
            if(brand.replace(" ","").length()<=0) {
                brand = "";
            }
            this.txtSelectBrand.setText(brandname);

        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_keeper_add_product);

        // A missing extra gives 0, and any id of 0 or less closes the screen at once.
        storeid=getIntent().getIntExtra("storeid",0);
        if(storeid<=0)
            finish();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostResume() {
        // Forces a right-to-left layout through the "fa" locale on every resume.
        Configuration conf = getResources().getConfiguration();
        conf.setLayoutDirection(new Locale("fa"));
        getResources().updateConfiguration(conf, getResources().getDisplayMetrics());

        getSupportActionBar().setTitle("محصول جدید");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        super.onPostResume();

        // Views are bound here rather than in onCreate, so the TextView fields the launchers write
        // to are set before any tap can reach them.
        txtSelectCat=findViewById(R.id.txtSelectCat);txtSelectCat.setOnClickListener(this);
        getTxtSelectColor=findViewById(R.id.txtSelectColor);getTxtSelectColor.setOnClickListener(this);
        txtSelectBrand=findViewById(R.id.txtSelectBrand);txtSelectBrand.setOnClickListener(this);

        refresh=findViewById(R.id.refresh);
        // A pull gesture only stops the spinner; NewProduct uses the same spinner as its busy
        // flag.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh.setRefreshing(false);
            }
        });
        findViewById(R.id.btnOK).setOnClickListener(this);
        findViewById(R.id.imgMain).setOnClickListener(this);
        findViewById(R.id.btnRemove).setOnClickListener(this);
        // A long press removes the image: it clears the path, so validation fails until a new
        // image is picked, and hides the button again.
        findViewById(R.id.btnRemove).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                product.setImg("");
                ((ImageView)findViewById(R.id.imgMain)).setImageBitmap(null);
                findViewById(R.id.btnRemove).setVisibility(View.GONE);
                return true;
            }
        });

    }

    /**
     * Returns true only if access is already held; otherwise it asks through GetPermission and
     * returns false, so the tap that asked does not open the picker and the user must tap again.
     */
    private boolean CheckPermission() {
        //اگر سطح اندروید 11 یا بالاتر باشد اگر اجازه را داشتیم یا احتیاج به گرفتن اجازه را نداریم
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager())
                return true;
            GetPermission(112);
        }
        //اگر سطح اندروید زیر 11 بود و یا نیاز به اجازه گرفتن را نداشتیم
        else if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == 0 &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != -1) &&
                (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0 &&
                        ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != -1))
            return true;
        else
            GetPermission(112);
        return false;
    }

    /**
     * From Android 11 it opens the system all-files access screen for this package; below that it
     * requests read and write together with REQUESTNUM. It returns true only when access is
     * already there.
     */
    private boolean GetPermission(int REQUESTNUM) {
        //اگر سطح اندروید 11 یا بالاتر باشد اگر اجازه را داشتیم یا احتیاج به گرفتن اجازه را نداریم
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager())
                return true;
            else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        } else {
            //اگر سطح اندروید زیر 11 بود و یا نیاز به اجازه گرفتن را نداشتیم
            if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == 0 &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != -1) &&
                    (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0 &&
                            ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != -1))
                return true;

            //درخواست داخل ایجکتیوی این هست
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUESTNUM);
        }
        return false;
    }

    /**
     * Assigned in onPostResume and written to by the result launchers.
     */
    TextView txtSelectCat;
    TextView getTxtSelectColor;
    TextView txtSelectBrand;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txtSelectCat) {
            Intent catIntent=new Intent(this,ActivitySelectCat.class);
            // Sends the current category list so the picker can start from the earlier choice.
            catIntent.putExtra("cates",product.getCategories());
            SelectCategory.launch(catIntent);
        } else if (id == R.id.txtSelectColor) {
            Intent colorIntent=new Intent(this,ActivitySelectColor.class);
            // The label holds the last accepted color text, so that text is what the picker
            // receives.
            colorIntent.putExtra("colors",getTxtSelectColor.getText().toString());
            SelectColor.launch(colorIntent);
        } else if (id == R.id.txtSelectBrand) {
            Intent brandIntent=new Intent(this,ActivitySelectBrand.class);
            SelectBrand.launch(brandIntent);
        } else if (id == R.id.imgMain) {
            if(CheckPermission()) {
                // Opens the gallery only, with a square 1:1 crop; the result goes to pickImage.
                pickImage.launch(ImagePicker.with(this)
                        .galleryOnly()
                        .provider(ImageProvider.GALLERY)
                        .crop(1f, 1f)
                        .createIntent());
            }
        } else if (id == R.id.btnRemove) {
            // A single tap only shows a hint, because deleting takes a long press.
            Toast.makeText(this, "برای حذف تصویر دکمه سطل را نگه دارید", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.btnOK) {
            // The upload starts only when every check passes.
            if(validateInputs())
                NewProduct();
        }
    }

    /**
     * Checks category, name and image in that order and stops at the first failure, tinting the
     * field at fault. Along the way it writes name, price and stack into product.
     */
    private boolean validateInputs() {
        // Stack is 1000000 by default, -1000000 when radioStackNoTolid is checked and 0 when
        // radioStackNaMojud is checked.
        float stack=1000000;
        if(((RadioButton)findViewById(R.id.radioStackNoTolid)).isChecked())
            stack=-1000000;
        else if(((RadioButton)findViewById(R.id.radioStackNaMojud)).isChecked())
            stack=0;

        // Resets every tint to grey first, so a field flagged on an earlier try loses its
        // highlight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            txtSelectCat.setCompoundDrawableTintList(getColorStateList(R.color.grey_60));
            findViewById(R.id.txtname).setBackgroundTintList(getColorStateList(R.color.grey_60));
            findViewById(R.id.txtprice).setBackgroundTintList(getColorStateList(R.color.grey_60));
            findViewById(R.id.txtstack).setBackgroundTintList(getColorStateList(R.color.grey_60));
        }
        // cat1 is parsed as an int, and a value of 0 or less means no category was picked.
        if(Integer.parseInt(product.getCat1())<=0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                txtSelectCat.setCompoundDrawableTintList(getColorStateList(R.color.colorAccent));
            Toast.makeText(this, "دسته بندی محصول را انتخاب کنید.", Toast.LENGTH_SHORT).show();
            return false;
        }

        product.setPName(((TextView)findViewById(R.id.txtname)).getText().toString());
        if (!PersianNumber.isNameValid(product.getPName())) {
            findViewById(R.id.txtname).setBackgroundTintList(getResources().getColorStateList(R.color.colorAccent));
            Toast.makeText(this, "نام محصول را بررسی کنید.", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Digits are converted with ChangeToEnglish before parsing; input that can't be parsed,
        // such as "abc", becomes price 0 and the field shows "0" instead of failing.
        try {
            product.setPrice(Double.parseDouble(PersianNumber.ChangeToEnglish(((EditText) findViewById(R.id.txtprice)).getText().toString())));
        }
        catch (Exception ex)
        {
            ((EditText) findViewById(R.id.txtprice)).setText("0");
            product.setPrice(0d);
        }

        product.setStack(stack);

        // A path of three characters or fewer counts as no image, which covers the empty path left
        // after removal.
        if (product.getImg().length() <= 3) {
            Toast.makeText(this, "تصویر اصلی باید انتخاب شود.", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private void NewProduct() {
        try {
            // A spinner that is already running means a submit is pending, so the tap is ignored.
            if (refresh.isRefreshing())
                return;
            refresh.setRefreshing(true);


            // Map is used to multipart the file using okhttp3.RequestBody
            Map<String, RequestBody> map = new HashMap<>();
            Map<String, String> params = new HashMap<>();

            File file = new File(product.getImg());
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
            map.put("image\";filename=\"" + file.getName(), fileBody);

            params.put("token", "YOUR_API_TOKEN");
            // The shopkeeper id comes from the local database helper, with its digits converted.
            params.put("shopkeperid", PersianNumber.ChangeToEnglish(new MyDatabaseHelper(ShopKeeperAddProductActivity.this).GetId()));
            params.put("pname", product.getPName());

            // Price and stack are turned into text by string concatenation, then their digits are
            // converted.
            params.put("price", PersianNumber.ChangeToEnglish(product.getPrice()+""));

            params.put("cat1", product.getCat1());
            params.put("cat2", product.getCat2());
            params.put("stack", PersianNumber.ChangeToEnglish(product.getStack()+""));

            params.put("desc", PersianNumber.ChangeToEnglish(((EditText) findViewById(R.id.txtdesc)).getText().toString()));
            params.put("color", colors);
            params.put("brand", brand);
            params.put("cates", product.getCategories());

            params.put("guar", PersianNumber.ChangeToEnglish(((EditText) findViewById(R.id.txtguar)).getText().toString()));

            // The call runs asynchronously, and Retrofit delivers its callbacks on the main
            // thread, where views and toasts are used.
            Call<Message> call = APIClient.GetClient().create(APIInterface.class).ShopNewProduct(params,map);
            call.enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    refresh.setRefreshing(false);
                    // A response outside the success range only stops the spinner, with no
                    // message.
                    if (response.isSuccessful()) {
                        if (response.body().isSucsess()) {
                            // Sets the shared MainInfo.refresh flag when the server accepts the
                            // product.
                            MainInfo.refresh=true;
                            Toast.makeText(ShopKeeperAddProductActivity.this, "محصول با موفقیت اضافه شد.", Toast.LENGTH_SHORT).show();


                            // On success the server's message carries the new product id; it is
                            // parsed as an int and opened in the edit screen with storeid before
                            // this screen closes.
                            startActivity(new Intent(ShopKeeperAddProductActivity.this,ShopKeeperEditProduct.class).
                                    putExtra("id", Integer.parseInt(PersianNumber.ChangeToEnglish(response.body().getMessage()))).
                                    putExtra("storeid", storeid));
                            finish();
                        } else
                            Toast.makeText(ShopKeeperAddProductActivity.this, response.body().getSucsess() + ": " + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {
                    Toast.makeText(ShopKeeperAddProductActivity.this, t.getMessage()+"خطا در ارتباط با سرور، اینترنت خود را بررسی کنید و مجددا امتحان کنید.", Toast.LENGTH_SHORT).show();
                    refresh.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "مشکلی در دریافت داده رخ داد. مجددا امتحان کنید.", Toast.LENGTH_SHORT).show();
            refresh.setRefreshing(false);
        }

    }
}
