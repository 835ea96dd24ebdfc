/*
 * Wraps a list of Social entries with a success string; the list is read from the "social" key
 * into a field named banner and stays null when that key is absent.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Socials {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("social")
    @Expose
    private List<Social> banner = null;

    public List<Social> getBanner() {
        return banner;
    }

    public void setBanner(List<Social> banner) {
        this.banner = banner;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

}
