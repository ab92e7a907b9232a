package model;

import com.google.gson.annotations.SerializedName;

/**
 * One seat from the seat-layout reply. Every server value arrives as a string.
 */
public class SeatingArrangementModel {
    @SerializedName("BookStatus")
    String bookStatus;
    @SerializedName("Mode")
    String mode;
    /**
     * The keys "Postion" and "SeartNo" must keep this spelling to match the JSON. Renaming only
     * the Java field is fine.
     */
    @SerializedName("Postion")
    private String Postion;
    @SerializedName("SeartNo")
    private String SeartNo;
    @SerializedName("StatusShow")
    String statusShow;
    /**
     * This has no annotation, so Gson maps it under "isSelected". It stays false when the key is
     * absent.
     */
    private boolean isSelected = false;
    @SerializedName("price")
    String price;

    public String getBookStatus() {
        return this.bookStatus;
    }

    public String getMode() {
        return this.mode;
    }

    public String getPostion() {
        return this.Postion;
    }

    public String getPrice() {
        return this.price;
    }

    public String getSeartNo() {
        return this.SeartNo;
    }

    public String getStatusShow() {
        return this.statusShow;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setBookStatus(String str) {
        this.bookStatus = str;
    }

    public void setMode(String str) {
        this.mode = str;
    }

    public void setPostion(String str) {
        this.Postion = str;
    }

    public void setPrice(String str) {
        this.price = str;
    }

    public void setSeartNo(String str) {
        this.SeartNo = str;
    }

    public void setSelected(boolean z) {
        this.isSelected = z;
    }

    public void setStatusShow(String str) {
        this.statusShow = str;
    }
}
