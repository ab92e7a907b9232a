/*
 * Holds a checkout reply that Gson reads from lower-case keys of the same names: an ID, a URL, a
 * client reference and a message.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class DataM {

    @SerializedName("checkoutId")
    private String checkoutId;

    /**
     * checkoutUrl is kept exactly as received; nothing here checks its form, and it is null when
     * the key is missing.
     */
    @SerializedName("checkoutUrl")
    private String checkoutUrl;

    @SerializedName("clientReference")
    private String clientReference;

    @SerializedName("message")
    private String message;

    public String getCheckoutId() {
        return checkoutId;
    }

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public String getClientReference() {
        return clientReference;
    }

    public String getMessage() {
        return message;
    }

    public void setCheckoutId(String checkoutId) {
        this.checkoutId = checkoutId;
    }

    public void setCheckoutUrl(String checkoutUrl) {
        this.checkoutUrl = checkoutUrl;
    }

    public void setClientReference(String clientReference) {
        this.clientReference = clientReference;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
