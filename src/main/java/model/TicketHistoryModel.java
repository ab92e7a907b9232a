package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One row of a ticket. It is Parcelable so it can be passed between Android components.
 */
public class TicketHistoryModel implements Parcelable {
    /**
     * Reads the seven strings in exactly the order writeToParcel writes them. Reordering one side
     * without the other shifts values into the wrong fields.
     */
    public static final Parcelable.Creator<TicketHistoryModel> CREATOR = new Parcelable.Creator<TicketHistoryModel>() {
        @Override
        public TicketHistoryModel createFromParcel(Parcel parcel) {
            // Mode, SeatType, TicketDate and isSelected are not parcelled, so the copy has them
            // null or false.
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
        public TicketHistoryModel[] newArray(int i) {
            return new TicketHistoryModel[i];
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
    @SerializedName("SeaType")
    private String SeaType;
    /**
     * SeaType and SeatType are separate JSON keys. Only SeaType survives parcelling.
     */
    @SerializedName("SeatType")
    private String SeatType;
    @SerializedName("Seats")
    private String Seats;
    @SerializedName("TicketDate")
    private String TicketDate;
    private boolean isSelected;

    /**
     * The argument order differs from the parcel order: str6 is Mode, str7 is SeaType and str8 is
     * Far.
     */
    public TicketHistoryModel(String str, String str2, String str3, String str4, String str5, String str6, boolean z, String str7, String str8) {
        this.Name = str;
        this.Gender = str2;
        this.Age = str3;
        this.Date = str4;
        this.Seats = str5;
        this.Mode = str6;
        this.isSelected = z;
        this.SeaType = str7;
        this.Far = str8;
    }

    /**
     * CREATOR and Gson use this constructor. Fields start null and isSelected starts false.
     */
    public TicketHistoryModel() {
        this.Name = this.Name;
        this.Gender = this.Gender;
        this.Age = this.Age;
        this.Date = this.Date;
        this.Seats = this.Seats;
        this.Mode = this.Mode;
        this.isSelected = this.isSelected;
        this.SeaType = this.SeaType;
        this.Far = this.Far;
    }

    public static Parcelable.Creator<TicketHistoryModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * No file descriptors are written, so there are no content flags.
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

    public void setAge(String str) {
        this.Age = str;
    }

    public void setDate(String str) {
        this.Date = str;
    }

    public void setFar(String str) {
        this.Far = str;
    }

    public void setGender(String str) {
        this.Gender = str;
    }

    /**
     * setIsSelected and setSelected both write the same flag.
     */
    public void setIsSelected(boolean z) {
        this.isSelected = z;
    }

    public void setMode(String str) {
        this.Mode = str;
    }

    public void setName(String str) {
        this.Name = str;
    }

    public void setSeaType(String str) {
        this.SeaType = str;
    }

    public void setSeatType(String str) {
        this.SeatType = str;
    }

    public void setSeats(String str) {
        this.Seats = str;
    }

    public void setSelected(boolean z) {
        this.isSelected = z;
    }

    public void setTicketDate(String str) {
        this.TicketDate = str;
    }

    /**
     * This order is the contract with createFromParcel. Any added field must be written and read
     * at the same position on both sides.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.Name);
        parcel.writeString(this.Gender);
        parcel.writeString(this.Age);
        parcel.writeString(this.Date);
        parcel.writeString(this.Seats);
        parcel.writeString(this.SeaType);
        parcel.writeString(this.Far);
    }
}
