/*
 * Scans a barcode with the camera through CodeScanner and returns the decoded text to the calling
 * activity under the "data" extra with RESULT_OK. The preview starts in onResume and camera
 * resources are released in onPause. On a decode it plays a short tone, releases the camera and
 * finishes; tapping the scanner view restarts the preview.
 */
package ir.rallevan.pirankalacoir;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;

public class ActivityScanBarcode extends AppCompatActivity {
    CodeScannerView scannerView;
    private CodeScanner mCodeScanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_barcode);
        this.getSupportActionBar().setTitle("اسکن بارکد");
        scannerView = (CodeScannerView) findViewById(R.id.scanner_view);
        // The scanner is bound to this activity and view once, here; onResume and onPause then
        // start and release it across the activity's lifecycle.
        mCodeScanner = new CodeScanner(this, scannerView);
        initialiseDetectorsAndSources();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing in onPause frees the camera whenever the screen leaves the foreground;
        // onResume starts the preview again.
        mCodeScanner.releaseResources();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mCodeScanner.startPreview();
    }

    private void initialiseDetectorsAndSources() {
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                // The tone, the release and finish are run through runOnUiThread so they happen on
                // the main thread.
                ActivityScanBarcode.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A new ToneGenerator is created on every decode at volume 100 on the ring
                        // stream; the tone plays for 150 ms.
                        ToneGenerator toneGen1 = new ToneGenerator(AudioManager.STREAM_RING, 100);
                        toneGen1.startTone(94, 150);
                        // The camera is released before returning, so the scanner stops after the
                        // first decoded code.
                        mCodeScanner.releaseResources();
                        serRes(result.getText());
                    }
                });
            }
        });
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the view restarts the preview, for example after it has stopped.
                mCodeScanner.startPreview();
            }
        });
    }

    /**
     * Hands the decoded text back with RESULT_OK and closes the scanner; the caller receives it in
     * onActivityResult.
     */
    private void serRes(String s) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("data", s);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

}
