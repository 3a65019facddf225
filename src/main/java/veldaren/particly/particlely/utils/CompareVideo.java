/*
 * Stateless comparator that sorts files newest first; a missing file's lastModified is 0, so it
 * sorts last.
 */
package veldaren.particly.particlely.utils;

import java.io.File;
import java.util.Comparator;

/**
 * Orders the made videos newest first, by last-modified time.
 */
public class CompareVideo implements Comparator<File> {

    public static final CompareVideo compareVideo = new CompareVideo();

    @Override
    public int compare(File file1, File file2) {
        return Long.compare(file2.lastModified(), file1.lastModified());
    }
}
