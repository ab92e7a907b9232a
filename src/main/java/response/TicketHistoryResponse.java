/*
 * Gson reply holding a message, a success string and a list of TicketDetailModel entries, each of
 * which carries its own passenger list.
 */
package response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import model.TicketDetailModel;

public class TicketHistoryResponse {
    @SerializedName("Message")
    private String Message;
    /**
     * Keyed by the field name "TicketHistory"; each entry's nested "TicketDetails" array is read
     * into TicketHistoryModel objects in the same parse.
     */
    private List<TicketDetailModel> TicketHistory;
    @SerializedName("success")
    private String success;

    public String getMessage() {
        return this.Message;
    }

    public String getSuccess() {
        return this.success;
    }

    public List<TicketDetailModel> getTicketHistory() {
        return this.TicketHistory;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setTicketHistory(List<TicketDetailModel> ticketHistory) {
        this.TicketHistory = ticketHistory;
    }
}
