package response;

import com.google.gson.annotations.SerializedName;

/**
 * Category record with English and French names.
 */
public class CategoryResponse {
    @SerializedName("NameEnglish")
    private String NameEnglish;
    @SerializedName("NameFrench")
    private String NameFrench;
    @SerializedName("ParentID")
    private String ParentID;
    @SerializedName("Picture")
    private String Picture;
    @SerializedName("RecordID")
    private String RecordID;
    @SerializedName("RecordType")
    private String RecordType;
    /**
     * This has no annotation, so Gson uses the key "timestamp".
     */
    String timestamp;

    public CategoryResponse() {
    }

    /**
     * Arguments run type, English name, French name, picture, timestamp. str3 and str4 are not in
     * field order.
     */
    public CategoryResponse(String str, String str2, String str3, String str4, String str5) {
        this.RecordType = str;
        this.NameEnglish = str2;
        this.Picture = str4;
        this.NameFrench = str3;
        this.timestamp = str5;
    }

    /**
     * Arguments run record id, parent id, type, English name, French name, picture, timestamp.
     */
    public CategoryResponse(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        this.ParentID = str2;
        this.RecordID = str;
        this.RecordType = str3;
        this.NameEnglish = str4;
        this.Picture = str6;
        this.NameFrench = str5;
        this.timestamp = str7;
    }

    public String getNameEnglish() {
        return this.NameEnglish;
    }

    public String getNameFrench() {
        return this.NameFrench;
    }

    public String getParentID() {
        return this.ParentID;
    }

    /**
     * Despite the name, this returns the value of the "Picture" key.
     */
    public String getPictureNew() {
        return this.Picture;
    }

    public String getRecordID() {
        return this.RecordID;
    }

    public String getRecordType() {
        return this.RecordType;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public void setNameEnglish(String str) {
        this.NameEnglish = str;
    }

    public void setNameFrench(String str) {
        this.NameFrench = str;
    }

    public void setParentID(String str) {
        this.ParentID = str;
    }

    public void setPictureNew(String str) {
        this.Picture = str;
    }

    public void setRecordID(String str) {
        this.RecordID = str;
    }

    public void setRecordType(String str) {
        this.RecordType = str;
    }

    public void setTimestamp(String str) {
        this.timestamp = str;
    }
}
