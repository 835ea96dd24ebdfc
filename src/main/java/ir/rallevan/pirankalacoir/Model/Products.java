/*
 * Wraps a reply with a success string, a products array of Product entries, and brief and content
 * strings.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Products {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("products")
    @Expose
    private List<Product> products = new ArrayList<>();
    /**
     * brief and content start as "", and their getters map a JSON null back to "", so neither
     * getter returns null.
     */
    @SerializedName("brief")
    @Expose
    private String brief = "";
    @SerializedName("content")
    @Expose
    private String content = "";

    public String getSuccess() {
        return success;
    }

    public List<Product> getProducts() {
        return products;
    }

    /**
     * For example, a reply with "brief": null returns "", and "brief": "x" returns "x".
     */
    public String getBrief() {
        return brief == null ? "" : brief;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

}
