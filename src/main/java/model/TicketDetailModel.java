package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One booking in a ticket-history reply, with TicketHistoryModel rows nested in ticketDetails.
 */
public class TicketDetailModel {
    /**
     * Dates stay as the server's strings, and nothing here parses them.
     */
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
    private String category;
    @SerializedName("travelDate")
    private String travelDate;
    /**
     * This stays null when the reply has no "TicketDetails" key, so check it before iterating.
     */
    @SerializedName("TicketDetails")
    List<TicketHistoryModel> ticketDetails;

    /**
     * Builds an item that carries only a category. Every other field stays null.
     */
    public TicketDetailModel(String str) {
        this.category = str;
    }

    /**
     * Gson creates instances through this constructor, so any key missing from the reply leaves
     * its field null.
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

    public List<TicketHistoryModel> getTicketDetails() {
        return this.ticketDetails;
    }

    public String getTicketNo() {
        return this.TicketNo;
    }

    public String getTravelDate() {
        return this.travelDate;
    }

    public void setBDate(String str) {
        this.BDate = str;
    }

    public void setBookedFrom(String str) {
        this.BookedFrom = str;
    }

    public void setBus(String str) {
        this.Bus = str;
    }

    public void setCStatus(String str) {
        this.CStatus = str;
    }

    public void setCategory(String str) {
        this.category = str;
    }

    public void setConfigid(String str) {
        this.configid = str;
    }

    public void setDFrom(String str) {
        this.DFrom = str;
    }

    public void setDestination(String str) {
        this.Destination = str;
    }

    public void setFID(String str) {
        this.FID = str;
    }

    public void setID(String str) {
        this.ID = str;
    }

    public void setMode(String str) {
        this.Mode = str;
    }

    public void setSource(String str) {
        this.Source = str;
    }

    public void setTID(String str) {
        this.TID = str;
    }

    public void setTicketDetails(List<TicketHistoryModel> list) {
        this.ticketDetails = list;
    }

    public void setTicketNo(String str) {
        this.TicketNo = str;
    }

    public void setTravelDate(String str) {
        this.travelDate = str;
    }
}
