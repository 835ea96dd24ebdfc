/*
 * Keeps shopping carts in memory, one list of MyBasketDetail per cart key, and works on the cart
 * whose key SetCart last chose. Every public method is static and synchronized on the class, so
 * calls from different threads take turns. Items are matched by id after Persian or Arabic digits
 * in the lookup id are turned into ASCII digits. The data lives only as long as the process.
 */
package ir.rallevan.pirankalacoir;

import ir.rallevan.pirankalacoir.myClasses.PersianNumber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBasket {

    /**
     * Maps a cart key to its item list; a list is created the first time its key is used and is
     * never removed.
     */
    private static final Map<String, List<MyBasketDetail>> carts = new HashMap<>();
    /**
     * Key of the active cart; "0" is used until SetCart is called and whenever it gets a blank
     * value.
     */
    private static String cart = "0";

    public static synchronized void SetCart(String presale) {
        // Normalizes the key so "۱۲" and "12" pick the same cart; a null or blank input yields
        // "0".
        String id = PersianNumber.ChangeToEnglish(presale).trim();
        cart = id.isEmpty() ? "0" : id;
    }

    public static synchronized List<MyBasketDetail> getProducts() {
        // Creates and stores an empty list on first access, so callers always get a live, non-null
        // list that they may change directly.
        List<MyBasketDetail> products = carts.get(cart);
        if (products == null) {
            products = new ArrayList<>();
            carts.put(cart, products);
        }
        return products;
    }

    public static synchronized int getSize() {
        return getProducts().size();
    }

    public static synchronized double GetTotal() {
        double total = 0;
        for (MyBasketDetail detail : getProducts()) {
            total += detail.getTot();
        }
        return total;
    }

    /**
     * When the id is not in the cart, returns a new placeholder with id "0" and number 0 rather
     * than null; it is not added to the cart.
     */
    public static synchronized MyBasketDetail GetOne(String id) {
        int index = IndexOf(id);
        if (index >= 0) {
            return getProducts().get(index);
        }
        MyBasketDetail empty = new MyBasketDetail();
        empty.setId("0");
        empty.setNumber(0);
        return empty;
    }

    /**
     * An item with the same id is overwritten in place, keeping its position; otherwise the detail
     * is appended to the end.
     */
    public static synchronized void AddPro(MyBasketDetail detail, boolean replace) {
        int index = IndexOf(detail.getId());
        if (index >= 0) {
            getProducts().set(index, detail);
        } else {
            getProducts().add(detail);
        }
    }

    public static synchronized void RemovePro(String id) {
        int index = IndexOf(id);
        if (index >= 0) {
            getProducts().remove(index);
        }
    }

    public static synchronized void Clear() {
        getProducts().clear();
    }

    /**
     * Only the lookup id has its digits converted, so stored ids must already use ASCII digits to
     * match; for example "۷" finds an item stored as "7".
     */
    private static int IndexOf(String id) {
        String key = PersianNumber.ChangeToEnglish(id);
        List<MyBasketDetail> products = getProducts();
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getId().equals(key)) {
                return i;
            }
        }
        return -1;
    }
}
