/*
 * Collects one passenger's booking values: personal data such as Name, Gender, Age, DOB,
 * PassportNo, IDType and FreeBillIDNo, plus trip data such as Traveldate, seat, SeatType, Far,
 * configid, FID, TID and TripMasterID. No field carries @SerializedName, so a reflection-based
 * serializer would use the field names as written, capitals included. An instance is built either
 * empty and filled through setters, or through the twelve-argument constructor with setters for
 * the rest.
 */
package model;

public class PassengerDetail {

    private String Name;
    private String Gender;
    private String Age;
    private String Traveldate;
    private String mode;
    private String seat;
    private String configid;
    private String Far;
    private String SeatType;
    private String DUR;
    private String FID;
    private String TID;
    /**
     * These last six fields are filled only through setters, since neither constructor assigns
     * them.
     */
    private String TripMasterID;
    private String CountryType;
    private String IDType;
    private String FreeBillIDNo;
    private String DOB;
    private String PassportNo;

    /**
     * Leaves every field null, for callers that set values one at a time.
     */
    public PassengerDetail() {
    }

    /**
     * Sets the first twelve fields in the order name, gender, age, traveldate, mode, seat,
     * configid, far, seatType, DUR, FID, TID; TripMasterID, CountryType, IDType, FreeBillIDNo, DOB
     * and PassportNo stay null until their setters run. All arguments are Strings, so swapping two
     * of them still compiles and stores each value in the wrong field.
     */
    public PassengerDetail(String name, String gender, String age, String traveldate, String mode, String seat, String configid, String far, String seatType, String DUR, String FID, String TID) {
        Name = name;
        Gender = gender;
        Age = age;
        Traveldate = traveldate;
        this.mode = mode;
        this.seat = seat;
        this.configid = configid;
        Far = far;
        SeatType = seatType;
        this.DUR = DUR;
        this.FID = FID;
        this.TID = TID;
    }

    public String getAge() {
        return Age;
    }

    public String getConfigid() {
        return configid;
    }

    public String getCountryType() {
        return CountryType;
    }

    public String getDOB() {
        return DOB;
    }

    public String getDUR() {
        return DUR;
    }

    public String getFID() {
        return FID;
    }

    public String getFar() {
        return Far;
    }

    public String getFreeBillIDNo() {
        return FreeBillIDNo;
    }

    public String getGender() {
        return Gender;
    }

    public String getIDType() {
        return IDType;
    }

    public String getMode() {
        return mode;
    }

    public String getName() {
        return Name;
    }

    public String getPassportNo() {
        return PassportNo;
    }

    public String getSeat() {
        return seat;
    }

    public String getSeatType() {
        return SeatType;
    }

    public String getTID() {
        return TID;
    }

    public String getTraveldate() {
        return Traveldate;
    }

    public String getTripMasterID() {
        return TripMasterID;
    }

    public void setAge(String age) {
        Age = age;
    }

    public void setConfigid(String configid) {
        this.configid = configid;
    }

    public void setCountryType(String countryType) {
        CountryType = countryType;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public void setDUR(String DUR) {
        this.DUR = DUR;
    }

    public void setFID(String FID) {
        this.FID = FID;
    }

    public void setFar(String far) {
        Far = far;
    }

    public void setFreeBillIDNo(String freeBillIDNo) {
        FreeBillIDNo = freeBillIDNo;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setIDType(String IDType) {
        this.IDType = IDType;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPassportNo(String passportNo) {
        PassportNo = passportNo;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public void setSeatType(String seatType) {
        SeatType = seatType;
    }

    public void setTID(String TID) {
        this.TID = TID;
    }

    public void setTraveldate(String traveldate) {
        Traveldate = traveldate;
    }

    public void setTripMasterID(String tripMasterID) {
        TripMasterID = tripMasterID;
    }
}
