/*
 * Holds one history line with an insert_date string and a comment string, both read from JSON
 * without parsing.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderHistory {

    @SerializedName("insert_date")
    @Expose
    private String insert_date;
    @SerializedName("comment")
    @Expose
    private String comment;

    public String getInsert_date() {
        return insert_date;
    }

    public String getComment() {
        return comment;
    }

}
