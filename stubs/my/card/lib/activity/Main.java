// Stand-in for the card library my.card.lib: the main screen's modes.
package my.card.lib.activity;

import my.card.lib.common.BaseActivity;

public class Main extends BaseActivity {
    public enum VM_Mode_SelectMode { NormalModeTop }
}
