/* Stand-in for FFmpegKit (not served here): commands run through Debian's /usr/bin/ffmpeg. */
package com.arthenica.ffmpegkit;

/** Called on the session's worker thread for each line ffmpeg prints. */
public interface LogCallback {
    void apply(Log log);
}
