/*
 * Gson-mapped banner entry with an integer id from "bnrId", a title from "bnrtitle" and an image
 * string from "bnrimg", exposed through plain getters and setters with no other logic.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Banner {

    /**
     * An int field, so it reads 0 when the key is missing and cannot be null.
     */
    @SerializedName("bnrId")
    @Expose
    private int bnrId;
    @SerializedName("bnrtitle")
    @Expose
    private String bnrtitle;
    @SerializedName("bnrimg")
    @Expose
    private String bnrimg;

    public int getBnrId() {
        return bnrId;
    }

    public void setBnrId(int bnrId) {
        this.bnrId = bnrId;
    }

    public String getBnrtitle() {
        return bnrtitle;
    }

    public void setBnrtitle(String bnrtitle) {
        this.bnrtitle = bnrtitle;
    }

    public String getBnrimg() {
        return bnrimg;
    }

    public void setBnrimg(String bnrimg) {
        this.bnrimg = bnrimg;
    }

}
