/*
 * Gson model for one chat entry, with fields filled from the JSON keys given by each
 * @SerializedName. The class has getters only, so its values come only from deserialization.
 */
package ir.rallevan.pirankalacoir.ChatModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Chat {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("last")
    @Expose
    private String last;
    /**
     * seen arrives as a number rather than a boolean, unlike deleted.
     */
    @SerializedName("seen")
    @Expose
    private int seen;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("admin")
    @Expose
    private String admin;
    @SerializedName("deleted")
    @Expose
    private boolean deleted;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getDate() {
        return date;
    }

    public String getLast() {
        return last;
    }

    public int getSeen() {
        return seen;
    }

    public String getType() {
        return type;
    }

    public String getAdmin() {
        return admin;
    }

    public boolean isDeleted() {
        return deleted;
    }

}
