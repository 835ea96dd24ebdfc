/*
 * Holds one social-link entry read from JSON: a numeric id stored in bnrId, plus a name, an image
 * string and a link string.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Social {

    /**
     * The JSON key is "id" while the field and its accessors use bnrId; a missing key leaves it at
     * 0, and a non-integer value in the JSON fails deserialization.
     */
    @SerializedName("id")
    @Expose
    private int bnrId;

    public int getBnrId() {
        return bnrId;
    }

    public void setBnrId(int bnrId) {
        this.bnrId = bnrId;
    }

    public String getSocial_name() {
        return social_name;
    }

    public void setSocial_name(String social_name) {
        this.social_name = social_name;
    }

    @SerializedName("social_name")
    @Expose
    private String social_name;

    public String getSocial_img() {
        return social_img;
    }

    public void setSocial_img(String social_img) {
        this.social_img = social_img;
    }

    public String getSociallink() {
        return sociallink;
    }

    public void setSociallink(String sociallink) {
        this.sociallink = sociallink;
    }


    @SerializedName("social_img")
    @Expose
    private String social_img;
    @SerializedName("sociallink")
    @Expose
    private String sociallink;
}
