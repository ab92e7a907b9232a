/*
 * Gson reply object holding a message and a result string, each read from the JSON key named in
 * its annotation.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    @SerializedName("Message")
    private String Message;
    @Expose
    @SerializedName("result")
    private String result;

    public String getMessage() {
        return this.Message;
    }

    public String getResult() {
        return this.result;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
