/*
 * Robolectric tests that start the app's screens and drive them by clicking their labels, then
 * check titles, drawables, dialogs, toasts and the intents each screen starts. The helpers chain
 * as open, click and then next: open builds a fresh main screen and clicks a mode button, and next
 * turns the intent that click started into a fully set-up activity. Each test therefore begins
 * from its own main screen. Toasts, dialogs and started intents are read back from Robolectric's
 * shadows.
 */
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
    /**
     * Matching is the view framework's case-insensitive substring search over text, and only the
     * first view found in tree order is clicked, so a label contained in an earlier view's text
     * would be hit instead; no match throws IndexOutOfBoundsException.
     */
    static void click(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each started screen can be taken
     * only once. The same intent is handed to the new activity, so its extras, such as the card
     * index, reach it. setup() runs the activity through create, start and resume. The class cast
     * is unchecked, so asking for the wrong type fails only where the result is assigned.
     */
    static <T extends Activity> T next(Activity from) throws Exception {
        Intent idt = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity((Class<T>) Class.forName(idt.getComponent().getClassName()), idt).setup().get();
    }

    static <T extends Activity> T open(String mode) throws Exception {
        Main_A main = Robolectric.setupActivity(Main_A.class);
        click(main, mode);
        return next(main);
    }

    /**
     * The ImageView is looked up again on every call in the view the gallery currently shows, so
     * calls made after a selection change reach the newly shown item.
     */
    static ImageView view(Card_B card, int id) {
        return card.g.getSelectedView().findViewById(id);
    }

    /**
     * Only the top-left pixel is read: a pixel value of 0 (fully transparent) counts as no square
     * picture, and the cast throws if the image is not a BitmapDrawable.
     */
    static boolean showsSquarePicture(Card_B card) {
        return ((BitmapDrawable) view(card, R.id.ivCard).getDrawable()).getBitmap().getPixel(0, 0) != 0;
    }

    /**
     * android.R.id.content is the frame that setContentView fills, so its first child is the
     * screen's own root view.
     */
    static ViewGroup content(Activity screen) {
        return (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void mainLoadsTheCardsUnlocksThePenAndOpensEachScreen() {
        Main_A main = Robolectric.setupActivity(Main_A.class);
        assertEquals("c01", main.gv.CateID);
        assertFalse(main.gv.objAppData.needGetAllCardsToUnLockPen);
        // getLatestAlertDialog needs a dialog shown while the main screen starts. Its item 0 is
        // expected to start the card screen, which is the oldest of the four intents read below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        for (String mode : new String[] {"Collection", "Quiz", "Game"})
            click(main, mode);
        // Started intents come back newest first, so the expected classes are the three clicks in
        // reverse (Game, Quiz, Collection) followed by the dialog's pick.
        for (Class<?> screen : new Class<?>[] {Game_Main.class, Quiz.class, Coll_A1.class, Card_B.class})
            assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cardBrowsesWithNextPrevAndSelection() throws Exception {
        Card_B card = open("Card");
        click(card, "Next");
        // The title is the position plus one over the card count: Next from index 0 gives "2/5",
        // and after Prev back to 0, selecting index 3 gives "4/5".
        assertEquals("2/5", card.getTitle().toString());
        click(card, "Prev");
        card.g.setSelection(3);
        assertEquals("4/5", card.getTitle().toString());
    }

    @Test
    public void voicePlaysStopsOnATapOrLeavingEndsAfterTheBounceAndTellsAMissingFile() throws Exception {
        // Every media source reports a 500 ms length with no preparation delay; the animation
        // length is checked against this value below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Card_B card = open("Card");
        view(card, R.id.ibFun1).performClick();
        // Each getDrawable call returns a new object, so the images are compared by their shared
        // constant state.
        assertEquals(card.getDrawable(R.drawable.voice_b).getConstantState(), view(card, R.id.ibFun1).getDrawable().getConstantState());
        view(card, R.id.ibFun1).performClick();
        assertFalse(card.mpVoice.isPlaying());
        // The asset's file descriptor is expected to be closed once playback stops.
        assertFalse(card.afdVoice.getFileDescriptor().valid());
        view(card, R.id.ibFun1).performClick();
        // Runs the tasks already queued on the main looper before the animation and the player's
        // state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(500, card.aVoiceAnim.getDuration());
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(card.mpVoice).getState());
        view(card, R.id.ibFun1).performClick();
        assertTrue(card.mpVoice.isPlaying());
        // Moving to another card must stop a playing voice.
        click(card, "Next");
        assertFalse(card.mpVoice.isPlaying());
        // With a category that has no files, the voice cannot be found, which should bring up the
        // error dialog.
        card.gv.CateID = "none";
        view(card, R.id.ibFun1).performClick();
        assertEquals("File not found!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void tappingATOrFCardShowsItsSquareBPictureUntilTappedAgain() throws Exception {
        Card_B card = open("Card");
        // Index 0 is expected to keep its own picture when tapped, while indexes 2 and 3 switch to
        // the square one. The loop ends with index 3 still showing it, and the next tap turns it
        // off.
        for (int idx : new int[] {0, 2, 3}) {
            card.g.setSelection(idx);
            view(card, R.id.ivCard).performClick();
            assertEquals(idx > 0, showsSquarePicture(card));
        }
        view(card, R.id.ivCard).performClick();
        assertFalse(showsSquarePicture(card));
    }

    @Test
    public void penHidesTheVoiceButtonWhileOn() throws Exception {
        Card_B card = open("Card");
        click(card, "Pen");
        assertEquals(View.INVISIBLE, view(card, R.id.ibFun1).getVisibility());
    }

    @Test
    public void cardOpensTheCollectionWhichOpensTheChosenCard() throws Exception {
        Card_B card = open("Card");
        click(card, "Collection");
        // peek leaves the intent queued, so next below still receives it.
        assertEquals(2, shadowOf(card).peekNextStartedActivityForResult().requestCode);
        Coll_A1 coll = next(card);
        // "frog" is expected to be the card at index 2, the same name the game test finds for pair
        // 2.
        click(coll, "frog");
        assertEquals(2, ((Card_B) next(coll)).g.getSelectedItemPosition());
    }

    @Test
    public void quizBoxesFollowBgCodesAndOnlyTheRightAnswerMovesOn() throws Exception {
        Quiz quiz = open("Quiz");
        // Child 0 of the page is the question text, and children 1 to 3 are the answer boxes, each
        // tagged with its card index.
        ViewGroup page = content(quiz);
        CharSequence asked = ((TextView) page.getChildAt(0)).getText();
        View right = null;
        for (int i = 1; i < 4; i++) {
            View box = page.getChildAt(i);
            int idx = (Integer) box.getTag();
            assertEquals(idx == 0 || idx == 2, box.getBackground() != null); // bg code Y
            // The right box is the one whose card name equals the question, and every other box is
            // clicked at once and must not move on. If no box matches, right stays null and the
            // click below throws.
            if (asked.equals(quiz.gv.objAppData.getCardName(null, idx, false)))
                right = box;
            else
                box.performClick();
        }
        assertEquals(asked, ((TextView) page.getChildAt(0)).getText());
        right.performClick();
        assertNotEquals(asked, ((TextView) page.getChildAt(0)).getText());
    }

    @Test
    public void memoryGameKeepsPairsUpTurnsOthersDownAndTellsTheEnd() throws Exception {
        Game_Main game = open("Game");
        // The game's fragment sits in the content frame, and its root view is the grid of ten
        // cards.
        ViewGroup grid = (ViewGroup) ((Game_Play) game.getFragmentManager().findFragmentById(android.R.id.content)).getView();
        // Each card's tag is its pair number, 0 to 4. The first card seen of a pair goes to slot 0
        // and its partner to slot 1.
        TextView[][] pairs = new TextView[5][2];
        for (int i = 0; i < 10; i++) {
            TextView[] pair = pairs[(Integer) grid.getChildAt(i).getTag()];
            pair[pair[0] == null ? 0 : 1] = (TextView) grid.getChildAt(i);
        }
        // The first cards of pairs 0 and 1 do not match, so the third click is expected to turn
        // both face down again and leave only pair 2's card up.
        for (int idx : new int[] {0, 1, 2})
            pairs[idx][0].performClick();
        assertEquals("?", pairs[0][0].getText().toString());
        // Pair 2 enters this loop with its first card already up from the clicks above.
        for (int idx : new int[] {2, 3, 4, 0, 1}) {
            // This is checked before each pair, so the toast may appear only after the fifth pair
            // is matched.
            assertNull(ShadowToast.getTextOfLatestToast());
            pairs[idx][0].performClick();
            pairs[idx][1].performClick();
        }
        assertEquals("frog", pairs[2][0].getText().toString());
        assertEquals("Well done!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void puzzleOfTheShownCardTellsOnlyASolvedOrder() throws Exception {
        Card_B card = open("Card");
        click(card, "Next");
        click(card, "Puzzle");
        Puzzle_C puzzle = next(card);
        // Next moved to index 1, and the puzzle is expected to receive that index as its CardIdx
        // extra.
        assertEquals(1, puzzle.getIntent().getIntExtra("CardIdx", -1));
        ViewGroup grid = content(puzzle);
        // For each slot i, the view tagged i is swapped into it by tapping the slot's current view
        // and then that piece. This is a selection sort that fixes one slot per pass, so at most
        // eight swaps solve the grid. Example: if slot 0 holds piece 5 and piece 0 is at slot 7,
        // the two taps swap them, and slot 0 stays solved from then on.
        for (int i = 0; i < 9; i++) {
            View home = grid.getChildAt(i), piece = grid.findViewWithTag(i);
            if (home != piece) {
                // No toast may appear before any swap, so a "Well done!" for an unsolved order
                // fails the test.
                assertNull(ShadowToast.getTextOfLatestToast());
                home.performClick();
                piece.performClick();
            }
        }
        assertEquals("Well done!", ShadowToast.getTextOfLatestToast());
    }
}
