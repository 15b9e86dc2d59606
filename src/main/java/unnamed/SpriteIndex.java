package unnamed;

/**
 * Indices of the sprites that the screens draw, and the device's language code.
 */
public final class SpriteIndex {
    /** The device's two-letter language code, set at start. */
    public static String languageCode;

    /** The legal screen's lines 2 to 20; line 1 is index 0. */
    static final int COUNTDOWN_LINE_2 = 1;
    static final int COUNTDOWN_LINE_3 = 2;
    static final int COUNTDOWN_LINE_4 = 3;
    static final int COUNTDOWN_LINE_5 = 4;
    static final int COUNTDOWN_LINE_6 = 5;
    static final int COUNTDOWN_LINE_7 = 6;
    static final int COUNTDOWN_LINE_8 = 7;
    static final int COUNTDOWN_LINE_9 = 8;
    static final int COUNTDOWN_LINE_10 = 9;
    static final int COUNTDOWN_LINE_11 = 10;
    static final int COUNTDOWN_LINE_12 = 11;
    static final int COUNTDOWN_LINE_13 = 12;
    static final int COUNTDOWN_LINE_14 = 13;
    static final int COUNTDOWN_LINE_15 = 14;
    static final int COUNTDOWN_LINE_16 = 15;
    static final int COUNTDOWN_LINE_17 = 16;
    static final int COUNTDOWN_LINE_18 = 17;
    static final int COUNTDOWN_LINE_19 = 18;
    static final int COUNTDOWN_LINE_20 = 19;

    /** Sprite id in the sheet of each index. */
    static final int[] ids = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19};

    private SpriteIndex() {
    }
}
