/*
 * Wraps a Gson-mapped response that holds a success string and a list of Tickmessage entries read
 * from the "tickmessages" key.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TickMessages {
    @SerializedName("success")
    @Expose
    private String success;
    /**
     * Null rather than empty when the key is absent, so check it before iterating.
     */
    @SerializedName("tickmessages")
    @Expose
    private List<Tickmessage> tickmessages = null;

   public List<Tickmessage> getTickmessages() {
        return tickmessages;
    }

    public void setTickmessages(List<Tickmessage> tickmessages) {
        this.tickmessages = tickmessages;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

}
