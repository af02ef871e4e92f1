/*
 * Collection screen that opens any card it launches in the voice-enabled Card_B activity.
 */
package animal.kids.edu;

import android.content.Intent;
import android.os.Bundle;

public class Coll_A1 extends my.card.lib.lite.Coll {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void StartActivity_Card(Intent idt) {
        idt.setClass(this, Card_B.class);
        this.startActivity(idt);
    }
}
