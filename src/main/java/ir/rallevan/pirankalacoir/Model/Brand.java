/*
 * Holds one brand entry read by Gson: a numeric id, the brand text and an img string. A missing id
 * stays 0 and missing strings stay null.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Brand {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("brand")
    @Expose
    private String brand;
    @SerializedName("img")
    @Expose
    private String img;

    public int getId() {
        return id;
    }

    public String getBrand() {
        return brand;
    }

    public String getImg() {
        return img;
    }

}
