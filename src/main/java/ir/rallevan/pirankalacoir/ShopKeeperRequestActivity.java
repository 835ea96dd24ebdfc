/*
 * Lets a signed-in user create a shop, or edit the one held in MainInfo.store_temp when the "edit"
 * extra is true. The user fills in name, bio, username and city, picks a square gallery image and
 * a map location, and everything is posted as one multipart request. onCreate fills the fields
 * from store_temp in edit mode. onPostResume wires the listeners and reads the user id and mobile
 * from the local database, closing the screen when no registration exists. The two activity-result
 * launchers write the chosen image path into _img and the coordinates into lat/lng, and NewStore
 * sends those with the validated form values while the refresh indicator serves as a busy flag.
 */
package ir.rallevan.pirankalacoir;

import android.Manifest;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.github.drjacky.imagepicker.ImagePicker;
import com.github.drjacky.imagepicker.constant.ImageProvider;
import com.jaredrummler.materialspinner.MaterialSpinner;

import ir.rallevan.pirankalacoir.Model.Message;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.Print;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopKeeperRequestActivity extends AppCompatActivity implements View.OnClickListener
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_keeper_request);
        // Read first because the edit branch below and NewStore both depend on it; a missing extra
        // means create mode.
        isEdit=  getIntent().getBooleanExtra("edit",false);
        // Sets the layout direction from a Persian locale on the app resources' configuration, so
        // the form lays out right to left.
        Configuration config = getResources().getConfiguration();config.setLayoutDirection(new Locale("fa"));getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        getSupportActionBar().setTitle("ایجاد فروشگاه");

        if(isEdit)      {
            getSupportActionBar().setTitle("ویرایش فروشگاه");

            ((EditText)findViewById(R.id.name)).setText(MainInfo.store_temp.getName());
            ((EditText)findViewById(R.id.biography)).setText(MainInfo.store_temp.getBio());
            ((EditText)findViewById(R.id.username)).setText(MainInfo.store_temp.getUsername());
            // Seeds lat/lng from the stored shop, so the map opens at its current spot and an
            // unchanged location is sent again as is.
            lat= MainInfo.store_temp.getLat();
            lng= MainInfo.store_temp.getLng();
            // Loads the remote picture only when the stored path has more than five non-space
            // characters; a blank path such as " " skips loading and keeps the layout's default
            // image.
            if(MainInfo.store_temp.getImg().replace(" ","").length()>5)
                Glide.with(this).load(userInfo.getBaseUrl()+MainInfo.store_temp.getImg()).into((ImageView) findViewById(R.id.picking));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    SwipeRefreshLayout refresh;

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Views are looked up on every resume, but the spinner is filled only once behind the null
        // check, so a chosen city is not reset when returning from the picker or the map.
        refresh= (findViewById(R.id.refresh));
        txtUsername= findViewById(R.id.username );

        if(spinCity == null) {
            spinCity  = (MaterialSpinner) findViewById(R.id.spinCity);
            spinCity.setItems(PersianNumber.GetCities());
            // The shop's stored location is used directly as the spinner index, so it must follow
            // the order of PersianNumber.GetCities().
            if(isEdit)
                spinCity.setSelectedIndex(MainInfo.store_temp.getLocation());
        }

        MyDatabaseHelper db = new MyDatabaseHelper(getApplicationContext());
        // With no registered local user, or an id of "0", the screen closes. Otherwise the id and
        // mobile are converted to English digits and the id is parsed as an int, which throws if
        // the converted id is not numeric.
        if(!db.HaveRegister() || db.GetId().equals("0"))
            finish();
        else     /// set vars
        {
            userId = Integer.parseInt(PersianNumber.ChangeToEnglish(new MyDatabaseHelper(ShopKeeperRequestActivity.this).GetId()));
            mobile= PersianNumber.ChangeToEnglish(new MyDatabaseHelper(ShopKeeperRequestActivity.this).GetMobile());
        }


        findViewById(R.id.btnOK).setOnClickListener(this);
        findViewById(R.id.btnLocation).setOnClickListener(this);
        // Pulling down only stops the indicator; NewStore turns it on itself to mark a request in
        // flight.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh.setRefreshing(false);
            }
        });
        txtUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {

                // Colours the username as it is typed: grey under six characters, green when
                // isUserNameValid accepts it, and the accent colour otherwise. For example, "abc"
                // stays grey and is never validated.
                String username=txtUsername.getText().toString();
                if(username.length()<6){
                    txtUsername.setTextColor(getResources().getColor(R.color.grey_90));
                    return;
                }
                if(PersianNumber.isUserNameValid(username))
                    txtUsername.setTextColor(getResources().getColor(R.color.colorGreenDark));
                else
                    txtUsername.setTextColor(getResources().getColor(R.color.colorAccent));
            }
        });
       findViewById(R.id.picking).setOnClickListener(this);
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        // The up arrow enabled in onCreate behaves like the back button.
        if(item.getItemId()==android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true only when storage access is already granted. Otherwise it calls GetPermission
     * to ask for it and returns false, so the picker does not open on this tap and the user must
     * tap again after granting.
     */
    private boolean CheckPermission() {
        // On Android R and later the all-files access state decides; below R both read and write
        // external storage permissions must be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                // Permission is already granted
                return true;
            } else {
                // Permission is not granted, request it
                GetPermission(112);
                return false;
            }
        } else {
            // Check permissions for Android versions below R
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED)
            {    return true;    }
            else
            {    GetPermission(112);   return false;   }
        }
    }

    /**
     * Below R the int argument becomes the request code for requestPermissions. On R and later it
     * opens the system settings page for this package's all-files access instead. It returns false
     * in both request cases because the outcome is not awaited here.
     */
    private boolean GetPermission( int permission)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                // Permission is already granted
                return true;
            } else {
                // Permission is not granted, launch the settings intent
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
                return false;
            }
        } else {
            // Permissions logic for Android versions below R
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
                return true;
            } else {
                // Request permissions for Android versions below R
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        permission);
                return false;
            }
        }
    }
    /**
     * Handles the image picker's result: the returned Uri is resolved to a file path, compressed
     * with 512 by 512 arguments, decoded and shown in the picking view, and the resulting path is
     * kept in _img for upload.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new  ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData(); String newFilePath="";
                    // If resolving the path throws, the exception message is shown and the
                    // previous image and _img stay as they were.
                    if (data != null) {  Uri uri = data.getData();if(uri != null){   try{  newFilePath= PersianNumber.getPathFormatUri(this,uri);  }catch (Exception ex)    {      Toast.makeText(this, ex.getMessage(), Toast.LENGTH_SHORT).show();       return;     }}  }
                    newFilePath= Print.compressImage(newFilePath,512,512);
                    Bitmap myBitmap = BitmapFactory.decodeFile(newFilePath);
                    ((ImageView) findViewById(R.id.picking)).setImageBitmap(myBitmap);
                    // Clears the stored image name whenever a new picture is picked, in create and
                    // edit mode alike, so MainInfo.store_temp must be non-null here.
                    MainInfo.store_temp.setImg("");
                    _img= newFilePath;

                }
            });

    /**
     * Receives the coordinates chosen in MapActivity from the "lat" and "lng" extras; a missing
     * extra becomes 0, and a cancelled result keeps the previous values.
     */
    ActivityResultLauncher<Intent> locationSelector = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                     lat = data.getDoubleExtra("lat",0);
                     lng = data.getDoubleExtra("lng",0);
                }
            });
    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.btnLocation)
        {
            // The map opens only if fine or coarse location permission is already granted,
            // starting from the current coordinates; otherwise the tap does nothing.
            if(ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                Intent map = new Intent(ShopKeeperRequestActivity.this, MapActivity.class);
                map.putExtra("lat",lat);
                map.putExtra("lng",lng);
                locationSelector.launch(map);
            }
        }
        else
        if (view.getId() == R.id.picking)
        {
            // The picker is limited to the gallery and crops to a 1:1 aspect ratio.
            if(CheckPermission())
                launcher.launch( ImagePicker.Companion.with(this).galleryOnly()             .provider(ImageProvider.GALLERY)             .crop(1f, 1f)   .createIntent() );

        }
        else
        if (view.getId() == R.id.btnOK)
        {
            // Each text goes through GiveMeEmpty before validation. Checks run in the order name,
            // username, city, and the first failure focuses its field and shows a toast, so only
            // one problem is reported per tap.
            _name= PersianNumber.GiveMeEmpty(_name= ((EditText)findViewById(R.id.name)).getText().toString());
            _bio= PersianNumber.GiveMeEmpty(_bio= ((EditText)findViewById(R.id.biography)).getText().toString());
            _user= PersianNumber.GiveMeEmpty(_user= ((EditText)findViewById(R.id.username)).getText().toString());
            _city= spinCity.getSelectedIndex();
            if(!PersianNumber.isNameValid(_name))
            {  findViewById(R.id.name).requestFocus();      Toast.makeText(this, "نام را بررسی کنید", Toast.LENGTH_SHORT).show();      }
            else
            if(!PersianNumber.isUserNameValid(_user))
            {  findViewById(R.id.username).requestFocus();      Toast.makeText(this, "نام کاربری را بررسی کنید", Toast.LENGTH_SHORT).show();      }
            else
            if(_city<1)
            {  spinCity.requestFocus();      Toast.makeText(this, "استان را انتخاب کنید", Toast.LENGTH_SHORT).show();      }
            else
            {
                NewStore();
            }
        }
    }

    /**
     * Form state shared by the launchers, onClick and NewStore; _img starts empty, so no image
     * part is sent until a picture is picked.
     */
    int userId=0;
    String mobile;
    String _name,_user,_bio,_img="";
    double lat=0;
    double lng=0;
    int _city=0;


    private void NewStore()
    {
        try
        {
            // While a request is in flight the indicator is on, so a second tap returns here
            // instead of sending a duplicate.
            if(refresh.isRefreshing())
                return  ;
            refresh.setRefreshing(true);
            // Creating sends store id "0" and an empty last_img; edit mode sends the shop's id in
            // English digits and its current image name instead.
            String store_id="0";
            String last_img="";
            if(isEdit){
                store_id= PersianNumber.ChangeToEnglish(""+MainInfo.store_temp.getId());
                last_img=MainInfo.store_temp.getImg();
            }

            APIInterface getData = APIClient.GetClient().create(APIInterface.class);
                       Map<String, String> fields = new HashMap<>();
            // A fresh random number goes into "nekot" on every call, so two identical submissions
            // still differ in this field.
            fields.put("nekot", ""+Math.random());
            fields.put("uid", ""+userId);
            fields.put("store_id",store_id);
            fields.put("name",_name);
            fields.put("username",_user);
            fields.put("bio",_bio);
            fields.put("city",""+_city);
            fields.put("mobile",mobile);
            fields.put("last_img",last_img);
            // Coordinates are sent as Java's double text, e.g. 35.7 becomes "35.7", passed through
            // ChangeToEnglish.
            fields.put("lat",PersianNumber.ChangeToEnglish(""+lat));
            fields.put("lng",PersianNumber.ChangeToEnglish(""+lng));

                       Map<String, RequestBody> Files = new HashMap<>();
            if (!_img.isEmpty())
            {
                File file= new File(_img);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                // The map key carries the filename inside the part name. For photo.jpg the key is
                // image";filename="photo.jpg, so when it is wrapped in quotes as a form-data name,
                // the header reads name="image";filename="photo.jpg".
                Files.put("image\";filename=\""+ file.getName(), requestBody);
            }

            Call<Message> call = getData.SendNewStoreRequest( fields,Files);
            call.enqueue(new Callback<Message>()
            {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    refresh.setRefreshing(false);
                    // Any successful HTTP reply shows the server's success value and message. Only
                    // when isSucsess() is true does the code set the shared MainInfo.refresh flag
                    // and close; non-2xx replies just stop the indicator.
                    if(response.isSuccessful() ) {
                        Toast.makeText(ShopKeeperRequestActivity.this, response.body().getSucsess()+": "+response.body().getMessage(), Toast.LENGTH_SHORT).show();

                        if( response.body().isSucsess()  )       {
                            MainInfo.refresh=true;
                            finish();
                        }

                    }
                }

                // A network failure shows the error text followed by a connection message and
                // frees the button for another try.
                @Override   public void onFailure(Call<Message> call, Throwable t) {
                    Toast.makeText(ShopKeeperRequestActivity.this, t.getMessage()+"خطا در ارتباط با سرور، اینترنت خود را بررسی کنید و مجددا امتحان کنید.", Toast.LENGTH_SHORT).show();
                    refresh.setRefreshing(false);
                }
            });
        }catch(Exception err){
            // Any exception while preparing the call clears the busy indicator, so the next tap
            // can send again.
            Toast.makeText(this, "مشکلی در دریافت داده رخ داد. مجددا امتحان کنید.", Toast.LENGTH_SHORT).show();
            refresh.setRefreshing(false);
        }
    }

    /**
     * Set from the "edit" extra in onCreate; the spinner and username field are bound in
     * onPostResume.
     */
    boolean isEdit=false;
    MaterialSpinner spinCity;
    EditText txtUsername;
}
