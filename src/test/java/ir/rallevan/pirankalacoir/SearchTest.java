/*
 * Robolectric tests of ActivitySearch: text search, a search deep link, search by a picked image,
 * a scanned barcode, the stock switch and category spinners, and the saved recent searches. Native
 * graphics mode makes bitmaps hold real pixels, which the image search and the generated barcode
 * frame need. find() looks through an activity's started intents and stores the match in the
 * started field, which the next step uses to build that activity. Results are handed back between
 * activities with receiveResult. shown and names lay the result list out at a fixed size so that
 * its rows exist as children.
 */
package ir.rallevan.pirankalacoir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.budiyev.android.codescanner.CodeScanner;
import com.github.drjacky.imagepicker.ImagePickerActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ir.rallevan.pirankalacoir.myClasses.MySearchDatabaseHelper;

/** Search by text, by image and by barcode, from MainActivity's search item. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest extends AppTestBase {

    /**
     * This holds the intent the last successful find() matched, and each later match overwrites
     * it.
     */
    private Intent started;

    @Test
    public void textSearchFromTheSearchTabShowsProductsAndReturnsTheChosenTab() {
        MainActivity main = startApp(null);
        ActivitySearch search = openSearch(main);
        // The search intent is kept here because later find() calls replace started, and
        // receiveResult needs this same intent.
        Intent searchIntent = started;

        search(search, "گوشی");
        assertEquals(Arrays.asList("گوشی سامسونگ A54 (عدد)", "گوشی شیائومی نوت 12 (عدد)"), shown(search));

        // Tapping categories in the search screen's navigation finishes it with RESULT_OK and menu
        // 1, which MainActivity turns into its categories tab.
        search.findViewById(R.id.navi_cat).performClick();
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals(1, shadowOf(search).getResultIntent().getIntExtra("menu", -1));
        shadowOf(main).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals(View.VISIBLE, main.findViewById(R.id.pullToRefreshcat).getVisibility());
    }

    @Test
    public void aSearchLinkSearchesItsTextOnceTheCategoriesAreIn() {
        Bundle link = new Bundle();
        link.putBoolean("is_link", true);
        link.putString("type", "search");
        link.putString("id", "شلوار");
        // MainActivity gets the link's extras directly. The search text travels as id and is
        // expected to end up in the search field.
        MainActivity main = startApp(new Intent().putExtras(link));
        waitUntil(() -> find(main, ActivitySearch.class));
        ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class, started).setup().get();
        // The results arrive after the search screen loads, so the test waits until it shows
        // something.
        waitUntil(() -> !shown(search).isEmpty());

        assertEquals("شلوار", text(search, R.id.txtsh));
        assertEquals(Arrays.asList("شلوار جین (عدد)"), shown(search));
    }

    @Test
    public void searchByImageFindsTheProductWhosePictureWasPicked() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard"); // a device with shared storage, the app allowed to manage it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        MainActivity main = startApp(null);
        ActivitySearch search = openSearch(main);
        search.findViewById(R.id.btnImageSearch).performClick();
        ActivitySearchByImage byImage = next(search, ActivitySearchByImage.class);

        // the gallery hands back a picture: product 3's image as the shop serves it
        File picture = new File(byImage.getCacheDir(), "gallery.png");
        // The server's bytes for product 3's image are written into a cache file that stands for
        // the picture the gallery returns.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(server.file("images/p3.png"));
        }
        byImage.findViewById(R.id.imgMain).performClick();
        // The result travels in two hops: the gallery's result goes back to the picker, then the
        // picker's result goes back to ActivitySearchByImage.
        Intent pickerIntent = shadowOf(byImage).getNextStartedActivity();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pickerIntent).setup().get();
        Intent gallery = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(byImage).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The info text starts with the number of products found once the image search answers.
        waitUntil(() -> text(byImage, R.id.txtinfo).startsWith("1 "));

        assertEquals("1 محصول مرتبط یافت شد.", text(byImage, R.id.txtinfo));
        assertEquals(Arrays.asList("تبلت لنوو M10 (عدد)"), names(byImage.findViewById(R.id.myRecycler)));
        assertEquals(View.VISIBLE, byImage.findViewById(R.id.btnRemove).getVisibility());
    }

    @Test
    public void aScannedBarcodeIsSearchedAsAProductCode() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = startApp(null);
        ActivitySearch search = openSearch(main);
        search.findViewById(R.id.btnScan).performClick();
        assertTrue(find(search, ActivityScanBarcode.class));
        Intent scanIntent = started;
        ActivityScanBarcode scan = Robolectric.buildActivity(ActivityScanBarcode.class, scanIntent).setup().get();

        // mCodeScanner is private, so reflection reaches it, and decodeFrame is given a generated
        // barcode in place of a camera frame.
        Field scanner = ActivityScanBarcode.class.getDeclaredField("mCodeScanner");
        scanner.setAccessible(true);
        ((CodeScanner) scanner.get(scan)).decodeFrame(barcode("1003"));
        // A decoded code finishes the scan screen with the code under the "data" extra.
        assertTrue(scan.isFinishing());
        assertEquals("1003", shadowOf(scan).getResultIntent().getStringExtra("data"));

        shadowOf(search).receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        waitUntil(() -> !refreshing(search));
        // out of stock, yet found: a barcode looks for the code itself
        assertEquals(Arrays.asList("تبلت لنوو M10 (عدد)"), shown(search));
        // The last request the server logged carries mojudi=-1000, the parameter the barcode
        // search sends.
        assertTrue(server.log().get(server.log().size() - 1).contains("mojudi=-1000"));
    }

    @Test
    public void stockSwitchAndCategoriesChangeTheResults() {
        ActivitySearch search = searchScreen();
        search(search, "100");
        // With the default stock setting the query "100" shows three products; the switch raises
        // that to four.
        assertEquals(3, shown(search).size());

        search.findViewById(R.id.swch).performClick();
        waitUntil(() -> !refreshing(search));
        assertEquals(4, shown(search).size());

        // Choosing the first main category makes the second spinner appear, and with both chosen
        // the query narrows to one product.
        choose(search.findViewById(R.id.spinnerCat1), 1);
        assertEquals(View.VISIBLE, search.findViewById(R.id.layCat2).getVisibility());
        choose(search.findViewById(R.id.spinnerCat2), 1);
        search(search, "100");
        assertEquals(Arrays.asList("تبلت لنوو M10 (عدد)"), shown(search));

        // Under the second main category the same query finds nothing, so notfound is shown.
        choose(search.findViewById(R.id.spinnerCat1), 2);
        search(search, "100");
        assertEquals(View.VISIBLE, search.findViewById(R.id.notfound).getVisibility());
    }

    @Test
    public void recentSearchesAreKeptAndAQueryThatFindsNothingIsDropped() {
        ActivitySearch search = searchScreen();
        search(search, "شلوار");
        List<String> offered = new ArrayList<>();
        // The suggestions come from the search field's own adapter, which after one search offers
        // both the query typed and a found product name.
        ListAdapter adapter = ((android.widget.AutoCompleteTextView) search.findViewById(R.id.txtsh)).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            offered.add((String) adapter.getItem(i));
        }
        assertTrue(offered.contains("شلوار"));
        assertTrue(offered.contains("شلوار جین"));

        // With category 1 chosen the query "شلوار" finds nothing, so it is removed from the saved
        // words while the product name stays.
        choose(search.findViewById(R.id.spinnerCat1), 1);
        search(search, "شلوار");
        List<String> kept = Arrays.asList(new MySearchDatabaseHelper(search).GetKalamat());
        assertFalse(kept.contains("شلوار"));
        assertTrue(kept.contains("شلوار جین"));
    }

    // ---- helpers

    /** Taps the search item of the main screen's bottom navigation and waits for the categories. */
    private ActivitySearch openSearch(MainActivity main) {
        // The call text is filled once the main screen's data has loaded, and only then is the
        // search item tapped.
        waitUntil(() -> !text(main, R.id.txtcall).isEmpty());
        main.findViewById(R.id.navi_srch).performClick();
        if (!find(main, ActivitySearch.class)) {
            fail("search screen not started");
        }
        ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class, started).setup().get();
        // The spinner holds more than one item only once the categories have loaded next to its
        // first entry.
        waitUntil(() -> ((MaterialSpinner) search.findViewById(R.id.spinnerCat1)).getItems().size() > 1);
        return search;
    }

    /** The search screen as its starter opens it, with its categories loaded. */
    private ActivitySearch searchScreen() {
        // This opens the search screen from a plain intent with no extras, so no link search runs
        // on start.
        ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivitySearch.class)).setup().get();
        waitUntil(() -> ((MaterialSpinner) search.findViewById(R.id.spinnerCat1)).getItems().size() > 1);
        return search;
    }

    /** Whether `from` has started an activity of the type (others it started, e.g. a board message, are passed over). */
    private boolean find(Activity from, Class<? extends Activity> type) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            // Intents with no component, such as implicit ones, are skipped. All intents before
            // the match are consumed.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                started = intent;
                return true;
            }
        }
        return false;
    }

    private void search(ActivitySearch search, String text) {
        ((EditText) search.findViewById(R.id.txtsh)).setText(text);
        search.findViewById(R.id.btnsh).performClick();
        waitUntil(() -> !refreshing(search));
    }

    private static boolean refreshing(Activity activity) {
        return ((SwipeRefreshLayout) activity.findViewById(R.id.refresh)).isRefreshing();
    }

    /** Picks an item of a MaterialSpinner as a tap in its drop-down does (the selected one is left out of the list). */
    private void choose(MaterialSpinner spinner, int index) {
        // The drop-down leaves out the selected item, so the positions after it shift down by one.
        // With item 0 selected, index 2 is at position 1. With item 2 selected, index 0 stays at
        // position 0.
        int position = index > spinner.getSelectedIndex() ? index - 1 : index;
        spinner.getListView().performItemClick(null, position, position);
        waitUntil(() -> true);
    }

    /** The product names the search screen shows. */
    private static List<String> shown(ActivitySearch search) {
        RecyclerView recycler = search.findViewById(R.id.myRecycler);
        // A hidden list counts as no results, so rows kept from an earlier search are not
        // reported.
        return recycler.getVisibility() == View.VISIBLE ? names(recycler) : new ArrayList<>();
    }

    private static List<String> names(RecyclerView recycler) {
        List<String> names = new ArrayList<>();
        if (recycler.getAdapter() == null) {
            return names;
        }
        lay(recycler);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            names.add(((TextView) recycler.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    private static void lay(RecyclerView recycler) {
        // An exact 720 by 6000 measure and layout makes every row that fits within 6000 px a
        // child; rows beyond that height would not be listed.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 720, 6000);
    }

    /** A camera frame showing a Code 128 barcode. */
    static Bitmap barcode(String code) throws Exception {
        // The code is encoded as Code 128 at 400 by 120, and each set matrix cell becomes a black
        // pixel on a white background.
        BitMatrix matrix = new MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, 400, 120);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }
}
