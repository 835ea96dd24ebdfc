/*
 * Keeps the session's user, contact, order and connection values in static fields, so every caller
 * in the process reads and writes one shared copy through plain getters and setters. There is no
 * synchronization and no persistence, and values last only while the class stays loaded. Most
 * string fields start as empty strings. _phone, _img and payment start as null, and the int fields
 * sex, city and order_id start at 0. Only getBirth and resetBlacklist do more than a direct read
 * or write.
 */
package ir.rallevan.pirankalacoir.webService;

public class userInfo {

    public static final String TOKEN = "YOUR_API_TOKEN";
    private static String _phone;
    /**
     * This can be replaced at runtime through setBaseUrl, and each later getBaseUrl call returns
     * the new value.
     */
    private static String BASE_URL = "https://shop.example/app/api/";
    private static String _address = "";
    private static String _mobile = "";
    private static String _name = "";
    /**
     * The id is stored as a String with a starting value of "0", not as an int.
     */
    private static String _id = "0";
    private static String _img;
    /**
     * The token starts as a single space, not an empty string, so a check for emptiness will not
     * treat an unset token as empty.
     */
    private static String _token =" ";
    private static String user="";
    private static String pass="";

    private static String Merchentid = "";
    private static int order_id;

    /**
     * This starts at -1 instead of the int default of 0.
     */
    private static int moaref=-1;
    private static String birth = "";

    public static String getBirth() {
        // A null set through setBirth is returned as an empty string, so callers never get null
        // from this getter.
        return (birth == null) ? "" : birth;
    }

    public static void setBirth(String birth) {
        userInfo.birth = birth;
    }

    private static int sex ;

    public static int getSex() {
        return sex;
    }

    public static void setSex(int sex) {
        userInfo.sex = sex;
    }

    private static int city ;

    public static int getCity() {
        return city;
    }

    public static void setCity(int city) {
        userInfo.city = city;
    }

    private static String postal = "" ;

    public static String getPostal() {
        return postal;
    }

    public static void setPostal(String postal) {
        userInfo.postal = postal;
    }

    /**
     * This starts at 2, while the other int fields start at 0 or -1.
     */
    private static int seek = 2 ;

    public static int getSeek() {
        return seek;
    }

    public static void setSeek(int seek) {
        userInfo.seek = seek;
    }

    public static String getPaymant() {
        return payment;
    }

    public static void setPaymant(String paymant) {
        userInfo.payment = paymant;
    }

    /**
     * This has no initializer, so getPaymant returns null until setPaymant is called.
     */
    private static String payment ;

    public static String getUser() {
        return user;
    }

    public static void setUser(String user) {
        userInfo.user = user;
    }

    public static String getPass() {
        return pass;
    }

    public static void setPass(String pass) {
        userInfo.pass = pass;
    }

    public static String getMerchentid() {
        return Merchentid;
    }

    public static void setMerchentid(String merchentid) {
        Merchentid = merchentid;
    }

    public static int getOrderid() {
        return order_id;
    }

    public static void setOrderid(int order_id) {
        userInfo.order_id = order_id;
    }

    public static int getMoaref() {
        return moaref;
    }

    public static void setMoaref(int moaref) {
        userInfo.moaref = moaref;
    }

    /**
     * This holds the value that resetBlacklist restores.
     */
    private static final int def_blacklist = 0;
    private static int blacklist;


    public static int getBlacklist() {
        return blacklist;
    }

    public static void setBlacklist(int blacklist) {
        userInfo.blacklist = blacklist;
    }

    /**
     * After this call blacklist is 0, the same value it has before any call to setBlacklist.
     */
    public static void resetBlacklist(){blacklist=def_blacklist;}

    /**
     * This can return null, because _phone is never initialized.
     */
    public static String get_phone() {
        return _phone;
    }

    public static void set_phone(String phone) {
        _phone = phone;
    }

    public static String get_mobile() {
        return _mobile;
    }

    public static void set_mobile(String mobile) {
        _mobile = mobile;
    }

    public static String getToken() {
        return _token;
    }

    public static void setToken(String token) {
        _token = token;
    }

    public static String getId() {
        return _id;
    }

    public static void setId(String id) {
        _id = id;
    }

    public static String getName() {
        return _name;
    }

    public static void setName(String name) {
        _name = name;
    }

    /**
     * This returns null until setImg is called, because _img has no initial value.
     */
    public static String getImg() {
        return _img;
    }

    public static void setImg(String img) {
        _img = img;
    }

    public static String getAddress() {
        return _address;
    }

    public static void setAddress(String address) {
        _address = address;
    }

    public static String getBaseUrl() {
        return BASE_URL;
    }

    public static void setBaseUrl(String baseUrl) {
        BASE_URL = baseUrl;
    }
}
