/*
 * Holds one latitude and longitude pair that Gson fills from the JSON keys lat and lng; a missing
 * key leaves 0.0.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AreaPoint {

    @SerializedName("lat")
    @Expose
    private double lat;
    @SerializedName("lng")
    @Expose
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

}
