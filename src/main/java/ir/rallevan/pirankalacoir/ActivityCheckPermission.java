/*
 * Explains, using the app name, why access to device storage is needed for picking an image or
 * PDF, and records the answer. OK sets the shared static MainInfo.permission flag and closes the
 * screen. Cancel closes it and leaves the flag as it was. No result is returned through setResult.
 */
package ir.rallevan.pirankalacoir;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ir.rallevan.pirankalacoir.databinding.ActivityCheckPermissionBinding;

public class ActivityCheckPermission extends AppCompatActivity {

    ActivityCheckPermissionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();
        binding.txtmessage.setText("برای انتخاب و ارسال فایل (تصویر یا PDF)، " + getResources().getString(R.string.app_name)
                + " به دسترسی حافظه دستگاه نیاز دارد.\n"
                + "پس از زدن دکمه تایید، در صفحه بعد دسترسی به فایل ها را برای برنامه فعال کنید.");
        binding.btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen only ever sets the static flag to true; nothing here resets it.
                MainInfo.permission = true;
                finish();
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
