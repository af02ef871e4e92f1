/*
 * Quiz screen that draws an answer box background only for cards whose background code is Y.
 */
package animal.kids.edu;

import android.os.Bundle;

public class Quiz extends my.card.lib.lite.Quiz {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void Init() {
        super.Init();
    }

    @Override
    public boolean getAnsBoxHasBg(int pageIdx) {
        // The comparison ignores case, so y and Y both give true and any other code gives false.
        String code = gv.objAppData.getCardBgCode(null, pageIdx);
        return code.equalsIgnoreCase("Y");
    }
}
