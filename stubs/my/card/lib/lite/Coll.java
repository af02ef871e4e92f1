// Stand-in for the card library my.card.lib: the collection.
package my.card.lib.lite;

import android.content.Intent;
import android.widget.LinearLayout;

import my.card.lib.common.BaseActivity;

public class Coll extends BaseActivity {
    @Override
    public void Init() {
        LinearLayout list = Column();
        for (int i = 0; i < gv.objAppData.cards.length; i++) {
            Intent idt = new Intent().putExtra(CARD_IDX, i);
            AddButton(list, gv.objAppData.getCardName(null, i, false), v -> StartActivity_Card(idt));
        }
        setContentView(list);
    }

    public void StartActivity_Card(Intent idt) {
    }
}
