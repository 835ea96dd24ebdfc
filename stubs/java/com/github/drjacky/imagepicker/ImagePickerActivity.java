// Stand-in for the ImagePicker library (com.github.drjacky.imagepicker), written for
// this app: the screen behind ImagePicker.Builder.createIntent(). It starts the system
// picker (ACTION_GET_CONTENT, type image/*) for a result; when crop was asked for, it
// decodes the picked image, centre-crops it to the requested ratio (if any), writes it as
// a JPEG in the cache folder and returns RESULT_OK with that file's Uri as the result's data.
// Without crop it returns the picked Uri itself. Cancel or failure returns RESULT_CANCELED.
// It has to be declared in the app's manifest.
package com.github.drjacky.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePickerActivity extends Activity {
    static final String EXTRA_CROP = "imagepicker.crop";
    static final String EXTRA_CROP_X = "imagepicker.cropX";
    static final String EXTRA_CROP_Y = "imagepicker.cropY";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Always the gallery, whatever provider the builder was given; the library can also
            // take a photo with the camera.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        Uri picked = data == null ? null : data.getData();
        if (resultCode != RESULT_OK || picked == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Uri out = picked;
        if (getIntent().getBooleanExtra(EXTRA_CROP, false)) {
            try {
                out = cropToCache(picked, getIntent().getFloatExtra(EXTRA_CROP_X, 0f),
                        getIntent().getFloatExtra(EXTRA_CROP_Y, 0f));
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
        }
        Intent result = new Intent();
        result.setData(out);
        if (out == picked) {
            result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // A file:// result stays inside this app; naming the package says so to StrictMode.
            result.setPackage(getPackageName());
        }
        setResult(RESULT_OK, result);
        finish();
    }

    /** Decodes the image, centre-crops it to x:y (when both are > 0) and saves it as a cache JPEG. */
    private Uri cropToCache(Uri source, float x, float y) throws IOException {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode image " + source);
        }
        if (x > 0f && y > 0f) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int cropWidth = width;
            int cropHeight = Math.round(width * y / x);
            if (cropHeight > height) {
                cropHeight = height;
                cropWidth = Math.round(height * x / y);
            }
            cropWidth = Math.max(1, Math.min(cropWidth, width));
            cropHeight = Math.max(1, Math.min(cropHeight, height));
            if (cropWidth != width || cropHeight != height) {
                bitmap = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2,
                        (height - cropHeight) / 2, cropWidth, cropHeight);
            }
        }
        File file = new File(getCacheDir(), "image_picker_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os)) {
                throw new IOException("Cannot write " + file);
            }
        }
        return Uri.fromFile(file);
    }
}
