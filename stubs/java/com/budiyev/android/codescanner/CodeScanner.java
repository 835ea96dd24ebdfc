// Stand-in for the Code Scanner library (com.budiyev.android.codescanner), written for
// this app: the scanner behind ActivityScanBarcode. There is no camera here; frames are
// handed in through decodeFrame(Bitmap), which decodes them with zxing (all formats) while
// the preview is on and calls the DecodeCallback with the Result on the calling thread.
// As in single-scan mode, a successful decode stops the preview until startPreview().
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public class CodeScanner {
    private DecodeCallback decodeCallback;
    private boolean previewActive;

    public CodeScanner(Context context, CodeScannerView view) {
    }

    public void setDecodeCallback(DecodeCallback callback) {
        decodeCallback = callback;
    }

    public void startPreview() {
        previewActive = true;
    }

    public void releaseResources() {
        previewActive = false;
    }

    /**
     * Decodes one camera frame. While the preview is on and the frame holds a code, stops the
     * preview, calls the DecodeCallback and returns the Result; otherwise returns null.
     */
    public Result decodeFrame(Bitmap frame) {
        if (!previewActive || frame == null) {
            return null;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Result result;
        try {
            result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (ReaderException e) {
            return null;
        }
        previewActive = false;
        if (decodeCallback != null) {
            // Runs on the caller's thread; the library calls back from its own decoder thread.
            decodeCallback.onDecoded(result);
        }
        return result;
    }
}
