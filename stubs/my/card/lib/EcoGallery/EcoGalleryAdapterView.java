// Stand-in for the card library my.card.lib: the gallery; it shows the selected item.
package my.card.lib.EcoGallery;

import android.content.Context;
import android.view.View;
import android.widget.*;

public class EcoGalleryAdapterView<T extends Adapter> extends FrameLayout {
    public interface OnItemSelectedListener {
        void onItemSelected(EcoGalleryAdapterView<?> parent, View view, int position, long id);

        default void onNothingSelected(EcoGalleryAdapterView<?> parent) {
        }
    }

    T adapter;
    int position = -1;
    OnItemSelectedListener listener;

    public EcoGalleryAdapterView(Context context, T adapter) {
        super(context);
        this.adapter = adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedItemPosition() {
        return position;
    }

    public View getSelectedView() {
        return getChildAt(0);
    }

    /** Draws the item anew; the listener hears of a change of item. */
    public void setSelection(int position) {
        boolean changed = position != this.position;
        this.position = position;
        removeAllViews();
        addView(adapter.getView(position, null, this));
        if (changed && listener != null)
            listener.onItemSelected(this, getSelectedView(), position, position);
    }
}
