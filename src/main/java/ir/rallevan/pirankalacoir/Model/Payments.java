/*
 * Wraps a reply with a success string and a payment array of Payment entries. The list starts
 * empty, so a reply without the payment key gives an empty list.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Payments {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("payment")
    @Expose
    private List<Payment> payment = new ArrayList<>();

    public String getSuccess() {
        return success;
    }

    public List<Payment> getPayment() {
        return payment;
    }

}
