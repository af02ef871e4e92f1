package animal.kids.edu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static void click(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    static <T extends Activity> T next(Activity from) throws Exception {
        Intent idt = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity((Class<T>) Class.forName(idt.getComponent().getClassName()), idt).setup().get();
    }

    static <T extends Activity> T open(String mode) throws Exception {
        Main_A main = Robolectric.setupActivity(Main_A.class);
        click(main, mode);
        return next(main);
    }

    @Test
    public void mainLoadsTheCardsUnlocksThePenAndOpensEachScreen() {
        Main_A main = Robolectric.setupActivity(Main_A.class);
        assertEquals("c01", main.gv.CateID);
        assertFalse(main.gv.objAppData.needGetAllCardsToUnLockPen);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        for (String mode : new String[] {"Collection", "Quiz", "Game"})
            click(main, mode);
        for (Class<?> screen : new Class<?>[] {Game_Main.class, Quiz.class, Coll_A1.class, Card_B.class})
            assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
