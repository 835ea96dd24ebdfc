/*
 * Gson-mapped record with five int fields (id, uid, type, madrak, m_status), a file string and two
 * date strings, upload_date and access_date, exposed through plain getters and setters.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Madrak {
    /**
     * The int fields default to 0 when their keys are missing, so a stored 0 cannot be told apart
     * from an absent value.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("uid")
    @Expose
    private int uid;
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("madrak")
    @Expose
    private int madrak;
    /**
     * Stored as a raw string and left null if the key is absent. The two date fields below are
     * likewise kept as text and not parsed here.
     */
    @SerializedName("file")
    @Expose
    private String file;
    @SerializedName("m_status")
    @Expose
    private int m_status;
    @SerializedName("upload_date")
    @Expose
    private String upload_date;
    @SerializedName("access_date")
    @Expose
    private String access_date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMadrak() {
        return madrak;
    }

    public void setMadrak(int madrak) {
        this.madrak = madrak;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    /**
     * Returns the raw status code; this class assigns no meaning to particular values.
     */
    public int getM_status() {
        return m_status;
    }

    public void setM_status(int m_status) {
        this.m_status = m_status;
    }

    public String getUpload_date() {
        return upload_date;
    }

    public void setUpload_date(String upload_date) {
        this.upload_date = upload_date;
    }

    public String getAccess_date() {
        return access_date;
    }

    public void setAccess_date(String access_date) {
        this.access_date = access_date;
    }

}
