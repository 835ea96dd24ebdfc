/*
 * Describes one showcase block as parsed by Gson: a name, an all string, a type, three lists
 * (products, categories and slider items), a grid number and a list id. No setters exist, so
 * values come only from deserialization. The getters hand out the live lists, so a caller that
 * changes them changes this object.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Vitrin_ {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("all")
    @Expose
    private String all;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Starts as an empty list, so when the JSON has no products key the getter returns an empty
     * list and not null; the same holds for categories and slider.
     */
    @SerializedName("products")
    @Expose
    private List<Product> products = new ArrayList<>();
    @SerializedName("categories")
    @Expose
    private List<Catgoryone> categories = new ArrayList<>();
    @SerializedName("slider")
    @Expose
    private List<Slider> slider = new ArrayList<>();
    @SerializedName("grid")
    @Expose
    private int grid;
    @SerializedName("listid")
    @Expose
    private int listid;

    public String getName() {
        return name;
    }

    public String getAll() {
        return all;
    }

    public String getType() {
        return type;
    }

    public List<Product> getProducts() {
        return products;
    }

    public List<Catgoryone> getCategories() {
        return categories;
    }

    public List<Slider> getSlider() {
        return slider;
    }

    public int getGrid() {
        return grid;
    }

    public int getListid() {
        return listid;
    }

}
