/*
 * Holds an entry with a string id, a cat1 string and a catname, filled by Gson, plus an in-memory
 * selected flag. Every field has a setter, so entries can be changed or toggled after parsing.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HoriCateTwo {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("cat1")
    @Expose
    private String cat1;
    @SerializedName("catname")
    @Expose
    private String catname;
    /**
     * Carries no Gson annotations. It starts false, so each freshly parsed entry begins unselected
     * until setSelected is called.
     */
    private boolean selected = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCat1() {
        return cat1;
    }

    public void setCat1(String cat1) {
        this.cat1 = cat1;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
