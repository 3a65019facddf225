/* Stand-in for FFmpegKit (not served here): commands run through Debian's /usr/bin/ffmpeg. */
package com.arthenica.ffmpegkit;

/** One line of ffmpeg's output. */
public class Log {
    /**
     * Holds no session id or level, unlike FFmpegKit's Log.
     */
    private final String message;

    public Log(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
