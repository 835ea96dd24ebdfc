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

    public void setName(String name) {
        this.name = name;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public List<Catgoryone> getCategories() {
        return categories;
    }

    public void setCategories(List<Catgoryone> categories) {
        this.categories = categories;
    }

    public List<Slider> getSlider() {
        return slider;
    }

    public void setSlider(List<Slider> slider) {
        this.slider = slider;
    }

    public int getGrid() {
        return grid;
    }

    public void setGrid(int grid) {
        this.grid = grid;
    }

    public int getListid() {
        return listid;
    }

    public void setListid(int listid) {
        this.listid = listid;
    }

}
