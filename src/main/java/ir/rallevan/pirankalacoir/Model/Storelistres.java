/*
 * Wraps a store-list response: a list of Store entries under "stores", a success string, an "all"
 * string and a "lable" string.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Storelistres {

@SerializedName("success")
@Expose
private String success;
@SerializedName("all")
@Expose
private String all;
@SerializedName("lable")
@Expose
private String lable;

    public List<Store> getStores() {
        return Stores;
    }

    public void setStores(List<Store> stores) {
        Stores = stores;
    }

    /**
     * Starts as an empty list, so getStores returns a non-null list when the key is missing,
     * unless setStores(null) was called.
     */
    @SerializedName("stores")
@Expose
private  List<Store> Stores=new ArrayList<>();


public String getSuccess() {
return success;
}

public void setSuccess(String success) {
this.success = success;
}

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getAll() {
    return all;
    }

public void setAll(String all) {
        this.all = all;
        }

    }
