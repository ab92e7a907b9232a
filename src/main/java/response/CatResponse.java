/*
 * Gson fills data from the reply's "data" array; if that key is absent, getData returns null.
 */
package response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import model.CatModel;

/**
 * The categories reply: its list under "data".
 */
public class CatResponse {
    @SerializedName("data")
    private List<CatModel> data;

    public List<CatModel> getData() {
        return this.data;
    }
}
