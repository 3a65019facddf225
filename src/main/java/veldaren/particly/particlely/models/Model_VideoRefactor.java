/*
 * Body of a listing response, holding a page size, a list of categories and a list of video
 * templates.
 */
package veldaren.particly.particlely.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Model_VideoRefactor {
    /**
     * page_size is kept as a string, so any numeric use needs parsing by the caller.
     */
    @SerializedName("page_size")
    private String pageSize;
    /**
     * This field has no initializer, so it stays null when the JSON omits "categories". templates,
     * by contrast, starts as an empty list.
     */
    @SerializedName("categories")
    private ArrayList<Model_Category> categoriesList;
    @SerializedName("templates")
    private ArrayList<ModelVideoList> templates = new ArrayList<>();

    public ArrayList<Model_Category> getCategoriesList() {
        return categoriesList;
    }

    public final void setCategoriesList(ArrayList<Model_Category> categoriesList) {

        this.categoriesList = categoriesList;
    }

    public ArrayList<ModelVideoList> getTemplates() {
        return templates;
    }

    public final void setTemplates(ArrayList<ModelVideoList> templates) {

        this.templates = templates;
    }

    public String getPageSize() {
        return pageSize;
    }
}
