/*
 * Wraps a reply with a success string and a brands array of Brand entries. The list starts empty,
 * so a reply without the brands key yields no entries instead of null.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Brands {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("brands")
    @Expose
    private List<Brand> brands = new ArrayList<>();

    public String getSuccess() {
        return success;
    }

    public List<Brand> getBrands() {
        return brands;
    }

}
