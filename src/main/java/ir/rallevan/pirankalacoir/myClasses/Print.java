/*
 * Shrinks an image file to fit a maximum size, applies its EXIF rotation and writes the result as
 * a new JPEG in the temp directory. It reads the bounds first, picks a power-of-two sample size so
 * the decode stays small, then scales to the exact target in one pass. Every failure returns the
 * input path, so callers always get a path they can use.
 */
package ir.rallevan.pirankalacoir.myClasses;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;

public class Print {

    public static String compressImage(String path, float maxWidth, float maxHeight) {
        if (path == null || path.isEmpty()) {
            return path;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the width and height, without allocating pixels, so the size can be
            // chosen before the full decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int width = options.outWidth;
            int height = options.outHeight;
            if (width <= 0 || height <= 0) {
                return path;
            }

            // Capped at 1 so images are never enlarged. Example: 4000x3000 with a limit of
            // 1280x1280 gives a ratio of 0.32 and a target of 1280x960.
            float ratio = Math.min(1f, Math.min(maxWidth / width, maxHeight / height));
            int targetWidth = Math.max(1, Math.round(width * ratio));
            int targetHeight = Math.max(1, Math.round(height * ratio));

            int sampleSize = 1;
            // Doubles the sample size while the halved image still covers the target. For the
            // 4000x3000 example: 2000x1500 covers 1280x960, but 1000x750 does not, so the sample
            // size is 2.
            while (width / (sampleSize * 2) >= targetWidth && height / (sampleSize * 2) >= targetHeight) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap decoded = BitmapFactory.decodeFile(path, options);
            if (decoded == null) {
                return path;
            }

            Matrix matrix = new Matrix();
            // Scales from the decoded size, not the original, since the sample size has already
            // shrunk the bitmap.
            matrix.postScale((float) targetWidth / decoded.getWidth(), (float) targetHeight / decoded.getHeight());
            int rotation = getRotation(path);
            // Rotation is applied after scaling, so a 90 or 270 degree photo comes out with its
            // width and height swapped.
            if (rotation != 0) {
                matrix.postRotate(rotation);
            }
            Bitmap scaled = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);

            // Writes to the directory named by java.io.tmpdir, creating it if needed, and gives
            // each output a unique name.
            File dir = new File(System.getProperty("java.io.tmpdir", "/tmp"));
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File out = File.createTempFile("compressed_", ".jpg", dir);
            FileOutputStream stream = new FileOutputStream(out);
            try {
                // JPEG at quality 80, whatever the input format, matching the .jpg suffix.
                scaled.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                stream.flush();
            } finally {
                stream.close();
            }
            // createBitmap can return the same instance as its source, so it is recycled only when
            // it is a separate bitmap.
            if (scaled != decoded) {
                scaled.recycle();
            }
            decoded.recycle();
            return out.getAbsolutePath();
        } catch (Exception e) {
            return path;
        }
    }

    /**
     * Reads the EXIF orientation tag and returns 90, 180 or 270 for the matching rotations; any
     * other value, a missing tag or a read error gives 0. Mirrored orientations are treated as 0.
     */
    private static int getRotation(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
