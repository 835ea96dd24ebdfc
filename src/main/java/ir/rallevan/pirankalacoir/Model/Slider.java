/*
 * Holds one slider read by Gson: a type string, a boolean circling and a meta list of Metum tag
 * and value pairs. The list starts empty, so a slider without meta gives an empty list.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Slider {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("circling")
    @Expose
    private boolean circling;
    @SerializedName("meta")
    @Expose
    private List<Metum> meta = new ArrayList<>();

    public String getType() {
        return type;
    }

    public boolean isCircling() {
        return circling;
    }

    public List<Metum> getMeta() {
        return meta;
    }

}
