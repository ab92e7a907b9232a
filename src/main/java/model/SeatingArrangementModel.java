/*
 * Describes one seat as Gson reads it from JSON: its number, position, booking status, mode,
 * display status and price, all as strings, plus a local selection flag.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class SeatingArrangementModel {
    @SerializedName("BookStatus")
    String bookStatus;
    @SerializedName("Mode")
    String mode;
    /**
     * Keys are matched exactly as spelled in the annotations; renaming a Java field keeps the
     * mapping, while editing the annotation string changes which key is read.
     */
    @SerializedName("Postion")
    private String Postion;
    @SerializedName("SeartNo")
    private String SeartNo;
    @SerializedName("StatusShow")
    String statusShow;
    /**
     * Unannotated, so Gson fills it only from a key literally named "isSelected"; otherwise it
     * stays false, since the implicit no-arg constructor runs this initializer.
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

    public void setBookStatus(String bookStatus) {
        this.bookStatus = bookStatus;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setPostion(String postion) {
        this.Postion = postion;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSeartNo(String seartNo) {
        this.SeartNo = seartNo;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setStatusShow(String statusShow) {
        this.statusShow = statusShow;
    }
}
