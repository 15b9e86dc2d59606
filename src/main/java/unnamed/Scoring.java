package unnamed;

/**
 * The player's points.
 */
final class Scoring {
    int points = 0;

    void addPoints(int amount) {
        points += amount;
    }
}
