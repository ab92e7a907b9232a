package model;

import com.google.gson.annotations.SerializedName;

/**
 * A city (place) from the server's location lists, or from the local City table.
 */
public class SourceDestiModel {
    @SerializedName("ID")
    private String ID;
    @SerializedName("Name")
    private String Name;

    public String getID() {
        return this.ID;
    }

    public String getName() {
        return this.Name;
    }

    public void setID(String str) {
        this.ID = str;
    }

    public void setName(String str) {
        this.Name = str;
    }
}
