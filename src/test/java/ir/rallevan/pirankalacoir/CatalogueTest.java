/*
 * Exercises the catalogue screens under Robolectric: product lists, product page, variants,
 * comments, favourites, video, brands, stores and presale plans. Each test reaches screens through
 * the taps a user makes from MainActivity, edits the server's JSON data beforehand where a case
 * needs it, and checks both the views and what the server recorded in its log and lists. item lays
 * a RecyclerView out so that its rows are bound, names reads every row through item, and loaded
 * waits until a list has rows; most tests rely on all three.
 */
package ir.rallevan.pirankalacoir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.SettingDB;
import ir.rallevan.pirankalacoir.webService.userInfo;

/** The catalogue: product lists, product page, comments, favourites, video, brands, stores and presale, from the screens' own starters, against the stand-in server. */
public class CatalogueTest extends AppTestBase {

    /**
     * Runs before every test to start it logged out. Removing the board keeps MainActivity from
     * starting a message screen, which would otherwise be the next started activity that the
     * helpers read.
     */
    @Before
    public void loggedOut() {
        userInfo.setToken(" ");
        server.data.remove("board"); // no board message: MainActivity starts nothing by itself
    }

    /** Logs customer 1 in the way the app keeps a login: its row in setting.db, loaded by MainActivity. */
    private MainActivity startLoggedIn() {
        // The saved register row is what MainActivity loads, and the token "yesyes" shows that the
        // login has been taken up.
        new MyDatabaseHelper(RuntimeEnvironment.getApplication()).InsertRegisterData("1", "09121112233", 0);
        MainActivity main = startApp(null);
        waitUntil(() -> userInfo.getToken().equals("yesyes"));
        return main;
    }

