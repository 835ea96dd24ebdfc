/*
 * Gson-mapped reply carrying a list of Chat entries under "chats", an integer status "suc" and a
 * text "mes", exposed through plain getters and setters.
 */
package ir.rallevan.pirankalacoir.ChatModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Chats {
    /**
     * Left null when the JSON omits "chats", so callers must null-check getChats before iterating.
     */
    @SerializedName("chats")
    @Expose
    private List<Chat> chats = null;
    @SerializedName("suc")
    @Expose
    private int suc;
    @SerializedName("mes")
    @Expose
    private String mes;

    public List<Chat> getChats() {
        return chats;
    }

    public void setChats(List<Chat> chats) {
        this.chats = chats;
    }

    public int getSuc() {
        return suc;
    }

    public void setSuc(int suc) {
        this.suc = suc;
    }

    public String getMes() {
        return mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

}
