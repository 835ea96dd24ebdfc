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
    @SerializedName("products")
    @Expose
    private Product products;
    @SerializedName("cat1")
    @Expose
    private Catgoryone cat1;
    @SerializedName("cat2")
    @Expose
    private Catgorytwo cat2;
    @SerializedName("album")
    @Expose
    private List<PAlbum> album = new ArrayList<>();
    @SerializedName("meta")
    @Expose
    private List<Metum> meta = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Product getProducts() {
        return products;
    }

    public void setProducts(Product products) {
        this.products = products;
    }

    public Catgoryone getCat1() {
        return cat1;
    }

    public void setCat1(Catgoryone cat1) {
        this.cat1 = cat1;
    }

    public Catgorytwo getCat2() {
        return cat2;
    }

    public void setCat2(Catgorytwo cat2) {
        this.cat2 = cat2;
    }

    public List<PAlbum> getAlbum() {
        return album;
    }

    public void setAlbum(List<PAlbum> album) {
        this.album = album;
    }

    public List<Metum> getMeta() {
        return meta;
    }

    public void setMeta(List<Metum> meta) {
        this.meta = meta;
    }

}
