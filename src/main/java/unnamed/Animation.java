/*
 * Tracks playback of one animation from SpriteFrames. play picks an animation and either resets or
 * keeps the current frame, advance adds elapsed time and steps frames by their durations, and draw
 * renders the current frame. Looping animations wrap to frame 0; others stop on their last frame.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Plays through frames based on the duration of each frame.
 */
public final class Animation {
    /**
     * -1 means no animation is selected; draw then does nothing and getFrameCount returns 0.
     */
    private int animationIndex;
    private int frameIndex;
    private int tickCounter;
    private boolean playing;
    private boolean looping;
    /** Unused reserved flag. */
    private boolean reserved;

    public Animation() {
        this.animationIndex = -1;
        this.frameIndex = 0;
        this.tickCounter = 0;
        this.playing = false;
        this.looping = false;
        this.reserved = false;
    }

    /**
     * Advances the animation the specified amount of time.
     */
    public final void advance(int deltaTime) {
        if (!playing) return;
        tickCounter += deltaTime;
        // The time must exceed the frame's duration, not just equal it, and at most one frame is
        // stepped per call, with the remainder carried over. Example: with a duration of 100, a
        // counter of 90 and a delta of 30, the counter reaches 120, drops to 20 and the frame
        // advances.
        if (tickCounter > SpriteFrames.frameDuration(animationIndex, frameIndex)) {
            tickCounter -= SpriteFrames.frameDuration(animationIndex, frameIndex);
            if (tickCounter < 0) tickCounter = 0;
            frameIndex++;
            if (frameIndex >= SpriteFrames.frameCount(animationIndex)) {
                if (looping) {
                    frameIndex = 0;
                } else {
                    frameIndex = SpriteFrames.frameCount(animationIndex) - 1;
                    playing = false;
                }
            }
        }
    }

    /**
     * Starts playing an animation. It restarts from its beginning unless it is
     * already the current one and force is false.
     */
    public final void play(int animationIndex, boolean force, boolean looping) {
        if (force || this.animationIndex != animationIndex) {
            this.animationIndex = animationIndex;
            frameIndex = 0;
            tickCounter = 0;
        } else {
            // Replaying the same animation without force keeps its frame and time. An index pushed
            // out of range through setFrameIndex is wrapped back: past the end goes to 0, and
            // negative goes to the last frame.
            if (frameIndex >= SpriteFrames.frameCount(this.animationIndex)) {
                frameIndex = 0;
            } else if (frameIndex < 0) {
                frameIndex = SpriteFrames.frameCount(this.animationIndex) - 1;
            }
        }
        playing = true;
        this.looping = looping;
    }

    /**
     * Draws the current frame of the animation at a position.
     */
    public final void draw(Graphics g, int x, int y) {
        if (animationIndex >= 0) {
            SpriteFrames.drawFrame(g, animationIndex, frameIndex, x, y);
        }
    }

    public final int getAnimationIndex() {
        return animationIndex;
    }

    public final int getFrameIndex() {
        return frameIndex;
    }

    public final int getFrameCount() {
        return animationIndex == -1 ? 0 : SpriteFrames.frameCount(animationIndex);
    }

    public final boolean isPlaying() {
        return playing;
    }

    public final void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public final void setFrameIndex(int frameIndex) {
        this.frameIndex = frameIndex;
    }
}
