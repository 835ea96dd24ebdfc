/*
 * Wraps a list reply in which Gson reads a success string and a banner array. The list starts
 * empty, so a reply without the banner key gives an empty list instead of null.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Banners {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("banner")
    @Expose
    private List<Banner> banner = new ArrayList<>();

    public String getSuccess() {
        return success;
    }

    public List<Banner> getBanner() {
        return banner;
    }

}
