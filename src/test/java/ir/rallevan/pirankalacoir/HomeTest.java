/*
 * Robolectric tests that drive the app's entry screens against a fake server whose JSON data each
 * test can change before the app starts. Deep-link intents go into ActivityPass, which passes a
 * type and id to splash, and splash starts MainActivity. Each hop is checked by reading the next
 * started intent and its extras. Other tests open the home and categories tabs, the bottom
 * navigation and the story viewer. They wait for lists that load asynchronously to fill, then
 * click rows and assert the intents that follow or the records the server stored. The helpers
 * build link intents on the server's host, give MainActivity the extras splash would pass, and
 * read product ids from the categories tab.
 */
package ir.rallevan.pirankalacoir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;

/** Home part: deep links, the home tab, categories, bottom navigation, stories. */
public class HomeTest extends AccountTestBase {

    // ---- deep links

    @Test
    public void subCategoryLinkGoesThroughSplashToThatSubCategorysProducts() {
        // setup() runs the create, start and resume steps, so ActivityPass has already handled the
        // link and started splash by the time get() returns.
        ActivityPass pass = Robolectric.buildActivity(ActivityPass.class, link("/product-category/1/subcat/12")).setup().get();
        splash start = next(pass, splash.class);
        // Moving the main looper's clock forward by 1.2 s lets splash's pending hand-off run, so
        // the next started activity is MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        MainActivity main = next(start, MainActivity.class);

        // The link carries only the numbers 1 and 12, yet the titles of category 1 and subcategory
        // 12 are expected too, so MainActivity fills them in before it opens the product list.
        Intent target = startedIntent(main, ActivityProByCates.class);
        assertEquals(1, target.getIntExtra("kate1", 0));
        assertEquals(12, target.getIntExtra("kate2", 0));
        assertEquals("موبایل و تبلت", target.getStringExtra("title1"));
        assertEquals("تبلت", target.getStringExtra("title2"));
    }

    @Test
    public void activityPassTurnsEachLinkFormIntoSplashExtras() {
        // Each row holds a path, the expected type and the expected id. The paths with no id part
        // (/shop, /blog) expect an empty id. The percent-encoded search segment is expected back
        // decoded.
        String[][] cases = {
                {"/product/5", "product", "5"},
                {"/store/2", "store", "2"},
                {"/search/%D8%AF%D9%85%D9%86%D9%88%D8%B4", "search", "دمنوش"},
                {"/shop", "shop", ""},
                {"/page/7", "page", "7"},
                {"/blog", "blog", ""},
        };
        // passOn builds a new ActivityPass for each case, so no case can read an intent started by
        // an earlier one.
        for (String[] c : cases) {
            Intent toSplash = passOn(link(c[0]));
            assertTrue(c[0], toSplash.getBooleanExtra("is_link", false));
            assertEquals(c[0], c[1], toSplash.getStringExtra("type"));
            assertEquals(c[0], c[2], toSplash.getStringExtra("id"));
        }
        // A path that matches none of the forms goes on with type "unknown" and an id that ends
        // with the path, so the id keeps the link rather than a parsed part of it.
        Intent other = passOn(link("/about-us"));
        assertEquals("unknown", other.getStringExtra("type"));
        assertTrue(other.getStringExtra("id").endsWith("/about-us"));
    }

    @Test
    public void linkExtrasOpenTheirScreensAndAHiddenProductOpensNothing() {
        // linked() skips ActivityPass and splash. The product name is not among the extras it
        // sets, so it comes from the server's product record.
        Intent product = startedIntent(linked("product", "2"), ActivityProSingle.class);
        assertEquals("2", product.getStringExtra("id"));
        assertEquals("گوشی شیائومی نوت 12", product.getStringExtra("name"));

        assertEquals("phone", startedIntent(linked("search", "phone"), ActivitySearch.class).getStringExtra("find"));
        assertEquals(2, startedIntent(linked("store", "2"), StoreActivity.class).getIntExtra("id", 0));
        startedIntent(linked("shop", ""), ShopslistActivity.class);
        assertTrue(startedIntent(linked("page", "7"), ActivityBrowser.class).getStringExtra("url").endsWith("/page/7"));

        // Product 3 is hidden in the server data before MainActivity starts, so the app's lookup
        // by id sees it as not visible.
        server.find("products", p -> p.get("id").getAsString().equals("3")).addProperty("visible", 0);
        MainActivity main = linked("product", "3");
        // Waiting for the logged by-id request means the null check below runs after the lookup
        // happened, not merely before its answer came.
        waitUntil(() -> server.log().stream().anyMatch(l -> l.startsWith("str_get_products_by_id.php")));
        // startedNow drains every started intent; a null result means no product screen was opened
        // for the hidden product.
        assertNull(startedNow(main, ActivityProSingle.class));
    }

