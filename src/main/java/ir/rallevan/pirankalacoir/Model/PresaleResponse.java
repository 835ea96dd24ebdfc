/*
 * Wraps a reply with a boolean success, a message string and a presales array of Presale entries.
 * The list starts empty when the key is absent.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PresaleResponse {

    /**
     * success is a boolean here, while most other reply wrappers read it as a string.
     */
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("presales")
    @Expose
    private List<Presale> presales = new ArrayList<>();

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Presale> getPresales() {
        return presales;
    }

}
