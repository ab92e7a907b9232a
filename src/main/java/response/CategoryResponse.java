/*
 * Holds one category record read by Gson or built in code: record and parent ids, type, English
 * and French names, picture and a timestamp. The three constructors differ only in which of these
 * they set; fields not passed stay null.
 */
package response;

import com.google.gson.annotations.SerializedName;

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
     * Package-private and unannotated, so Gson maps it only from a key literally named
     * "timestamp".
     */
    String timestamp;

    /**
     * Used by Gson, which fills fields from their annotated keys after construction.
     */
    public CategoryResponse() {
    }

    /**
     * Arguments run type, English name, French name, picture, timestamp.
     */
    public CategoryResponse(String recordType, String nameEnglish, String nameFrench, String picture, String timestamp) {
        // RecordID and ParentID are left null here, so a record built this way has no id or parent
        // link.
        this.RecordType = recordType;
        this.NameEnglish = nameEnglish;
        this.Picture = picture;
        this.NameFrench = nameFrench;
        this.timestamp = timestamp;
    }

    /**
     * Takes the two ids first, then the same five values as the shorter constructor; assignment
     * order differs from parameter order, but each argument reaches its matching field.
     */
    public CategoryResponse(String recordID, String parentID, String recordType, String nameEnglish, String nameFrench, String picture, String timestamp) {
        this.ParentID = parentID;
        this.RecordID = recordID;
        this.RecordType = recordType;
        this.NameEnglish = nameEnglish;
        this.Picture = picture;
        this.NameFrench = nameFrench;
        this.timestamp = timestamp;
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

    public String getPicture() {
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

    public void setNameEnglish(String nameEnglish) {
        this.NameEnglish = nameEnglish;
    }

    public void setNameFrench(String nameFrench) {
        this.NameFrench = nameFrench;
    }

    public void setParentID(String parentID) {
        this.ParentID = parentID;
    }

    public void setPicture(String picture) {
        this.Picture = picture;
    }

    public void setRecordID(String recordID) {
        this.RecordID = recordID;
    }

    public void setRecordType(String recordType) {
        this.RecordType = recordType;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
