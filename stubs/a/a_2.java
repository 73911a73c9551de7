/*
 * Stand-in for the FFmpeg library's command listener (minified a.a_2; see Jni.FFmpegCmd).
 */
package a;

public interface a_2 {
    /** The command succeeded. */
    void a();

    /** Progress, 0..1 of the output. */
    void b(float progress);

    /** The command failed. */
    void c();
}
