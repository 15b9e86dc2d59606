/*
 * Plays one MIDI track at a time from a fixed list of resource paths through a single shared
 * Player. play stops whatever is sounding and reuses the loaded player when the same track is
 * requested again; otherwise it closes that player and creates a new one. Media errors are all
 * swallowed, so failures are silent. The muted flag gates play, and release or closePlayer drop
 * the player so the next play loads afresh.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

final class MidiPlayer {
    private static Player player = null;
    private static final String[] TRACKS = {"/tetris/go.mid", "/tetris/over.mid", "/tetris/clr.mid", "/tetris/t.mid", "/tetris/tx2.mid", "/tetris/lvl.mid", "/tetris/lck.mid"};
    /**
     * Index of the track the current player was loaded with, which play compares to decide whether
     * that player can be reused.
     */
    private static int current = -1;
    private static boolean muted = false;

    static void release() {
        if (player != null) {
            player.close();
            player = null;
        }
    }

    static void play(int track) {
        if (!muted) {
            stop();
            if (player != null && current != track) {
                player.close();
                player = null;
            }
            if (player == null) {
                try {
                    // If creation fails, player stays null, so the track is skipped and current is
                    // left unchanged.
                    player = Manager.createPlayer(TRACKS.getClass().getResourceAsStream(TRACKS[track]), "audio/midi");
                } catch (IOException e) {
                } catch (MediaException e) {
                }
            }
            if (player != null) {
                try {
                    player.prefetch();
                    // A reused player is rewound, so a replayed track starts from its beginning.
                    player.setMediaTime(0);
                } catch (MediaException e) {
                }
                try {
                    player.start();
                } catch (MediaException e) {
                }
                current = track;
            }
        }
    }

    private static void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (MediaException e) {
            }
        }
    }

    static void closePlayer() {
        try {
            if (player == null) {
                return;
            }
            // If stop throws, close is skipped and the player is kept.
            try {
                player.stop();
                player.close();
                player = null;
            } catch (MediaException e) {
            }
        } catch (Exception e) {
        }
    }

    /**
     * Muting stops playback but keeps the player loaded, and unmuting does not restart it.
     */
    static void setMuted(boolean m) {
        muted = m;
        if (m) {
            stop();
        }
    }

    static boolean isMuted() {
        return muted;
    }
}
