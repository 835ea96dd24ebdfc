/*
 * Extends Product with a quantity and a line total for cart entries. Name, image, comment and
 * discount map onto Product's own fields through its accessors. MyBasket sums getTot over the
 * active cart to get the cart total.
 */
package ir.rallevan.pirankalacoir;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.rallevan.pirankalacoir.Model.Product;

public class MyBasketDetail extends Product {
    @Expose
    @SerializedName("number")
    private float number = 0;
    @Expose
    @SerializedName("tot")
    private double tot = 0;

    public MyBasketDetail() {
        super();
    }

    /**
     * Reads the name Product keeps in PName, so name and PName are one value.
     */
    public String getName() {
        return getPName();
    }

    public void setName(String name) {
        setPName(name);
    }

    public String getImage() {
        return getImg();
    }

    public void setImage(String image) {
        setImg(image);
    }

    public float getNumber() {
        return number;
    }

    public void setNumber(float number) {
        this.number = number;
    }

    /**
     * Stored as given, not computed from number and price; whoever sets number must also set tot,
     * or cart totals will not change.
     */
    public double getTot() {
        return tot;
    }

    public void setTot(double tot) {
        this.tot = tot;
    }

    public void setComment(String comment) {
        setP_comment(comment);
    }

    /**
     * Casts to float so the call resolves to Product's float overload and not to this method.
     */
    public void setOff(double off) {
        setOff((float) off);
    }
}
