/*
 * Holds a single color string read by Gson from the JSON key color.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Color {

    @SerializedName("color")
    @Expose
    private String color;

    public String getColor() {
        return color;
    }

}
