/*
 * Gson reply holding a message, a success string and a list of HistoryModel entries.
 */
package response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import model.HistoryModel;

public class HistoryResponse {
    @SerializedName("Message")
    private String Message;
    /**
     * The JSON key is this field's own name, "TicketHistory"; getSearchDetail and setSearchDetail
     * read and write this same list despite their names.
     */
    private List<HistoryModel> TicketHistory;
    @SerializedName("success")
    private String success;

    public String getMessage() {
        return this.Message;
    }

    public List<HistoryModel> getSearchDetail() {
        return this.TicketHistory;
    }

    public String getSuccess() {
        return this.success;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setSearchDetail(List<HistoryModel> ticketHistory) {
        this.TicketHistory = ticketHistory;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
