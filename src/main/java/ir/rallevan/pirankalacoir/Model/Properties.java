/*
 * Holds a named group: a name string and a properties array of Property entries, which starts
 * empty when the key is absent.
 */
package ir.rallevan.pirankalacoir.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Properties {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("properties")
    @Expose
    private List<Property> properties = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<Property> getProperties() {
        return properties;
    }

}
