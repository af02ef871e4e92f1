/*
 * Memory game play fragment; onCreate and Init only delegate to the base class.
 */
package animal.kids.edu;

import android.os.Bundle;

import my.card.lib.lite.Game_Memory_Play;

public class Game_Play extends Game_Memory_Play {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void Init() {
        super.Init();
    }
}
