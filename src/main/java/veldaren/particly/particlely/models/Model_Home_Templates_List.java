/*
 * One home-screen group, filled either from JSON (name, id, image_url, sort_by and the nested
 * templates list) or locally through the four-argument constructor. Every field starts non-null
 * apart from imageRes, which defaults to 0.
 */
package veldaren.particly.particlely.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class Model_Home_Templates_List {
    /**
     * appId and imageRes have no SerializedName, so Gson maps them under their own field names if
     * such keys appear.
     */
    private String appId = "";
    private int imageRes;

    @SerializedName("name")
    private String name = "";

    /**
     * The id is kept as a string defaulting to "0", unlike the int id in Model_Category.
     */
    @SerializedName("id")
    private String id = "0";


    @SerializedName("image_url")
    private String imageUrl = "";

    @SerializedName("sort_by")
    private String sortBy = "";

    @SerializedName("templates")
    private ArrayList<ModelVideoList> templates = new ArrayList<>();

    public Model_Home_Templates_List() {
    }

    /**
     * The third argument goes into appId, not imageUrl, so getImageUrl stays "" for entries built
     * this way, and sortBy and templates keep their defaults.
     */
    public Model_Home_Templates_List(String id, String name, String image, int res) {
        this.id = id;
        this.name = name;
        this.appId = image;
        this.imageRes = res;
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getSortBy() {
        return this.sortBy;
    }

    public final ArrayList<ModelVideoList> getTemplates() {
        return this.templates;
    }

    public final void setTemplates(ArrayList<ModelVideoList> templates) {

        this.templates = templates;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final int getImageRes() {
        return this.imageRes;
    }

    public final void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }
}
