package ir.rallevan.pirankalacoir;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.webService.userInfo;

/**
 * The catalogue's tour (`mvn test -Pstart -Dtest=AppStartCatalogue`), not a test: from the start,
 * customer 1 logged in, to a banner's list, a product page (album, variants, comments), the brands
 * row and a brand's products, favourites, a store and its map, and the presale plans.
 */
public class AppStartCatalogue extends StartTour {

    private RecyclerView loaded(android.app.Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void catalogue() throws Exception {
        new MyDatabaseHelper(RuntimeEnvironment.getApplication()).InsertRegisterData("1", "09121112233", 0);
        MainActivity main = startApp(null);
        waitUntil(() -> userInfo.getToken().equals("yesyes"));

        // a banner's list, as AdapterBanner opens it
        ActivityProLists lists = Robolectric.buildActivity(ActivityProLists.class, new Intent(main, ActivityProLists.class)
                .putExtra("bnr", 1).putExtra("code", "103").putExtra("title", "جشنواره تابستانه")).setup().get();
        RecyclerView rows = loaded(lists, R.id.myRecycler);
        show(lists, "banner-list");
        item(rows, 0).performClick();
        ActivityProSingle page = next(lists, ActivityProSingle.class);
        waitUntil(() -> text(page, R.id.txtBrand).contains("سامسونگ"));
        loaded(page, R.id.recyclerComments);
        show(page, "product");
        page.findViewById(R.id.btn_txt_comments).performClick();
        waitUntil(() -> true);
        show(page, "product-comments");

        // a product with variants: the newest list
        ActivityProLists newest = Robolectric.buildActivity(ActivityProLists.class, new Intent(main, ActivityProLists.class)
                .putExtra("sorting", 0).putExtra("title", "جدیدترین ها")).setup().get();
        item(loaded(newest, R.id.myRecycler), 3).performClick(); // the kettle, in two colours and sizes
        ActivityProSingle shirt = next(newest, ActivityProSingle.class);
        com.jaredrummler.materialspinner.MaterialSpinner one = shirt.findViewById(R.id.spinPropertyOne), two = shirt.findViewById(R.id.spinPropertyTwo);
        waitUntil(() -> one.getItems() != null && one.getItems().size() > 1);
        one.getListView().performItemClick(null, 0, 0);
        two.getListView().performItemClick(null, 0, 0);
        show(shirt, "product-variant");

        // brands row of the categories tab
        main.findViewById(R.id.navi_cat).performClick();
        RecyclerView brands = loaded(main, R.id.recyclerBrands);
        show(main, "categories-brands");
        item(brands, 0).performClick();
        ProductsByBrand byBrand = next(main, ProductsByBrand.class);
        loaded(byBrand, R.id.myRecycler);
        show(byBrand, "brand-products");
        byBrand.findViewById(R.id.info).performClick();
        show(next(byBrand, BrandInfoActivity.class), "brand-info");

        // favourites from the profile
        main.findViewById(R.id.navi_prof).performClick();
        main.findViewById(R.id.btnFavorite).performClick();
        FavoritesActivity favorites = next(main, FavoritesActivity.class);
        loaded(favorites, R.id.myRecycler);
        show(favorites, "favorites");

        // the seller's store and its map
        page.findViewById(R.id.btnCallBySeller).performClick();
        StoreActivity store = next(page, StoreActivity.class);
        loaded(store, R.id.lay_product);
        show(store, "store");
        store.findViewById(R.id.location).performClick();
        show(next(store, MapActivity.class), "store-map");

        // presale plans and a plan's products
        main.findViewById(R.id.btnGems).performClick();
        PreSalePlanListActivity plans = next(main, PreSalePlanListActivity.class);
        RecyclerView planRows = loaded(plans, R.id.recycler);
        show(plans, "presale-plans");
        item(planRows, 0).performClick();
        PresaleProductsActivity presale = next(plans, PresaleProductsActivity.class);
        loaded(presale, R.id.recycler);
        show(presale, "presale-products");
        System.out.println("server calls: " + server.log());
    }
}
