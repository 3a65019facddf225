/*
 * Response wrapper whose JSON "data" array becomes a list of Model_Home_Templates_List entries and
 * whose "status" becomes a string.
 */
package veldaren.particly.particlely.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class Model_Home_List {
    /**
     * Starts empty rather than null, so a new instance returns an empty list until data or
     * setHomeList replaces it.
     */
    @SerializedName("data")
    private ArrayList<Model_Home_Templates_List> homeList = new ArrayList<>();
    @SerializedName("status")
    private String status = "";

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final ArrayList<Model_Home_Templates_List> getHomeList() {
        return this.homeList;
    }

    /**
     * Stores the given list by reference with no null check.
     */
    public final void setHomeList(ArrayList<Model_Home_Templates_List> homeList) {

        this.homeList = homeList;
    }
}
