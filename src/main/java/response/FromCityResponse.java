/*
 * Gson reply carrying SourceDestiModel entries under "SearchDetail"; its fields match
 * SourceDestiResponse key for key, so either class can read the same JSON.
 */
package response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import model.SourceDestiModel;

public class FromCityResponse {
    @SerializedName("Message")
    private String Message;
    /**
     * The key comes from the field name; if the reply omits it, getSearchDetail returns null
     * rather than an empty list.
     */
    private List<SourceDestiModel> SearchDetail;
    @SerializedName("success")
    private String success;

    public String getMessage() {
        return this.Message;
    }

    public List<SourceDestiModel> getSearchDetail() {
        return this.SearchDetail;
    }

    public String getSuccess() {
        return this.success;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setSearchDetail(List<SourceDestiModel> searchDetail) {
        this.SearchDetail = searchDetail;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
