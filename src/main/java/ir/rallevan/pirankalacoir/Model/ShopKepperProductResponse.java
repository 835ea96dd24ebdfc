/*
 * Wraps one product reply: an int code, a message, a single Product under the key products, a
 * Catgoryone and a Catgorytwo, plus album and meta lists that start empty.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShopKepperProductResponse {

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Despite the plural key, this holds a single Product object, not a list.
     */
    @SerializedName("products")
    @Expose
    private Product products;
    /**
     * cat1 and cat2 stay null when the reply omits them, so callers must check before use.
     */
    @SerializedName("cat1")
    @Expose
    private Catgoryone cat1;
    @SerializedName("cat2")
    @Expose
    private Catgorytwo cat2;
    @SerializedName("album")
    @Expose
    private List<PAlbum> album = new ArrayList<>();
    /**
     * Holds tag and value pairs as Metum entries; this list starts empty when the key is absent.
     */
    @SerializedName("meta")
    @Expose
    private List<Metum> meta = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Product getProducts() {
        return products;
    }

    public Catgoryone getCat1() {
        return cat1;
    }

    public Catgorytwo getCat2() {
        return cat2;
    }

    public List<PAlbum> getAlbum() {
        return album;
    }

    public List<Metum> getMeta() {
        return meta;
    }

}
