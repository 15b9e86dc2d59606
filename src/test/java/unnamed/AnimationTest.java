/*
 * Checks Animation against the frame table in SpriteFrames. Animation 0 has two 120 ms frames and
 * animation 1 has frames of 60, 60 and 80 ms. play picks an animation, advance adds elapsed
 * milliseconds, and getFrameIndex, isPlaying and draw read the result. The emulator is started
 * first so that the animation images can load.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class AnimationTest {
    @BeforeClass
    public static void startDevice() {
        Emulator.start("app.jad");
    }

    @Test
    public void advancingPastAFrameMovesOneFrameAndCarriesTheRestOver() {
        Animation animation = new Animation();
        animation.play(1, false, true);
        // The first frame lasts 60 ms, and 60 ms alone stays on frame 0. Adding 30 makes 90, which
        // is past 60, so the animation moves to frame 1 with 30 carried over. Adding 31 makes 61,
        // past frame 1's 60 ms, so it reaches frame 2.
        animation.advance(60);
        assertEquals(0, animation.getFrameIndex());
        animation.advance(30);
        assertEquals(1, animation.getFrameIndex());
        animation.advance(31);
        assertEquals(2, animation.getFrameIndex());
    }

    @Test
    public void aLoopingAnimationWrapsAndAnOtherStopsOnItsLastFrame() {
        Animation looping = new Animation();
        looping.play(0, false, true);
        // Each 121 ms step is past a 120 ms frame, so two steps bring the looping copy back round
        // to frame 0. The non-looping copy stays on its last frame, 1, and stops playing.
        looping.advance(121);
        looping.advance(121);
        assertEquals(0, looping.getFrameIndex());
        assertTrue(looping.isPlaying());

        Animation once = new Animation();
        once.play(0, false, false);
        once.advance(121);
        once.advance(121);
        assertEquals(1, once.getFrameIndex());
        assertFalse(once.isPlaying());
    }

    @Test
    public void drawDrawsTheCurrentFramesRegion() {
        Animation animation = new Animation();
        animation.play(1, false, false);
        animation.advance(61);
        assertEquals(1, animation.getFrameIndex());
        // The red fill makes any pixel the frame leaves untouched read 0xFF0000.
        Image screen = Image.createImage(50, 50);
        Graphics g = screen.getGraphics();
        g.setColor(0xFF0000);
        g.fillRect(0, 0, 50, 50);
        animation.draw(g, 10, 20);
        // Frame 1 of the flames is 12 x 16 pixels of a white placeholder image.
        assertEquals(0xFFFFFF, pixel(screen, 10, 20));
        // The region spans x 10 to 21 (10 + 12 - 1) and y 20 to 35 (20 + 16 - 1), so this is its
        // bottom-right pixel. The next three checks probe just outside its right, bottom and left
        // edges.
        assertEquals(0xFFFFFF, pixel(screen, 21, 35));
        assertEquals(0xFF0000, pixel(screen, 22, 35));
        assertEquals(0xFF0000, pixel(screen, 21, 36));
        assertEquals(0xFF0000, pixel(screen, 9, 20));
    }

    private static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Masks off the alpha byte so that only the RGB colour is compared.
        return rgb[0] & 0xFFFFFF;
    }
}
