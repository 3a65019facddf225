/*
 * Immutable value for one entry of the My Videos list: the constructor keeps the path and frame
 * size, and the getters return them.
 */
package veldaren.particly.particlely.models;

/**
 * One video of My Videos: the file and its frame size (0 when it could not be read).
 */
public class MyCreationVideoData {
    private String filePath;
    private int height;
    private int width;

    /**
     * Height comes before width in this parameter list.
     */
    public MyCreationVideoData(String fileName, String filePath, int height, int width) {
        this.filePath = filePath;
        this.height = height;
        this.width = width;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
