/*
 * Lets the user pick an image or a PDF, choose a document type and upload the file with Retrofit,
 * and lists the documents already uploaded. Setup runs once, in the first onPostResume, guarded by
 * prepared. GetMadarek fills the list; it runs at setup, on swipe-to-refresh and after each
 * successful upload. The two pick launchers store the chosen path in pdfFileToUpload or
 * imageFileToUpload and enable the send button. UploadMadrak reads the rd_pdf radio button to
 * decide which stored path to send. Picking is gated by a storage permission check: all-files
 * access on API 30 and up, read and write storage below that.
 */
package ir.rallevan.pirankalacoir;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaredrummler.materialspinner.MaterialSpinner;

import ir.rallevan.pirankalacoir.Adapter.AdapterMadarek;
import ir.rallevan.pirankalacoir.Model.MadrakResponse;
import ir.rallevan.pirankalacoir.Model.Message;
import ir.rallevan.pirankalacoir.myClasses.FileMyutils;
import ir.rallevan.pirankalacoir.myClasses.Globals;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.Print;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MadarekActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Guards the one-time setup in onPostResume, which runs on every resume, including each return
     * from a file picker or the settings screen.
     */
    boolean prepared = false;
    SwipeRefreshLayout refreshLayout;
    /**
     * Absolute paths set by the pick launchers; they stay empty until a pick succeeds, and
     * UploadMadrak sends only the one that matches the checked radio button.
     */
    String pdfFileToUpload = "", imageFileToUpload = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_madarek);
    }

    @Override
    protected void onPostResume() {
        // Without this guard, every resume would attach listeners again, reset the spinner items
        // and start another list request.
        if (!prepared) {
            refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
            // Updates the resource configuration with the "fa" locale so views are laid out
            // right-to-left.
            Configuration config = getResources().getConfiguration();
            config.setLayoutDirection(new Locale("fa"));
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            getSupportActionBar().setTitle("بارگذاری مدارک");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            findViewById(R.id.btnSelectFile).setOnClickListener(this);
            findViewById(R.id.btnSendFile).setOnClickListener(this);
            findViewById(R.id.rd_pdf).setOnClickListener(this);
            findViewById(R.id.rd_image).setOnClickListener(this);
            MaterialSpinner spinner = (MaterialSpinner) findViewById(R.id.spinType);
            spinner.setTypeface(Typeface.createFromAsset(getAssets(), "iransans.ttf"));
            // Index 0 of these items counts as "no type chosen": the send handler refuses to
            // upload while it is selected.
            spinner.setItems(Globals.itemTypes);
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    GetMadarek();
                }
            });
            GetMadarek();
            prepared = true;
        }
        // MainInfo.permission is consumed once. If it is set, storage access is requested with
        // code 112, and the flag is then cleared so later resumes do not ask again.
        if (MainInfo.permission)
            GetPermission(112);
        MainInfo.permission = false;
        super.onPostResume();
    }

    /**
     * Returns true only when access is already held. On API 30+ it otherwise opens the system
     * all-files-access page for this package. Below that it requests read and write storage with
     * the given code, and the user's answer arrives later through the permission-result callback.
     * In either case the return value does not wait for the user.
     */
    private boolean GetPermission(int code_ask_permission) {
        if (Build.VERSION.SDK_INT >= 30) {
            if (Environment.isExternalStorageManager()) {
                return true;
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                return false;
            }
        } else { //below android 11
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED
                    &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED
            ) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, code_ask_permission);
                return false;
            }
        }

    }

    /**
     * The action bar's up arrow acts like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Performs the same test as GetPermission, but on failure it sends the user to
     * ActivityCheckPermission instead of asking directly. It returns false then, so the caller
     * skips the picker and the user must tap again once access is granted.
     */
    private boolean CheckPermission() {
        if (Build.VERSION.SDK_INT >= 30) {
            if (Environment.isExternalStorageManager()) {
                return true;
            } else {
                AskForPermission();
                return false;
            }
        } else {//below version 11
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED
                    &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
                return true;
            } else {
                AskForPermission();
            }
        }
        return false;
    }

    private void AskForPermission() {
        Intent intent = new Intent(this, ActivityCheckPermission.class);
        // Clears MainInfo.permission before the permission screen starts.
        MainInfo.permission = false;
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // One Intent is filled per branch and then replaced by its chooser wrapper before launch.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btnSelectFile:
                if (CheckPermission()) {
                    if (((RadioButton) findViewById(R.id.rd_image)).isChecked()) {
                        intent.setAction(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        intent = Intent.createChooser(intent, "یک تصویر انتخاب کنید");
                        pickImage.launch(intent);
                    } else {
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        intent.setType("application/pdf");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent = Intent.createChooser(intent, "یک فایل PDF را انتخاب کنید");
                        pickPDF.launch(intent);
                    }
                }
                break;
            case R.id.btnSendFile:
                //a document type must be selected before uploading
                MaterialSpinner spinner = (MaterialSpinner) findViewById(R.id.spinType);
                // Index 0 blocks the upload; the message shown is the text of item 0 itself.
                if (spinner.getSelectedIndex() > 0)
                    UploadMadrak();
                else
                    ShowMessage.MessageShow(this, Globals.itemTypes[spinner.getSelectedIndex()], 0);
                break;
            case R.id.rd_image:
                // Switching type opens the picker at once. It resets the preview to a placeholder
                // and disables sending, so the stored path of the other type cannot be sent under
                // the new type.
                if (CheckPermission()) {
                    ((ImageView) findViewById(R.id.img_preview)).setImageDrawable(getResources().getDrawable(R.mipmap.not_selected));
                    findViewById(R.id.btnSendFile).setEnabled(false);
                    intent.setAction(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    intent = Intent.createChooser(intent, "یک تصویر انتخاب کنید");
                    pickImage.launch(intent);
                }
                break;
            case R.id.rd_pdf:
                if (CheckPermission()) {
                    ((ImageView) findViewById(R.id.img_preview)).setImageDrawable(getResources().getDrawable(R.mipmap.pdf));
                    findViewById(R.id.btnSendFile).setEnabled(false);
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent = Intent.createChooser(intent, "یک فایل PDF را انتخاب کنید");
                    pickPDF.launch(intent);
                }
                break;
        }
    }


    //upload image or pdf file
    private void UploadMadrak() {
        try {
            // The send button stays disabled while the request is in flight. Failure paths enable
            // it again; after a success it stays off until a new file is picked.
            refreshLayout.setRefreshing(true);
            findViewById(R.id.btnSendFile).setEnabled(false);
            int type_file = 1;    // 1 for image 2 for pdf
            if (((RadioButton) findViewById(R.id.rd_pdf)).isChecked())
                type_file = 2;
            Map<String, RequestBody> files = new HashMap<>();
            Map<String, String> fields = new HashMap<>();
            fields.put("token", "YOUR_API_TOKEN");
            // The stored user id may contain Persian digits; PersianNumber converts them to
            // English digits before sending.
            fields.put("uid", PersianNumber.ChangeToEnglish(new MyDatabaseHelper(this).GetId()));
            // The spinner index is sent as the document type, for example "3" for the fourth item.
            fields.put("madrak", "" + ((MaterialSpinner) findViewById(R.id.spinType)).getSelectedIndex());
            fields.put("filetype", "" + type_file);
            if (type_file == 2) {
                File f = new File(pdfFileToUpload);
                RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), f);
                // Retrofit puts a part-map key inside name="..." in the Content-Disposition
                // header, so this key makes the part look like a file field. For a file scan.pdf
                // the header reads name="pdf";filename="scan.pdf".
                files.put("pdf\";filename=\"" + f.getName(), requestBody);
            } else {
                File f = new File(imageFileToUpload);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), f);
                files.put("image\";filename=\"" + f.getName(), requestBody);
            }
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            retrofit2.Call<Message> call = apiInterface.UploadMadrak(fields, files);
            // Retrofit on Android delivers these callbacks on the main thread, which is why they
            // can touch views directly.
            call.enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    refreshLayout.setRefreshing(false);
                    if (response.isSuccessful()) {
                        // A body-level failure keeps the same file selected and enables the button
                        // again so the user can retry.
                        if (response.body().isSucsess()) {
                            GetMadarek();
                            ShowMessage.MessageShow(MadarekActivity.this, response.body().getMessage(), 1);
                        } else {
                            findViewById(R.id.btnSendFile).setEnabled(true);
                            ShowMessage.MessageShow(MadarekActivity.this, response.body().getSucsess() + ": " + response.body().getMessage(), 0);
                        }
                    } else {
                        findViewById(R.id.btnSendFile).setEnabled(true);
                        ShowMessage.MessageShow(MadarekActivity.this, response.code() + ": " + response.message(), 0);
                    }

                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {
                    findViewById(R.id.btnSendFile).setEnabled(true);
                    ((TextView) findViewById(R.id.txt_typ)).append("\n" + t.getMessage());
                    ShowMessage.MessageShow(MadarekActivity.this, "خطا در ارتباط با سرور، اینترنت خود را بررسی کنید و مجددا امتحان کنید.\n" + t.getMessage(), 0);
                    refreshLayout.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            ((TextView) findViewById(R.id.txt_typ)).append("\n" + e.getMessage());
            ShowMessage.MessageShow(this, "مشکلی در ارسال داده رخ داد. مجددا امتحان کنید.\n" + e.getMessage(), 0);
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Requests the current user's documents with the token and the converted user id. On success
     * it installs a fresh AdapterMadarek built from the returned list, replacing whatever was
     * shown before.
     */
    private void GetMadarek() {
        try {
            refreshLayout.setRefreshing(true);
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            retrofit2.Call<MadrakResponse> call = apiInterface.GetMyMadrak("YOUR_API_TOKEN", PersianNumber.ChangeToEnglish(new MyDatabaseHelper(this).GetId()));
            call.enqueue(new Callback<MadrakResponse>() {
                @Override
                public void onResponse(Call<MadrakResponse> call, Response<MadrakResponse> response) {
                    refreshLayout.setRefreshing(false);
                    if (response.isSuccessful()) {
                        if (response.body().isSucsess()) {
                            //sucsess
                            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
                            // The layout manager is set again on every successful load, together
                            // with the new adapter.
                            recyclerView.setLayoutManager(new LinearLayoutManager(MadarekActivity.this));
                            recyclerView.setAdapter(new AdapterMadarek(response.body().getMadarek(), MadarekActivity.this));
                        } else {
                            ShowMessage.MessageShow(MadarekActivity.this, response.body().getSucsess() + ": " + response.body().getMessage(), 0);
                        }
                    } else {
                        ShowMessage.MessageShow(MadarekActivity.this, response.code() + ": " + response.message(), 0);
                    }
                }

                @Override
                public void onFailure(Call<MadrakResponse> call, Throwable t) {
                    ShowMessage.MessageShow(MadarekActivity.this, "خطا در ارتباط با سرور، اینترنت خود را بررسی کنید و مجددا امتحان کنید.\n" + t.getMessage(), 0);
                    refreshLayout.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            ShowMessage.MessageShow(this, "مشکلی در ارسال داده رخ داد. مجددا امتحان کنید.\n" + e.getMessage(), 0);
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. The picked Uri is resolved to a file path, and
     * Print.compressImage produces a file within 1200x1200 bounds. The returned path becomes the
     * upload path and the preview.
     */
    ActivityResultLauncher<Intent> pickImage = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            //resolve the path of the picked image
            String filePath = "";
            // If the result carries no data or no Uri, filePath stays empty and is still passed to
            // compressImage.
            if (data != null) {
                Uri fileUri = data.getData();
                if (fileUri != null)
                    try {
                        filePath = PersianNumber.getPathFormatUri(this, fileUri);
                    } catch (Exception e) {
                        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        // A path-resolution error shows its message and leaves the previous image
                        // path and button state unchanged.
                        return;
                    }
            }
            this.imageFileToUpload = Print.compressImage(filePath, 1200.0f, 1200.0f);
            ((ImageView) findViewById(R.id.img_preview)).setImageBitmap(BitmapFactory.decodeFile(imageFileToUpload));
            findViewById(R.id.img_preview).setVisibility(View.VISIBLE);
            findViewById(R.id.btnSendFile).setEnabled(true);
        }
    });

    /**
     * Resolves the Uri to a filesystem path through FileMyutils. A null path becomes an exception
     * through requireNonNull and lands in the generic error message below, as does a result with
     * no data.
     */
    ActivityResultLauncher<Intent> pickPDF = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            //actually success
            try {
                Uri uri = result.getData().getData(); //get location file
                File f = new File(Objects.requireNonNull(FileMyutils.getPath(this, uri))); //get real path of file
                // Only a file that exists on disk is stored; otherwise the user is told it was not
                // found and the send button is left as it was.
                if (f.exists()) {
                    this.pdfFileToUpload = f.getAbsolutePath(); //keep it in memory!
                    ((ImageView) findViewById(R.id.img_preview)).setImageDrawable(getResources().getDrawable(R.mipmap.pdf));
                    findViewById(R.id.img_preview).setVisibility(View.VISIBLE);
                    findViewById(R.id.btnSendFile).setEnabled(true);
                } else {
                    ShowMessage.MessageShow(this, "فایل انتخاب شده یافت نشد...!", 0);
                }
            } catch (Exception ex) {
                ShowMessage.MessageShow(this, "خطایی در انتخاب فایل رخ داده...!", 0);
            }
        }
    });

}
