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
    @SerializedName("comments")
    @Expose
    private List<Comment> comments = new ArrayList<>();

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCdate() {
        return cdate;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getCmid() {
        return cmid;
    }

    public void setCmid(int cmid) {
        this.cmid = cmid;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public List<Comment> getComments() {
        return comments == null ? new ArrayList<>() : comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

}
