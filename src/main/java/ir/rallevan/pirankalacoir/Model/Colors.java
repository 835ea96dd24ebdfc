/*
 * Wraps a reply with a success string and a colors array of Color entries. The list starts empty,
 * so a reply without the colors key yields an empty list.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Colors {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("colors")
    @Expose
    private List<Color> colors = new ArrayList<>();

    public String getSuccess() {
        return success;
    }

    public List<Color> getColors() {
        return colors;
    }

}
