/*
 * Wraps a reply with a success string and a top-level comments array. Each Comment may carry its
 * own nested comments, and the list starts empty when the key is absent.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Comments {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("comments")
    @Expose
    private List<Comment> comments = new ArrayList<>();

    public String getSuccess() {
        return success;
    }

    public List<Comment> getComments() {
        return comments;
    }

}
