/*
 * Gson reply wrapping a list of CountryModel entries under the key "SearchDetail", together with a
 * message and a success string.
 */
package response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import model.CountryModel;

public class CountryResponse {
    @SerializedName("Message")
    private String Message;
    /**
     * Unannotated, so the JSON key is the field name "SearchDetail"; a reply without it leaves the
     * list null rather than empty.
     */
    private List<CountryModel> SearchDetail;
    @SerializedName("success")
    private String success;

    public String getMessage() {
        return this.Message;
    }

    public List<CountryModel> getSearchDetail() {
        return this.SearchDetail;
    }

    public String getSuccess() {
        return this.success;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setSearchDetail(List<CountryModel> searchDetail) {
        this.SearchDetail = searchDetail;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
