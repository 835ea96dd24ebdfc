/*
 * Holds one comment with its text, a cdate string, a username, a numeric cmid and a numeric star,
 * plus a comments list of the same type. Because that list holds Comment objects, entries can nest
 * to any depth as the JSON nests them.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Comment {

    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("cdate")
    @Expose
    private String cdate;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("cmid")
    @Expose
    private int cmid;
    @SerializedName("star")
    @Expose
    private int star;
    /**
     * Starts empty, but a JSON null under comments sets it to null, which getComments guards
     * against.
     */
    @SerializedName("comments")
    @Expose
    private List<Comment> comments = new ArrayList<>();

    public String getComment() {
        return comment;
    }

    public String getCdate() {
        return cdate;
    }

    public String getUsername() {
        return username;
    }

    public int getCmid() {
        return cmid;
    }

    public int getStar() {
        return star;
    }

    /**
     * Returns a new empty list when the field is null, so callers can loop without a null check;
     * items added to that new list are not kept here.
     */
    public List<Comment> getComments() {
        return comments == null ? new ArrayList<>() : comments;
    }

}
