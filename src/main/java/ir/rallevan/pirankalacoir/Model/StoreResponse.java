/*
 * Wraps a reply with a success string and a single Store, which stays null when the store key is
 * absent.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreResponse {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("store")
    @Expose
    private Store store;

    public String getSuccess() {
        return success;
    }

    public Store getStore() {
        return store;
    }

}
