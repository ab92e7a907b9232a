/*
 * Holds five String values, Far, Mode, SeatType, Seats and TravelID, behind plain getters and
 * setters with no checks, so each is null until set. No field carries @SerializedName, so a
 * reflection-based mapper would use these names, capitals included, as keys.
 */
package model;

public class CancelModel {

    private String Far;
    private String Mode;
    private String SeatType;
    private String Seats;
    private String TravelID;

    public String getFar() {
        return Far;
    }

    public String getMode() {
        return Mode;
    }

    public String getSeatType() {
        return SeatType;
    }

    public String getSeats() {
        return Seats;
    }

    public String getTravelID() {
        return TravelID;
    }

    public void setFar(String far) {
        Far = far;
    }

    public void setMode(String mode) {
        Mode = mode;
    }

    public void setSeatType(String seatType) {
        SeatType = seatType;
    }

    public void setSeats(String seats) {
        Seats = seats;
    }

    public void setTravelID(String travelID) {
        TravelID = travelID;
    }
}
