/*
 * Gson reply with a message, a success string and a flat list of TicketHistoryModel passenger rows
 * under "TicketDetail".
 */
package response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import model.TicketHistoryModel;

public class TicketResponse {
    @SerializedName("Message")
    private String Message;
    /**
     * Mapped by field name; entries are filled by Gson rather than the Parcelable CREATOR, so
     * fields that are not parcelled, such as Mode, are read here too.
     */
    private List<TicketHistoryModel> TicketDetail;
    @SerializedName("success")
    private String success;

    public String getMessage() {
        return this.Message;
    }

    public String getSuccess() {
        return this.success;
    }

    public List<TicketHistoryModel> getTicketDetail() {
        return this.TicketDetail;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setTicketDetail(List<TicketHistoryModel> ticketDetail) {
        this.TicketDetail = ticketDetail;
    }
}
