// Stand-in for the card library my.card.lib: sound and dialog helpers.
package my.card.lib.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

public class MyTools {
    public static void play8(MediaPlayer mp, AssetFileDescriptor afd) throws Exception {
        mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        mp.prepare();
        mp.start();
    }

    public static void ShowDialog1(Context context, String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("OK", null).show();
    }
}
