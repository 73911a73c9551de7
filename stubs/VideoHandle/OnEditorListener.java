/*
 * Stand-in for the FFmpeg library's command listener (see Jni.FFmpegCmd).
 */
package VideoHandle;

public interface OnEditorListener {
    /** The command succeeded. */
    void onSuccess();

    /** The command failed. */
    void onFailure();

    /** Progress, 0..1 of the output. */
    void onProgress(float progress);
}
