// Stand-in for the card library my.card.lib: the puzzle of a card.
package my.card.lib.lite;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.*;

import my.card.lib.common.BaseActivity;

public class Puzzle extends BaseActivity {
    GridLayout grid;
    View picked;

    @Override
    public void Init() {
        Bitmap card = GetCardImage(getIntent().getIntExtra(CARD_IDX, 0));
        int side = card.getWidth() / 3;
        grid = new GridLayout(this);
        grid.setColumnCount(3);
        for (int piece : Shuffled(9)) {
            ImageView tile = new ImageView(this);
            tile.setImageBitmap(Bitmap.createBitmap(card, piece % 3 * side, piece / 3 * side, side, side));
            tile.setTag(piece);
            tile.setOnClickListener(this::TileClick);
            grid.addView(tile);
        }
        setContentView(grid);
    }

    void TileClick(View tile) {
        if (picked == null) {
            picked = tile;
            return;
        }
        int at = grid.indexOfChild(tile);
        grid.removeView(tile);
        grid.addView(tile, grid.indexOfChild(picked));
        grid.removeView(picked);
        grid.addView(picked, at);
        picked = null;
        for (int i = 0; i < 9; i++)
            if (!grid.getChildAt(i).getTag().equals(i))
                return;
        Toast.makeText(this, "Well done!", Toast.LENGTH_SHORT).show();
    }
}
