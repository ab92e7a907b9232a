/*
 * Holds an ID and a Name; Gson fills them from the JSON keys "ID" and "Name", and the setters fill
 * them when code builds one itself.
 */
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

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        this.Name = name;
    }
}
