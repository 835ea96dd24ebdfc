/*
 * Image entry with id and img strings, filled by Gson and passable between Android components as a
 * Parcelable or a Serializable. writeToParcel writes id then img, and the Parcel constructor reads
 * them back in that same order, so the two must change together. The selecte flag has no JSON
 * mapping and is not parceled, so it is false again after unparceling.
 */
package ir.rallevan.pirankalacoir.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PAlbum implements Serializable, Parcelable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("img")
    @Expose
    private String img;
    private boolean selecte=false;
    public boolean isSelecte() {
        return selecte;
    }
    public void setSelecte(boolean selecte) {
        this.selecte = selecte;
    }

    public PAlbum() {

    }

    /**
     * A null parcel leaves id and img null instead of throwing.
     */
    public PAlbum(Parcel parcel){
        if (parcel!=null){
            id=parcel.readString();
            img=parcel.readString();
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parceled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(img);
    }
    /**
     * Required by Parcelable. createFromParcel delegates to the Parcel constructor, and newArray
     * allocates an array whose slots are all null.
     */
    public static final Creator<PAlbum> CREATOR = new Creator<PAlbum>() {
        @Override
        public PAlbum createFromParcel(Parcel in) {
            return new PAlbum(in);
        }

        @Override
        public PAlbum[] newArray(int size) {
            return new PAlbum[size];
        }
    };
}
