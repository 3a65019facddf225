/*
 * Holds a name, a video path and two JSON arrays, which are set only through the constructor and
 * read back through getters. There are no setters.
 */
package veldaren.particly.particlely.models;

import org.json.JSONArray;

public final class ModelStaticInputs {
    private String videoPath;
    private String name;
    private JSONArray postfix;
    private JSONArray prefix;

    public final String getName() {
        return this.name;
    }

    public final String getVideoPath() {
        return this.videoPath;
    }

    public final JSONArray getPostfix() {
        return this.postfix;
    }

    public final JSONArray getPrefix() {
        return this.prefix;
    }

    /**
     * The second parameter becomes videoPath. Both arrays are stored by reference, so later
     * changes to them show through getPrefix and getPostfix.
     */
    public ModelStaticInputs(String name, String path, JSONArray prefix, JSONArray postfix) {
        this.name = name;
        this.videoPath = path;
        this.prefix = prefix;
        this.postfix = postfix;
    }
}
