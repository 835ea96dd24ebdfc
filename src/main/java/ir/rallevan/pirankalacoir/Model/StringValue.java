/*
 * Carries a pair of strings that Gson fills from the JSON keys val1 and val2; neither has a
 * default or a check, so either may be null.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StringValue {

    @SerializedName("val1")
    @Expose
    private String val1;
    @SerializedName("val2")
    @Expose
    private String val2;

    public String getVal1() {
        return val1;
    }

    public void setVal1(String val1) {
        this.val1 = val1;
    }

    public String getVal2() {
        return val2;
    }

    public void setVal2(String val2) {
        this.val2 = val2;
    }

}
