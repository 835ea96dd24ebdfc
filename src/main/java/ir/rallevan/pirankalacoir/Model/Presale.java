/*
 * Holds one entry read by Gson: an int id, name, backcolor, forecolor and img strings, a boolean
 * is_started and two int day counts. The values are stored exactly as received; nothing here
 * derives one from another.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Presale {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * backcolor and forecolor are kept as raw strings; this class does not parse them into color
     * values.
     */
    @SerializedName("backcolor")
    @Expose
    private String backcolor;
    @SerializedName("forecolor")
    @Expose
    private String forecolor;
    @SerializedName("img")
    @Expose
    private String img;
    /**
     * is_started, days_to_end and days_to_start come straight from JSON; nothing here checks that
     * they agree, and a missing key leaves false or 0.
     */
    @SerializedName("is_started")
    @Expose
    private boolean is_started;
    @SerializedName("days_to_end")
    @Expose
    private int days_to_end;
    @SerializedName("days_to_start")
    @Expose
    private int days_to_start;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBackcolor() {
        return backcolor;
    }

    public String getForecolor() {
        return forecolor;
    }

    public String getImg() {
        return img;
    }

    public boolean isIs_started() {
        return is_started;
    }

    public int getDays_to_end() {
        return days_to_end;
    }

    public int getDays_to_start() {
        return days_to_start;
    }

}
