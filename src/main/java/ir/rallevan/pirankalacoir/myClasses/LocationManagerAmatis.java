/*
 * Registers itself for location updates from the network and GPS providers when the permission
 * check passes and fine location is granted; onLocationChanged is empty, so the updates are
 * received but not kept. mContext must be an Activity because it is cast to Activity for
 * PermissionManagerAmatis.HaveLocationPermission, and any other Context makes the constructor
 * throw ClassCastException. It also offers a GPS-enabled check and a static great-circle distance
 * helper.
 */
package ir.rallevan.pirankalacoir.myClasses;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;

public class LocationManagerAmatis implements LocationListener {

    // These static variables can be set from outside
    public static int LOCATION_REQUEST_TIME = 10000;
    /**
     * This distance in meters and LOCATION_REQUEST_TIME in milliseconds are read when updates are
     * requested, so changes apply only to instances constructed afterwards.
     */
    public static int LOCATION_REQUEST_DISTANCE = 10;
    /**
     * Fetched lazily by requestLocation or isGPSOn, whichever runs first.
     */
    LocationManager locationManager;
    Context mContext;

    public LocationManagerAmatis(Context context) {
        mContext = context;
        PrepareLocation();

    }

    /**
     * Returns without registering anything when HaveLocationPermission returns false.
     */
    private void PrepareLocation() {

        if (PermissionManagerAmatis.HaveLocationPermission((Activity) mContext, true) == false) {
            return;
        }


        requestLocation();
    }

    /**
     * Each enabled provider gets its own registration with the same interval and distance, so with
     * both enabled this listener hears from both. Both branches check ACCESS_FINE_LOCATION.
     */
    private void requestLocation() {
        if (locationManager == null) {
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        }
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, LOCATION_REQUEST_TIME, LOCATION_REQUEST_DISTANCE, this);
            }
        }


        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, LOCATION_REQUEST_TIME, LOCATION_REQUEST_DISTANCE, this);
            }
        }


    }

    /**
     * Returns false whenever the permission check fails, even if GPS is on; otherwise reports
     * whether the GPS provider is enabled, not whether a fix exists.
     */
    public boolean isGPSOn() {
        if (PermissionManagerAmatis.HaveLocationPermission((Activity) mContext, true) == false) {
            return false;
        }
        if (locationManager == null) {
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        }
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
    }


    /**
     * Spherical law of cosines: the arc in degrees times 60 nautical miles per degree times 1.1515
     * gives statute miles. Example: two points on the equator one degree of longitude apart give
     * about 69.09.
     */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double theta = lon1 - lon2;
        double dist = Math.sin(degreesToRadians(lat1)) * Math.sin(degreesToRadians(lat2)) + Math.cos(degreesToRadians(lat1)) * Math.cos(degreesToRadians(lat2)) * Math.cos(degreesToRadians(theta));
        dist = Math.acos(dist);
        dist = radiansToDegrees(dist);
        dist = dist * 60 * 1.1515;
        return (dist);
    }

    private static double degreesToRadians(double degrees) {
        return (degrees * Math.PI / 180.0);
    }

    private static double radiansToDegrees(double radians) {
        return (radians * 180.0 / Math.PI);
    }


}
