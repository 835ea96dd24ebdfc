/*
 * Wraps a reply with a success string and an order_history array of OrderHistory entries. The list
 * starts empty, so a reply without that key yields an empty list.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryResponse {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("order_history")
    @Expose
    private List<OrderHistory> order_history = new ArrayList<>();

    public String getSuccess() {
        return success;
    }

    public List<OrderHistory> getOrder_history() {
        return order_history;
    }

}
