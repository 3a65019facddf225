/* Stand-in for FFmpegKit (not served here): commands run through Debian's /usr/bin/ffmpeg. */
package com.arthenica.ffmpegkit;

/** Called once, on the session's worker thread, when the command has ended. */
public interface ExecuteCallback {
    void apply(Session session);
}
