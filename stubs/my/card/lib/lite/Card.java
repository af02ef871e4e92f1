// Stand-in for the card library my.card.lib: the card screen.
package my.card.lib.lite;

import android.content.*;
import android.gesture.GestureOverlayView;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import my.card.lib.EcoGallery.EcoGalleryAdapterView;
import my.card.lib.R;
import my.card.lib.common.BaseActivity;

public class Card extends BaseActivity {
    public EcoGalleryAdapterView<ArrayAdapter<String>> g;
    public Button ibtnNext, ibtnPrev;
    public View.OnClickListener NextBtnClick, PrevBtnClick;
    public EcoGalleryAdapterView.OnItemSelectedListener GallerySelected_Ad;
    public int curPageIdxWhenFunClick = -1;
    // the pen: while enabled it draws the finger's strokes over the card
    public GestureOverlayView myDrawView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProcEvent();
        g.setSelection(getIntent().getIntExtra(CARD_IDX, 0));
    }

    @Override
    public void Init() {
        int count = gv.objAppData.cards.length;
        g = new EcoGalleryAdapterView<>(this, new ArrayAdapter<>(this, 0, gv.objAppData.cards) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                view = getLayoutInflater().inflate(R.layout.card, parent, false);
                ImageView ivCard = view.findViewById(R.id.ivCard);
                ivCard.setImageBitmap(GetCardImage(position));
                ivCard.setOnClickListener(v -> {
                    curPageIdxWhenFunClick = curPageIdxWhenFunClick == position ? -1 : position;
                    UpdateCard();
                });
                CardView_OtherProc1(position, view);
                return view;
            }
        });
        NextBtnClick = v -> g.setSelection(Math.min(g.getSelectedItemPosition() + 1, count - 1));
        PrevBtnClick = v -> g.setSelection(Math.max(g.getSelectedItemPosition() - 1, 0));
        GallerySelected_Ad = (parent, view, position, id) -> setTitle((position + 1) + "/" + count);
        myDrawView = new GestureOverlayView(this);
        myDrawView.setGestureStrokeType(GestureOverlayView.GESTURE_STROKE_TYPE_MULTIPLE);
        myDrawView.setFadeOffset(60000);
        myDrawView.setEnabled(false);
        myDrawView.addView(g);

        LinearLayout bar = new LinearLayout(this), page = Column();
        ibtnPrev = AddButton(bar, "Prev", null);
        ibtnNext = AddButton(bar, "Next", null);
        AddButton(bar, "Pen", v -> {
            if (gv.objAppData.needGetAllCardsToUnLockPen) {
                Toast.makeText(this, "The pen is locked", Toast.LENGTH_SHORT).show();
            } else {
                myDrawView.setEnabled(!myDrawView.isEnabled());
                UpdateCard();
            }
        });
        AddButton(bar, "Puzzle", v -> StartActivityForResult_Puzzle(new Intent(), null, 1));
        AddButton(bar, "Collection", v -> StartActivity_Collection(new Intent()));
        page.addView(bar);
        page.addView(myDrawView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(page);
    }

    public void ProcEvent() {
        ibtnNext.setOnClickListener(NextBtnClick);
        ibtnPrev.setOnClickListener(PrevBtnClick);
        g.setOnItemSelectedListener(GallerySelected_Ad);
    }

    @Override
    public void onResume() {
        super.onResume();
        UpdateCard();
    }

    public void UpdateCard() {
        g.setSelection(g.getSelectedItemPosition());
    }

    public void CardView_OtherProc1(int position, View view) {
    }

    public Context getContext() {
        return this;
    }

    public void StartActivityForResult_Puzzle(Intent idt, Bundle bl, int code) {
        idt.putExtra(CARD_IDX, g.getSelectedItemPosition());
    }

    public void StartActivity_Collection(Intent idt) {
        idt.putExtra(CARD_IDX, g.getSelectedItemPosition());
    }
}
