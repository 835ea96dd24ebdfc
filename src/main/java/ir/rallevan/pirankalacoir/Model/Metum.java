/*
 * Holds one tag and value pair of strings read by Gson; Slider and ShopKepperProductResponse keep
 * lists of these pairs.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Metum {

    @SerializedName("tag")
    @Expose
    private String tag;
    @SerializedName("value")
    @Expose
    private String value;

    public String getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }

}
