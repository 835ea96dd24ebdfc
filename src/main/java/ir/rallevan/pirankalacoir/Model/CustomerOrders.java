/*
 * Wraps a reply with a success string and an orders array of CustomerOrder entries. The list
 * starts empty, so a reply without the orders key gives an empty list.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CustomerOrders {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("orders")
    @Expose
    private List<CustomerOrder> orders = new ArrayList<>();

    public String getSuccess() {
        return success;
    }

    public List<CustomerOrder> getOrders() {
        return orders;
    }

}
