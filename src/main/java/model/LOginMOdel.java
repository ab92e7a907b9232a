/*
 * Holds the login reply that Gson reads: profile values (Name, Email, Mobile, Gender, DOB,
 * PhotoPic), PassengerID and TokenNo, and the Message and success status, each a String bound to
 * its JSON key. After parsing, callers read values through the getters; getSuccess and getsuccess
 * both return the same success field.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class LOginMOdel {

    @SerializedName("DOB")
    private String DOB;

    @SerializedName("Email")
    private String Email;

    @SerializedName("Gender")
    private String Gender;

    @SerializedName("Message")
    private String Message;

    @SerializedName("Mobile")
    private String Mobile;

    @SerializedName("Name")
    private String Name;

    /**
     * PassengerID and TokenNo are separate keys copied as text; nothing here requires them, so
     * both are null when the reply leaves them out.
     */
    @SerializedName("PassengerID")
    private String PassengerID;

    @SerializedName("PhotoPic")
    private String PhotoPic;

    @SerializedName("Pwd")
    private String Pwd;

    @SerializedName("success")
    private String success;

    @SerializedName("TokenNo")
    private String TokenNo;

    public String getDOB() {
        return DOB;
    }

    public String getEmail() {
        return Email;
    }

    public String getGender() {
        return Gender;
    }

    public String getMessage() {
        return Message;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getName() {
        return Name;
    }

    public String getPassengerID() {
        return PassengerID;
    }

    /**
     * PhotoPic holds whatever text the server sends for the picture; this class neither decodes
     * nor loads it.
     */
    public String getPhotoPic() {
        return PhotoPic;
    }

    public String getPwd() {
        return Pwd;
    }

    public String getSuccess() {
        return success;
    }

    public String getTokenNo() {
        return TokenNo;
    }

    public String getsuccess() {
        return success;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPassengerID(String passengerID) {
        PassengerID = passengerID;
    }

    public void setPhotoPic(String photoPic) {
        PhotoPic = photoPic;
    }

    public void setPwd(String pwd) {
        Pwd = pwd;
    }

    public void setSuccess(String success) {
    }

    public void setTokenNo(String tokenNo) {
        TokenNo = tokenNo;
    }
}
