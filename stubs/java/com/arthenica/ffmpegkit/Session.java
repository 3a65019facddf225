/* Stand-in for FFmpegKit (not served here): commands run through Debian's /usr/bin/ffmpeg. */
package com.arthenica.ffmpegkit;

/** One ffmpeg run: its id, state, return code and, when it did not succeed, the fail text. */
public class Session {
    private final long sessionId;
    private final String[] arguments;
    final StringBuilder output = new StringBuilder();
    volatile SessionState state;
    volatile ReturnCode returnCode;
    volatile String failStackTrace;
    volatile Process process;
    volatile boolean cancelled;

    Session(long sessionId, String[] arguments) {
        this.sessionId = sessionId;
        this.arguments = arguments;
    }

    public long getSessionId() {
        return sessionId;
    }

    String[] getArguments() {
        return arguments;
    }

    public SessionState getState() {
        return state;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    /** The exception when ffmpeg could not be run, otherwise ffmpeg's output; never null. */
    public String getFailStackTrace() {
        // Falls back to the whole output, unlike FFmpegKit, whose fail trace is null unless the
        // session failed.
        return failStackTrace != null ? failStackTrace : output.toString();
    }
}
