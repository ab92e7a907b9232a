/*
 * Gson reply to a ticket request holding a message, the ticket id from "TicketID", and a success
 * flag kept as a string.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class TicketModel {
    @SerializedName("Message")
    private String Message;
    @SerializedName("TicketID")
    private String TicketID;
    /**
     * Kept as a String, so a JSON boolean or number here is read as its text, such as "true".
     */
    @SerializedName("success")
    private String success;

    public String getMessage() {
        return this.Message;
    }

    public String getSuccess() {
        return this.success;
    }

    public String getTicketID() {
        return this.TicketID;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setTicketID(String ticketID) {
        this.TicketID = ticketID;
    }
}
