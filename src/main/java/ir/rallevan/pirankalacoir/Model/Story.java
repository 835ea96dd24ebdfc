/*
 * Holds one story entry as Gson reads it from JSON: a numeric id, a seen flag, a date string, a
 * pid and an image string. The id has only a getter, so it gets its value from deserialization;
 * the other fields can be changed after parsing.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Story {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("seen")
    @Expose
    private boolean seen;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("pid")
    @Expose
    private int pid;
    @SerializedName("image")
    @Expose
    private String image;

    public int getId() {
        return id;
    }

    /**
     * Named with a get prefix rather than is, so code or mappers that look for getSeen find it.
     */
    public boolean getSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
