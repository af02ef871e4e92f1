// Stand-in for the card library my.card.lib: the quiz.
package my.card.lib.lite;

import android.graphics.Color;
import android.widget.*;

import java.util.*;

import my.card.lib.common.BaseActivity;

public class Quiz extends BaseActivity {
    LinearLayout page;
    int answer = -1;

    @Override
    public void Init() {
        page = Column();
        setContentView(page);
        NextQuestion();
    }

    void NextQuestion() {
        List<Integer> cards = Shuffled(gv.objAppData.cards.length);
        cards.remove((Integer) answer);
        answer = cards.get(0);
        List<Integer> boxes = cards.subList(0, 3);
        Collections.shuffle(boxes);
        page.removeAllViews();
        TextView question = new TextView(this);
        question.setText(gv.objAppData.getCardName(null, answer, false));
        page.addView(question);
        for (int idx : boxes) {
            ImageView box = new ImageView(this);
            box.setImageBitmap(GetCardImage(idx));
            if (getAnsBoxHasBg(idx))
                box.setBackgroundColor(Color.YELLOW);
            box.setTag(idx);
            box.setOnClickListener(v -> {
                if (idx == answer)
                    NextQuestion();
            });
            page.addView(box);
        }
    }

    public boolean getAnsBoxHasBg(int pageIdx) {
        return false;
    }
}
