package unnamed;

import java.io.InputStream;

import javax.microedition.lcdui.Image;

public final class ResourceLoader implements ImageConstants, SoundConstants, TextConstants, FontConstants, LevelConstants, TileTable, FrameData, ColorConstants, KeyConstants {

    /**
     * Loads the image at the given resource index.
     */
    public static Image loadImage(int idx) {
        // Any failure, including an index outside resourcePaths, yields null.
        try {
            return Image.createImage(FrameData.resourcePaths[idx]);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Opens an input stream for the resource at the given index.
     */
    public final InputStream openStream(int idx) {
        // Null when the resource is missing.
        return this.getClass().getResourceAsStream(FrameData.resourcePaths[idx]);
    }

    /**
     * Loads resource 99 as a byte array.
     */
    public final byte[] readBytes(int idx) {
        // The buffer size comes from resourceSizes[99], whatever idx is.
        byte[] data = new byte[FrameData.resourceSizes[99]];
        try {
            InputStream stream = this.openStream(99);
            // A missing resource or a read error returns null.
            if (stream == null) {
                return null;
            }
            try {
                // A read may deliver fewer bytes than asked, so reading goes on until the buffer is
                // full or the stream ends.
                int total = 0;
                int count;
                while (total < data.length && (count = stream.read(data, total, data.length - total)) > 0) {
                    total += count;
                }
            } finally {
                stream.close();
            }
            return data;
        } catch (Exception e) {
            return null;
        }
    }
}
