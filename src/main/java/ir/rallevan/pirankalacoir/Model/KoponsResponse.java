/*
 * Gson-mapped reply holding a success string and the list of Kopons entries read from the key
 * "kopons".
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class KoponsResponse {
    @SerializedName("success")
    @Expose
    private String success;
    /**
     * Starts empty, so getKopons is non-null when "kopons" is absent, unless setKopons is given
     * null.
     */
    @SerializedName("kopons")
    @Expose
    private List<Kopons> Kopons = new ArrayList<>();

    public List<Kopons> getKopons() {
        return Kopons;
    }

    public void setKopons(List<Kopons> kopons) {
        Kopons = kopons;
    }

    public String getSuccess() {
        // Returns an empty string instead of null when "success" is missing, so callers can
        // compare it without a null check.
        return success == null?"":success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

}
