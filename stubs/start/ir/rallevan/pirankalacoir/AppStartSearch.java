package ir.rallevan.pirankalacoir;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.budiyev.android.codescanner.CodeScanner;
import com.github.drjacky.imagepicker.ImagePickerActivity;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/**
 * The start's tour of search (not a test): from the main screen's search item, a text search with
 * its results, a search by image (the gallery answered with a product's picture) and the barcode
 * scanner (handed a frame with a product's code), whose code is searched back on the search screen.
 */
public class AppStartSearch extends StartTour {

    @Test
    public void search() throws Exception {
        // the device: shared storage the app may manage, and the camera allowed
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        MainActivity main = startApp(null);
        waitUntil(() -> !text(main, R.id.txtcall).isEmpty());
        main.findViewById(R.id.navi_srch).performClick();
        ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class, startedIntent(main, ActivitySearch.class)).setup().get();
        waitUntil(() -> ((MaterialSpinner) search.findViewById(R.id.spinnerCat1)).getItems().size() > 1);
        ((EditText) search.findViewById(R.id.txtsh)).setText("گوشی");
        search.findViewById(R.id.btnsh).performClick();
        waitUntil(() -> !refreshing(search));
        show(search, "search-results");

        search.findViewById(R.id.btnImageSearch).performClick();
        ActivitySearchByImage byImage = next(search, ActivitySearchByImage.class);
        show(byImage, "search-by-image");
        File picture = new File(byImage.getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(server.file("images/p3.png"));
        }
        byImage.findViewById(R.id.imgMain).performClick();
        Intent pickerIntent = shadowOf(byImage).getNextStartedActivity();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pickerIntent).setup().get();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(byImage).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitUntil(() -> !refreshing(byImage));
        show(byImage, "search-by-image-found");

        search.findViewById(R.id.btnScan).performClick();
        Intent scanIntent = startedIntent(search, ActivityScanBarcode.class);
        ActivityScanBarcode scan = Robolectric.buildActivity(ActivityScanBarcode.class, scanIntent).setup().get();
        show(scan, "scanner");
        Field scanner = ActivityScanBarcode.class.getDeclaredField("mCodeScanner");
        scanner.setAccessible(true);
        ((CodeScanner) scanner.get(scan)).decodeFrame(SearchTest.barcode("1003"));
        shadowOf(search).receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        waitUntil(() -> !refreshing(search));
        show(search, "barcode-results");
        System.out.println("server calls: " + server.log());
    }

    private static boolean refreshing(Activity activity) {
        return ((SwipeRefreshLayout) activity.findViewById(R.id.refresh)).isRefreshing();
    }
}
