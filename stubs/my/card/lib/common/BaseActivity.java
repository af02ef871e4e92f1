// Stand-in for the card library my.card.lib: what its screens share.
package my.card.lib.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import java.util.*;

public class BaseActivity extends Activity {
    public static final String CARD_IDX = "CardIdx";
    public boolean HasProVersion;
    public GlobalVariable gv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gv = (GlobalVariable) getApplication();
        Init();
    }

    public void Init() {
    }

    public Bitmap GetCardImage(int pageID) {
        return gv.objAppData.getCardBitmap(gv.CateID, "cards", gv.objAppData.getCardName(null, pageID, false));
    }

    public static List<Integer> Shuffled(int count) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < count; i++)
            list.add(i);
        Collections.shuffle(list);
        return list;
    }

    public LinearLayout Column() {
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        return column;
    }

    public Button AddButton(ViewGroup parent, String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        parent.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }
}
