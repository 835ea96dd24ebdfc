/*
 * Robolectric tests that drive the shop owner's screens end to end against the stub server
 * `server` from AppTestBase. They cover a customer requesting a shop from the profile tab, the
 * shop panel listing a store's products, adding a product and then editing it, and input that is
 * refused before any call. Every test starts from logIn, which stores customer 1's register row
 * and grants storage and location permissions before the app is opened. The helpers at the bottom
 * walk the navigation and stand in for activities the app starts for a result. answer replays a
 * finished activity's result to its caller, pickImage feeds a real PNG through the image picker,
 * choose taps a MaterialSpinner item, and tap sends a touch. Tests read and change the server's
 * JSON records directly, both to set up state and to check what the app sent.
 */
package ir.rallevan.pirankalacoir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.github.drjacky.imagepicker.ImagePickerActivity;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import shopstub.ShopServer;

/** The shop request, the shop panel, adding and editing a product. */
public class ShopkeeperTest extends AppTestBase {

    /**
     * JUnit runs this before every test, so each test opens the app as customer 1 with the
     * permissions already granted.
     */
    @Before
    public void logIn() {
        customerOneLoggedIn();
    }

    /**
     * Static and package-visible, so it can run without an instance of this class.
     */
    static void customerOneLoggedIn() {
        // customer 1 logged in earlier; the picker and the map need storage and location permissions
        Application app = RuntimeEnvironment.getApplication();
        new MyDatabaseHelper(app).InsertRegisterData("1", "09121112233", 0);
        ShadowEnvironment.addExternalDir("storage"); // Environment.isExternalStorageManager() reads the first one
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * Customer 1 owns no store here, so the panel offers the request form. The test fills it,
     * picks a place on the map and a picture, and then checks the record the server stored.
     */
    @Test
    public void aCustomerRequestsAShopFromTheProfileTab() throws Exception {
        ShopKeeperActivity panel = openPanel();
        // The request layout is only clicked once it is visible, so the click is never made while
        // the panel is still loading.
        waitUntil(() -> panel.findViewById(R.id.lay_request).getVisibility() == View.VISIBLE);
        panel.findViewById(R.id.btnAddShop).performClick();
        ShopKeeperRequestActivity request = next(panel, ShopKeeperRequestActivity.class);

        ((EditText) request.findViewById(R.id.name)).setText("کتاب سرا");
        ((EditText) request.findViewById(R.id.username)).setText("ketabsara");
        ((EditText) request.findViewById(R.id.biography)).setText("کتاب و لوازم التحریر");
        ((MaterialSpinner) request.findViewById(R.id.spinCity)).setSelectedIndex(8);
        request.findViewById(R.id.btnLocation).performClick();
        MapActivity map = next(request, MapActivity.class);
        // Touching the map picks a point; the lat carried in the map's result intent is compared
        // with the stored lat below.
        tap(map.findViewById(R.id.map));
        map.findViewById(R.id.btnOk).performClick();
        // MapActivity was started for a result, so its result must be replayed by hand before the
        // request form holds a location.
        answer(request, map);
        request.findViewById(R.id.picking).performClick();
        pickImage(this, request);
        request.findViewById(R.id.btnOK).performClick();
        // The form finishes only after the submission, so waiting on isFinishing waits for the
        // server call to end.
        waitUntil(request::isFinishing);

        // Index 8 of the city spinner, set above, must come out as the city name checked next.
        JsonObject store = server.find("stores", o -> o.get("user").getAsString().equals("1"));
        assertEquals("ketabsara", store.get("username").getAsString());
        assertEquals("تهران", store.get("city").getAsString());
        // A newly requested shop is stored disabled.
        assertTrue(store.get("disable").getAsBoolean());
        assertEquals(shadowOf(map).getResultIntent().getDoubleExtra("lat", 0), store.get("lat").getAsDouble(), 1e-9);
        // The picked picture must have reached the server as a stored file under the record's img
        // path.
        assertNotNull(server.file(store.get("img").getAsString()));
    }

    /**
     * Store 1 is given to customer 1 and its product 8 is hidden. A click on a visible product
     * opens its page, a click on the hidden one opens the editor, and the location button opens
     * the map at the store's place.
     */
    @Test
    public void theShopPanelShowsMyShopItsProductsAndItsPlace() {
        ownStoreOne();
        // The flag is changed before the panel opens, so product 8 is already hidden when the
        // panel loads its products.
        server.find("products", o -> o.get("id").getAsString().equals("8")).addProperty("visible", 0);
        ShopKeeperActivity panel = openPanel();
        RecyclerView grid = panel.findViewById(R.id.lay_product);
        waitUntil(() -> grid.getAdapter() != null);
        assertEquals("دیجی موبایل", text(panel, R.id.name));
        assertEquals(3, grid.getAdapter().getItemCount()); // products 8, 2, 1 of store 1

        // A RecyclerView creates no child views until it is measured and laid out; the 900 by 900
        // box makes room for all three cells, so getChildAt can reach them.
        grid.measure(0, 0);
        grid.layout(0, 0, 900, 900);
        grid.getChildAt(2).findViewById(R.id.img).performClick(); // product 1
        // The product page receives the id as a String extra, while the editor below reads it as
        // an int.
        assertEquals("1", shadowOf(panel).getNextStartedActivity().getStringExtra("id"));
        grid.getChildAt(0).findViewById(R.id.img).performClick(); // product 8, hidden: to the editor
        Intent edit = shadowOf(panel).getNextStartedActivity();
        assertEquals(ShopKeeperEditProduct.class.getName(), edit.getComponent().getClassName());
        assertEquals(8, edit.getIntExtra("id", 0));

        panel.findViewById(R.id.location).performClick();
        MapActivity map = next(panel, MapActivity.class);
        // The map shows the coordinates with six decimals in Persian digits, here 35.7 and 51.4.
        assertTrue(text(map, R.id.txtlatlng).startsWith("۳۵.۷۰۰۰۰۰ , ۵۱.۴۰۰۰۰۰"));
    }

    @Test
    public void aShopkeeperAddsAProduct() throws Exception {
        // the category picker's list (StoreGetCates) is answered by SearchCalls
        ShopKeeperAddProductActivity add = openAddProduct();
        // The click starts the image picker, and pickImage answers the activity that was started
        // most recently, so nothing else may be started in between.
        add.findViewById(R.id.imgMain).performClick();
        pickImage(this, add);
        ((EditText) add.findViewById(R.id.txtname)).setText("گوشی نوکیا");
        ((EditText) add.findViewById(R.id.txtprice)).setText("۲۵۰۰۰۰۰");
        ((RadioButton) add.findViewById(R.id.radioStackNaMojud)).setChecked(true);
        ((EditText) add.findViewById(R.id.txtguar)).setText("۱۸ ماه");

        // Category, colour and brand each come from a separate picker screen started for a result;
        // each one is answered back with answer before the next is opened.
        add.findViewById(R.id.txtSelectCat).performClick();
        ActivitySelectCat cat = next(add, ActivitySelectCat.class);
        // The spinner's items arrive from a server call, and choose fails while getItems is still
        // null.
        waitUntil(() -> ((MaterialSpinner) cat.findViewById(R.id.spinnerCat1)).getItems() != null);
        choose(cat.findViewById(R.id.spinnerCat1), "موبایل و تبلت");
        choose(cat.findViewById(R.id.spinnerCat2), "گوشی موبایل");
        cat.findViewById(R.id.btnOK).performClick();
        answer(add, cat);

        add.findViewById(R.id.txtSelectColor).performClick();
        ActivitySelectColor color = next(add, ActivitySelectColor.class);
        waitUntil(() -> ((MaterialSpinner) color.findViewById(R.id.spinnerColors)).getItems() != null);
        choose(color.findViewById(R.id.spinnerColors), "سفید");
        // The chosen colour is added with btnAdd before OK returns the selection.
        color.findViewById(R.id.btnAdd).performClick();
        color.findViewById(R.id.btnOK).performClick();
        answer(add, color);

        add.findViewById(R.id.txtSelectBrand).performClick();
        ActivitySelectBrand brand = next(add, ActivitySelectBrand.class);
        waitUntil(() -> ((MaterialSpinner) brand.findViewById(R.id.spinnerBrands)).getItems() != null);
        choose(brand.findViewById(R.id.spinnerBrands), "شیائومی");
        brand.findViewById(R.id.btnOK).performClick();
        answer(add, brand);

        // Saving finishes the add screen and starts the editor for the new product; the editor's
        // name field filling in shows that the product was loaded back.
        add.findViewById(R.id.btnOK).performClick();
        waitUntil(add::isFinishing);
        ShopKeeperEditProduct editor = next(add, ShopKeeperEditProduct.class);
        waitUntil(() -> text(editor, R.id.txtname).equals("گوشی نوکیا"));
        assertEquals("موبایل و تبلت > گوشی موبایل", text(editor, R.id.txtSelectCat));
        assertEquals("سفید", text(editor, R.id.txtSelectColor));
        assertEquals("شیائومی", text(editor, R.id.txtSelectBrand));

        // The price typed in Persian digits is stored as 2500000, and the checked stock radio
        // button gives a Stack of 0.
        JsonObject p = server.find("products", o -> o.get("P_name").getAsString().equals("گوشی نوکیا"));
        assertEquals(1, p.get("store").getAsInt());
        assertEquals(1, p.get("disable").getAsInt()); // waits for the shop owner's confirmation
        assertEquals(2500000, p.get("Price").getAsDouble(), 0);
        assertEquals(0, p.get("Stack").getAsDouble(), 0);
        assertEquals(2, p.get("brand").getAsInt());
    }

    /**
     * A long press opens the editor. A new main image replaces the img path on the server, an
     * album picture is added, and a changed name and price are saved while the category is kept.
     */
    @Test
    public void aShopkeeperEditsAProductItsImageAndAlbum() throws Exception {
        ownStoreOne();
        ShopKeeperActivity panel = openPanel();
        RecyclerView grid = panel.findViewById(R.id.lay_product);
        waitUntil(() -> grid.getAdapter() != null);
        grid.measure(0, 0);
        grid.layout(0, 0, 900, 900);
        // The cell order is products 8, 2, 1, so the child at index 2 is product 1; a long press
        // opens the editor even for a visible product.
        grid.getChildAt(2).findViewById(R.id.img).performLongClick(); // product 1
        ShopKeeperEditProduct editor = next(panel, ShopKeeperEditProduct.class);
        waitUntil(() -> text(editor, R.id.txtname).equals("گوشی سامسونگ A54"));
        assertEquals("موبایل و تبلت > گوشی موبایل", text(editor, R.id.txtSelectCat));

        editor.findViewById(R.id.btnEditImage).performClick();
        pickImage(this, editor);
        JsonObject p = server.find("products", o -> o.get("id").getAsString().equals("1"));
        // The upload is asynchronous, so the test waits until the record's img path moves away
        // from the stub's original one.
        waitUntil(() -> !p.get("img").getAsString().equals("images/p1.png"));
        assertNotNull(server.file(p.get("img").getAsString()));

        RecyclerView album = editor.findViewById(R.id.recycler);
        album.measure(0, 0);
        album.layout(0, 0, 900, 900);
        album.getChildAt(0).findViewById(R.id.img).performClick(); // the "add a picture" cell
        // The looper is idled so the work posted by the click has started the picker before
        // pickImage looks for it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pickImage(this, editor);
        // Two album cells means the add cell plus the new picture, and the server holds exactly
        // one album row for product 1.
        waitUntil(() -> album.getAdapter().getItemCount() == 2);
        assertEquals(1, server.filter("albums", o -> o.get("pid").getAsInt() == 1).size());

        ((EditText) editor.findViewById(R.id.txtname)).setText("گوشی سامسونگ A55");
        ((EditText) editor.findViewById(R.id.txtprice)).setText("16000000");
        editor.findViewById(R.id.btnOK).performClick();
        waitUntil(editor::isFinishing);
        assertEquals("گوشی سامسونگ A55", p.get("P_name").getAsString());
        assertEquals(16000000, p.get("Price").getAsDouble(), 0);
        // cat2 is still "11", the category the editor showed, so saving keeps the category it
        // loaded.
        assertEquals("11", p.get("cat2").getAsString());
    }

    @Test
    public void aShopUsernameMustBeValidAndFree() {
        ShopKeeperActivity panel = openPanel();
        waitUntil(() -> panel.findViewById(R.id.lay_request).getVisibility() == View.VISIBLE);
        panel.findViewById(R.id.btnAddShop).performClick();
        ShopKeeperRequestActivity request = next(panel, ShopKeeperRequestActivity.class);
        ((EditText) request.findViewById(R.id.name)).setText("کتاب سرا");
        ((EditText) request.findViewById(R.id.biography)).setText("کتاب و لوازم التحریر");
        ((MaterialSpinner) request.findViewById(R.id.spinCity)).setSelectedIndex(8);

        // The call count is taken first, so the assertion after the click proves that the refused
        // username never reached the server.
        int calls = server.log().size();
        ((EditText) request.findViewById(R.id.username)).setText("کتاب");
        // A username in non-Latin letters is refused on the device with a toast.
        request.findViewById(R.id.btnOK).performClick();
        assertEquals("نام کاربری را بررسی کنید", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, server.log().size());

        ((EditText) request.findViewById(R.id.username)).setText("digimobile"); // store 1's
        request.findViewById(R.id.btnOK).performClick();
        // The refresh indicator stopping is taken as the sign that the server's username check has
        // answered.
        waitUntil(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) request.findViewById(R.id.refresh)).isRefreshing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("این نام کاربری قبلا ثبت شده است"));
        assertFalse(request.isFinishing());
        // A taken username leaves the form open and no store assigned to customer 1.
        assertEquals(null, server.find("stores", o -> o.get("user").getAsString().equals("1")));
    }

    @Test
    public void aProductWithoutCategoryOrNameIsRefusedBeforeAnyCall() throws Exception {
        ShopKeeperAddProductActivity add = openAddProduct();
        add.findViewById(R.id.imgMain).performClick();
        pickImage(this, add);
        // The count is taken after the picture was picked, so only calls made by the OK clicks
        // would change it.
        int calls = server.log().size();
        ((EditText) add.findViewById(R.id.txtname)).setText("گوشی نوکیا");
        add.findViewById(R.id.btnOK).performClick();
        assertEquals("دسته بندی محصول را انتخاب کنید.", ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.txtSelectCat).performClick();
        // Instead of walking the category screen, its started intent is answered directly with the
        // cat1, cat2, cats and catname extras the add screen reads.
        Intent cat = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(cat, Activity.RESULT_OK, new Intent().putExtra("cat1", "1").putExtra("cat2", "11")
                .putExtra("cats", "").putExtra("catname", "موبایل و تبلت > گوشی موبایل"));
        ((EditText) add.findViewById(R.id.txtname)).setText(" ");
        // A name of a single space is refused like a missing name.
        add.findViewById(R.id.btnOK).performClick();
        assertEquals("نام محصول را بررسی کنید.", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(calls, server.log().size());
    }

    // ---- the way there

    private ShopKeeperActivity openPanel() {
        // The profile tab's shop row appears only after the app has loaded, so it is waited for
        // before btnShop is clicked.
        MainActivity main = startApp(null);
        main.findViewById(R.id.navi_prof).performClick();
        waitUntil(() -> main.findViewById(R.id.lineShop).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.btnShop).performClick();
        return next(main, ShopKeeperActivity.class);
    }

    /**
     * The panel must finish loading its products before its menu is used; clickMenuItem returns
     * true only if the menu item is handled.
     */
    private ShopKeeperAddProductActivity openAddProduct() {
        ownStoreOne();
        ShopKeeperActivity panel = openPanel();
        waitUntil(() -> ((RecyclerView) panel.findViewById(R.id.lay_product)).getAdapter() != null);
        assertTrue(shadowOf(panel).clickMenuItem(R.id.menu_add));
        return next(panel, ShopKeeperAddProductActivity.class);
    }

    /** Customer 1 owns store 1 (the shop owner's admin work, outside the app). */
    private void ownStoreOne() {
        // The stub record is changed in place, so this must run before the panel loads the store.
        server.find("stores", o -> o.get("id").getAsInt() == 1).addProperty("user", "1");
    }

    /** Hands the finished activity's result back to the activity that started it for a result. */
    static void answer(Activity caller, Activity finished) {
        // Asserts that finish was called, since only then are a result code and result intent set.
        assertTrue(finished.isFinishing());
        // finished.getIntent() is passed as the request intent, so the shadow matches it to the
        // caller's earlier start for result.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Idling the main looper runs the work that the caller's onActivityResult posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The image picker the caller just started: the system picker answers with a real picture file. */
    static void pickImage(AppTestBase test, Activity caller) throws Exception {
        // The library's ImagePickerActivity is started by the caller, and in turn starts the
        // system picker for a result.
        ImagePickerActivity picker = test.next(caller, ImagePickerActivity.class);
        File file = File.createTempFile("picked", ".png");
        // Writes an 80 by 60 PNG in a single colour, so the app decodes and uploads a real image.
        Files.write(file.toPath(), ShopServer.png(80, 60, 0x3366cc));
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The picker passes the chosen file on in its own result, which goes back to the caller.
        answer(caller, picker);
    }

    /** Taps the item in the spinner's list (the list leaves out the item shown now). */
    static void choose(MaterialSpinner spinner, String item) {
        // The popup list leaves out the item shown now, so items after it sit one place higher.
        // With items A, B, C and B shown, choosing C gives index 2 and position 1, while choosing
        // A gives position 0.
        int index = spinner.getItems().indexOf(item);
        assertTrue(item + " not offered", index >= 0);
        if (index == spinner.getSelectedIndex()) {
            return; // shown already
        }
        int position = index > spinner.getSelectedIndex() ? index - 1 : index;
        spinner.getListView().performItemClick(null, position, position);
        assertEquals(index, spinner.getSelectedIndex());
    }

    static void tap(View view) {
        // A down event and an up event 50 ms later at (40, 40) form a complete tap for the view's
        // touch handling.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 40, 40, 0));
    }
}
