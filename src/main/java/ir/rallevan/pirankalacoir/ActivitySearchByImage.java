/*
 * Lets the user pick a square-cropped gallery image, then searches products by that image through
 * a multipart web call and lists the matches. Tapping the image view first passes a storage
 * permission check and then launches the picker. The picker result prepares the chosen file, shows
 * it, stores its path in img and starts SearchKon. SearchKon uploads img with several form fields
 * and fills the RecyclerView and status text from the reply. The SwipeRefreshLayout acts only as a
 * busy indicator: it is set while a search runs, and image taps are ignored while it shows.
 */
package ir.rallevan.pirankalacoir;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.drjacky.imagepicker.ImagePicker;
import com.github.drjacky.imagepicker.constant.ImageProvider;

import ir.rallevan.pirankalacoir.Adapter.ProductListAdapter;
import ir.rallevan.pirankalacoir.Model.Products;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.Print;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySearchByImage extends AppCompatActivity implements View.OnClickListener {
    /**
     * Path of the image to upload; empty means no image is chosen, and SearchKon then returns
     * without sending anything.
     */
    String img="";
    /**
     * Assigned in onPostResume, the same place the click listeners are attached, so onClick and
     * SearchKon can rely on it being set.
     */
    SwipeRefreshLayout refreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_by_image);
        Configuration configuration = getResources().getConfiguration();
        // A "fa" locale gives a right-to-left layout direction, which is written into the
        // resources' configuration after the content view is set.
        configuration.setLayoutDirection(new Locale("fa"));
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        getSupportActionBar().setTitle("جستجو با بارگذاری تصویر");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The remove button stays hidden until an image has been picked.
        findViewById(R.id.btnRemove).setVisibility(View.GONE);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // The up arrow enabled in onCreate behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Views are looked up and listeners attached on every resume rather than once in onCreate,
        // so each resume re-attaches the same listeners.
        refreshLayout = findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe does not start a search; it only stops the indicator. SearchKon sets the
                // indicator while a request is in flight.
                refreshLayout.setRefreshing(false);

            }
        });
        findViewById(R.id.imgMain).setOnClickListener(this);
        findViewById(R.id.btnRemove).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnRemove:
                // Clearing img makes later SearchKon calls return early until a new image is
                // picked.
                img="";
                ((ImageView)findViewById(R.id.imgMain)).setImageBitmap(null);

                findViewById(R.id.btnRemove).setVisibility(View.GONE);
                break;
            case R.id.imgMain:
                // Taps are ignored while a search is running, so a second upload cannot start over
                // the first.
                if(refreshLayout.isRefreshing())
                    return;
                // CheckPermission may open a settings screen or a permission dialog and return
                // false. The picker is then not launched, so after granting access the user has to
                // tap the image again.
                if(CheckPermission()) {
                    // The picker is limited to the gallery and crops to a 1:1 aspect ratio.
                    pickImage.launch(ImagePicker.Companion.with(ActivitySearchByImage.this)
                            .galleryOnly()
                            .provider(ImageProvider.GALLERY)
                            .crop(1f, 1f)
                            .createIntent());

                }

                break;
        }
    }


    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, as the
     * result API requires.
     */
    ActivityResultLauncher<Intent> pickImage =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled pick leaves the current preview and img unchanged.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    String fileUri="";
                    Intent data = result.getData();
                    if(data!=null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            try {
                                // The content URI is resolved to a file path. If that throws, the
                                // message is toasted and the pick is dropped before any state
                                // changes.
                                fileUri = PersianNumber.getPathFormatUri(this, uri);

                            } catch (Exception e) {
                                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                return;
                            }

                        }
                    }
                    // The path returned by Print.compressImage(fileUri, 1024, 1024) is decoded for
                    // the preview and also stored in img for the upload.
                    String path=Print.compressImage(fileUri,1024,1024);


                    Bitmap bitmap = BitmapFactory.decodeFile(path);
            ((ImageView) findViewById(R.id.imgMain)).setImageBitmap(bitmap);
            img=path;

            findViewById(R.id.btnRemove).setVisibility(View.VISIBLE);
            // Each successful pick starts a search at once.
            SearchKon();
            }
        });


    /**
     * Returns true only when storage access is already held. On Android 11 (R) and above this
     * means all-files access. Below R, both read and write external storage must be granted, and
     * if either is missing both are requested with code 112.
     */
    private boolean CheckPermission()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {

            if (Environment.isExternalStorageManager()) {
                // Permission has already been granted
                return true;
            } else {
                GetPermission(112);
              return false;
            }


        }else {
            int resultWrite = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int resultRead = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (resultRead == PackageManager.PERMISSION_GRANTED && resultRead != PackageManager.PERMISSION_DENIED) {
                if (resultWrite == PackageManager.PERMISSION_GRANTED && resultWrite != PackageManager.PERMISSION_DENIED) {
                    return true;
                } else {
                    GetPermission(112);
                    return false;
                }
            } else {
                GetPermission(112);
                return false;
            }
        }
    }
    /**
     * Repeats CheckPermission's tests but also makes the request. On R and above it opens the
     * all-files-access settings page for this package. Below R it asks for both storage
     * permissions with the given request code.
     */
    private boolean GetPermission(int RequstCode){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {


            if (Environment.isExternalStorageManager()) {
                // Permission has already been granted
                return true;
            } else {

                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);

                return false;
            }


        }else{
            int resultWrite = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int resultRead = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (resultRead == PackageManager.PERMISSION_GRANTED && resultRead != PackageManager.PERMISSION_DENIED) {
                if (resultWrite == PackageManager.PERMISSION_GRANTED && resultWrite != PackageManager.PERMISSION_DENIED) {
                    return true;
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, RequstCode);

                    return false;
                }
            } else {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, RequstCode);

                return false;
            }
        }
    }

    /**
     * Uploads img and shows the matching products. Blank paths are rejected first; for example, "
     * " shrinks to "" once spaces are removed, so the method returns.
     */
    private void SearchKon() {
        if(img.equals(""))
            return;
        if(img.replace(" ","").length()<1)
            return;

        try{
            // Set before the request, so onClick ignores image taps until onResponse, onFailure or
            // the catch block clears it.
            refreshLayout.setRefreshing(true);
            ( (TextView)findViewById(R.id.txtinfo)).setText(" درحال جستجوی تصویر شما هستیم.\nاین کار ممکن است کمی طول بکشد.\nلطفا صبور باشید.");
            // kate and kote are sent as 0. omkhor takes the stored value only when the helper
            // reports a registration; otherwise it is also 0.
            int kate=0;
            int kote=0;
            int omkhor=0;
            int chid=0;
            MyDatabaseHelper helper=new MyDatabaseHelper(this);
            if(helper.HaveRegister()){
                omkhor=helper.GetOmKhor();
                chid= Integer.parseInt(PersianNumber.ChangeToEnglish( helper.GetId()));
            }
            Map<String,RequestBody>  files=new HashMap<>();


            Map<String,String> params =new HashMap<>();
            // The form fields are plain strings, and each number goes through
            // PersianNumber.ChangeToEnglish before it is sent.
            params.put("nekot","YOUR_API_TOKEN");
            params.put("kate", PersianNumber.ChangeToEnglish(""+kate));
            params.put("kote",PersianNumber.ChangeToEnglish(""+kote));
            params.put("omkhor",PersianNumber.ChangeToEnglish(""+omkhor));

            File file=new File(img);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            // The key embeds the file name; for photo.jpg it reads image";filename="photo.jpg. A
            // part header built from this key therefore carries both the field name image and the
            // file name.
            files.put("image\";filename=\""  + file.getName() , requestFile);

            APIInterface apiInterface = APIClient.GetClientLong().create(APIInterface.class);
            Call<Products> call = apiInterface.ProductsByImage(params,files);

            // enqueue runs the call off the main thread and delivers the callbacks on the main
            // thread, where the views are updated.
            call.enqueue(new Callback<Products>() {
                @Override
                public void onResponse(Call<Products> call, Response<Products> response) {
                    View view= findViewById(android.R.id.content);
                    refreshLayout.setRefreshing(false);
                    if (response.isSuccessful()) {
                        // A search succeeds only when the HTTP status is a success and the body's
                        // success field equals the string "200". Any other value is shown as the
                        // status text, in a toast and as a message.
                        if(response.body().getSuccess().equals("200")) {
                            List results =response.body().getProducts();
                             ProductListAdapter adapter = new ProductListAdapter(results, ActivitySearchByImage.this);
                            RecyclerView recycler = (RecyclerView) findViewById(R.id.myRecycler);
                            recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            recycler.setAdapter(adapter);
                            // An empty list still replaces the adapter, which clears earlier
                            // results, and the status text asks for another image.
                            if(results.size()<1) {
                                ( (TextView)findViewById(R.id.txtinfo)).setText("محصولی جهت نمایش پیدا نشد.\nیک تصویر دیگر بارگذاری کنید.");
                                ShowMessage.MessageShow(getApplicationContext(), view, "  مورد یافت نشد...!  ", 1);
                            }else {
                                ( (TextView)findViewById(R.id.txtinfo)).setText(results.size()+" محصول مرتبط یافت شد.");

                            }
                        } else {
                            ( (TextView)findViewById(R.id.txtinfo)).setText(response.body().getSuccess());

                            Toast.makeText(getApplicationContext(), response.body().getSuccess(), Toast.LENGTH_LONG).show();
                            ShowMessage.MessageShow(getApplicationContext(), view, response.body().getSuccess(), 0);

                        }

                    } else {
                        // A non-success HTTP reply gets a generic error message and leaves the
                        // status text as it was.
                        ShowMessage.MessageShow(getApplicationContext(), view, "  خطا...!  ", 0);

                    }
                }

                @Override
                public void onFailure(Call<Products> call, Throwable t) {
                    // Network or parsing failures end the busy state and ask the user to check the
                    // connection.
                    refreshLayout.setRefreshing(false);
                    View view= findViewById(android.R.id.content);
                    ShowMessage.MessageShow(getApplicationContext(), view, t.getMessage(), 0);
                    ( (TextView)findViewById(R.id.txtinfo)).setText("خطا: از اتصال دستگاه خود به اینترنت مطمئن شوید.");
                }
            });

        } catch (Exception ex) {
            // Errors thrown while building the request land here and their message is shown; one
            // example is a non-numeric id from the helper, which makes Integer.parseInt throw.
            refreshLayout.setRefreshing(false);
            View view= findViewById(android.R.id.content);
            ShowMessage.MessageShow(getApplicationContext(), view, ex.getMessage(), 0);

           ( (TextView)findViewById(R.id.txtinfo)).setText("خطا: "+ex.getMessage());
        }

    }

}
