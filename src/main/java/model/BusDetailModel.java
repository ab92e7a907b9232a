/*
 * Holds one bus-detail reply as Gson fills it, with @SerializedName tying each JSON key to a field
 * whose Java name may differ. All values are Strings except the boxed Boolean read from "Final",
 * and callers read them through the getters after parsing.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class BusDetailModel {

    @SerializedName("CompName")
    private String CompName;

    @SerializedName("Condition")
    private String Condition;

    /**
     * The key "Final" lands in finalmadhav; as a Boolean object it stays null when the key is
     * missing, so unboxing it without a check would throw NullPointerException.
     */
    @SerializedName("Final")
    private Boolean finalmadhav;

    @SerializedName("Message")
    private String Message;

    @SerializedName("Name")
    private String Name;

    /**
     * The R-prefixed fields are read from their own keys, apart from CompName, Condition and Name,
     * so either set may be null while the other is filled.
     */
    @SerializedName("RCompName")
    private String RCompName;

    @SerializedName("RCondition")
    private String RCondition;

    @SerializedName("RName")
    private String RName;

    @SerializedName("success")
    private String success;

    public String getCompName() {
        return CompName;
    }

    public String getCondition() {
        return Condition;
    }

    public Boolean getFinalmadhav() {
        return finalmadhav;
    }

    public String getMessage() {
        return Message;
    }

    public String getName() {
        return Name;
    }

    public String getRCompName() {
        return RCompName;
    }

    public String getRCondition() {
        return RCondition;
    }

    public String getRName() {
        return RName;
    }

    public String getSuccess() {
        return success;
    }

    public void setCompName(String compName) {
        CompName = compName;
    }

    public void setCondition(String condition) {
        Condition = condition;
    }

    public void setFinalmadhav(Boolean finalmadhav) {
        this.finalmadhav = finalmadhav;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setRCompName(String RCompName) {
        this.RCompName = RCompName;
    }

    public void setRCondition(String RCondition) {
        this.RCondition = RCondition;
    }

    public void setRName(String RName) {
        this.RName = RName;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
