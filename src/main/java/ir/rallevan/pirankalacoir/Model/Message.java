/*
 * Holds a reply with an int under the key sucsess and a message string read by Gson.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message {

    @SerializedName("sucsess")
    @Expose
    private int sucsess;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Returns true only when sucsess equals 200; for example 200 gives true, while 0 or a missing
     * key gives false.
     */
    public boolean isSucsess() {
        return sucsess == 200;
    }

    public int getSucsess() {
        return sucsess;
    }

    public String getMessage() {
        return message;
    }

}
