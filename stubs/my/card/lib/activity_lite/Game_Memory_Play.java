// Stand-in for the card library my.card.lib: the memory game, pairs of face-down cards.
package my.card.lib.activity_lite;

import android.app.Fragment;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import my.card.lib.common.*;

public class Game_Memory_Play extends Fragment {
    AppData data;
    GridLayout grid;
    // the card turned up first, and a second one that did not match it
    Button first, second;
    int matched;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Init();
    }

    public void Init() {
        data = ((GlobalVariable) getActivity().getApplication()).objAppData;
        grid = new GridLayout(getActivity());
        grid.setColumnCount(3);
        for (int i : BaseActivity.Shuffled(2 * data.cards.length)) {
            Button card = new Button(getActivity());
            card.setText("?");
            card.setTag(i / 2); // the two of a pair hold the same card
            card.setOnClickListener(v -> TurnUp(card));
            grid.addView(card);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return grid;
    }

    void TurnUp(Button card) {
        if (!card.getText().equals("?"))
            return;
        if (second != null) {
            first.setText("?");
            second.setText("?");
            first = second = null;
        }
        card.setText(data.getCardName(null, (Integer) card.getTag(), false));
        if (first == null) {
            first = card;
        } else if (first.getTag().equals(card.getTag())) {
            first = null;
            if ((matched += 2) == grid.getChildCount())
                Toast.makeText(getActivity(), "Well done!", Toast.LENGTH_SHORT).show();
        } else {
            second = card;
        }
    }
}
