/*
 * Holds the registration reply that Gson parses: a Message, a PassengerID and a success value, all
 * Strings, so success is checked by comparing text, and PassengerID is null if the reply leaves it
 * out.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class RegistrationModel {

    @SerializedName("Message")
    private String Message;

    @SerializedName("PassengerID")
    private String PassengerID;

    @SerializedName("success")
    private String success;

    public String getMessage() {
        return Message;
    }

    public String getPassengerID() {
        return PassengerID;
    }

    public String getSuccess() {
        return success;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setPassengerID(String passengerID) {
        PassengerID = passengerID;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
