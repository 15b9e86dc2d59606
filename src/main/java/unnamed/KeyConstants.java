package unnamed;

/**
 * The game keys that Game.mapKey gives for device key codes.
 */
public interface KeyConstants {
    int KEY_UP = 1;
    int KEY_DOWN = 2;
    int KEY_LEFT = 3;
    int KEY_RIGHT = 4;
    int KEY_FIRE = 5;
    /** The right soft key. */
    int KEY_SOFT_RIGHT = 6;
}