    // ---- home tab

    @Test
    public void homeShowsShowcaseBoardMessageAndBannerOpensItsList() {
        MainActivity main = startApp(null);
        RecyclerView vitrin = main.findViewById(R.id.recyclerVitrin);
        RecyclerView banners = main.findViewById(R.id.recyclerBanner);
        // Both lists fill from server answers, so their children exist only after those answers
        // are bound.
        waitUntil(() -> vitrin.getChildCount() > 0 && banners.getChildCount() > 0);

        // The default data gives four showcase rows; the first is the best sellers row with eight
        // products.
        assertEquals(4, vitrin.getAdapter().getItemCount());
        View bestSellers = vitrin.getChildAt(0);
        assertEquals("پرفروش ترین ها", ((TextView) bestSellers.findViewById(R.id.name)).getText().toString());
        RecyclerView row = bestSellers.findViewById(R.id.pRec);
        assertEquals(8, row.getAdapter().getItemCount());
        // With the default update data the update card stays hidden;
        // updateCardShowsTheServersUpdateMessage changes that data to make it appear.
        assertEquals(View.GONE, main.findViewById(R.id.up).getVisibility());
        RecyclerView feeds = main.findViewById(R.id.recyclerFeeds);
        assertEquals(2, feeds.getAdapter().getItemCount()); // each feed once

        // The board message opens on start as a separate ActivityMess screen that carries the
        // message text as an extra.
        Intent board = startedIntent(main, ActivityMess.class);
        assertEquals("ارسال رایگان برای خریدهای بالای پانصد هزار تومان", board.getStringExtra("message"));

        // Clicking the first banner opens the product list with bnr 1 and that banner's code and
        // title.
        banners.getChildAt(0).performClick();
        Intent list = startedIntent(main, ActivityProLists.class);
        assertEquals(1, list.getIntExtra("bnr", 0));
        assertEquals("103", list.getStringExtra("code"));
        assertEquals("جشنواره تابستانه", list.getStringExtra("title"));
    }

    @Test
    public void showcaseRowsOfSlidersAndOfTheSignedInCustomersFavouritesShowThem() {
        // Two showcase rows replace the default ones: a slider row whose items are the server's
        // own sliders array, and a "pfav" row for the customer's favourites.
        JsonArray rows = new JsonParser().parse("[{\"name\": \"2\", \"all\": \"banner\", \"type\": \"slider\", \"grid\": 0, \"listid\": 0, \"slider\": "
                + server.list("sliders") + "}, {\"name\": \"علاقه مندی ها\", \"all\": \"مشاهده همه\", \"type\": \"pfav\", \"grid\": 0, \"listid\": 0}]").getAsJsonArray();
        // JsonObject.add replaces the existing "vitrin" member, so startApp sees only these two
        // rows.
        server.data.add("vitrin", rows);
        // Customer 1 is stored in the local database before start, so the app comes up signed in
        // and the favourites row has a customer to load for.
        new MyDatabaseHelper(RuntimeEnvironment.getApplication()).InsertRegisterData("1", "09121112233", 0);
        MainActivity main = startApp(null);
        RecyclerView vitrin = main.findViewById(R.id.recyclerVitrin);
        // Waiting for exactly two rows keeps the test from reading a partly built list.
        waitUntil(() -> vitrin.getAdapter() != null && vitrin.getAdapter().getItemCount() == 2);

        RecyclerView sliders = row(vitrin, 0).findViewById(R.id.pRec);
        assertEquals(2, sliders.getAdapter().getItemCount());
        RecyclerView favourites = row(vitrin, 1).findViewById(R.id.pRec);
        assertEquals(1, favourites.getAdapter().getItemCount()); // customer 1's one favourite
        // The row's gotolist control of the favourites row leads to FavoritesActivity, not to a
        // generic product list.
        row(vitrin, 1).findViewById(R.id.gotolist).performClick();
        startedIntent(main, FavoritesActivity.class);
    }

