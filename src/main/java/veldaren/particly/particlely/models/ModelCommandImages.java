/*
 * Holds one entry of the ordered slot list that becomes the video command. Each entry contributes
 * its prefix arguments, its path and its postfix arguments, and the picture the user chose is kept
 * next to the template's own image. Only imgPathExtra changes after construction; type tells image
 * slots apart from the single text marker.
 */
package veldaren.particly.particlely.models;

import org.json.JSONArray;

/**
 * One slot of the video-making list: an image slot from the "images" of python.json, or the single
 * "text" marker entry that stands for the template's texts.
 */
public class ModelCommandImages {
    /**
     * "image" for an image slot, "text" for the marker.
     */
    private String type;
    /**
     * The template's own image (unzipped); null for the marker.
     */
    private String imgPath;
    /**
     * The picture the user cropped into this slot; null until one is picked.
     */
    private String imgPathExtra;
    /**
     * The int sizes are stored as floats, so a ratio such as 300 / 200 gives 1.5 rather than a
     * truncated 1; the marker leaves both at 0.
     */
    private float imgWidth;
    private float imgHeight;
    private JSONArray prefix;
    private JSONArray postfix;

    /**
     * An image slot: w and h are the image's size from python.json, prefix and postfix the
     * arguments put before and after its path in the command.
     */
    public ModelCommandImages(int w, int h, String imgPath, JSONArray prefix, JSONArray postfix) {
        this.type = "image";
        this.imgWidth = w;
        this.imgHeight = h;
        this.imgPath = imgPath;
        this.prefix = prefix;
        this.postfix = postfix;
    }

    /**
     * The marker entry (type "text") for the template's texts. It adds no arguments: its prefix
     * and postfix are empty.
     */
    public ModelCommandImages(String type, JSONArray texts) {
        // imgPath, imgPathExtra and both sizes stay null or 0 for this entry.
        this.type = type;
        this.prefix = new JSONArray();
        this.postfix = new JSONArray();
    }

    public String getType() {
        return type;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getImgPathExtra() {
        return imgPathExtra;
    }

    public void setImgPathExtra(String imgPathExtra) {
        this.imgPathExtra = imgPathExtra;
    }

    public float getImgWidth() {
        return imgWidth;
    }

    public float getImgHeight() {
        return imgHeight;
    }

    public JSONArray getPrefix() {
        return prefix;
    }

    public JSONArray getPostfix() {
        return postfix;
    }
}
