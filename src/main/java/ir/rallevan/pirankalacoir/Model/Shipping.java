/*
 * Describes one shipping method as read from JSON. It holds an id, a type, a city name and a
 * cities string, price and free amounts, a rest_time value, lists of area points and of date and
 * time choices, flags for whether a map point or a date and time must be picked, a require_fields
 * string and an emer integer. The lists start empty, and two string getters replace null with an
 * empty string, so callers need no null check on those members when the JSON leaves their keys
 * out.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Shipping {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("rest_time")
    @Expose
    private float rest_time;
    @SerializedName("cityname")
    @Expose
    private String cityname;
    @SerializedName("price")
    @Expose
    private double price;
    /**
     * The JSON key is "area", not the field name.
     */
    @SerializedName("area")
    @Expose
    private List<AreaPoint> areaPoints=new ArrayList<>();
    @SerializedName("dates")
    @Expose
    private List<StringValue> dates=new ArrayList<>();
    @SerializedName("times")
    @Expose
    private List<StringValue> times=new ArrayList<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @SerializedName("type")
    @Expose
    private int type;

    public float getRest_time() {
        return rest_time;
    }

    public void setRest_time(float rest_time) {
        this.rest_time = rest_time;
    }

    public boolean isMust_date_time() {
        return must_date_time;
    }

    public void setMust_date_time(boolean must_date_time) {
        this.must_date_time = must_date_time;
    }

    /**
     * must_date_time and must_in_map read the keys "must_select_date_time" and
     * "must_select_in_map"; a missing key leaves them false.
     */
    @SerializedName("must_select_date_time")
    @Expose
    private boolean must_date_time;


    public List<AreaPoint> getAreaPoints() {
        return areaPoints;
    }

    public List<StringValue> getDates() {
        return dates;
    }

    public void setDates(List<StringValue> dates) {
        this.dates = dates;
    }

    public List<StringValue> getTimes() {
        return times;
    }

    public void setTimes(List<StringValue> times) {
        this.times = times;
    }

    public void setAreaPoints(List<AreaPoint> areaPoints) {
        this.areaPoints = areaPoints;
    }

    public boolean isMust_in_map() {
        return must_in_map;
    }

    public void setMust_in_map(boolean must_in_map) {
        this.must_in_map = must_in_map;
    }

    @SerializedName("must_select_in_map")
    @Expose
    private boolean must_in_map;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
    @SerializedName("free")
    @Expose
    private double free;
    public double getFree() {
        return free;
    }

    public void setFree(double free) {
        this.free = free;
    }
    @SerializedName("cities")
    @Expose
    private String cities;


    /**
     * Replaces a null cities with "" and keeps it, so the field is non-null after the first call;
     * getRequire_fields applies the same rule to require_fields.
     */
    public String getCities() {
        if (cities==null){cities="";}
        return cities;
    }

    public void setCities(String cities) {
        this.cities = cities;
    }
    @SerializedName("require_fields")
    @Expose
    private String require_fields;

    public String getRequire_fields() {
        if (require_fields==null){require_fields="";}
        return require_fields;
    }

    public void setRequire_fields(String require_fields) {
        this.require_fields = require_fields;
    }
    /**
     * The initializer 0 is also the int default, so a missing "emer" key reads as 0.
     */
    @SerializedName("emer")
    @Expose
    private  int emer=0;
    public int getEmer() {
        return emer;
    }

    public void setEmer(int emer) {
        this.emer = emer;
    }
}
