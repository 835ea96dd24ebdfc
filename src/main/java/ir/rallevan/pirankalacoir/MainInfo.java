/*
 * Holds the store-wide settings the rest of the app reads, all in static fields shared by every
 * caller. fill copies them from a StoreLogin, turning null strings into "" and a null list into an
 * empty one, and Option sets each flag from the login's tag/value options. Until fill runs with a
 * non-null login, every field keeps its initial default. Callers read the values either straight
 * from the public fields or through the getters.
 */
package ir.rallevan.pirankalacoir;

import ir.rallevan.pirankalacoir.Model.Metum;
import ir.rallevan.pirankalacoir.Model.Property;
import ir.rallevan.pirankalacoir.Model.Store;
import ir.rallevan.pirankalacoir.Model.StoreLogin;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;

import java.util.ArrayList;
import java.util.List;

public class MainInfo {

    public static String unit = "";
    public static String comp = "";
    public static double minBuy = 0;
    /**
     * fill never sets minBuyOnAddShowed or minBuyOnRemoveShowed, so they keep their value when the
     * settings are filled again.
     */
    public static boolean minBuyOnAddShowed = false;
    public static boolean minBuyOnRemoveShowed = false;

    private static String tell = "";
    private static int showprice = 0;
    private static int mustRegister = 0;
    private static int moaref = 0;
    private static String holoo = "";
    private static String cat = "";

    /**
     * fill replaces this with the list from the login, or with a new empty list when that is null,
     * so callers can iterate it without a null check.
     */
    public static List<Property> under_types_temp = new ArrayList<>();

    public static boolean ads = false;
    private static boolean omde = false;
    private static boolean qofl = false;
    private static boolean motaqayerpro = false;
    private static boolean showStack = false;
    public static boolean flatmotaqayerpro = false;
    public static boolean advanceSearch = false;
    public static boolean InAppChat = false;
    public static boolean shop = false;
    public static boolean add_shop = false;
    public static boolean shop_have_product = false;
    public static boolean shop_have_info = false;
    public static boolean shop_info_gone_if_empty = false;

    public static String ChatLink = "";
    public static boolean permission = false;
    public static boolean refresh = false;
    public static Store store_temp = new Store();

    public static void fill(StoreLogin login) {
        // A null login leaves every field as it was; earlier values are not reset to their
        // defaults.
        if (login == null) {
            return;
        }
        unit = login.getUnit() == null ? "" : login.getUnit();
        comp = login.getCompany() == null ? "" : login.getCompany();
        minBuy = login.getMinBuy();
        tell = login.getTell() == null ? "" : login.getTell();
        showprice = login.getShowprice();
        mustRegister = login.getMustReg();
        moaref = login.getMoaref();
        holoo = login.getHoloo() == null ? "" : login.getHoloo();
        cat = login.getCat() == null ? "" : login.getCat();
        under_types_temp = login.getUndertypes() == null ? new ArrayList<>() : login.getUndertypes();

        ads = Option(login, "ads");
        omde = Option(login, "omde");
        qofl = Option(login, "qofl");
        motaqayerpro = Option(login, "motaqayerpro");
        showStack = Option(login, "showStack");
        flatmotaqayerpro = Option(login, "flatmotaqayerpro");
        advanceSearch = Option(login, "advanceSearch");
        InAppChat = Option(login, "InAppChat");
        shop = Option(login, "shop");
        add_shop = Option(login, "add_shop");
        shop_have_product = Option(login, "shop_have_product");
        shop_have_info = Option(login, "shop_have_info");
        shop_info_gone_if_empty = Option(login, "shop_info_gone_if_empty");
    }

    /**
     * Finds the first option whose tag matches, ignoring case, and turns its value into a flag.
     * The value first goes through PersianNumber.ChangeToEnglish and then trim, so only "1" or
     * "true" in any case gives true. For example, tag "ADS" with value " 1 " gives true, while "0"
     * or "yes" gives false. A tag that is missing, or a null options list, gives false. When a tag
     * appears twice, the first match decides and later ones are never read.
     */
    private static boolean Option(StoreLogin login, String tag) {
        if (login.getOptions() == null) {
            return false;
        }
        for (Metum metum : login.getOptions()) {
            if (metum != null && tag.equalsIgnoreCase(metum.getTag())) {
                String value = PersianNumber.ChangeToEnglish(metum.getValue()).trim();
                return value.equals("1") || value.equalsIgnoreCase("true");
            }
        }
        return false;
    }

    public static String getUnit() {
        return unit;
    }

    public static String getTell() {
        return tell;
    }

    /**
     * Returns the showprice field as copied by fill.
     */
    public static int getShoprice() {
        return showprice;
    }

    public static int getMustRegister() {
        return mustRegister;
    }

    public static int getMoaref() {
        return moaref;
    }

    public static String getHoloo() {
        return holoo;
    }

    public static String getCat() {
        return cat;
    }

    public static boolean isAds() {
        return ads;
    }

    public static boolean isOmde() {
        return omde;
    }

    public static boolean isQofl() {
        return qofl;
    }

    public static boolean isMotaqayerpro() {
        return motaqayerpro;
    }

    public static boolean isShowStack() {
        return showStack;
    }
}