    @Test
    public void updateCardShowsTheServersUpdateMessage() {
        // The version and message are changed before startApp, because the app reads them at
        // start; with version 1.2 the card becomes visible with that message.
        JsonObject update = server.data.getAsJsonObject("update");
        update.addProperty("version", "1.2");
        update.addProperty("message", "نسخه جدید آماده است");
        MainActivity main = startApp(null);
        waitUntil(() -> main.findViewById(R.id.up).getVisibility() == View.VISIBLE);
        assertEquals("نسخه جدید آماده است", text(main, R.id.txtup));
    }

    // ---- categories

    @Test
    public void mainCategoryOpensSubCategoriesAndOneOpensItsProducts() {
        MainActivity main = startApp(null);
        // navi_cat switches to the categories tab, whose refresh layout pullToRefreshcat becomes
        // visible.
        main.findViewById(R.id.navi_cat).performClick();
        RecyclerView cats = main.findViewById(R.id.recyclerCategoryOne);
        waitUntil(() -> cats.getChildCount() == 3);
        assertEquals(View.VISIBLE, main.findViewById(R.id.pullToRefreshcat).getVisibility());

        cats.getChildAt(0).performClick();
        // ActivityCateTwo is built from the intent the click started, so it receives the chosen
        // main category as its extras.
        ActivityCateTwo two = Robolectric.buildActivity(ActivityCateTwo.class, startedIntent(main, ActivityCateTwo.class)).setup().get();
        RecyclerView subs = two.findViewById(R.id.myRecycler);
        waitUntil(() -> subs.getChildCount() == 2);
        // The second subcategory gives the same extras as the deep link in
        // subCategoryLinkGoesThroughSplashToThatSubCategorysProducts, so both routes reach one
        // product list.
        subs.getChildAt(1).performClick();

        Intent products = startedIntent(two, ActivityProByCates.class);
        assertEquals(1, products.getIntExtra("kate1", 0));
        assertEquals(12, products.getIntExtra("kate2", 0));
        assertEquals("موبایل و تبلت", products.getStringExtra("title1"));
        assertEquals("تبلت", products.getStringExtra("title2"));
    }

    @Test
    public void withoutCategoryTargetAChipLoadsItsProductsInTheChosenSortAndASubChipNarrowsThem() {
        // With kate_target 0 the categories tab shows chips in recyclerCats, and the products of a
        // chosen chip are listed in MainActivity.mProduct.
        server.data.addProperty("kate_target", 0);
        MainActivity main = startApp(null);
        main.findViewById(R.id.navi_cat).performClick();
        RecyclerView chips = main.findViewById(R.id.recyclerCats);
        waitUntil(() -> chips.getChildCount() == 4);
        // The second chip loads four products, in the server's default order 8, 3, 2, 1.
        chips.getChildAt(1).performClick();
        waitUntil(() -> ids(main).size() == 4);
        assertEquals(List.of("8", "3", "2", "1"), ids(main));

        MaterialSpinner sort = main.findViewById(R.id.spinnerCat1);
        // The click picks entry 3 of the sort spinner's drop-down list; that sort puts the same
        // four products in the order 8, 2, 1, 3.
        sort.getListView().performItemClick(null, 3, 3);
        // The count stays at four after the sort, so the wait checks the second id instead.
        waitUntil(() -> ids(main).get(1).equals("2"));
        assertEquals(List.of("8", "2", "1", "3"), ids(main));

        RecyclerView subChips = main.findViewById(R.id.recyclerCatsTwo);
        // The third sub chip narrows the list to the single product 3.
        subChips.getChildAt(2).performClick();
        waitUntil(() -> ids(main).size() == 1);
        assertEquals("3", ids(main).get(0));
    }

    // ---- bottom navigation

