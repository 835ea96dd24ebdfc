/*
 * Holds one message of a ticket thread, filled by Gson or built by hand through its setters. The
 * ticketId links it to its ticket. Only attach is guarded against null, by both its initial value
 * and its getter.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tickmessage {

    /**
     * A String, unlike the int ticketId, so JSON must send it in a form Gson can read as a string.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("ticketId")
    @Expose
    private int ticketId;
    @SerializedName("sender")
    @Expose
    private String sender;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Starts as an empty string, so a message built in code without an attachment reads as "" and
     * not null.
     */
    @SerializedName("attach")
    @Expose
    private String attach = "";

    public void setId(String id) {
        this.id = id;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Also covers a JSON null or a setAttach(null) call, so callers can test the result with
     * isEmpty without a null check.
     */
    public String getAttach() {
        return attach == null ? "" : attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

}
