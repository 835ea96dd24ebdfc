/*
 * Gson-mapped reply with an integer status under "sucsess", a message and a list of Madrak records
 * under "madarek". isSucsess turns the status into a flag.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MadrakResponse {
    @SerializedName("sucsess")
    @Expose
    private int sucsess;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Starts empty, so getMadarek is non-null when "madarek" is missing, unless setMadarek is
     * given null.
     */
    @SerializedName("madarek")
    @Expose
    private List<Madrak> madarek = new ArrayList<>();

    /**
     * True only when sucsess equals 200. The default 0 for a missing key, or any other code,
     * yields false; getSucsess still returns the raw number.
     */
    public boolean isSucsess() {
        return sucsess ==200;
    }

    public int getSucsess() {
        return sucsess;
    }

    public void setSucsess(int sucsess) {
        this.sucsess = sucsess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Madrak> getMadarek() {
        return madarek;
    }

    public void setMadarek(List<Madrak> madarek) {
        this.madarek = madarek;
    }

}
