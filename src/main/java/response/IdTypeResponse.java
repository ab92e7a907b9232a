/*
 * Gson reply wrapping IdTypeModel entries under "SearchDetail" together with a message and a
 * success string.
 */
package response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import model.IdTypeModel;

public class IdTypeResponse {
    @SerializedName("Message")
    private String Message;
    /**
     * Mapped by its field name; null, not empty, when the reply omits "SearchDetail".
     */
    private List<IdTypeModel> SearchDetail;
    /**
     * Stored as text, so a JSON true arrives as the string "true".
     */
    @SerializedName("success")
    private String success;

    public String getMessage() {
        return this.Message;
    }

    public List<IdTypeModel> getSearchDetail() {
        return this.SearchDetail;
    }

    public String getSuccess() {
        return this.success;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setSearchDetail(List<IdTypeModel> searchDetail) {
        this.SearchDetail = searchDetail;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
