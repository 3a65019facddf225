/*
 * Outer envelope of a listing response, holding a boolean status, a message and a "data" object
 * mapped to Model_VideoRefactor.
 */
package veldaren.particly.particlely.models;

import com.google.gson.annotations.SerializedName;

public class Model_Video_List {
    /**
     * status is a boolean here, whereas Model_Home_List reads its status as a string.
     */
    @SerializedName("status")
    private boolean status;
    /**
     * Null when the response lacks "data", so callers should check it before reading categories or
     * templates.
     */
    @SerializedName("data")
    private Model_VideoRefactor videoRefactor;
    @SerializedName("message")
    private String message;

    public boolean getStatus() {
        return this.status;
    }

    public Model_VideoRefactor getVideoRefactor() {
        return videoRefactor;
    }

    public void setVideoRefactor(Model_VideoRefactor videoRefactor) {
        this.videoRefactor = videoRefactor;
    }

    public String getMessage() {
        return this.message;
    }
}
