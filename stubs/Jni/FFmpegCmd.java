/*
 * Stand-in for the FFmpeg command library (a native media tool, not served). It carries out the
 * commands the app gives it, a still image looped into a GIF or an MP4:
 *   -y -loop 1 -i IN [-t SECONDS] [-vf scale=W:H] [-r FPS] [...] OUT.gif|OUT.mp4
 * It reads IN, scales it to W x H and writes OUT: the GIF with its own encoder (GifWriter), the MP4
 * as H.264 through jcodec, the still image being one frame that lasts the whole length. It works on
 * a thread of its own and tells the listener on the main thread; a command it cannot carry out
 * ends in failure.
 */
package Jni;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import VideoHandle.OnEditorListener;

import org.jcodec.api.transcode.PixelStore;
import org.jcodec.api.transcode.SinkImpl;
import org.jcodec.api.transcode.VideoFrameWithPacket;
import org.jcodec.common.Codec;
import org.jcodec.common.Format;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Packet;
import org.jcodec.common.model.Picture;
import org.jcodec.scale.ColorUtil;

import java.io.File;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegCmd {

    private static final Pattern SCALE = Pattern.compile("scale=(\\d+):(\\d+)");
    private static final float DEFAULT_FPS = 25f;

    private FFmpegCmd() {
    }

    /** Runs cmd; durationMicros is the length to expect when the command gives none. */
    public static void exec(String[] cmd, long durationMicros, OnEditorListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok;
            try {
                ok = run(cmd, durationMicros, progress -> main.post(() -> listener.onProgress(progress)));
            } catch (IOException | RuntimeException e) {
                ok = false;
            }
            boolean done = ok;
            main.post(() -> {
                if (done) {
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            });
        }, "FFmpegCmd").start();
    }

    interface Progress {
        void report(float fraction);
    }

    private static boolean run(String[] cmd, long durationMicros, Progress progress) throws IOException {
        String input = null;
        float seconds = durationMicros / 1e6f;
        float fps = DEFAULT_FPS;
        int width = 0;
        int height = 0;
        for (int i = 0; i + 1 < cmd.length; i++) {
            String value = cmd[i + 1];
            Matcher size = null;
            switch (cmd[i]) {
                case "-i": input = value; break;
                case "-t": seconds = Float.parseFloat(value); break;
                case "-r": fps = Float.parseFloat(value); break;
                case "-vf": size = SCALE.matcher(value); break;
                default: continue;
            }
            if (size != null && size.find()) {
                width = Integer.parseInt(size.group(1));
                height = Integer.parseInt(size.group(2));
            }
            i++;
        }
        String output = cmd.length == 0 ? "" : cmd[cmd.length - 1];
        boolean gif = output.toLowerCase().endsWith(".gif");
        if (input == null || output.startsWith("-") || !(gif || output.toLowerCase().endsWith(".mp4")) || fps <= 0) {
            return false;
        }
        Bitmap source = BitmapFactory.decodeFile(input);
        if (source == null) {
            return false;
        }
        if (width <= 0 || height <= 0) {
            width = source.getWidth();
            height = source.getHeight();
        }
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        int[] argb = new int[width * height];
        scaled.getPixels(argb, 0, width, 0, 0, width, height);
        int frames = Math.max(1, Math.round(seconds * fps));
        File out = new File(output);
        try {
            if (gif) {
                GifWriter.write(out, argb, width, height, frames, Math.round(100 / fps), progress::report);
            } else {
                writeMp4(out, argb, width, height, frames, fps);
                progress.report(1f);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            out.delete();
            throw e;
        }
    }

    /** One H.264 frame lasting `frames` ticks of 1/fps. */
    private static void writeMp4(File out, int[] argb, int width, int height, int frames, float fps) throws IOException {
        Picture rgb = Picture.create(width, height, ColorSpace.RGB);
        byte[] data = rgb.getPlaneData(0);
        for (int i = 0; i < argb.length; i++) {
            data[3 * i] = (byte) (((argb[i] >> 16) & 0xff) - 128);
            data[3 * i + 1] = (byte) (((argb[i] >> 8) & 0xff) - 128);
            data[3 * i + 2] = (byte) ((argb[i] & 0xff) - 128);
        }
        SeekableByteChannel channel = NIOUtils.writableChannel(out);
        try {
            SinkImpl sink = SinkImpl.createWithStream(channel, Format.MOV, Codec.H264, null);
            sink.init();
            Picture yuv = Picture.create(width, height, sink.getInputColor());
            ColorUtil.getTransform(ColorSpace.RGB, sink.getInputColor()).transform(rgb, yuv);
            int timescale = Math.round(fps);
            Packet packet = Packet.createPacket(null, 0, timescale, frames, 0, Packet.FrameType.KEY, null);
            sink.outputVideoFrame(new VideoFrameWithPacket(packet, new PixelStore.LoanerPicture(yuv, 0)));
            sink.finish();
        } finally {
            NIOUtils.closeQuietly(channel);
        }
    }
}
