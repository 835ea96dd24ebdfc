/*
 * Gson-mapped category reply carrying a success string, an integer target status and two category
 * lists read from "catgoryone" and "catgorytwo". getStringTarget turns the status into text.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Cate {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("target")
    @Expose
    private int target;
    /**
     * Both lists stay null when their keys are absent, so callers must null-check before
     * iterating.
     */
    @SerializedName("catgoryone")
    @Expose
    private List<Catgoryone> catgoryone = null;
    @SerializedName("catgorytwo")
    @Expose
    private List<Catgorytwo> catgorytwo = null;

    public List<Catgoryone> getCatgoryone() {
        return catgoryone;
    }

    public void setCatgoryone(List<Catgoryone> catgoryone) {
        this.catgoryone = catgoryone;
    }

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

    public int getTarget() {
        return target;
    }
    /**
     * Maps target 200 to "true" and every other value, for example 0 when the key is missing or
     * 404, to "false".
     */
    public String getStringTarget() {

        if (target==200)
        return "true";
        else
            return  "false";
    }

    public void setTarget(int target) {
        this.target = target;
    }

}
