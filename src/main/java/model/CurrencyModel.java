/*
 * Describes one currency entry that Gson reads from the keys CIcon, CName, Code, CurrencyID and
 * Rate, all stored as Strings.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class CurrencyModel {

    @SerializedName("CIcon")
    private String CIcon;

    @SerializedName("CName")
    private String CName;

    @SerializedName("Code")
    private String Code;

    @SerializedName("CurrencyID")
    private String CurrencyID;

    /**
     * Rate arrives as text, so any arithmetic needs a parse first; for example Double.parseDouble
     * on "1.25" gives 1.25, while a missing key leaves it null and the parse would throw.
     */
    @SerializedName("Rate")
    private String Rate;

    public String getCIcon() {
        return CIcon;
    }

    public String getCName() {
        return CName;
    }

    public String getCode() {
        return Code;
    }

    public String getCurrencyID() {
        return CurrencyID;
    }

    public String getRate() {
        return Rate;
    }

    public void setCIcon(String CIcon) {
        this.CIcon = CIcon;
    }

    public void setCName(String CName) {
        this.CName = CName;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setCurrencyID(String currencyID) {
        CurrencyID = currencyID;
    }

    public void setRate(String rate) {
        Rate = rate;
    }
}
