/*
 * Puzzle screen that keeps the base puzzle behaviour unchanged.
 */
package animal.kids.edu;

import android.os.Bundle;

import my.card.lib.lite.Puzzle;

public class Puzzle_C extends Puzzle {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
