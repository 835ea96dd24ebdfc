/*
 * Wraps a response with a success string and a list of Ticket_ entries read from the "tickets"
 * key.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ticket {

    @SerializedName("success")
    @Expose
    private String success;
    /**
     * Stays null when "tickets" is missing; there is no empty-list default, so check it before
     * iterating.
     */
    @SerializedName("tickets")
    @Expose
    private List<Ticket_> tickets = null;
    public List<Ticket_> getTickets() {
        return tickets;
    }

    public void setTickets(List<Ticket_> tickets) {
        this.tickets = tickets;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

}
