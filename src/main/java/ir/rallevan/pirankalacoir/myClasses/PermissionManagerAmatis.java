/*
 * Checks for location access and, if the caller asks, requests it from the user through the
 * AndroidX compat helpers.
 */
package ir.rallevan.pirankalacoir.myClasses;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionManagerAmatis {

    /**
     * The request code the activity's onRequestPermissionsResult receives for this request.
     */
    private static final int LOCATION_REQUEST_CODE = 1101;

    public static boolean HaveLocationPermission(Activity activity, boolean request) {
        // Only fine location counts as granted; coarse access alone still makes this method return
        // false.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (request) {
            // Asks for fine and coarse location together; the reply comes later through the
            // activity's callback.
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            }, LOCATION_REQUEST_CODE);
        }
        // Also reached right after a request is made, since the answer is not known yet.
        return false;
    }
}
