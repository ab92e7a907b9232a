/*
 * Describes one bus or trip entry from a result list, filled by Gson from keys such as BusID,
 * CompName, Depart, Arrive, DUR, FAR, FareB, SEAT, LSEAT and MaxSeats. Every value, times, fares
 * and seat counts included, is kept as a String, so any comparison or arithmetic needs parsing
 * first. fromLocation and toLocation have package visibility instead of private, so classes in the
 * model package can reach them directly as well as through the getters. The getters and setters
 * otherwise pass each value through unchanged.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class OperatorModel {

    @SerializedName("Arrive")
    private String Arrive;

    @SerializedName("BAmenities")
    private String BAmenities;

    @SerializedName("BStatus")
    private String BStatus;

    @SerializedName("BookingStatus")
    private String BookingStatus;

    @SerializedName("BusID")
    private String BusID;

    @SerializedName("BusNo")
    private String BusNo;

    /**
     * CompName, TName and ServiceType are independent keys, and each may be null if the server
     * leaves it out.
     */
    @SerializedName("CompName")
    private String CompName;

    @SerializedName("DUR")
    private String DUR;

    @SerializedName("Depart")
    private String Depart;

    @SerializedName("DestFromID")
    private String DestFromID;

    @SerializedName("DestToID")
    private String DestToID;

    /**
     * FAR and FareB are separate keys read as text; to compare them, parse both, e.g. "120" and
     * "100" give a difference of 20 after Integer.parseInt, while a null or blank value would
     * throw.
     */
    @SerializedName("FAR")
    private String FAR;

    @SerializedName("FareB")
    private String FareB;

    /**
     * Package-private unlike most fields, so same-package code can set or read it without the
     * accessors; Gson fills it the same way in either case.
     */
    @SerializedName("FromLocation")
    String fromLocation;

    @SerializedName("ID")
    private String ID;

    /**
     * ISAc is stored as raw text; the class does not turn it into a boolean, so callers compare it
     * against whatever string the server uses.
     */
    @SerializedName("ISAc")
    private String ISAc;

    @SerializedName("ImagePath")
    private String ImagePath;

    /**
     * LSEAT, SEAT and MaxSeats are three separate text values, and the class keeps no relation
     * between them.
     */
    @SerializedName("LSEAT")
    private String LSEAT;

    @SerializedName("MaxSeats")
    private String MaxSeats;

    @SerializedName("SEAT")
    private String SEAT;

    @SerializedName("ServiceType")
    private String ServiceType;

    @SerializedName("TName")
    private String TName;

    @SerializedName("ToLocation")
    String toLocation;

    public String getArrive() {
        return Arrive;
    }

    public String getBAmenities() {
        return BAmenities;
    }

    public String getBStatus() {
        return BStatus;
    }

    public String getBookingStatus() {
        return BookingStatus;
    }

    public String getBusID() {
        return BusID;
    }

    public String getBusNo() {
        return BusNo;
    }

    public String getCompName() {
        return CompName;
    }

    public String getDUR() {
        return DUR;
    }

    public String getDepart() {
        return Depart;
    }

    public String getDestFromID() {
        return DestFromID;
    }

    public String getDestToID() {
        return DestToID;
    }

    public String getFAR() {
        return FAR;
    }

    public String getFareB() {
        return FareB;
    }

    public String getFromLocation() {
        return fromLocation;
    }

    public String getID() {
        return ID;
    }

    public String getISAc() {
        return ISAc;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public String getLSEAT() {
        return LSEAT;
    }

    public String getMaxSeats() {
        return MaxSeats;
    }

    public String getSEAT() {
        return SEAT;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public String getTName() {
        return TName;
    }

    public String getToLocation() {
        return toLocation;
    }

    public void setArrive(String arrive) {
        Arrive = arrive;
    }

    public void setBAmenities(String BAmenities) {
        this.BAmenities = BAmenities;
    }

    public void setBStatus(String BStatus) {
        this.BStatus = BStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        BookingStatus = bookingStatus;
    }

    public void setBusID(String busID) {
        BusID = busID;
    }

    public void setBusNo(String busNo) {
        BusNo = busNo;
    }

    public void setCompName(String compName) {
        CompName = compName;
    }

    public void setDUR(String DUR) {
        this.DUR = DUR;
    }

    public void setDepart(String depart) {
        Depart = depart;
    }

    public void setDestFromID(String destFromID) {
        DestFromID = destFromID;
    }

    public void setDestToID(String destToID) {
        DestToID = destToID;
    }

    public void setFAR(String FAR) {
        this.FAR = FAR;
    }

    public void setFareB(String fareB) {
        FareB = fareB;
    }

    public void setFromLocation(String fromLocation) {
        this.fromLocation = fromLocation;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setISAc(String ISAc) {
        this.ISAc = ISAc;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public void setLSEAT(String LSEAT) {
        this.LSEAT = LSEAT;
    }

    public void setMaxSeats(String maxSeats) {
        MaxSeats = maxSeats;
    }

    public void setSEAT(String SEAT) {
        this.SEAT = SEAT;
    }

    public void setServiceType(String serviceType) {
        ServiceType = serviceType;
    }

    public void setTName(String TName) {
        this.TName = TName;
    }

    public void setToLocation(String toLocation) {
        this.toLocation = toLocation;
    }
}
