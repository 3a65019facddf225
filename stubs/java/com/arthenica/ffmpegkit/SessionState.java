/* Stand-in for FFmpegKit (not served here): commands run through Debian's /usr/bin/ffmpeg. */
package com.arthenica.ffmpegkit;

public enum SessionState {
    /**
     * Lacks FFmpegKit's CREATED and RUNNING; the state stays null until the run ends.
     */
    FAILED, COMPLETED
}
