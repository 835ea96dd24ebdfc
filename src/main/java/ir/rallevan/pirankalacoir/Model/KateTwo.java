/*
 * Gson-mapped reply holding a success string and a list of Catgorytwo entries read from the key
 * "cattwo". The key differs from the "catgorytwo" key used by Cate for the same type.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KateTwo {

    @SerializedName("success")
    @Expose
    private String success;
    /**
     * Null when "cattwo" is absent, so callers must check before iterating.
     */
    @SerializedName("cattwo")
    @Expose
    private List<Catgorytwo> catgorytwo = null;

    public List<Catgorytwo> getCatgorytwo() {
        return catgorytwo;
    }

    public void setCatgorytwo(List<Catgorytwo> catgorytwo) {
        this.catgorytwo = catgorytwo;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }


}
