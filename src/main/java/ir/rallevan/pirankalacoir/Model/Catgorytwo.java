/*
 * Holds an entry with its own string id, a cat string, a cat1name and an img string, each filled
 * by Gson from keys of the same names.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Catgorytwo {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("cat")
    @Expose
    private String cat;
    @SerializedName("cat1name")
    @Expose
    private String cat1name;
    @SerializedName("img")
    @Expose
    private String img;

    public String getId() {
        return id;
    }

    public String getCat() {
        return cat;
    }

    public String getCat1name() {
        return cat1name;
    }

    /**
     * cat1name is the only field with a setter; id, cat and img change only through parsing.
     */
    public void setCat1name(String cat1name) {
        this.cat1name = cat1name;
    }

    public String getImg() {
        return img;
    }

}
