/*
 * Wraps the shipping-options response. It holds a list of Shipping entries plus response-level
 * values: a message, an extra amount, an ordering flag with its message, and the same two
 * must-select flags that each Shipping also carries.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Shippings {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null, not empty, when the JSON omits "shipping", unlike the lists in Shipping, which
     * start empty.
     */
    @SerializedName("shipping")
    @Expose
    private List<Shipping> shipping = null;
    @SerializedName("extra")
    @Expose
    private  double extra;


    /**
     * Starts true, so a response without an "ordering" key reads as true, while the two
     * must-select flags default to false.
     */
    @SerializedName("ordering")
    @Expose
    private boolean ordering=true;

    public boolean isMust_in_map() {
        return must_in_map;
    }

    public void setMust_in_map(boolean must_in_map) {
        this.must_in_map = must_in_map;
    }

    @SerializedName("must_select_in_map")
    @Expose
    private boolean must_in_map;
    public boolean isMust_date_time() {
        return must_date_time;
    }

    public void setMust_date_time(boolean must_date_time) {
        this.must_date_time = must_date_time;
    }

    @SerializedName("must_select_date_time")
    @Expose
    private boolean must_date_time;
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    public double getExtra() {
        return extra;
    }

    public void setExtra(double extra) {
        this.extra = extra;
    }

    public List<Shipping> getShipping() {
        return shipping;
    }

    public void setShipping(List<Shipping> shipping) {
        this.shipping = shipping;
    }

    public boolean isOrdering() {
        return ordering;
    }

    public void setOrdering(boolean ordering) {
        this.ordering = ordering;
    }
    @SerializedName("ordering_mes")
    @Expose
    private String ordering_mes;

    public String getOrdering_mes() {
        return ordering_mes;
    }

    public void setOrdering_mes(String ordering_mes) {
        this.ordering_mes = ordering_mes;
    }

}
