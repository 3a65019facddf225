/* Stand-in for FFmpegKit (not served here): commands run through Debian's /usr/bin/ffmpeg. */
package com.arthenica.ffmpegkit;

/** Called on the session's worker thread for each progress line ffmpeg prints. */
public interface StatisticsCallback {
    void apply(Statistics statistics);
}
