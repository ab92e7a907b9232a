/*
 * Represents one row of booking history that Gson parses, copying the keys BDate, BookedFrom, Bus,
 * Destination, Mode, Source, TicketNo and TravelDate into String fields of the same names. Every
 * value, dates included, stays as text, so sorting or comparing by date means parsing with
 * whatever format the server sends, which this class does not define.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class HistoryModel {

    /**
     * BDate and TravelDate come from two separate keys; Gson fills each on its own, so either can
     * be null while the other is set.
     */
    @SerializedName("BDate")
    private String BDate;

    @SerializedName("BookedFrom")
    private String BookedFrom;

    @SerializedName("Bus")
    private String Bus;

    @SerializedName("Destination")
    private String Destination;

    @SerializedName("Mode")
    private String Mode;

    @SerializedName("Source")
    private String Source;

    @SerializedName("TicketNo")
    private String TicketNo;

    @SerializedName("TravelDate")
    private String TravelDate;

    public String getBDate() {
        return BDate;
    }

    public String getBookedFrom() {
        return BookedFrom;
    }

    public String getBus() {
        return Bus;
    }

    public String getDestination() {
        return Destination;
    }

    public String getMode() {
        return Mode;
    }

    public String getSource() {
        return Source;
    }

    public String getTicketNo() {
        return TicketNo;
    }

    public String getTravelDate() {
        return TravelDate;
    }

    public void setBDate(String BDate) {
        this.BDate = BDate;
    }

    public void setBookedFrom(String bookedFrom) {
        BookedFrom = bookedFrom;
    }

    public void setBus(String bus) {
        Bus = bus;
    }

    public void setDestination(String destination) {
        Destination = destination;
    }

    public void setMode(String mode) {
        Mode = mode;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setTicketNo(String ticketNo) {
        TicketNo = ticketNo;
    }

    public void setTravelDate(String travelDate) {
        TravelDate = travelDate;
    }
}
