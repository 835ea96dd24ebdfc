/*
 * Holds a store's settings as Gson reads them from JSON. These include strings such as cat,
 * company, unit, benner, bennerurl, tell, holoo, canmanfi and extName, the numbers extPrice and
 * minBuy, the integers showprice, moaref and mustReg, an ordering flag with its message, and lists
 * of Metum options and Property undertypes. Every accessor except getOrdering_mes passes values
 * through unchanged, and both lists start empty.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StoreLogin {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("cat")
    @Expose
    private String cat;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("unit")
    @Expose
    private String unit;

    public String getBennerurl() {
        return bennerurl;
    }

    public void setBennerurl(String bennerurl) {
        this.bennerurl = bennerurl;
    }

    @SerializedName("bennerurl")
    @Expose
    private String bennerurl;
    @SerializedName("holoo")
    @Expose
    private String holoo;
    @SerializedName("canmanfi")
    @Expose
    private String canmanfi;
    /**
     * A missing "ordering" key leaves this false, whereas Shippings starts its own ordering flag
     * at true.
     */
    @SerializedName("ordering")
    @Expose
    private boolean ordering;

    public String getBenner() {
        return benner;
    }

    public void setBenner(String benner) {
        this.benner = benner;
    }

    @SerializedName("benner")
    @Expose
    private String benner;
    public int getMoaref() {
        return moaref;
    }

    public void setMoaref(int moaref) {
        this.moaref = moaref;
    }

    @SerializedName("moaref")
    @Expose
    private  int moaref;
    public String getTell() {
        return tell;
    }

    public void setTell(String tell) {
        this.tell = tell;
    }

    @SerializedName("tell")
    @Expose
    private  String tell;
    public int getShowprice() {
        return showprice;
    }

    public void setShowprice(int showprice) {
        this.showprice = showprice;
    }

    @SerializedName("showprice")
    @Expose
    private  int showprice;
    public String getExtName() {
        return extName;
    }

    public void setExtName(String extName) {
        this.extName = extName;
    }

    public double getExtPrice() {
        return extPrice;
    }

    public void setExtPrice(double extPrice) {
        this.extPrice = extPrice;
    }

    public double getMinBuy() {
        return minBuy;
    }

    public void setMinBuy(double minBuy) {
        this.minBuy = minBuy;
    }


    /**
     * The JSON keys differ from the field names in case: "extname" and "extprice" map to extName
     * and extPrice.
     */
    @SerializedName("extname")
    @Expose
    private String extName;

    @SerializedName("extprice")
    @Expose
    private double extPrice;

    @SerializedName("minBuy")
    @Expose
    private double minBuy;

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getHoloo() {
        return holoo;
    }

    public void setHoloo(String holoo) {
        this.holoo = holoo;
    }

    public String getCanmanfi() {
        return canmanfi;
    }

    public void setCanmanfi(String canmanfi) {
        this.canmanfi = canmanfi;
    }
    /**
     * Read from the "mustRegister" key, not "mustReg".
     */
    @SerializedName("mustRegister")
    @Expose
    private  int mustReg;
    public int getMustReg() {
        return mustReg;
    }

    public void setMustReg(int mustReg) {
        this.mustReg = mustReg;
    }

    public boolean isOrdering() {
        return ordering;
    }

    public void setOrdering(boolean ordering) {
        this.ordering = ordering;
    }

    /**
     * Returns "" in place of null without storing it, unlike the Product and Shipping getters,
     * which write the empty string back into the field.
     */
    public String getOrdering_mes() {
        return ordering_mes==null?"":ordering_mes;
    }

    public void setOrdering_mes(String ordering_mes) {
        this.ordering_mes = ordering_mes;
    }

    @SerializedName("ordering_mes")
    @Expose
    private String ordering_mes;
    /**
     * Both lists start empty, so they are non-null when their keys are absent; options can be
     * replaced through setOptions, while undertypes has no setter.
     */
    @SerializedName("options")
    @Expose
    private List<Metum> options=new ArrayList<>();

    public List<Metum> getOptions() {
        return options;
    }

    public void setOptions(List<Metum> options) {
        this.options = options;
    }
    @SerializedName("undertypes")
    @Expose
    private List<Property> undertypes=new ArrayList<>();

    public List<Property> getUndertypes() {
        return undertypes;
    }



}
