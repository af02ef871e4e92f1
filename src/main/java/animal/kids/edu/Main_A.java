/*
 * Main menu. Init configures the shared card data and menu options, and each StartActivity method
 * routes its menu choice to this app's Card_B, Coll_A1, Quiz or Game_Main screen.
 */
package animal.kids.edu;

import android.content.Intent;
import android.os.Bundle;

public class Main_A extends my.card.lib.lite.Main {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void Init() {
        // These two are set before super.Init() so the base setup sees the pro flag and the
        // cards_data_c01 array; the remaining options are applied after it.
        HasProVersion = true;
        gv.Cards_Data_Array_ResId = R.array.cards_data_c01;
        super.Init();

        isShowModeDialog = true;

        // show select mode
        mVM_Mode_SelectMode = VM_Mode_SelectMode.NormalModeTop;

        // unlock all pen
        gv.objAppData.needGetAllCardsToUnLockPen = false;
    }

    @Override
    public void StartActivity_Card(Intent intent) {
        intent.setClass(this, Card_B.class);
        this.startActivity(intent);
    }

    @Override
    public void StartActivity_Collection(Intent intent) {
        intent.setClass(this, Coll_A1.class);
        this.startActivity(intent);
    }

    @Override
    public void StartActivity_Quiz(Intent idt) {
        idt.setClass(this, Quiz.class);
        this.startActivity(idt);
    }

    @Override
    public void StartActivity_Game(Intent idt) {
        idt.setClass(this, Game_Main.class);
        this.startActivity(idt);
    }
}
