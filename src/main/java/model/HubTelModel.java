/*
 * Holds one payment and ticket record as Gson reads it: trip values such as TFrom, ToLocation,
 * TravelDate and BusTime, currency values, transaction status fields and a nested list of
 * passengers. Each scalar key maps through @SerializedName onto a String field, while
 * PassengerList holds HubtelPassengerModel objects that Gson builds one per element of a JSON
 * array. Callers parse the whole record once, read the top-level values, then walk the passenger
 * list for per-seat details.
 */
package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HubTelModel {

    @SerializedName("BusTime")
    private String BusTime;

    /**
     * CnvRate is text like every other value here; to combine it with OnlineCharges, parse both
     * first, e.g. "2.5" and "10" give 25.0 only after Double.parseDouble on each.
     */
    @SerializedName("CnvRate")
    private String CnvRate;

    @SerializedName("CurrencyCode")
    private String CurrencyCode;

    @SerializedName("CurrencyName")
    private String CurrencyName;

    @SerializedName("Emailid")
    private String Emailid;

    @SerializedName("EntryDate")
    private String EntryDate;

    @SerializedName("Kname")
    private String Kname;

    @SerializedName("Mode")
    private String Mode;

    @SerializedName("OnlineCharges")
    private String OnlineCharges;

    private List<HubtelPassengerModel> PassengerList;

    @SerializedName("PayMode")
    private String PayMode;

    @SerializedName("PaymentConf")
    private String PaymentConf;

    @SerializedName("TFrom")
    private String TFrom;

    @SerializedName("TicketCount")
    private String TicketCount;

    @SerializedName("TicketId")
    private String TicketId;

    @SerializedName("ToLocation")
    private String ToLocation;

    /**
     * The annotation value "TransResion" must match the server key letter for letter; the Java
     * field name could be renamed without affecting parsing, but the annotation could not.
     */
    @SerializedName("TransResion")
    private String TransResion;

    @SerializedName("TransStatus")
    private String TransStatus;

    @SerializedName("Transaction_code")
    private String Transaction_code;

    @SerializedName("TravelDate")
    private String TravelDate;

    /**
     * r_switch and subscriber_number use lower-case snake-style keys unlike the rest, and the
     * annotations keep each field bound to its exact key.
     */
    @SerializedName("r_switch")
    private String r_switch;

    @SerializedName("subscriber_number")
    private String subscriber_number;

    public String getBusTime() {
        return BusTime;
    }

    public String getCnvRate() {
        return CnvRate;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public String getCurrencyName() {
        return CurrencyName;
    }

    public String getEmailid() {
        return Emailid;
    }

    public String getEntryDate() {
        return EntryDate;
    }

    public String getKname() {
        return Kname;
    }

    public String getMode() {
        return Mode;
    }

    public String getOnlineCharges() {
        return OnlineCharges;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public List<HubtelPassengerModel> getPassengerList() {
        return PassengerList;
    }

    public String getPayMode() {
        return PayMode;
    }

    public String getPaymentConf() {
        return PaymentConf;
    }

    public String getR_switch() {
        return r_switch;
    }

    public String getSubscriber_number() {
        return subscriber_number;
    }

    public String getTFrom() {
        return TFrom;
    }

    public String getTicketCount() {
        return TicketCount;
    }

    public String getTicketId() {
        return TicketId;
    }

    public String getToLocation() {
        return ToLocation;
    }

    public String getTransResion() {
        return TransResion;
    }

    public String getTransStatus() {
        return TransStatus;
    }

    public String getTransaction_code() {
        return Transaction_code;
    }

    public String getTravelDate() {
        return TravelDate;
    }

    public void setBusTime(String busTime) {
        BusTime = busTime;
    }

    public void setCnvRate(String cnvRate) {
        CnvRate = cnvRate;
    }

    public void setCurrencyCode(String currencyCode) {
        CurrencyCode = currencyCode;
    }

    public void setCurrencyName(String currencyName) {
        CurrencyName = currencyName;
    }

    public void setEmailid(String emailid) {
        Emailid = emailid;
    }

    public void setEntryDate(String entryDate) {
        EntryDate = entryDate;
    }

    public void setKname(String kname) {
        Kname = kname;
    }

    public void setMode(String mode) {
        Mode = mode;
    }

    public void setOnlineCharges(String onlineCharges) {
        OnlineCharges = onlineCharges;
    }

    public void setPassengerList(List<HubtelPassengerModel> passengerList) {
        PassengerList = passengerList;
    }

    public void setPayMode(String payMode) {
        PayMode = payMode;
    }

    public void setPaymentConf(String paymentConf) {
        PaymentConf = paymentConf;
    }

    public void setR_switch(String r_switch) {
        this.r_switch = r_switch;
    }

    public void setSubscriber_number(String subscriber_number) {
        this.subscriber_number = subscriber_number;
    }

    public void setTFrom(String TFrom) {
        this.TFrom = TFrom;
    }

    public void setTicketCount(String ticketCount) {
        TicketCount = ticketCount;
    }

    public void setTicketId(String ticketId) {
        TicketId = ticketId;
    }

    public void setToLocation(String toLocation) {
        ToLocation = toLocation;
    }

    public void setTransResion(String transResion) {
        TransResion = transResion;
    }

    public void setTransStatus(String transStatus) {
        TransStatus = transStatus;
    }

    public void setTransaction_code(String transaction_code) {
        Transaction_code = transaction_code;
    }

    public void setTravelDate(String travelDate) {
        TravelDate = travelDate;
    }
}
