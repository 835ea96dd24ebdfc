/*
 * Wraps a reply with a success string and a notifs array of Notif entries. The list starts empty,
 * so a reply without the notifs key yields an empty list.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Notification {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("notifs")
    @Expose
    private List<Notif> notifs = new ArrayList<>();

    public String getSuccess() {
        return success;
    }

    public List<Notif> getNotifs() {
        return notifs;
    }

}
