/*
 * Holds one category entry that Gson fills from the keys cat_id, cat_image and cat_name, each kept
 * as a String; any key left out of the JSON leaves its field null.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class CatModel {

    @SerializedName("cat_id")
    private String cat_id;

    /**
     * cat_image is the raw text from the reply; nothing here loads or checks it.
     */
    @SerializedName("cat_image")
    private String cat_image;

    @SerializedName("cat_name")
    private String cat_name;

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_image() {
        return cat_image;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void setCat_image(String cat_image) {
        this.cat_image = cat_image;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }
}
