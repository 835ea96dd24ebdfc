/*
 * Carries a Gson-mapped response: a success value kept as a String, a list of Vitrin_ under the
 * JSON key "vitrin" and a list of Product under "feeds", each read and replaced through plain
 * getters and setters.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Vitrin {
    /**
     * Starts as null, so getVitrin returns null when the JSON has no "vitrin" key.
     */
    @SerializedName("vitrin")
    @Expose
    private List<Vitrin_> vitrin = null;
    @SerializedName("success")
    @Expose
    private String success;

    /**
     * The JSON key "feeds" fills the field feed; when that key is absent, the initial empty list
     * is kept, so getFeed returns an empty list rather than null.
     */
    @SerializedName("feeds")
    @Expose
    private List<Product> feed = new ArrayList<>();

    public List<Product> getFeed() {
        return feed;
    }

    public void setFeed(List<Product> feed) {
        this.feed = feed;
    }

    public List<Vitrin_> getVitrin() {
        return vitrin;
    }

    public void setVitrin(List<Vitrin_> vitrin) {
        this.vitrin = vitrin;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

}
