/*
 * Gson-mapped reply holding a success string and a list of Metum entries read from the key "meta".
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Metums {
    @SerializedName("success")
    @Expose
    private String success;
    /**
     * Null when "meta" is absent, so callers must check before iterating.
     */
    @SerializedName("meta")
    @Expose
    private List<Metum> Metum = null;

    public List<Metum> getMetum() {
        return Metum;
    }

    public void setMetum(List<Metum> metum) {
        Metum = metum;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

}
