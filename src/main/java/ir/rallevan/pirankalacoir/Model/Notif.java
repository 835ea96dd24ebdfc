/*
 * Holds two strings, message and nMessage, read by Gson from JSON keys of the same names.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notif {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("nMessage")
    @Expose
    private String nMessage;

    public String getMessage() {
        return message;
    }

    /**
     * Reads the field filled from the JSON key nMessage.
     */
    public String getNMessage() {
        return nMessage;
    }

}
