/*
 * Holds a star value and a count as two ints read from JSON.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Count {

    @SerializedName("star")
    @Expose
    private int star;
    @SerializedName("count")
    @Expose
    private int count;

}
