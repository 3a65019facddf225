/* Stand-in for FFmpegKit (not served here): commands run through Debian's /usr/bin/ffmpeg. */
package com.arthenica.ffmpegkit;

/** Progress of a session: the time encoded so far, from ffmpeg's "time=" field. */
public class Statistics {
    private final double time;

    public Statistics(double time) {
        this.time = time;
    }

    /** Encoded time in milliseconds. */
    public double getTime() {
        return time;
    }
}
