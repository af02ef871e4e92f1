// Stand-in for the card library my.card.lib: the main menu; Init loads the cards.
package my.card.lib.lite;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import my.card.lib.common.AppData;

public class Main extends my.card.lib.activity.Main {
    public boolean isShowModeDialog;
    public VM_Mode_SelectMode mVM_Mode_SelectMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout menu = Column();
        AddButton(menu, "Card", v -> StartActivity_Card(new Intent()));
        AddButton(menu, "Collection", v -> StartActivity_Collection(new Intent()));
        AddButton(menu, "Quiz", v -> StartActivity_Quiz(new Intent()));
        AddButton(menu, "Game", v -> StartActivity_Game(new Intent()));
        setContentView(menu);
        if (isShowModeDialog)
            new AlertDialog.Builder(this).setItems(new String[] {"Card", "Collection", "Quiz", "Game"},
                    (d, mode) -> menu.getChildAt(mode).performClick()).show();
    }

    @Override
    public void Init() {
        String name = getResources().getResourceEntryName(gv.Cards_Data_Array_ResId);
        gv.CateID = name.substring(name.lastIndexOf('_') + 1);
        gv.objAppData = new AppData(gv, gv.Cards_Data_Array_ResId);
    }

    public void StartActivity_Card(Intent idt) {
    }

    public void StartActivity_Collection(Intent idt) {
    }

    public void StartActivity_Quiz(Intent idt) {
    }

    public void StartActivity_Game(Intent idt) {
    }
}
