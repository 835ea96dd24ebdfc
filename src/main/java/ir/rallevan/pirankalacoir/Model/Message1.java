/*
 * Holds two strings, message and message1, that Gson reads from keys of the same names; both stay
 * null when absent.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message1 {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("message1")
    @Expose
    private String message1;

    public String getMessage() {
        return message;
    }

    public String getMessage1() {
        return message1;
    }

}
