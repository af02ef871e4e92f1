// Stand-in for the card library my.card.lib: the loaded cards and their assets.
package my.card.lib.common;

import android.content.Context;
import android.graphics.*;

import java.io.InputStream;

public class AppData {
    public boolean needGetAllCardsToUnLockPen = true;
    final Context context;
    public final String[] cards;

    public AppData(Context context, int cardsResId) {
        this.context = context;
        cards = context.getResources().getStringArray(cardsResId);
    }

    public String getCardName(String cateId, int idx, boolean withExt) {
        return cards[idx].split(",")[0] + (withExt ? ".png" : "");
    }

    public String getCardFunCode(String cateId, int idx) {
        return cards[idx].split(",")[1];
    }

    public String getCardBgCode(String cateId, int idx) {
        return cards[idx].split(",")[2];
    }

    public String getSpeechFilePath(String cateId, String folder, String fileName) {
        return cateId + "/" + folder + "/" + fileName.replaceFirst("\\.\\w+$", ".wav");
    }

    public Bitmap getCardBitmap(String cateId, String folder, String name) {
        try (InputStream in = context.getAssets().open(cateId + "/" + folder + "/" + name + ".png")) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
