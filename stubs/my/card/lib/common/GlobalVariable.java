// Stand-in for the card library my.card.lib: gv, the shared application object.
package my.card.lib.common;

import android.app.Application;

public class GlobalVariable extends Application {
    public int Cards_Data_Array_ResId;
    public String CateID;
    public AppData objAppData;
}
