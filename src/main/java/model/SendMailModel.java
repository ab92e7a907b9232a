/*
 * Gson holder for a single reply string read from the "OutMsg" key; it is null when the key is
 * absent.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class SendMailModel {
    @SerializedName("OutMsg")
    private String OutMsg;

    public String getOutMsg() {
        return this.OutMsg;
    }

    public void setOutMsg(String outMsg) {
        this.OutMsg = outMsg;
    }
}
