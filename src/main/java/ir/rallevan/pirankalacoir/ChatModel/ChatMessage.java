/*
 * Gson model for one chat message. It holds the chat and sender ids, the text, type and
 * attachment, the date and time, links to a replied message and a product, and liked and deleted
 * flags. Its setters let a message be built or changed locally. The getters for text, type, attach
 * and date turn null into an empty string, but getTime and getReplay_message return the field as
 * stored. Three transient flags hold view state for scrolling, playback and downloading.
 */
package ir.rallevan.pirankalacoir.ChatModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatMessage {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("chatid")
    @Expose
    private int chatid;
    @SerializedName("usender")
    @Expose
    private int usender;
    @SerializedName("adsender")
    @Expose
    private int adsender;
    @SerializedName("seen")
    @Expose
    private int seen;
    /**
     * The empty default covers a key missing from the JSON; an explicit JSON null can still set
     * the field to null, which the getter maps back to "".
     */
    @SerializedName("text")
    @Expose
    private String text = "";
    @SerializedName("type")
    @Expose
    private String type = "";
    @SerializedName("attach")
    @Expose
    private String attach = "";
    @SerializedName("date")
    @Expose
    private String date = "";
    @SerializedName("time")
    @Expose
    private String time = "";
    @SerializedName("reply_id")
    @Expose
    private int reply_id;
    /**
     * The JSON key is spelled "replay_message", while the matching id uses "reply_id".
     */
    @SerializedName("replay_message")
    @Expose
    private String replay_message = "";
    @SerializedName("product_id")
    @Expose
    private int product_id;
    @SerializedName("liked")
    @Expose
    private boolean liked;
    @SerializedName("deleted")
    @Expose
    private boolean deleted;
    /**
     * Gson skips transient fields, so these flags are never read from or written to JSON and start
     * false on every parsed message.
     */
    private transient boolean scroll;
    private transient boolean playing;
    private transient boolean downloading;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setChatid(int chatid) {
        this.chatid = chatid;
    }

    public int getUsender() {
        return usender;
    }

    public void setUsender(int usender) {
        this.usender = usender;
    }

    public void setAdsender(int adsender) {
        this.adsender = adsender;
    }

    public int getSeen() {
        return seen;
    }

    public void setSeen(int seen) {
        this.seen = seen;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAttach() {
        return attach == null ? "" : attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public String getDate() {
        return date == null ? "" : date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Unlike getDate, this returns null when the field holds null.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getReply_id() {
        return reply_id;
    }

    public void setReply_id(int reply_id) {
        this.reply_id = reply_id;
    }

    public String getReplay_message() {
        return replay_message;
    }

    public int getProduct_id() {
        return product_id;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isScroll() {
        return scroll;
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

}
