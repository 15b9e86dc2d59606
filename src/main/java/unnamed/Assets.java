package unnamed;

/**
 * Images the game loads once, in GameCanvas.initialize.
 */
final class Assets {
    static SpriteSheet sprites;

    private Assets() {
    }
}
