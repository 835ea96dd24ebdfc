package ir.rallevan.pirankalacoir;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;

import shopstub.ShopkeeperCalls;

/**
 * The start's tour of the shopkeeper panel (not a test): customer 1, logged in, opens the shop
 * panel from the profile tab, requests a shop, the shop owner approves it, the shopkeeper adds a
 * product with its category, colour and brand and lands in its editor.
 */
public class AppStartShopkeeper extends StartTour {

    @Test
    public void shopkeeper() throws Exception {
        ShopkeeperTest.customerOneLoggedIn();
        MainActivity main = startApp(null);
        main.findViewById(R.id.navi_prof).performClick();
        waitUntil(() -> main.findViewById(R.id.lineShop).getVisibility() == View.VISIBLE);
        show(main, "profile");
        main.findViewById(R.id.btnShop).performClick();
        ShopKeeperActivity panel = next(main, ShopKeeperActivity.class);
        waitUntil(() -> panel.findViewById(R.id.lay_request).getVisibility() == View.VISIBLE);
        show(panel, "no-shop-yet");

        panel.findViewById(R.id.btnAddShop).performClick();
        ShopKeeperRequestActivity request = next(panel, ShopKeeperRequestActivity.class);
        ((EditText) request.findViewById(R.id.name)).setText("کتاب سرا");
        ((EditText) request.findViewById(R.id.username)).setText("ketabsara");
        ((EditText) request.findViewById(R.id.biography)).setText("کتاب و لوازم التحریر");
        ((MaterialSpinner) request.findViewById(R.id.spinCity)).setSelectedIndex(8);
        request.findViewById(R.id.btnLocation).performClick();
        MapActivity map = next(request, MapActivity.class);
        ShopkeeperTest.tap(map.findViewById(R.id.map));
        show(map, "pick-location");
        map.findViewById(R.id.btnOk).performClick();
        ShopkeeperTest.answer(request, map);
        request.findViewById(R.id.picking).performClick();
        ShopkeeperTest.pickImage(this, request);
        show(request, "shop-request");
        request.findViewById(R.id.btnOK).performClick();
        waitUntil(request::isFinishing);

        main.findViewById(R.id.btnShop).performClick();
        ShopKeeperActivity waiting = next(main, ShopKeeperActivity.class);
        waitUntil(() -> waiting.findViewById(R.id.txtDisable).getVisibility() == View.VISIBLE);
        show(waiting, "shop-waiting-for-approval");

        int storeId = server.find("stores", o -> o.get("user").getAsString().equals("1")).get("id").getAsInt();
        ShopkeeperCalls.approveStore(server, storeId);
        main.findViewById(R.id.btnShop).performClick();
        ShopKeeperActivity mine = next(main, ShopKeeperActivity.class);
        waitUntil(() -> ((RecyclerView) mine.findViewById(R.id.lay_product)).getAdapter() != null);
        show(mine, "my-shop");

        shadowOf(mine).clickMenuItem(R.id.menu_add);
        ShopKeeperAddProductActivity add = next(mine, ShopKeeperAddProductActivity.class);
        add.findViewById(R.id.imgMain).performClick();
        ShopkeeperTest.pickImage(this, add);
        ((EditText) add.findViewById(R.id.txtname)).setText("پیراهن مردانه");
        ((EditText) add.findViewById(R.id.txtprice)).setText("350000");
        ((EditText) add.findViewById(R.id.txtdesc)).setText("پنبه ای");
        add.findViewById(R.id.txtSelectCat).performClick();
        ActivitySelectCat cat = next(add, ActivitySelectCat.class);
        waitUntil(() -> ((MaterialSpinner) cat.findViewById(R.id.spinnerCat1)).getItems() != null);
        ShopkeeperTest.choose(cat.findViewById(R.id.spinnerCat1), "پوشاک");
        show(cat, "select-category");
        cat.findViewById(R.id.btnOK).performClick();
        ShopkeeperTest.answer(add, cat);
        add.findViewById(R.id.txtSelectColor).performClick();
        ActivitySelectColor color = next(add, ActivitySelectColor.class);
        waitUntil(() -> ((MaterialSpinner) color.findViewById(R.id.spinnerColors)).getItems() != null);
        ShopkeeperTest.choose(color.findViewById(R.id.spinnerColors), "قرمز");
        color.findViewById(R.id.btnAdd).performClick();
        show(color, "select-colour");
        color.findViewById(R.id.btnOK).performClick();
        ShopkeeperTest.answer(add, color);
        add.findViewById(R.id.txtSelectBrand).performClick();
        ActivitySelectBrand brand = next(add, ActivitySelectBrand.class);
        waitUntil(() -> ((MaterialSpinner) brand.findViewById(R.id.spinnerBrands)).getItems() != null);
        show(brand, "select-brand");
        brand.findViewById(R.id.btnOK).performClick();
        ShopkeeperTest.answer(add, brand);
        show(add, "new-product");
        add.findViewById(R.id.btnOK).performClick();
        waitUntil(add::isFinishing);

        ShopKeeperEditProduct editor = next(add, ShopKeeperEditProduct.class);
        waitUntil(() -> text(editor, R.id.txtname).equals("پیراهن مردانه"));
        show(editor, "edit-product");
        System.out.println("server calls: " + server.log());
    }
}
