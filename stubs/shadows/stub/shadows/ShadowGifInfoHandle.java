// Stands in for android-gif-drawable's native GIF decoder (GifInfoHandle): reads size and frame count, renders nothing.
package stub.shadows;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * A GIF opened from an AssetFileDescriptor gets its width and height from the file's logical
 * screen descriptor and its frame count from its image descriptors. Frames are never decoded: the
 * drawable's buffer stays blank and its animation ends at once.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle")
public class ShadowGifInfoHandle {

    @RealObject
    private Object realHandle;

    private int width;
    private int height;
    private int frames;

    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) throws IOException {
        byte[] b;
        try (InputStream in = afd.createInputStream()) {
            b = in.readAllBytes();
        }
        // Only the length and the "GIF" signature are checked. The library's native decoder reads
        // the whole stream and can reject damaged files that pass here.
        if (b.length < 13 || !new String(b, 0, 3, StandardCharsets.ISO_8859_1).equals("GIF")) {
            throw new IOException("not a GIF file");
        }
        width = (b[6] & 0xFF) | (b[7] & 0xFF) << 8;
        height = (b[8] & 0xFF) | (b[9] & 0xFF) << 8;
        int pos = 13;
        if ((b[10] & 0x80) != 0) {
            pos += 3 << ((b[10] & 7) + 1); // global colour table
        }
        while (pos < b.length) {
            int block = b[pos++] & 0xFF;
            if (block == 0x21) {
                pos++; // extension label
            } else if (block == 0x2C) {
                frames++;
                int packed = pos + 8 < b.length ? b[pos + 8] : 0;
                pos += 9; // image descriptor
                if ((packed & 0x80) != 0) {
                    pos += 3 << ((packed & 7) + 1); // local colour table
                }
                pos++; // LZW minimum code size
            } else {
                break; // trailer (0x3B) or damage
            }
            while (pos < b.length && b[pos] != 0) {
                pos += (b[pos] & 0xFF) + 1; // data sub-blocks
            }
            pos++;
        }
        frames = Math.max(frames, 1);
        // a non-zero pointer: the handle counts as open until recycle()
        ReflectionHelpers.setField(realHandle, "gifInfoPtr", 1L);
    }

    @Implementation
    protected int getWidth() {
        return width;
    }

    @Implementation
    protected int getHeight() {
        return height;
    }

    @Implementation
    protected int getNumberOfFrames() {
        return frames;
    }

    /** Nothing is drawn into the buffer; -1 tells GifDrawable there is no next frame to schedule. */
    @Implementation
    protected long renderFrame(Bitmap frameBuffer) {
        return -1;
    }
}
