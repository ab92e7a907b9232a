/*
 * Gson reply carrying the seat map as a list of SeatingArrangementModel entries, plus a message
 * and a success string.
 */
package response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import model.SeatingArrangementModel;

public class SeatingArrangementResoponse {
    @SerializedName("Message")
    private String Message;
    /**
     * Unannotated, so the JSON key is the field name exactly as spelled, "SeatArragement"; a reply
     * using any other spelling leaves the list null.
     */
    private List<SeatingArrangementModel> SeatArragement;
    @SerializedName("success")
    private String success;

    public String getMessage() {
        return this.Message;
    }

    public List<SeatingArrangementModel> getSeatArragement() {
        return this.SeatArragement;
    }

    public String getSuccess() {
        return this.success;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setSeatArragement(List<SeatingArrangementModel> seatArragement) {
        this.SeatArragement = seatArragement;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
