/*
 * Wraps a reply with a message string and an album array of PAlbum entries. The list starts empty,
 * so a reply without the album key gives an empty list.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PAlbums {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("album")
    @Expose
    private List<PAlbum> album = new ArrayList<>();

    public String getMessage() {
        return message;
    }

    public List<PAlbum> getAlbum() {
        return album;
    }

}
