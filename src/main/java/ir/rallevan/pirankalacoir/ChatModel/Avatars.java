/*
 * Holds a Gson-parsed reply: a list of avatar entries read from the JSON key "avatar" and an
 * integer status read from "suc".
 */
package ir.rallevan.pirankalacoir.ChatModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Avatars {
    /**
     * Starts as an empty list, so getAvatars stays non-null when the key is missing, unless
     * setAvatars is given null.
     */
    @SerializedName("avatar")
    @Expose
    private List<Avatar> avatars = new ArrayList<>();
    @SerializedName("suc")
    @Expose
    private int suc;

    public List<Avatar> getAvatars() {
        return avatars;
    }

    public void setAvatars(List<Avatar> avatars) {
        this.avatars = avatars;
    }

    public int getSuc() {
        return suc;
    }

    public void setSuc(int suc) {
        this.suc = suc;
    }
}