    @Test
    public void searchReturnsTheTabToShowAndBasketOpensTheBasket() {
        MainActivity main = startApp(null);
        main.findViewById(R.id.navi_srch).performClick();
        // The search screen is started for a result. Feeding back RESULT_OK with menu 1 acts as if
        // that screen had returned a choice of tab.
        Intent search = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ActivitySearch.class.getName(), search.getComponent().getClassName());
        shadowOf(main).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("menu", 1));
        // menu 1 selects the categories tab: its refresh layout is shown and the home tab's layout
        // is hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.pullToRefreshcat).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.pullToRefresh).getVisibility());

        main.findViewById(R.id.navi_basket).performClick();
        startedIntent(main, ActivityBasket.class);
    }

    // ---- stories

    @Test
    public void storiesAreMarkedSeenOnTheServerAndAStoryOpensItsProduct() {
        MainActivity main = startApp(null);
        View icon = main.findViewById(R.id.btnstory);
        // The story icon becomes visible only after the stories have loaded.
        waitUntil(() -> icon.getVisibility() == View.VISIBLE);
        icon.performClick();
        Intent open = startedIntent(main, ActivityStories.class);
        // frames run as the clock moves, so the stories' 7 s timers do not all run out at once
        ShadowChoreographer.setPaused(true);
        ActivityStories stories = Robolectric.buildActivity(ActivityStories.class, open).setup().get();
        RecyclerView list = stories.findViewById(R.id.myRecycler);
        // Four stories are expected: the two help stories plus the server's stories.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);

        // the two help stories come first; the next one is the server's story of product 1
        for (int i = 0; i < 2; i++) {
            // Each next click moves past one help story; after the second, the server's story for
            // product 1 is on screen.
            holder(list, i).findViewById(R.id.next).performClick();
        }
        // Only story 1 is recorded as seen and story 2 is not, so a story is reported only once it
        // has been shown.
        waitUntil(() -> server.find("story_seen", o -> o.get("story").getAsInt() == 1) != null);
        assertNull(server.find("story_seen", o -> o.get("story").getAsInt() == 2));

        // A single ACTION_UP at (0,0), with no matching down event, on the story image is enough
        // to bring up the product panel.
        holder(list, 2).findViewById(R.id.img).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        View goToProduct = stories.findViewById(R.id.layProduct);
        waitUntil(() -> goToProduct.getVisibility() == View.VISIBLE);
        stories.findViewById(R.id.btnGoToProduct).performClick();
        assertEquals("1", startedIntent(stories, ActivityProSingle.class).getStringExtra("id"));
    }

    // ---- helpers

    private Intent link(String path) {
        // The host is taken from the fake server's URL so the link matches that host, while the
        // scheme is always https.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + Uri.parse(server.url()).getHost() + path));
    }

    private Intent passOn(Intent link) {
        // This returns the intent ActivityPass started, or null if it started none.
        ActivityPass pass = Robolectric.buildActivity(ActivityPass.class, link).setup().get();
        return shadowOf(pass).getNextStartedActivity();
    }

    /** MainActivity as splash starts it for a link of that type and id. */
    private MainActivity linked(String type, String id) {
        // These are the extras splash passes on for a link: prd "0", an empty id_2, shop "0", plus
        // the link's type and id. setClassName gives the intent its component.
        Intent intent = new Intent().putExtra("prd", "0").putExtra("id", id).putExtra("id_2", "")
                .putExtra("is_link", true).putExtra("type", type).putExtra("shop", "0");
        intent.setClassName(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Started intents are consumed in order until one targets the class, and any others are
     * discarded. The method returns null when none matches, and a later call cannot see intents
     * already drained.
     */
    private Intent startedNow(Activity from, Class<?> type) {
        Intent i;
        while ((i = shadowOf(from).getNextStartedActivity()) != null) {
            if (i.getComponent().getClassName().equals(type.getName())) {
                return i;
            }
        }
        return null;
    }

    private View holder(RecyclerView list, int position) {
        // A holder exists only once its position has been laid out and bound, so the lookup is
        // retried until it is there.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The ids of the products the categories tab lists. */
    private static List<String> ids(MainActivity main) {
        // This reads MainActivity.mProduct directly, so it reports every product the tab holds,
        // including those not yet laid out on screen.
        List<String> out = new ArrayList<>();
        for (ir.rallevan.pirankalacoir.Model.Product p : main.mProduct) {
            out.add(p.getId());
        }
        return out;
    }
}
