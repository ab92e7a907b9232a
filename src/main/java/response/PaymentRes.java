/*
 * Gson reply to a payment call holding a status, a response code and a nested DataM object read
 * from "data".
 */
package response;

import com.google.gson.annotations.SerializedName;

import model.DataM;

public class PaymentRes {
    /**
     * Public as well as reachable through getData and setData; it is null when the reply has no
     * "data" object.
     */
    @SerializedName("data")
    public DataM data;
    @SerializedName("status")
    private String status;
    @SerializedName("responseCode")
    private String responseCode;

    public DataM getData() {
        return this.data;
    }

    public String getResponseCode() {
        return this.responseCode;
    }

    public String getStatus() {
        return this.status;
    }

    public void setData(DataM data) {
        this.data = data;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
