/*
 * Wraps a reply with a success string and a slider array of Slider entries. The list starts empty,
 * so a reply without the slider key gives an empty list.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Sliders {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("slider")
    @Expose
    private List<Slider> slider = new ArrayList<>();

    public String getSuccess() {
        return success;
    }

    public List<Slider> getSlider() {
        return slider;
    }

}
