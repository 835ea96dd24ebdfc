/*
 * Holds one payment option read by Gson: id, payname, comments, paytype, merchentid, user, pass,
 * the ints isonline and active, and a boolean wallet. It also carries an in-memory selected flag
 * that only setSelected changes.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("payname")
    @Expose
    private String payname;
    /**
     * comments and paytype start as "", but a JSON null replaces that default, and their getters
     * return the field as is, so callers may still see null.
     */
    @SerializedName("comments")
    @Expose
    private String comments = "";
    @SerializedName("paytype")
    @Expose
    private String paytype = "";
    @SerializedName("merchentid")
    @Expose
    private String merchentid;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("pass")
    @Expose
    private String pass;
    @SerializedName("isonline")
    @Expose
    private int isonline;
    @SerializedName("active")
    @Expose
    private int active;
    @SerializedName("wallet")
    @Expose
    private boolean wallet;
    /**
     * Has no Gson annotations and starts false, so each parsed option begins unselected.
     */
    private boolean selected = false;

    public int getId() {
        return id;
    }

    public String getPayname() {
        return payname;
    }

    public String getComments() {
        return comments;
    }

    public String getPaytype() {
        return paytype;
    }

    public String getMerchentid() {
        return merchentid;
    }

    public String getUser() {
        return user;
    }

    public String getPass() {
        return pass;
    }

    /**
     * Returns the raw int despite the is prefix; callers must compare it themselves, for example
     * against 0.
     */
    public int isIsonline() {
        return isonline;
    }

    /**
     * Also returns the raw int, not a boolean.
     */
    public int isActive() {
        return active;
    }

    /**
     * Returns the boolean read from the JSON key wallet.
     */
    public boolean Iswallet() {
        return wallet;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
