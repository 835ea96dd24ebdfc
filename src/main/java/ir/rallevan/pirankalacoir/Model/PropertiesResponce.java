/*
 * Holds a product-properties response read from JSON: a product name, a success string, two single
 * Properties objects, a list of Property entries and a list of Product records.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PropertiesResponce {

    @SerializedName("pname")
    @Expose
    private String pname;
    @SerializedName("propery1")
    @Expose
    private Properties propery1;
    @SerializedName("propery2")
    @Expose
    private Properties propery2;

    @SerializedName("success")
    @Expose
    private String success;
    /**
     * Both lists start empty rather than null, so they can be iterated when their keys are absent
     * from the JSON; setProperties(null) can still make properties null.
     */
    @SerializedName("properties")
    @Expose
    private List<Property> properties = new ArrayList<>();
    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public List<Property> getProperties() {
        return properties;
    }

    public void setProperties(List<Property> properties) {
        this.properties = properties;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
    public Properties getPropery1() {
        return propery1;
    }

    public void setPropery1(Properties propery1) {
        this.propery1 = propery1;
    }

    public Properties getPropery2() {
        return propery2;
    }

    public void setPropery2(Properties propery2) {
        this.propery2 = propery2;
    }
    /**
     * Unlike the other fields, products has package-private access and no setter; code outside
     * this package reads it through getProducts.
     */
    @SerializedName("products")
    @Expose
    List<Product> products=new ArrayList<>();
    public List<Product> getProducts() {
        return products;
    }

}
