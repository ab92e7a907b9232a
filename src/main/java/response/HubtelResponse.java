/*
 * Gson reply with a message, a success string and a list of HubTelModel entries read from the key
 * "TicketDetail".
 */
package response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import model.HubTelModel;

public class HubtelResponse {
    @SerializedName("Message")
    private String Message;
    /**
     * No annotation, so the key must be spelled exactly "TicketDetail"; a missing key leaves the
     * list null.
     */
    private List<HubTelModel> TicketDetail;
    @SerializedName("success")
    private String success;

    public String getMessage() {
        return this.Message;
    }

    public String getSuccess() {
        return this.success;
    }

    public List<HubTelModel> getTicketDetail() {
        return this.TicketDetail;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setTicketDetail(List<HubTelModel> ticketDetail) {
        this.TicketDetail = ticketDetail;
    }
}
