/*
 * Plain Gson model with getters only. Gson fills the fields by reflection from the @SerializedName
 * keys, and toJson writes them back under the same keys, so the JSON one screen passes to the next
 * carries the same key names it came with.
 */
package veldaren.particly.particlely.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One video template of the API. Screens hand it to each other as Gson JSON ("video_object"), so
 * the same key names serve both ways.
 */
public class ModelVideoList implements Serializable {
    /**
     * null when the "id" key is absent.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("title")
    private String title;
    @SerializedName("thumb_url")
    private String thumbUrl;
    /**
     * The preview video played before the template is used.
     */
    @SerializedName("video_url")
    private String videoUrl;
    /**
     * The template's zip: python.json, output.mp4 and the media they name.
     */
    @SerializedName("zip_url")
    private String zipUrl;
    /**
     * The unpacked folder is named after this value with ".zip" removed, as MakeVideoTest checks.
     */
    @SerializedName("zip_file_name")
    private String zipFileName;
    /**
     * Size of the template video in px; the lists keep its aspect ratio, so width must not be 0.
     */
    @SerializedName("width")
    private int width;
    /**
     * As with width, a missing or null key leaves this int at 0, where the Integer id would be
     * null instead.
     */
    @SerializedName("height")
    private int height;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public String getZipFileName() {
        return zipFileName;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
