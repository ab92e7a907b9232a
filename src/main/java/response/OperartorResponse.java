/*
 * Gson reply listing OperatorModel entries under "SearchDetail", alongside a message and a success
 * string.
 */
package response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import model.OperatorModel;

public class OperartorResponse {
    @SerializedName("Message")
    private String Message;
    /**
     * Unannotated, so the key is the field name; a reply that leaves it out gives a null list from
     * getSearchDetail.
     */
    private List<OperatorModel> SearchDetail;
    /**
     * A String, not a boolean; a JSON true or 1 is read as its text.
     */
    @SerializedName("success")
    private String success;

    public String getMessage() {
        return this.Message;
    }

    public List<OperatorModel> getSearchDetail() {
        return this.SearchDetail;
    }

    public String getSuccess() {
        return this.success;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setSearchDetail(List<OperatorModel> searchDetail) {
        this.SearchDetail = searchDetail;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
