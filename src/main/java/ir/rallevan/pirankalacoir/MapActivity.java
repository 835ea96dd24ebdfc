/*
 * Shows a stored point, or lets the user pick one, on a flat view that draws its own marker.
 * Intent extras choose the mode: "show" is view-only, "area" checks the pick against the delivery
 * polygon from MainDb, and "lat"/"lng" give a starting point. In pick mode, a tap sets the point,
 * a drag moves the view centre, and location fixes fill the point until one has been chosen. Every
 * change to lat, lng, pointed or the centre ends in ShowMarker, which uses ToScreen to place the
 * marker. The OK button returns lat and lng as the activity result.
 */
package ir.rallevan.pirankalacoir;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.model.LatLng;

import ir.rallevan.pirankalacoir.myClasses.LocationManagerAmatis;
import ir.rallevan.pirankalacoir.myClasses.MainDb;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.ShowMessage;

import java.util.List;
import java.util.Locale;

/**
 * The store's place and the delivery point on a map. The map's tiles are a renderer that can't run
 * here (Google Maps): the layout holds a plain stand-in view on which the point is marked with the
 * Web Mercator projection and chosen by a tap; marking, choosing and the delivery-area check are
 * the app's own work.
 */
public class MapActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Sets the pixel scale: at 14 the world is 256 × 2^14 = 4,194,304 dp wide.
     */
    static final int ZOOM = 14;

    boolean show = false;
    boolean area = false;
    /**
     * Tells whether lat/lng hold a chosen point; ShowMarker hides the marker and OK refuses while
     * it is false.
     */
    boolean pointed = false;
    double lat = 0, lng = 0;
    double centerLat = 35.6892, centerLng = 51.3890;
    List<LatLng> areas;
    FrameLayout map;
    ImageView marker;
    TextView txtLatLng;
    LocationManagerAmatis locationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        show = getIntent().getBooleanExtra("show", false);
        area = getIntent().getBooleanExtra("area", false);
        lat = getIntent().getDoubleExtra("lat", 0);
        lng = getIntent().getDoubleExtra("lng", 0);
        // A point of exactly 0,0 counts as no point.
        pointed = lat != 0 || lng != 0;

        map = findViewById(R.id.map);
        marker = findViewById(R.id.marker);
        txtLatLng = findViewById(R.id.txtlatlng);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        areas = new MainDb(this).GetAreas();
        if (pointed) {
            centerLat = lat;
            centerLng = lng;
        } else if (area && areas.size() > 0) {
            centerLat = 0;
            centerLng = 0;
            for (LatLng point : areas) {
                centerLat += point.latitude / areas.size();
                centerLng += point.longitude / areas.size();
            }
        }

        if (show) {
            String name = getIntent().getStringExtra("name");
            getSupportActionBar().setTitle(name == null ? "موقعیت فروشگاه" : name);
            findViewById(R.id.btnOk).setVisibility(View.GONE);
            findViewById(R.id.btnMyLocation).setVisibility(View.GONE);
            if (!pointed)
                txtLatLng.setText("موقعیت فروشگاه ثبت نشده است.");
        } else {
            getSupportActionBar().setTitle("انتخاب موقعیت روی نقشه");
            findViewById(R.id.btnOk).setOnClickListener(this);
            findViewById(R.id.btnMyLocation).setOnClickListener(this);
            // Tells a tap from a drag: a drag pans the view, and a release with no drag sets the
            // point.
            map.setOnTouchListener(new View.OnTouchListener() {
                float lastX, lastY;
                boolean moved;

                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        lastX = event.getX();
                        lastY = event.getY();
                        moved = false;
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        // Moves shorter than the system touch slop are ignored, so a slightly
                        // shaky tap still counts as a tap.
                        if (!moved && Math.hypot(event.getX() - lastX, event.getY() - lastY) < ViewConfiguration.get(MapActivity.this).getScaledTouchSlop())
                            return true;
                        moved = true;
                        // Shifts the centre against the finger's movement so the map follows the
                        // finger. Dragging 100 px right makes the new centre the point that was
                        // 100 px left of the middle.
                        double[] center = ToLatLng(map.getWidth() / 2f - (event.getX() - lastX), map.getHeight() / 2f - (event.getY() - lastY));
                        centerLat = center[0];
                        centerLng = center[1];
                        // Saving the last position makes each later move apply only the distance
                        // since the previous event.
                        lastX = event.getX();
                        lastY = event.getY();
                        ShowMarker();
                    } else if (event.getAction() == MotionEvent.ACTION_UP && !moved) {
                        double[] point = ToLatLng(event.getX(), event.getY());
                        // A tap marks the point without recentring, so the view does not jump.
                        SetPoint(point[0], point[1], false);
                    }
                    return true;
                }
            });
            // Location fixes only fill the point while none is chosen (see onLocationChanged), so
            // they never overwrite the user's pick.
            StartLocation();
            if (!pointed) {
                Location last = LastLocation();
                if (last != null)
                    SetPoint(last.getLatitude(), last.getLongitude(), true);
                else
                    txtLatLng.setText("برای انتخاب موقعیت روی نقشه بزنید.");
            }
        }

        // The marker position depends on the map's width and height, which are 0 before layout, so
        // the marker is placed again whenever the layout changes.
        map.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ShowMarker();
            }
        });
        ShowMarker();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnMyLocation) {
            Location last = LastLocation();
            if (last == null) {
                ShowMessage.MessageShow(this, "موقعیت فعلی شما در دسترس نیست. مکان یاب دستگاه را روشن کنید.", 3);
                return;
            }
            SetPoint(last.getLatitude(), last.getLongitude(), true);
        } else if (view.getId() == R.id.btnOk) {
            if (!pointed) {
                ShowMessage.MessageShow(this, "موقعیت را روی نقشه انتخاب کنید.", 3);
                return;
            }
            if (area) {
                // An empty area list accepts any point; otherwise a point outside the polygon is
                // refused and the activity stays open.
                if (areas.size() > 0 && !InArea(lat, lng, areas)) {
                    ShowMessage.MessageShow(this, "موقعیت انتخاب شده خارج از محدوده ارسال است.", 0);
                    return;
                }
                // Only area mode saves the pick as settings, with the numbers stored as strings,
                // besides returning it.
                MainDb db = new MainDb(this);
                db.SetSetting(MainDb.selected_lat, lat + "");
                db.SetSetting(MainDb.selected_lng, lng + "");
                db.SetSetting(MainDb.point_selected, MainDb.TRUE);
            }
            Intent data = new Intent();
            data.putExtra("lat", lat);
            data.putExtra("lng", lng);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once fine location is granted, location starts again, and the last known fix fills the
        // point if none is chosen yet.
        if (!show && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            StartLocation();
            Location last = LastLocation();
            if (!pointed && last != null)
                SetPoint(last.getLatitude(), last.getLongitude(), true);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops updates so the listener no longer receives fixes after the activity is gone.
        if (locationManager != null)
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationManager);
        super.onDestroy();
    }

    private void StartLocation() {
        // Removes any earlier listener from updates before making a new one, so repeated calls do
        // not stack listeners.
        if (locationManager != null)
            ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationManager);
        locationManager = new LocationManagerAmatis(this) {
            @Override
            public void onLocationChanged(Location location) {
                if (!pointed)
                    SetPoint(location.getLatitude(), location.getLongitude(), true);
            }
        };
    }

    private Location LastLocation() {
        // Returns null when neither fine nor coarse location is granted; callers treat that as no
        // location.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return null;
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // Keeps the newest fix across the enabled providers, judged by getTime.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime()))
                best = location;
        }
        return best;
    }

    /**
     * center is true for fixes from the device, which recentre the view, and false for taps, which
     * keep the current view.
     */
    private void SetPoint(double latitude, double longitude, boolean center) {
        lat = latitude;
        lng = longitude;
        pointed = true;
        if (center) {
            centerLat = latitude;
            centerLng = longitude;
        }
        ShowMarker();
    }

    private void ShowMarker() {
        if (!pointed) {
            marker.setVisibility(View.GONE);
            return;
        }
        double[] point = ToScreen(lat, lng);
        marker.setVisibility(View.VISIBLE);
        // Anchors the image at its bottom centre, so the pin's tip sits on the point.
        marker.setX((float) point[0] - marker.getWidth() / 2f);
        marker.setY((float) point[1] - marker.getHeight());
        // Locale.US keeps '.' and ASCII digits before ChangeToPersian converts the digits for
        // display.
        String text = String.format(Locale.US, "%.6f , %.6f", lat, lng);
        if (area && areas.size() > 0 && !InArea(lat, lng, areas))
            text += "\nخارج از محدوده ارسال";
        txtLatLng.setText(PersianNumber.ChangeToPersian(text));
    }

    private double WorldSize() {
        // World width in pixels; density turns dp into pixels. For example, density 2 gives
        // 8,388,608 px.
        return 256 * Math.pow(2, ZOOM) * getResources().getDisplayMetrics().density;
    }

    /**
     * Web Mercator: x grows in step with longitude, and y comes from the log of (1+sin)/(1-sin).
     * For example, 0,0 maps to (size/2, size/2), and longitude 180 gives x = size.
     */
    private double[] ToWorld(double latitude, double longitude) {
        double size = WorldSize();
        double sin = Math.sin(Math.toRadians(latitude));
        return new double[]{(longitude + 180) / 360 * size,
                (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
    }

    private double[] ToScreen(double latitude, double longitude) {
        double[] point = ToWorld(latitude, longitude);
        double[] center = ToWorld(centerLat, centerLng);
        // Subtracting the centre's world position puts centerLat/centerLng at the middle of the
        // view.
        return new double[]{point[0] - center[0] + map.getWidth() / 2d, point[1] - center[1] + map.getHeight() / 2d};
    }

    private double[] ToLatLng(float x, float y) {
        double size = WorldSize();
        double[] center = ToWorld(centerLat, centerLng);
        double wx = center[0] + x - map.getWidth() / 2d;
        double wy = center[1] + y - map.getHeight() / 2d;
        // Inverse of ToWorld: latitude = atan(sinh(π − 2π·wy/size)). For example, wy = size/2
        // gives n = 0, so latitude is 0.
        double n = Math.PI - 2 * Math.PI * wy / size;
        return new double[]{Math.toDegrees(Math.atan(Math.sinh(n))), wx / size * 360 - 180};
    }

    /**
     * Casts a ray from the point toward growing longitude and flips inside at each polygon edge it
     * crosses, so an odd count means inside. An edge counts only when the point's latitude lies
     * between its ends; that test also keeps the division's denominator from being zero. An empty
     * polygon gives false.
     */
    public static boolean InArea(double latitude, double longitude, List<LatLng> polygon) {
        boolean inside = false;
        // j starts at the last vertex, so the edge from the last vertex back to the first closes
        // the polygon.
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            LatLng a = polygon.get(i), b = polygon.get(j);
            if ((a.latitude > latitude) != (b.latitude > latitude)
                    && longitude < (b.longitude - a.longitude) * (latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude)
                inside = !inside;
        }
        return inside;
    }
}
