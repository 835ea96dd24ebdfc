/*
 * Turns a content or file Uri into a path on the local file system. File Uris give their path as
 * is; other Uris are copied into the app cache under a name taken from the provider's display
 * name, the last path segment or "file", in that order. The name is stripped of characters not
 * allowed in file names and given an extension from the MIME type when it has none.
 * PersianNumber.getPathFormatUri uses the same copy step but lets its errors through.
 */
package ir.rallevan.pirankalacoir.myClasses;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileMyutils {

    /**
     * Returns null for a null Uri or for any failure while copying, so callers cannot tell these
     * two cases apart.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try {
            // Each call copies again, so two calls for one Uri leave two cache files.
            return copyToCache(context, uri);
        } catch (Exception e) {
            return null;
        }
    }

    static String copyToCache(Context context, Uri uri) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        String name = getFileName(resolver, uri);
        // The millisecond prefix keeps repeated copies of the same name apart, for example
        // "<millis>_photo.jpg".
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + name);
        InputStream input = resolver.openInputStream(uri);
        // openInputStream may return null instead of throwing, so it is turned into an IOException
        // here.
        if (input == null) {
            throw new IOException("Cannot open " + uri);
        }
        // The nested finally blocks close the output first and the input last, even when a read or
        // write fails.
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = input.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            input.close();
        }
        return file.getAbsolutePath();
    }

    private static String getFileName(ContentResolver resolver, Uri uri) {
        String name = null;
        try {
            Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                // Takes the display name only when the provider returns a row with a non-null
                // first column; any query error is ignored and the fallbacks below apply.
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    name = cursor.getString(0);
                }
                cursor.close();
            }
        } catch (Exception ignored) {
        }
        if (name == null || name.trim().isEmpty()) {
            name = uri.getLastPathSegment();
        }
        if (name == null || name.trim().isEmpty()) {
            name = "file";
        }
        // Replaces backslash, slash, colon, star, question mark, double quote, angle brackets and
        // pipe with an underscore, so "a:b/c.pdf" becomes "a_b_c.pdf".
        name = name.replaceAll("[\\\\/:*?\"<>|]", "_");
        // A name without a dot gets an extension from the Uri's MIME type; for example "scan" with
        // type image/png becomes "scan.png". An unknown or missing type leaves the name as is.
        if (!name.contains(".")) {
            String extension = null;
            try {
                extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            } catch (Exception ignored) {
            }
            if (extension != null) {
                name += "." + extension;
            }
        }
        return name;
    }
}
