/*
 * Part of the FFmpeg stand-in (see FFmpegCmd): writes an image as a GIF89a of `frames` equal
 * frames that loops forever. Colours go to a fixed 6x7x6 palette; the pixels are LZW-coded once
 * and the same data serves every frame.
 */
package Jni;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

final class GifWriter {

    private static final int MIN_CODE_SIZE = 8;
    private static final int CLEAR = 1 << MIN_CODE_SIZE;
    private static final int END = CLEAR + 1;
    private static final int MAX_CODES = 4096;

    private GifWriter() {
    }

    static void write(File file, int[] argb, int width, int height, int frames, int delayCs,
                      FFmpegCmd.Progress progress) throws IOException {
        byte[] image = lzw(quantize(argb));
        try (OutputStream out = new FileOutputStream(file)) {
            out.write("GIF89a".getBytes(StandardCharsets.US_ASCII));
            short16(out, width);
            short16(out, height);
            out.write(new byte[]{(byte) 0xF7, 0, 0});
            for (int i = 0; i < 256; i++) {
                out.write(i < 252 ? new byte[]{level(i / 42, 5), level(i / 6 % 7, 6), level(i % 6, 5)} : new byte[3]);
            }
            if (frames > 1) {
                out.write(new byte[]{0x21, (byte) 0xFF, 0x0B});
                out.write("NETSCAPE2.0".getBytes(StandardCharsets.US_ASCII));
                out.write(new byte[]{3, 1, 0, 0, 0});
            }
            for (int f = 0; f < frames; f++) {
                out.write(new byte[]{0x21, (byte) 0xF9, 4, 0x04});
                short16(out, delayCs);
                out.write(new byte[]{0, 0, 0x2C, 0, 0, 0, 0});
                short16(out, width);
                short16(out, height);
                out.write(new byte[]{0, MIN_CODE_SIZE});
                out.write(image);
                progress.report((f + 1f) / frames);
            }
            out.write(0x3B);
        }
    }

    private static byte level(int step, int steps) {
        return (byte) (step * 255 / steps);
    }

    private static void short16(OutputStream out, int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }

    private static byte[] quantize(int[] argb) {
        byte[] indices = new byte[argb.length];
        for (int i = 0; i < argb.length; i++) {
            int r = ((argb[i] >> 16) & 0xff) * 5 + 127;
            int g = ((argb[i] >> 8) & 0xff) * 6 + 127;
            int b = (argb[i] & 0xff) * 5 + 127;
            indices[i] = (byte) (r / 255 * 42 + g / 255 * 6 + b / 255);
        }
        return indices;
    }

    /** The LZW code stream of the indices, in data sub-blocks ending with the block terminator. */
    private static byte[] lzw(byte[] indices) {
        Bits bits = new Bits();
        int[] table = new int[MAX_CODES << 8];
        int codeSize = MIN_CODE_SIZE + 1;
        int next = END + 1;
        bits.put(CLEAR, codeSize);
        int prefix = indices.length == 0 ? 0 : indices[0] & 0xff;
        for (int i = 1; i < indices.length; i++) {
            int key = (prefix << 8) | (indices[i] & 0xff);
            if (table[key] != 0) {
                prefix = table[key];
                continue;
            }
            bits.put(prefix, codeSize);
            if (next < MAX_CODES) {
                table[key] = next++;
                if (next > (1 << codeSize)) {
                    codeSize++;
                }
            } else {
                bits.put(CLEAR, codeSize);
                java.util.Arrays.fill(table, 0);
                codeSize = MIN_CODE_SIZE + 1;
                next = END + 1;
            }
            prefix = indices[i] & 0xff;
        }
        bits.put(prefix, codeSize);
        if (next < MAX_CODES && next + 1 > (1 << codeSize)) {
            codeSize++;
        }
        bits.put(END, codeSize);
        return bits.blocks();
    }

    /** Codes packed least significant bit first. */
    private static final class Bits {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private int current;
        private int count;

        void put(int code, int size) {
            current |= code << count;
            count += size;
            while (count >= 8) {
                bytes.write(current & 0xff);
                current >>>= 8;
                count -= 8;
            }
        }

        byte[] blocks() {
            if (count > 0) {
                bytes.write(current & 0xff);
            }
            byte[] data = bytes.toByteArray();
            ByteArrayOutputStream out = new ByteArrayOutputStream(data.length + data.length / 255 + 2);
            for (int i = 0; i < data.length; i += 255) {
                int n = Math.min(255, data.length - i);
                out.write(n);
                out.write(data, i, n);
            }
            out.write(0);
            return out.toByteArray();
        }
    }
}
