/* Stand-in for FFmpegKit (not served here): commands run through Debian's /usr/bin/ffmpeg. */
package com.arthenica.ffmpegkit;

/** ffmpeg's exit value; 255 is what a cancelled session ends with. */
public class ReturnCode {
    public static final int SUCCESS = 0;
    public static final int CANCEL = 255;

    /**
     * Lacks FFmpegKit's getValue, so the code can't be read back.
     */
    private final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    public static boolean isSuccess(ReturnCode returnCode) {
        return returnCode != null && returnCode.value == SUCCESS;
    }

    public static boolean isCancel(ReturnCode returnCode) {
        return returnCode != null && returnCode.value == CANCEL;
    }
}
