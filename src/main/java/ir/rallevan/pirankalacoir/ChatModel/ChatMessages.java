/*
 * Gson-mapped chat reply carrying a list of ChatMessage entries under "chatmes", an integer status
 * "suc" and a text "mes", exposed through plain getters and setters.
 */
package ir.rallevan.pirankalacoir.ChatModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatMessages {
    /**
     * Left null when the JSON omits "chatmes", so callers must null-check getChatmes before
     * iterating.
     */
    @SerializedName("chatmes")
    @Expose
    private List<ChatMessage> chatmes = null;
    @SerializedName("suc")
    @Expose
    private int suc;
    @SerializedName("mes")
    @Expose
    private String mes;

    public List<ChatMessage> getChatmes() {
        return chatmes;
    }

    public void setChatmes(List<ChatMessage> chatmes) {
        this.chatmes = chatmes;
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
