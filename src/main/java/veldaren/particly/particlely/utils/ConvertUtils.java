/*
 * Thin wrapper over Integer.parseInt; a leading sign is accepted, but surrounding spaces make it
 * throw.
 */
package veldaren.particly.particlely.utils;

public class ConvertUtils {

    /**
     * Parses a decimal int, e.g. "1920" gives 1920. A null or non-numeric value throws
     * NumberFormatException.
     */
    public static int toInt(String value) {
        return Integer.parseInt(value);
    }
}
