/*
 * Gson-mapped result holding a text "mes" and an integer status "suc", with Completed turning the
 * status into a yes/no answer.
 */
package ir.rallevan.pirankalacoir.ChatModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mission {
    @SerializedName("mes")
    @Expose
    private String mes;
    @SerializedName("suc")
    @Expose
    private int suc;

    public String getMes() {
        return mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public int getSuc() {
        return suc;
    }

    public void setSuc(int suc) {
        this.suc = suc;
    }

    /**
     * True only when suc is 200; any other value, including the default 0 when "suc" is absent,
     * gives false.
     */
    public boolean Completed(){

        return suc==200;

    }

}
