/*
 * Holds the reply to a password change: Gson fills Message and success as Strings, so success must
 * be compared as text rather than tested as a flag.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class ChangePassModel {

    @SerializedName("Message")
    private String Message;

    @SerializedName("success")
    private String success;

    public String getMessage() {
        return Message;
    }

    public String getSuccess() {
        return success;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
