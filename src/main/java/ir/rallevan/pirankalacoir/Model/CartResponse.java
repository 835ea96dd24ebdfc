/*
 * Gson-mapped cart reply pairing a success string with the cart's item list, which is read from
 * the key "cart" into MyBasketDetail objects.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.rallevan.pirankalacoir.MyBasketDetail;

import java.util.ArrayList;
import java.util.List;

public class CartResponse {
    @SerializedName("success")
    @Expose
    private String success;
    /**
     * Starts empty, so getList is non-null when "cart" is absent, unless the setter is given null.
     */
    @SerializedName("cart")
    @Expose
    private List<MyBasketDetail> list = new ArrayList<>();

    public List<MyBasketDetail> getList() {
        return list;
    }

    /**
     * Replaces the list that getList returns.
     */
    public void setKopons(List<MyBasketDetail> list) {
        this.list = list;
    }

    public String getSuccess() {
        // Returns an empty string instead of null when "success" was absent, so callers can
        // compare it without a null check.
        return success == null?"":success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

}
