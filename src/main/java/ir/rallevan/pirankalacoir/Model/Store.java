/*
 * Holds one store read by Gson: an int id, the name, city, bio, img and username strings, a float
 * score, a boolean disable, lat and lng doubles and an int location. Each string getter maps null
 * to "", so the string getters never return null, even after a JSON null or setImg(null).
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Store {

    @SerializedName("id")
    @Expose
    private int id;
    /**
     * The string fields start as "", but a JSON null replaces that default, which is why each
     * getter checks again.
     */
    @SerializedName("name")
    @Expose
    private String name = "";
    @SerializedName("city")
    @Expose
    private String city = "";
    @SerializedName("bio")
    @Expose
    private String bio = "";
    @SerializedName("img")
    @Expose
    private String img = "";
    @SerializedName("username")
    @Expose
    private String username = "";
    /**
     * score is read as a float, so fractional values such as 4.5 keep their fraction.
     */
    @SerializedName("score")
    @Expose
    private float score;
    @SerializedName("disable")
    @Expose
    private boolean disable;
    @SerializedName("lat")
    @Expose
    private double lat;
    @SerializedName("lng")
    @Expose
    private double lng;
    /**
     * location is a separate int from the lat and lng pair; a missing key leaves 0.
     */
    @SerializedName("location")
    @Expose
    private int location;

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getBio() {
        return bio == null ? "" : bio;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    /**
     * Stores the value as given; a null passed here still reads back as "" through getImg.
     */
    public void setImg(String img) {
        this.img = img;
    }

    public String getUsername() {
        return username == null ? "" : username;
    }

    public float getScore() {
        return score;
    }

    public boolean isDisable() {
        return disable;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getLocation() {
        return location;
    }

}
