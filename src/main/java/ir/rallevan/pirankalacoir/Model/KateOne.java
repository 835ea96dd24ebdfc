/*
 * Gson-mapped reply holding a success string and a list of Catgoryone entries read from the key
 * "catone". The key differs from the "catgoryone" key used by Cate for the same type.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KateOne {
    @SerializedName("success")
    @Expose
    private String success;
    /**
     * Null when "catone" is absent, so callers must check before iterating.
     */
    @SerializedName("catone")
    @Expose
    private List<Catgoryone> catgoryone = null;

    public List<Catgoryone> getCatgoryone() {
        return catgoryone;
    }

    public void setCatgoryone(List<Catgoryone> catgoryone) {
        this.catgoryone = catgoryone;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
