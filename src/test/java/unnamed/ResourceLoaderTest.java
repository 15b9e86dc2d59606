/*
 * Checks ResourceLoader against the files packaged with the app, with the emulator started so that
 * images can be decoded. Index 74 is the cop-lights image of SpriteFrames, 32 by 8 pixels to hold
 * its two 16 by 8 frames.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.InputStream;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class ResourceLoaderTest {
    @BeforeClass
    public static void startDevice() {
        Emulator.start("app.jad");
    }

    @Test
    public void loadImageGivesTheShippedImageAndNullForAMissingOrOutOfRangeIndex() {
        Image lights = ResourceLoader.loadImage(74);
        assertEquals(32, lights.getWidth());
        assertEquals(8, lights.getHeight());
        // A missing resource, an index equal to the table length and -1 all give null rather than
        // an exception.
        assertNull(ResourceLoader.loadImage(3));
        assertNull(ResourceLoader.loadImage(FrameData.resourcePaths.length));
        assertNull(ResourceLoader.loadImage(-1));
    }

    @Test
    public void readBytesReturnsTheShippedData() throws Exception {
        InputStream stream = getClass().getResourceAsStream("/nfsus/moregames");
        // Reading exactly resourceSizes[99] bytes and then getting -1 shows that this is the whole
        // file, which readBytes(0) must match.
        byte[] shipped = new byte[FrameData.resourceSizes[99]];
        assertEquals(shipped.length, stream.read(shipped));
        assertEquals(-1, stream.read());
        assertArrayEquals(shipped, new ResourceLoader().readBytes(0));
    }
}
