/*
 * Models a JSON response that carries a list of products together with two category names, a
 * success string, two comment strings and a view count, all mapped by Gson through @SerializedName
 * keys. The view count arrives as a string and becomes an int only when getViews is called.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.rallevan.pirankalacoir.myClasses.PersianNumber;

import java.util.List;

public class ProductsByCatLimit {

    @SerializedName("catname")
    @Expose
    private String catname;
    @SerializedName("cat1name")
    @Expose
    private String cat1name;
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("comment0")
    @Expose
    private String comment0;

    /**
     * Converts views with PersianNumber.ChangeToEnglish and parses the result as a base-10 int.
     * Any exception from either step, such as "" or a value above Integer.MAX_VALUE, is swallowed
     * and 0 is returned, so a returned 0 cannot be told apart from bad input.
     */
    public int getViews() {
        int Res=0;
        try {
            Res= Integer.parseInt(PersianNumber.ChangeToEnglish(views));
        }catch (Exception ex){}
        return Res;
    }

    public void setViews(String views) {
        this.views = views;
    }

    @SerializedName("views")
    @Expose
    private String views="";
    public String getComment0() {
        return comment0;
    }

    public void setComment0(String comment0) {
        this.comment0 = comment0;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Stays null, not empty, when the JSON has no "products" key.
     */
    @SerializedName("products")
    @Expose
    private List<Product> products = null;

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getCat1name() {
        return cat1name;
    }

    public void setCat1name(String cat1name) {
        this.cat1name = cat1name;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

}
