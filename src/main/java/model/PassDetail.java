/*
 * Holds one passenger line that Gson reads, with Name, Gender, Age, seat, mode and Traveldate each
 * kept as a String, so age and date need parsing before any arithmetic or comparison.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class PassDetail {

    @SerializedName("Age")
    private String Age;

    @SerializedName("Gender")
    private String Gender;

    /**
     * The keys "mode" and "seat" are lower case while "Name", "Age" and "Gender" are capitalised;
     * each annotation must keep the server's exact casing, or Gson leaves that field null.
     */
    @SerializedName("mode")
    private String mode;

    @SerializedName("Name")
    private String Name;

    @SerializedName("seat")
    private String seat;

    @SerializedName("Traveldate")
    private String Traveldate;

    public String getAge() {
        return Age;
    }

    public String getGender() {
        return Gender;
    }

    public String getMode() {
        return mode;
    }

    public String getName() {
        return Name;
    }

    public String getSeat() {
        return seat;
    }

    public String getTraveldate() {
        return Traveldate;
    }

    public void setAge(String age) {
        Age = age;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public void setTraveldate(String traveldate) {
        Traveldate = traveldate;
    }
}
