/*
 * Gson model for one avatar. The avatar string comes from JSON, while selected is local selection
 * state with no JSON name that starts false.
 */
package ir.rallevan.pirankalacoir.ChatModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Avatar {

    @SerializedName("avatar")
    @Expose
    private String avatar;
    private boolean selected = false;

    public String getAvatar() {
        return avatar;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
