/*
 * Holds a picture reply: Gson fills Message, PhotoPic and success from their JSON keys as Strings,
 * and PhotoPic is returned exactly as the server sent it, with no decoding here.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class ReceivePictureModel {

    @SerializedName("Message")
    private String Message;

    @SerializedName("PhotoPic")
    private String PhotoPic;

    @SerializedName("success")
    private String success;

   public String getMessage() {
        return Message;
    }

    public String getPhotoPic() {
        return PhotoPic;
    }

    public String getSuccess() {
        return success;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setPhotoPic(String photoPic) {
        PhotoPic = photoPic;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
