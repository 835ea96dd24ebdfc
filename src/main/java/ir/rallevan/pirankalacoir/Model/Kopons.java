/*
 * Gson-mapped entry with an int id and seven string fields (kopon, type, off, expire, maxoff,
 * minbuy, uses), exposed through getters and setters with no conversion or validation.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Kopons {
    /**
     * An int field, so a missing key leaves 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("kopon")
    @Expose
    private String kopon;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Has no initializer, so it is null when the key is missing, while expire, maxoff, minbuy and
     * uses start as empty strings.
     */
    @SerializedName("off")
    @Expose
    private String off;
    /**
     * The empty default holds only when the key is absent. An explicit JSON null still overwrites
     * it with null.
     */
    @SerializedName("expire")
    @Expose
    private String expire="";
    @SerializedName("maxoff")
    @Expose
    private String maxoff="";
    @SerializedName("minbuy")
    @Expose
    private String minbuy="";
    @SerializedName("uses")
    @Expose
    private String uses="";
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKopon() {
        return kopon;
    }

    public void setKopon(String kopon) {
        this.kopon = kopon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returned as raw text; callers must parse it themselves before doing any arithmetic.
     */
    public String getOff() {
        return off;
    }

    public void setOff(String off) {
        this.off = off;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getMaxoff() {
        return maxoff;
    }

    public void setMaxoff(String maxoff) {
        this.maxoff = maxoff;
    }

    public String getMinbuy() {
        return minbuy;
    }

    public void setMinbuy(String minbuy) {
        this.minbuy = minbuy;
    }

    public String getUses() {
        return uses;
    }

    public void setUses(String uses) {
        this.uses = uses;
    }

}
