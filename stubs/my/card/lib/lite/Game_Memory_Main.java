// Stand-in for the card library my.card.lib: the memory game.
package my.card.lib.lite;

import my.card.lib.activity_lite.Game_Memory_Play;
import my.card.lib.common.BaseActivity;

public class Game_Memory_Main extends BaseActivity {
    @Override
    public void Init() {
        getFragmentManager().beginTransaction().add(android.R.id.content, GetGameMemoryPlayFragment()).commit();
    }

    public Game_Memory_Play GetGameMemoryPlayFragment() {
        return new Game_Memory_Play();
    }
}
