/*
 * Holds one passenger row of a ticket, filled by Gson from JSON keys or built by hand, and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR must stay in step: both
 * handle the same seven strings in the same order, Name, Gender, Age, Date, Seats, SeaType, Far.
 * Mode, SeatType, TicketDate and the selection flag are not parcelled, so a copy rebuilt from a
 * parcel has them null or false.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TicketHistoryModel implements Parcelable {
    /**
     * Rebuilds an instance by reading strings in exactly the order writeToParcel writes them;
     * dropping Gender from the writer alone would shift Age into Gender and every later value one
     * field down.
     */
    public static final Parcelable.Creator<TicketHistoryModel> CREATOR = new Parcelable.Creator<TicketHistoryModel>() {
        @Override
        public TicketHistoryModel createFromParcel(Parcel parcel) {
            TicketHistoryModel ticketHistoryModel = new TicketHistoryModel();
            ticketHistoryModel.Name = parcel.readString();
            ticketHistoryModel.Gender = parcel.readString();
            ticketHistoryModel.Age = parcel.readString();
            ticketHistoryModel.Date = parcel.readString();
            ticketHistoryModel.Seats = parcel.readString();
            ticketHistoryModel.SeaType = parcel.readString();
            ticketHistoryModel.Far = parcel.readString();
            return ticketHistoryModel;
        }

        @Override
        public TicketHistoryModel[] newArray(int size) {
            return new TicketHistoryModel[size];
        }
    };
    @SerializedName("Age")
    private String Age;
    @SerializedName("Date")
    private String Date;
    @SerializedName("Far")
    private String Far;
    @SerializedName("Gender")
    private String Gender;
    @SerializedName("Mode")
    private String Mode;
    @SerializedName("Name")
    private String Name;
    /**
     * SeaType and SeatType are separate fields under separate keys; only SeaType is parcelled and
     * set by the nine-argument constructor.
     */
    @SerializedName("SeaType")
    private String SeaType;
    @SerializedName("SeatType")
    private String SeatType;
    @SerializedName("Seats")
    private String Seats;
    @SerializedName("TicketDate")
    private String TicketDate;
    /**
     * Unannotated, so Gson takes it only from a key named "isSelected"; it defaults to false and
     * is lost across a parcel.
     */
    private boolean isSelected;

    /**
     * The argument order differs from the parcel order: Mode and isSelected come before SeaType
     * and Far.
     */
    public TicketHistoryModel(String name, String gender, String age, String date, String seats, String mode, boolean isSelected, String seaType, String far) {
        this.Name = name;
        this.Gender = gender;
        this.Age = age;
        this.Date = date;
        this.Seats = seats;
        this.Mode = mode;
        this.isSelected = isSelected;
        this.SeaType = seaType;
        this.Far = far;
    }

    /**
     * Needed by Gson and by CREATOR, which both assign fields after construction.
     */
    public TicketHistoryModel() {
    }

    public static Parcelable.Creator<TicketHistoryModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors that would need a flag.
     */
    public int describeContents() {
        return 0;
    }

    public String getAge() {
        return this.Age;
    }

    public String getDate() {
        return this.Date;
    }

    public String getFar() {
        return this.Far;
    }

    public String getGender() {
        return this.Gender;
    }

    public String getMode() {
        return this.Mode;
    }

    public String getName() {
        return this.Name;
    }

    public String getSeaType() {
        return this.SeaType;
    }

    public String getSeatType() {
        return this.SeatType;
    }

    public String getSeats() {
        return this.Seats;
    }

    public String getTicketDate() {
        return this.TicketDate;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setAge(String age) {
        this.Age = age;
    }

    public void setDate(String date) {
        this.Date = date;
    }

    public void setFar(String far) {
        this.Far = far;
    }

    public void setGender(String gender) {
        this.Gender = gender;
    }

    /**
     * setIsSelected and setSelected write the same flag, so either name has the same effect.
     */
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setMode(String mode) {
        this.Mode = mode;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setSeaType(String seaType) {
        this.SeaType = seaType;
    }

    public void setSeatType(String seatType) {
        this.SeatType = seatType;
    }

    public void setSeats(String seats) {
        this.Seats = seats;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setTicketDate(String ticketDate) {
        this.TicketDate = ticketDate;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.Name);
        parcel.writeString(this.Gender);
        parcel.writeString(this.Age);
        parcel.writeString(this.Date);
        parcel.writeString(this.Seats);
        parcel.writeString(this.SeaType);
        parcel.writeString(this.Far);
    }
}
