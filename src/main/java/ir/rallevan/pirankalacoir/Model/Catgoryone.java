/*
 * Holds an entry with a string id, a catname and an img string, each filled by Gson from the JSON
 * key of the same name.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Catgoryone {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("catname")
    @Expose
    private String catname;
    @SerializedName("img")
    @Expose
    private String img;

    public String getId() {
        return id;
    }

    /**
     * id and catname have setters but img does not, so callers can overwrite those two after
     * parsing while img keeps only the parsed value.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getImg() {
        return img;
    }

}