    private static View item(RecyclerView list, int position) {
        // Width is exact and height at most 1920, so only the rows that fit are bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // A row below the first screen has no holder, so the list scrolls to it and is laid out
        // again before the row is read.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 1920);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> names(RecyclerView list, int nameId) {
        List<String> out = new ArrayList<>();
        // Binds each row in turn through item, so long lists are read in full.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) item(list, i).findViewById(nameId)).getText().toString());
        }
        return out;
    }

    private RecyclerView loaded(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Waits for a list with at least one row, which rules out both an unset adapter and an
        // empty first load.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The home's first banner, tapped: its list (ActivityProLists). */
    private ActivityProLists bannerList(MainActivity main) {
        RecyclerView banners = main.findViewById(R.id.recyclerBanner);
        // Banners appear only after loading; the first one opens its product list.
        waitUntil(() -> banners.getChildCount() > 0);
        banners.getChildAt(0).performClick();
        return next(main, ActivityProLists.class);
    }

    /** Opens a product page as a user does: the home's banner list, then the row. */
    private ActivityProSingle openFromBanner(MainActivity main, int row) {
        ActivityProLists lists = bannerList(main);
        item(loaded(lists, R.id.myRecycler), row).performClick();
        return next(lists, ActivityProSingle.class);
    }

    /** The home's best-sellers row, its "show all" list, then the product's row. */
    private ActivityProSingle openFromList(MainActivity main, String name) {
        RecyclerView vitrin = main.findViewById(R.id.recyclerVitrin);
        waitUntil(() -> vitrin.getChildCount() > 0);
        // The first best-sellers row's "show all" opens ActivityProLists.
        vitrin.getChildAt(0).findViewById(R.id.gotolist).performClick();
        ActivityProLists lists = next(main, ActivityProLists.class);
        RecyclerView list = loaded(lists, R.id.myRecycler);
        List<String> names = names(list, R.id.name);
        for (int i = 0; i < names.size(); i++) {
            // Opens the first row whose name starts with the given text. If none matches, the next
            // activity check fails.
            if (names.get(i).startsWith(name)) {
                item(list, i).performClick();
                break;
            }
        }
        return next(lists, ActivityProSingle.class);
    }

    private static int icon(Activity activity, int id) {
        // The favourite state is read from the drawable resource the button's image was created
        // from.
        return shadowOf(((ImageButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    // ---- product lists

    @Test
    public void bannerListShowsItsProductsAndPlusPutsOneInTheBasket() {
        ActivityProLists lists = bannerList(startApp(null));
        RecyclerView list = loaded(lists, R.id.myRecycler);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(names(list, R.id.name).get(0).startsWith("گوشی سامسونگ A54"));
        // Removes product 1 so the plus press adds exactly one new line, whatever an earlier test
        // left.
        MyBasket.RemovePro("1");
        int before = MyBasket.getSize();

        item(list, 0).findViewById(R.id.btnAddTo).performClick();
        waitUntil(() -> true);

        assertEquals(before + 1, MyBasket.getSize());
        assertEquals("1", MyBasket.GetOne("1").getId());
        // The list's own badge becomes visible once the basket has a line.
        assertEquals(View.VISIBLE, lists.findViewById(R.id.txtnotif).getVisibility());
    }

    @Test
    public void aShopThatHidesPricesShowsAGuestTheCallNoticeInsteadOfThePrice() {
        // With showprice 1, a guest sees the call notice in place of the price block.
        server.data.getAsJsonObject("store").addProperty("showprice", 1);
        RecyclerView list = loaded(bannerList(startApp(null)), R.id.myRecycler);
        assertEquals(View.VISIBLE, item(list, 0).findViewById(R.id.call).getVisibility());
        assertEquals(View.GONE, item(list, 0).findViewById(R.id.lay_price).getVisibility());
    }

    // ---- product page

    @Test
    public void productPageShowsMetasBrandSellerRelatedAndAlbumOpensZoom() {
        MainActivity main = startApp(null);
        ActivityProSingle page = openFromBanner(main, 0);
        // Brand and seller arrive by separate calls, so each is waited for.
        waitUntil(() -> text(page, R.id.txtBrand).contains("سامسونگ"));
        waitUntil(() -> text(page, R.id.txtSellerName).equals("دیجی موبایل"));
        assertEquals("گارانتی ۱۸ ماهه", text(page, R.id.txtquaranty1));
        assertTrue(text(page, R.id.txtColors).contains("مشکی، سفید"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.btnPanorama).getVisibility());

        RecyclerView related = loaded(page, R.id.recyclerByRelation);
        assertEquals(4, related.getAdapter().getItemCount()); // 3 of category 1 + this product
        // Opening the page records product 1 first in the recent-products setting.
        assertTrue(new SettingDB(page).GetSetting("RECENT_PRO").startsWith("p1,"));

        page.findViewById(R.id.btnCallBySeller).performClick();
        StoreActivity store = next(page, StoreActivity.class);
        waitUntil(() -> text(store, R.id.name).equals("دیجی موبایل"));

        // Row 2 of the banner list is the hands-free product, whose album has 3 pictures.
        ActivityProSingle handsfree = openFromBanner(main, 2);
        RecyclerView album = handsfree.findViewById(R.id.recyclerAlbum);
        waitUntil(() -> album.getAdapter() != null && album.getAdapter().getItemCount() == 3); // main picture + 2 album pictures
        item(album, 1).findViewById(R.id.imgalbm).performClick();
        ActivityZoomImage zoom = next(handsfree, ActivityZoomImage.class);
        assertEquals(3, ((RecyclerView) zoom.findViewById(R.id.recyclerAlbum)).getAdapter().getItemCount());
    }

    @Test
    public void variantIsChosenByTheTidOfBothSpinners() {
        ActivityProSingle page = openFromList(startApp(null), "کتری برقی");
        MaterialSpinner one = page.findViewById(R.id.spinPropertyOne), two = page.findViewById(R.id.spinPropertyTwo);
        // Waits until the first spinner has its 3 items and the second has items of its own.
        waitUntil(() -> one.getItems() != null && one.getItems().size() == 3 && two.getItems() != null);
        // both of the page's properties calls answered: the album holds each picture once (the kettle's and its two variants')
        waitUntil(() -> server.log().stream().filter(l -> l.startsWith("str_get_products_pr0p3rties.php")).count() == 2);
        // Waits one more second so that any late answer would already have added duplicate
        // pictures to the album.
        long answered = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > answered);
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.recyclerAlbum)).getAdapter().getItemCount());

        one.getListView().performItemClick(null, 0, 0); // سفید (1)
        // The price stays empty until both spinners have a value, because the variant is picked by
        // the pair.
        assertEquals("", page.offeprice.getText().toString()); // a size is still to choose
        two.getListView().performItemClick(null, 0, 0); // ۱.۷ لیتر (3): tid 1-3 = the variant product 10
        assertTrue(page.offeprice.getText().toString().startsWith("900,000"));
        assertTrue(page.mainPrice.getText().toString().startsWith("950,000")); // the page's price views (related rows reuse their ids)

        two.getListView().performItemClick(null, 1, 0); // ۲ لیتر (4): tid 1-4 = a property with its own price
        assertTrue(page.offeprice.getText().toString().startsWith("930,000"));
    }

    @Test
    public void flatPropertyRowsPutEachPropertyInTheBasketAtItsOwnPrice() {
        JsonObject flat = new JsonObject();
        // Adds the store option flatmotaqayerpro with value 1, under which the page shows flat
        // property rows.
        flat.addProperty("tag", "flatmotaqayerpro");
        flat.addProperty("value", "1");
        server.data.getAsJsonObject("store").getAsJsonArray("options").add(flat);
        JsonArray properties = server.data.getAsJsonArray("variants").get(0).getAsJsonObject().getAsJsonArray("properties");
        // Copies the third property of the first variant as property 24 at 880,000, giving the
        // kettle a fourth row.
        JsonObject black = properties.get(2).getAsJsonObject().deepCopy(); // a second property of the kettle itself, at its own price
        black.addProperty("id", 24);
        black.addProperty("name", "مشکی ۱.۷ لیتر");
        black.addProperty("price", 880000);
        properties.add(black);
        // Clears any earlier line for 5-23 so the price read below comes from this add.
        MyBasket.RemovePro("5-23");

        ActivityProSingle page = openFromList(startApp(null), "کتری برقی");
        waitUntil(() -> server.log().stream().filter(l -> l.startsWith("str_get_products_pr0p3rties.php")).count() == 2);
        RecyclerView rows = loaded(page, R.id.recycler_flat_properties);
        // Four rows: the three listed properties plus the added one.
        waitUntil(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals("مشکی ۱.۷ لیتر", names(rows, R.id.name).get(3)); // every row bound, the 880,000 one last
        item(rows, 2).findViewById(R.id.btnPlus).performClick(); // سفید ۲ لیتر, 930,000
        // The basket line is keyed 5-23 and takes that property's own price, 930,000.
        assertEquals(930000, MyBasket.GetOne("5-23").getPrice(), 0.01);
    }

    // ---- comments

    @Test
    public void commentsShowRepliesAndAverageAndANewOneWaitsForApproval() {
        ActivityProSingle page = openFromBanner(startLoggedIn(), 0);
        RecyclerView comments = loaded(page, R.id.recyclerComments);
        assertEquals(2, comments.getAdapter().getItemCount()); // the unapproved one is not listed
        // Replaces Latin digits with Persian ones so the text matches whichever digits the page
        // uses.
        assertEquals("۴ از ۲ نظر ", text(page, R.id.txtform).replace("4", "۴").replace("2", "۲"));
        RecyclerView replies = item(comments, 0).findViewById(R.id.recycler);
        assertEquals(1, replies.getAdapter().getItemCount());

        page.findViewById(R.id.btn_ok).performClick(); // no stars yet: refused before any call
        // Counts the calls after the refused press, so the next check covers only the press with
        // text and no stars.
        int calls = server.log().size();
        ((EditText) page.findViewById(R.id.txtcomment)).setText("عالی بود");
        page.findViewById(R.id.btn_ok).performClick();
        assertEquals(calls, server.log().size());

        // The star row is the fourth child of the comment title's parent; its fourth child gives 4
        // stars.
        ViewGroup stars = (ViewGroup) ((ViewGroup) page.findViewById(R.id.lblcomenttitle).getParent()).getChildAt(3);
        stars.getChildAt(3).performClick(); // the fourth star of the form
        page.findViewById(R.id.btn_ok).performClick();
        // The comment field is cleared once the comment has been sent.
        waitUntil(() -> text(page, R.id.txtcomment).isEmpty());

        JsonObject stored = null;
        // Keeps the last element of the server's comments list, which is the one just added.
        for (JsonElement e : server.list("comments")) stored = e.getAsJsonObject();
        assertEquals("عالی بود", stored.get("comment").getAsString());
        assertEquals(4, stored.get("star").getAsInt());
        assertEquals("علی رضایی", stored.get("username").getAsString());
        assertFalse(stored.get("approved").getAsBoolean());
        // After the send, the page reloads comments. The count stays 2 because the new comment is
        // unapproved.
        waitUntil(() -> server.log().get(server.log().size() - 1).startsWith("str_get_comments.php"));
        assertEquals(2, comments.getAdapter().getItemCount());
    }

    // ---- favourites

    @Test
    public void favouriteTogglesOnTheProductPageAndTheProfileListsThem() {
        MainActivity main = startLoggedIn();
        ActivityProSingle page = openFromList(main, "گوشی شیائومی نوت 12");
        // Customer 1 already has this product as a favourite, so the page opens with the filled
        // icon.
        waitUntil(() -> icon(page, R.id.btnFavorite) == R.drawable.ic_baseline_favorite_24); // FAVOR TRUE

        page.findViewById(R.id.btnFavorite).performClick();
        waitUntil(() -> icon(page, R.id.btnFavorite) == R.drawable.ic_baseline_favorite_border_24); // 201 removed
        page.findViewById(R.id.btnFavorite).performClick();
        waitUntil(() -> icon(page, R.id.btnFavorite) == R.drawable.ic_baseline_favorite_24); // 200 added
        ActivityProSingle other = openFromBanner(main, 2);
        waitUntil(() -> icon(other, R.id.btnFavorite) == R.drawable.ic_baseline_favorite_border_24);
        other.findViewById(R.id.btnFavorite).performClick();
        waitUntil(() -> icon(other, R.id.btnFavorite) == R.drawable.ic_baseline_favorite_24);

        // MainActivity's favourites button opens the list, in the order the two favourites were
        // kept.
        main.findViewById(R.id.btnFavorite).performClick();
        FavoritesActivity favorites = next(main, FavoritesActivity.class);
        List<String> listed = names(loaded(favorites, R.id.myRecycler), R.id.name);
        assertEquals(2, listed.size());
        assertTrue(listed.get(0).startsWith("گوشی شیائومی نوت 12"));
        assertTrue(listed.get(1).startsWith("هندزفری بی سیم"));
    }

    @Test
    public void favouriteNeedsALogin() {
        ActivityProSingle page = openFromBanner(startApp(null), 0);
        waitUntil(() -> !text(page, R.id.txtSellerName).isEmpty());
        // Without a login, the favourite press makes no server call and the favourites list keeps
        // its one entry.
        int calls = server.log().size();
        page.findViewById(R.id.btnFavorite).performClick();
        waitUntil(() -> true);
        assertEquals(calls, server.log().size());
        assertTrue(server.list("favorites").size() == 1);
    }

    // ---- video and 360 view

    @Test
    public void videoCountsAViewAndPanoramaShowsItsPage() {
        MainActivity main = startApp(null);
        ActivityProSingle page = openFromList(main, "گوشی شیائومی نوت 12");
        waitUntil(() -> page.findViewById(R.id.btnPlay).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.btnPlay).performClick();
        Intent play = shadowOf(page).getNextStartedActivity();
        assertEquals(ActivityPlayVideo.class.getName(), play.getComponent().getClassName());
        ActivityPlayVideo video = Robolectric.buildActivity(ActivityPlayVideo.class, play).setup().get();
        // Calling the prepared listener by hand is what makes the screen count a view; 1251 views
        // show as "1.25k".
        shadowOf((VideoView) video.findViewById(R.id.videoView)).getOnPreparedListener().onPrepared(new MediaPlayer());
        waitUntil(() -> text(video, R.id.views).equals("1.25k"));
        JsonObject counted = server.find("video_views", o -> o.get("video").getAsString().equals("videos/p2.mp4"));
        assertEquals(1251, counted.get("views").getAsInt());

        ActivityProSingle phone = openFromBanner(main, 0);
        waitUntil(() -> phone.findViewById(R.id.btnPanorama).getVisibility() == View.VISIBLE);
        phone.findViewById(R.id.btnPanorama).performClick();
        PanoramaActivity pano = next(phone, PanoramaActivity.class);
        // The panorama page text reaches PanoramaActivity as its "pano" extra.
        assertTrue(pano.getIntent().getStringExtra("pano").contains("نمای ۳۶۰ درجه"));
    }

    // ---- brands

    @Test
    public void brandRowOfTheCategoriesOpensTheBrandsProductsAndItsInfo() {
        MainActivity main = startApp(null);
        // The categories tab holds the brand row with 3 brands; row 1 opens that brand's products.
        main.findViewById(R.id.navi_cat).performClick();
        RecyclerView brands = loaded(main, R.id.recyclerBrands);
        assertEquals(3, brands.getAdapter().getItemCount());
        item(brands, 1).performClick(); // شیائومی
        ProductsByBrand byBrand = next(main, ProductsByBrand.class);
        RecyclerView list = loaded(byBrand, R.id.myRecycler);
        // Only the first page of the brand's products is loaded, 4 rows.
        assertEquals(4, list.getAdapter().getItemCount()); // the first page
        assertEquals(View.VISIBLE, byBrand.findViewById(R.id.info).getVisibility());

        // The info button passes the brand's HTML content to BrandInfoActivity.
        byBrand.findViewById(R.id.info).performClick();
        BrandInfoActivity info = next(byBrand, BrandInfoActivity.class);
        assertEquals("<p>شیائومی</p>", info.getIntent().getStringExtra("content"));
    }

    // ---- stores

    @Test
    public void storesFilterAsYouTypeAndAStoreShowsItsContactProductsAndMap() {
        MainActivity main = startApp(null);
        main.findViewById(R.id.gotoshoplist).performClick();
        ShopslistActivity shops = next(main, ShopslistActivity.class);
        RecyclerView grid = loaded(shops, R.id.recyclerStores);
        assertEquals(3, grid.getAdapter().getItemCount());

        ((EditText) shops.findViewById(R.id.txt_search)).setText("شیراز"); // a city
        assertEquals(1, ((RecyclerView) shops.findViewById(R.id.recyclerStores)).getAdapter().getItemCount());
        ((EditText) shops.findViewById(R.id.txt_search)).setText("khaneh"); // a username
        // The list view is fetched again before reading, rather than reusing the earlier
        // reference.
        grid = shops.findViewById(R.id.recyclerStores);
        assertEquals(List.of("خانه و آشپزخانه"), names(grid, R.id.txtname));
        ((EditText) shops.findViewById(R.id.txt_search)).setText(" ");
        assertEquals(3, ((RecyclerView) shops.findViewById(R.id.recyclerStores)).getAdapter().getItemCount());

        ((EditText) shops.findViewById(R.id.txt_search)).setText("آرین");
        // After filtering on the store's name, row 0 is that store.
        item(shops.findViewById(R.id.recyclerStores), 0).performClick();
        StoreActivity store = next(shops, StoreActivity.class);
        waitUntil(() -> text(store, R.id.location).equals("شیراز"));
        RecyclerView products = loaded(store, R.id.lay_product);
        assertEquals(3, products.getAdapter().getItemCount());

        // Tapping the location opens the map titled with the store's name, with the marker shown
        // at its position.
        store.findViewById(R.id.location).performClick();
        MapActivity map = next(store, MapActivity.class);
        assertEquals("پوشاک آرین", map.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, map.findViewById(R.id.marker).getVisibility());
        assertTrue(text(map, R.id.txtlatlng).startsWith("۲۹.۵۹"));
    }

    // ---- presale

    @Test
    public void presalePlanOpensItsProductsWithItsOwnBasket() {
        MainActivity main = startLoggedIn();
        // The gems button opens the presale plans; the second plan has not started and shows the
        // days left until it starts.
        main.findViewById(R.id.btnGems).performClick();
        PreSalePlanListActivity plans = next(main, PreSalePlanListActivity.class);
        RecyclerView list = loaded(plans, R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(((TextView) item(list, 1).findViewById(R.id.end_start_time)).getText().toString().endsWith("روز تا شروع"));

        item(list, 1).performClick(); // not started yet
        assertEquals(null, shadowOf(plans).getNextStartedActivity());
        item(list, 0).performClick();
        // The controller is kept so the plan screen can be paused, stopped and destroyed at the
        // end.
        ActivityController<PresaleProductsActivity> plan = Robolectric.buildActivity(PresaleProductsActivity.class, shadowOf(plans).getNextStartedActivity()).setup();
        PresaleProductsActivity products = plan.get();
        // Opening a plan sets PRESALE to the plan's id, and its products go into the plan's own
        // basket.
        assertEquals("1", new SettingDB(products).GetSetting("PRESALE"));
        RecyclerView rows = loaded(products, R.id.recycler);
        assertEquals(3, rows.getAdapter().getItemCount());

        item(rows, 0).findViewById(R.id.btnAddTo).performClick();
        waitUntil(() -> true);
        assertEquals(1, MyBasket.getSize());
        products.findViewById(R.id.btn_cart).performClick();
        Intent basket = shadowOf(products).getNextStartedActivity();
        assertEquals(ActivityBasket.class.getName(), basket.getComponent().getClassName());
        // The basket is started with a back-color extra when opened from a plan.
        assertNotNull(basket.getExtras().get("back-color"));

        products.findViewById(R.id.btn_back).performClick(); // leaving the plan goes back to the usual basket
        // Destroying the plan screen is what sets PRESALE back to "0".
        plan.pause().stop().destroy();
        assertEquals("0", new SettingDB(plans).GetSetting("PRESALE"));
    }
}
