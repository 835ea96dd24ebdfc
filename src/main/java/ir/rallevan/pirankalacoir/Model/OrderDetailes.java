/*
 * Gson-mapped order detail reply: a list of Ordetail rows under "ordetail", plus date, tasvie,
 * comment and success strings, all filled by Gson and read back through plain getters and setters.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetailes {

    /**
     * Null when "ordetail" is absent, so iterate only after a null check.
     */
    @SerializedName("ordetail")
    @Expose
    private List<Ordetail> ordetail = null;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("tasvie")
    @Expose
    private String tasvie;
    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * Unlike CartResponse and KoponsResponse, getSuccess here passes null straight through when
     * the key is missing, rather than returning an empty string.
     */
    @SerializedName("success")
    @Expose
    private String success;

    public List<Ordetail> getOrdetail() {
        return ordetail;
    }

    public void setOrdetail(List<Ordetail> ordetail) {
        this.ordetail = ordetail;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTasvie() {
        return tasvie;
    }

    public void setTasvie(String tasvie) {
        this.tasvie = tasvie;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
