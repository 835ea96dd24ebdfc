/*
 * Holds one order line read by Gson: img, code, comment and pName strings, plus count and price as
 * doubles, so fractional values such as 1.5 parse.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ordetail {

    @SerializedName("img")
    @Expose
    private String img;
    /**
     * Starts as the empty string; a JSON null can still overwrite it, which getCode turns back
     * into "".
     */
    @SerializedName("code")
    @Expose
    private String code = "";
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("pName")
    @Expose
    private String pName;
    @SerializedName("count")
    @Expose
    private double count;
    @SerializedName("price")
    @Expose
    private double price;

    public String getImg() {
        return img;
    }

    /**
     * Never returns null: a null field gives "", any other value is returned unchanged.
     */
    public String getCode() {
        return code == null ? "" : code;
    }

    public String getComment() {
        return comment;
    }

    public String getPName() {
        return pName;
    }

    public double getCount() {
        return count;
    }

    public double getPrice() {
        return price;
    }

}
