/*
 * Describes one category by the JSON keys id, name, image_url and sort_by. It has no setters, so
 * its values arrive through that key mapping.
 */
package veldaren.particly.particlely.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable works here because every field is an int or a String.
 */
public class Model_Category implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("sort_by")
    private String sortBy;

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSortBy() {
        return sortBy;
    }

    public String getName() {
        return this.name;
    }
}
