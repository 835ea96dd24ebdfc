/*
 * Gson-mapped rating summary: an integer status under the key "sucsess", a message, an average
 * score as a float, a list of Count entries and an overall count.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CustomerStars {
    /**
     * The field and the JSON key are both spelled "sucsess"; Gson fills it only when the key is
     * spelled exactly that way.
     */
    @SerializedName("sucsess")
    @Expose
    private int sucsess;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("score")
    @Expose
    private float score;
    /**
     * Starts empty, so getCounts returns an empty list rather than null when "counts" is missing.
     */
    @SerializedName("counts")
    @Expose
    private List<Count> counts = new ArrayList<>();

    /**
     * Defaults to 0 when absent; nothing here checks it against the size or total of counts.
     */
    @SerializedName("allcount")
    @Expose
    private int allcount ;

    public int getSucsess() {
        return sucsess;
    }

    public void setSucsess(int sucsess) {
        this.sucsess = sucsess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Count> getCounts() {
        return counts;
    }

    public void setCounts(List<Count> counts) {
        this.counts = counts;
    }

    public int getAllcount() {
        return allcount;
    }

    public void setAllcount(int allcount) {
        this.allcount = allcount;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
