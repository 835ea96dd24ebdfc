/*
 * Gson-mapped customer order: state text, amounts (Price, off, extra, endprice), visitor id and
 * name, order id, emergency text, date, location text, coordinates and attached images. Gson
 * matches each field to its JSON key by name, so declaring some fields after their accessors does
 * not change the mapping. getVisitoridint is the only method with logic; it gives a numeric view
 * of the string visitor id.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CustomerOrder {

    @SerializedName("ordstate")
    @Expose
    private String ordstate;
    /**
     * The JSON key is "Price" with a capital letter, unlike "off" and "extra"; Gson matches keys
     * exactly, so a lowercase "price" would be ignored.
     */
    @SerializedName("Price")
    @Expose
    private double Price;
    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getOff() {
        return off;
    }

    public void setOff(double off) {
        this.off = off;
    }

    public double getExtra() {
        return extra;
    }

    public void setExtra(double extra) {
        this.extra = extra;
    }

    @SerializedName("off")
    @Expose
    private double off;
    @SerializedName("extra")
    @Expose
    private double extra;

    public String getVisitorid() {
        return visitorid;
    }
    /**
     * Parses the visitor id as an int. "42" gives 42, while null, empty text, non-digits such as
     * "12a", or values beyond int range such as "3000000000" all throw inside parseInt, and the
     * catch returns 0.
     */
    public int getVisitoridint(){
        try {
            return Integer.parseInt(visitorid);
        }catch (Exception e){
            return 0;
        }

    }

    public void setVisitorid(String visitorid) {
        this.visitorid = visitorid;
    }

    /**
     * Read from "V_id" and kept as a string, so both quoted and plain ids deserialize.
     * getVisitoridint supplies the number.
     */
    @SerializedName("V_id")
    @Expose
    private String visitorid;
    @SerializedName("V_name")
    @Expose
    private String v_name;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("endprice")
    @Expose
    private double endprice;
    /**
     * Kept as raw text; no conversion to a boolean happens here.
     */
    @SerializedName("emergency")
    @Expose
    private String emergency;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("localed")
    @Expose
    private String localed;
    /**
     * The keys "orderLat" and "orderLng" fill lat and lng; both stay 0.0 when absent.
     */
    @SerializedName("orderLat")
    @Expose
    private double lat;
    @SerializedName("orderLng")
    @Expose
    private double lng;
    /**
     * Starts empty, so getImgs is non-null when "imgs" is missing, unless setImgs is given null.
     */
    @SerializedName("imgs")
    @Expose
    private List<PAlbum> Imgs = new ArrayList<>();

    public String getOrdstate() {
        return ordstate;
    }

    public void setOrdstate(String ordstate) {
        this.ordstate = ordstate;
    }

    public String getV_name() {
        return v_name;
    }

    public void setV_name(String v_name) {
        this.v_name = v_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getEndprice() {
        return endprice;
    }

    public void setEndprice(double endprice) {
        this.endprice = endprice;
    }

    public String getEmergency() {
        return emergency;
    }

    public void setEmergency(String emergency) {
        this.emergency = emergency;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLocaled() {
        return localed;
    }

    public void setLocaled(String localed) {
        this.localed = localed;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public List<PAlbum> getImgs() {
        return Imgs;
    }

    public void setImgs(List<PAlbum> imgs) {
        Imgs = imgs;
    }

}
