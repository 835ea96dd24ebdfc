/*
 * Wraps a reply with a success string and a story array of Story entries. The list starts empty,
 * so a reply without the story key gives an empty list.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Stories {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("story")
    @Expose
    private List<Story> story = new ArrayList<>();

    public String getSuccess() {
        return success;
    }

    public List<Story> getStory() {
        return story;
    }

}
