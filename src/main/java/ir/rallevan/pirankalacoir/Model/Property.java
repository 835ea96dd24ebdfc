/*
 * Holds one product option read by Gson: an int id, pid, tid, name and color strings, an int
 * product, double price and off, and stack kept as a string. An in-memory selected flag marks the
 * chosen option, and setters let callers change product, price, off, stack and selection after
 * parsing.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Property {

    @SerializedName("id")
    @Expose
    private int id;
    /**
     * Defaults to "0" when the key is absent; a JSON null still replaces it with null.
     */
    @SerializedName("pid")
    @Expose
    private String pid = "0";
    @SerializedName("tid")
    @Expose
    private String tid = "";
    @SerializedName("name")
    @Expose
    private String name = "";
    @SerializedName("color")
    @Expose
    private String color = "";
    @SerializedName("product")
    @Expose
    private int product;
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("off")
    @Expose
    private double off;
    /**
     * Kept as text; getStackFloat turns it into a number.
     */
    @SerializedName("stack")
    @Expose
    private String stack = "0";
    /**
     * Has no Gson annotations and starts false, so each parsed option begins unselected.
     */
    private boolean selected = false;

    /**
     * Parses stack as a float and returns 0 on any failure. For example "12.5" gives 12.5, "abc"
     * gives 0, and a null stack also gives 0 because the thrown exception is caught.
     */
    public float getStackFloat() {
        try {
            return Float.parseFloat(stack);
        } catch (Exception e) {
            return 0;
        }
    }

    public int getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getTid() {
        return tid;
    }

    public String getName() {
        return name;
    }

    /**
     * Maps a null color to "", so this getter never returns null; name and tid have no such guard.
     */
    public String getColor() {
        return color == null ? "" : color;
    }

    public int getProduct() {
        return product;
    }

    public void setProduct(int product) {
        this.product = product;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOff() {
        return off;
    }

    public void setOff(double off) {
        this.off = off;
    }

    public String getStack() {
        return stack;
    }

    /**
     * Accepts any string, including null or text that is not numeric; getStackFloat then reads it
     * as 0.
     */
    public void setStack(String stack) {
        this.stack = stack;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
