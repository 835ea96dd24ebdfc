/*
 * Full-screen zoomable image viewer that either pages through an album passed in the intent or
 * shows one image from a URL, and can save the shown image to the public Pictures folder. The
 * extra "single" equal to 0 selects album mode from the parcelable "list"; any other value loads
 * "url" as given, and "save" false hides the save button. A local broadcast "changeimage" carries
 * a relative image path that replaces the zoomed image; its receiver is registered in onCreate and
 * unregistered in onDestroy. Saving checks storage permission, writes the current drawable as a
 * JPEG, asks the media scanner to index it, and toggles the saving and done indicators.
 */
package ir.rallevan.pirankalacoir;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.bumptech.glide.Glide;
import com.jsibbold.zoomage.ZoomageView;

import ir.rallevan.pirankalacoir.Adapter.AdapterAlbumZoom;
import ir.rallevan.pirankalacoir.Model.PAlbum;
import ir.rallevan.pirankalacoir.myClasses.MyDate;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.webService.userInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ActivityZoomImage extends AppCompatActivity{
    ZoomageView img;
    List<PAlbum> mAlbum;
    RecyclerView mRecyclerView;
    AdapterAlbumZoom mAdapterAlbum;
    SnapHelper snapHelper = new PagerSnapHelper();

    /**
     * 0 means album mode; any other value from the "single" extra means single-URL mode.
     */
    int singleMode=0;
    String url="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);
        getSupportActionBar().hide();

        singleMode=getIntent().getIntExtra("single",0);
        url=getIntent().getStringExtra("url");

        if (!getIntent().getBooleanExtra("save",false)){
            findViewById(R.id.save).setVisibility(View.GONE);
        }

        mRecyclerView=(RecyclerView)findViewById(R.id.recyclerAlbum);
        img=(ZoomageView)findViewById(R.id.myZoomageView);

        if (singleMode==0){
            mAlbum=getIntent().getExtras().getParcelableArrayList("list");
            if (mAlbum.size()>0){
                // Marks the first album item as selected before the adapter is built, so the strip
                // starts in step with the image loaded next.
                mAlbum.get(0).setSelecte(true);
            }
            // Album paths are prefixed with the base URL, while single-mode url is loaded
            // unchanged.
            Glide.with(this).load( userInfo.getBaseUrl()+ mAlbum.get(0).getImg()).error(R.mipmap.noimage_found).into(img);

            mAdapterAlbum=new AdapterAlbumZoom(mAlbum,this,true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
            mRecyclerView.setAdapter(mAdapterAlbum);
            // The strip is hidden with fewer than two images, since there is nothing to switch to.
            if (mAlbum.size()<2){
                mRecyclerView.setVisibility(View.GONE);
            }else{
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }else{
            mRecyclerView.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
            Glide.with(this).load(url).error(R.mipmap.noimage_found).into(img);
        }

        // Registered in both modes; the matching unregister in onDestroy keeps the receiver from
        // outliving the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(ChangeImage, new IntentFilter("changeimage"));

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When permission is missing, the request or settings screen is opened and this
                // tap ends; the user must tap save again after granting.
                if (!CheckPermission(112)) {
                    return;
                }
                findViewById(R.id.saving).setVisibility(View.VISIBLE);
                findViewById(R.id.save).setVisibility(View.GONE);
                // The bitmap comes from the drawable Glide placed in the ZoomageView, so what is
                // saved is what is on screen.
                Bitmap bitmap = ((BitmapDrawable) img.getDrawable()).getBitmap();
                saveImage(bitmap);
            }
        });


    }

    /**
     * Returns true only when saving can proceed now. On API 30 (R) and above it checks all-files
     * access and, if absent, opens that settings page for this package; below that it requests
     * read and write storage permissions with requestcode.
     */
    private boolean CheckPermission(int requestcode) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R)
        {
            if (Environment.isExternalStorageManager())
                return true;
            else
            {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                return false;
            }
        }
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED
        ) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, requestcode
            );
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(ChangeImage);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // The image scales down first, and after 120 ms it is hidden and the activity finishes
        // with a fade-out; the delay gives the animation time to play.
        Animation anim_Out = AnimationUtils.loadAnimation(this, R.anim.anim_scaledown);
        img.startAnimation(anim_Out);
        final Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                img.setVisibility(View.GONE);
                finish();
                overridePendingTransition(0, R.anim.anim_fadeout);
            }
        }, 120);


    }

    public BroadcastReceiver ChangeImage = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra "img" is a path relative to the base URL, handled the same way as album
            // items.
            String url = userInfo.getBaseUrl() + intent.getStringExtra("img");
            Glide.with(ActivityZoomImage.this).load(url).error(R.mipmap.noimage_found).into(img);
        }
    };

    private String saveImage(Bitmap finalBitmap) {
        // The name is "JPEG_" plus the Shamsi date without slashes and the time without its colon,
        // with digits converted to English; for example a time of 09:05 contributes "0905".
        String file_name = "JPEG_" +
                PersianNumber.ChangeToEnglish(MyDate.getCurrentShamsidate().replace("/", "") + (new SimpleDateFormat("HH:mm").format(new Date()).replace(":", ""))) +
                ".jpg";
        String file_path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES) + "/PirankalacoChat";
        File dir = new File(file_path);
        // Returns null without writing or scanning when the folder is missing and cannot be
        // created.
        if (!dir.exists() && !dir.mkdirs())
            return null;

        File file = new File(dir, file_name);
        file_path = file.getAbsolutePath();
        OutputStream fOut = null;
        try {
            fOut = new FileOutputStream(file);
            // Quality 100 is the JPEG maximum; an exception here is only printed, and the gallery
            // step still runs on the path.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        galleryAddPic(file_path);
        return file_path;
    }

    /**
     * The media scanner broadcast lets gallery apps list the new file. The toast then appears, the
     * saving indicator is swapped for done, and after 2500 ms the save button returns.
     */
    private void galleryAddPic(String imagePath) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(imagePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
        Toast.makeText(this, "تصویر در گالری ذخیره شد",Toast.LENGTH_LONG).show();
        findViewById(R.id.saving).setVisibility(View.GONE);
        findViewById(R.id.done).setVisibility(View.VISIBLE);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.done).setVisibility(View.GONE);
                findViewById(R.id.save).setVisibility(View.VISIBLE);
            }
        }, 2500);
    }
}
