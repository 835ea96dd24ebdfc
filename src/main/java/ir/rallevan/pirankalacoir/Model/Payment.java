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
    private boolean selected = false;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPayname() {
        return payname;
    }

    public void setPayname(String payname) {
        this.payname = payname;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getMerchentid() {
        return merchentid;
    }

    public void setMerchentid(String merchentid) {
        this.merchentid = merchentid;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public int isIsonline() {
        return isonline;
    }

    public void setIsonline(int isonline) {
        this.isonline = isonline;
    }

    public int isActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public boolean Iswallet() {
        return wallet;
    }

    public void setWallet(boolean wallet) {
        this.wallet = wallet;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
