/*
 * Holds one ticket record as Gson reads it: booking and travel dates, route, bus, status,
 * identifiers and configuration id as strings, plus the list of passenger rows under
 * "TicketDetails". Each field maps to the JSON key named in its annotation, and any key missing
 * from the reply leaves its field null.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TicketDetailModel {
    @SerializedName("BDate")
    private String BDate;
    @SerializedName("BookedFrom")
    private String BookedFrom;
    @SerializedName("Bus")
    private String Bus;
    @SerializedName("CStatus")
    private String CStatus;
    @SerializedName("DFrom")
    private String DFrom;
    @SerializedName("Destination")
    private String Destination;
    @SerializedName("FID")
    private String FID;
    @SerializedName("ID")
    private String ID;
    @SerializedName("Mode")
    private String Mode;
    @SerializedName("Source")
    private String Source;
    @SerializedName("TID")
    private String TID;
    @SerializedName("TicketNo")
    private String TicketNo;
    @SerializedName("configid")
    private String configid;
    /**
     * Has no annotation, so Gson fills it only from a key literally named "category"; otherwise it
     * comes from the one-argument constructor or setCategory.
     */
    private String category;
    @SerializedName("travelDate")
    private String travelDate;
    /**
     * Package-private list of passenger rows; it stays null, not empty, when the reply has no
     * "TicketDetails" key, so iterating it unchecked throws a NullPointerException.
     */
    @SerializedName("TicketDetails")
    List<TicketHistoryModel> ticketDetails;

    /**
     * Builds a record tagged only with a category, leaving every JSON-backed field and the
     * passenger list null.
     */
    public TicketDetailModel(String category) {
        this.category = category;
    }

    /**
     * No-arg constructor that Gson uses to create the instance before it assigns fields from the
     * JSON keys.
     */
    public TicketDetailModel() {
    }

    public String getBDate() {
        return this.BDate;
    }

    public String getBookedFrom() {
        return this.BookedFrom;
    }

    public String getBus() {
        return this.Bus;
    }

    public String getCStatus() {
        return this.CStatus;
    }

    public String getCategory() {
        return this.category;
    }

    public String getConfigid() {
        return this.configid;
    }

    public String getDFrom() {
        return this.DFrom;
    }

    public String getDestination() {
        return this.Destination;
    }

    public String getFID() {
        return this.FID;
    }

    public String getID() {
        return this.ID;
    }

    public String getMode() {
        return this.Mode;
    }

    public String getSource() {
        return this.Source;
    }

    public String getTID() {
        return this.TID;
    }

    /**
     * Returns the stored list itself, so elements added or removed through it change this record.
     */
    public List<TicketHistoryModel> getTicketDetails() {
        return this.ticketDetails;
    }

    public String getTicketNo() {
        return this.TicketNo;
    }

    public String getTravelDate() {
        return this.travelDate;
    }

    public void setBDate(String BDate) {
        this.BDate = BDate;
    }

    public void setBookedFrom(String bookedFrom) {
        this.BookedFrom = bookedFrom;
    }

    public void setBus(String bus) {
        this.Bus = bus;
    }

    public void setCStatus(String CStatus) {
        this.CStatus = CStatus;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setConfigid(String configid) {
        this.configid = configid;
    }

    public void setDFrom(String DFrom) {
        this.DFrom = DFrom;
    }

    public void setDestination(String destination) {
        this.Destination = destination;
    }

    public void setFID(String FID) {
        this.FID = FID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setMode(String mode) {
        this.Mode = mode;
    }

    public void setSource(String source) {
        this.Source = source;
    }

    public void setTID(String TID) {
        this.TID = TID;
    }

    public void setTicketDetails(List<TicketHistoryModel> ticketDetails) {
        this.ticketDetails = ticketDetails;
    }

    public void setTicketNo(String ticketNo) {
        this.TicketNo = ticketNo;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }
}
