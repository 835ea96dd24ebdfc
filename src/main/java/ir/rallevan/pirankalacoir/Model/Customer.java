/*
 * Holds a customer record read by Gson: a success string, text fields for name, address, phone,
 * mobile, postal and birthdate, and the integers black, moaref, sex and city. A missing string key
 * leaves null and a missing int key leaves 0.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Customer {

    @SerializedName("success")
    @Expose
    private String success;
    /**
     * The JSON key is cName, and the getter for it is named getCName.
     */
    @SerializedName("cName")
    @Expose
    private String cName;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("postal")
    @Expose
    private String postal;
    /**
     * Kept as the raw string from JSON; no date parsing or format check happens in this class.
     */
    @SerializedName("birthdate")
    @Expose
    private String birthdate;
    /**
     * Read as a plain int; this class does not interpret the value.
     */
    @SerializedName("black")
    @Expose
    private int black;
    @SerializedName("moaref")
    @Expose
    private int moaref;
    @SerializedName("sex")
    @Expose
    private int sex;
    /**
     * city is an int here, while Store keeps its city as a string.
     */
    @SerializedName("city")
    @Expose
    private int city;

    public String getSuccess() {
        return success;
    }

    public String getCName() {
        return cName;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPostal() {
        return postal;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public int getBlack() {
        return black;
    }

    public int getMoaref() {
        return moaref;
    }

    public int getSex() {
        return sex;
    }

    public int getCity() {
        return city;
    }

}
