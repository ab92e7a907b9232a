/*
 * Holds one passenger entry from the PassengerList array of HubTelModel, filled by Gson from keys
 * such as Age, Gender, Name, Seat, TFrom, TTo and Traveldate. Every value, including age and the
 * ConvTicketAmt and OnlineCharges amounts, is stored as a String, so callers parse numbers
 * themselves.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class HubtelPassengerModel {

    @SerializedName("Age")
    private String Age;

    @SerializedName("ConvTicketAmt")
    private String ConvTicketAmt;

    @SerializedName("Gender")
    private String Gender;

    @SerializedName("id")
    private String id;

    @SerializedName("Name")
    private String Name;

    @SerializedName("OnlineCharges")
    private String OnlineCharges;

    /**
     * The JSON key is "Seat" with a capital S while the field is seat; the annotation is what
     * links them, so without it Gson's default naming would leave seat null.
     */
    @SerializedName("Seat")
    private String seat;

    @SerializedName("TFrom")
    private String TFrom;

    @SerializedName("TTo")
    private String TTo;

    /**
     * The key "Traveldate" differs in casing from "TravelDate" in HubTelModel, and each annotation
     * matches only its own spelling.
     */
    @SerializedName("Traveldate")
    private String Traveldate;

    public String getAge() {
        return Age;
    }

    public String getConvTicketAmt() {
        return ConvTicketAmt;
    }

    public String getGender() {
        return Gender;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return Name;
    }

    public String getOnlineCharges() {
        return OnlineCharges;
    }

    public String getSeat() {
        return seat;
    }

    public String getTFrom() {
        return TFrom;
    }

    public String getTTo() {
        return TTo;
    }

    public String getTraveldate() {
        return Traveldate;
    }

    public void setAge(String age) {
        Age = age;
    }

    public void setConvTicketAmt(String convTicketAmt) {
        ConvTicketAmt = convTicketAmt;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOnlineCharges(String onlineCharges) {
        OnlineCharges = onlineCharges;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public void setTFrom(String TFrom) {
        this.TFrom = TFrom;
    }

    public void setTTo(String TTo) {
        this.TTo = TTo;
    }

    public void setTraveldate(String traveldate) {
        Traveldate = traveldate;
    }
}
