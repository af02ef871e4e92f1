/*
 * Card screen that adds a voice button to cards. A card whose function code is Y gets a button
 * that plays that card's voice file from the assets, and the card image bounces for the length of
 * the clip. One MediaPlayer is built in onResume, using the three listeners assigned in ProcEvent,
 * and is released in onPause. The next/prev buttons and gallery selection stop any playing voice
 * first. curPageIdxWhenFunClick is reset to -1 whenever playback ends or is cut off, and
 * GetCardImage reads it to decide whether to draw the alternate image.
 */
package animal.kids.edu;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.io.IOException;

import my.card.lib.EcoGallery.EcoGalleryAdapterView;
import my.card.lib.common.MyTools;

public class Card_B extends my.card.lib.lite.Card {

    /**
     * InitVoiceMediaPlayer attaches whatever these fields hold when it runs, so they need to be
     * assigned before the player is created or it gets null listeners.
     */
    MediaPlayer.OnErrorListener onVoiceErrorListener;
    MediaPlayer.OnCompletionListener onVoiceCompletionListener;
    MediaPlayer.OnPreparedListener onVoicePreparedListener;
    View.OnClickListener VoiceBtnClick = null;
    Animation aVoiceAnim = null;

    /**
     * Null between onPause and the next onResume, so callers check it before use.
     */
    MediaPlayer mpVoice;
    /**
     * Descriptor of the current voice asset, opened in VoiceBtnClick.
     */
    AssetFileDescriptor afdVoice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void Init() {
        HasProVersion = true;

        // The fill flags are turned off so the card image is left untransformed once the bounce
        // ends or is cancelled.
        aVoiceAnim = AnimationUtils.loadAnimation(this, R.anim.bounce2);
        aVoiceAnim.setFillBefore(false);
        aVoiceAnim.setFillEnabled(false);
        aVoiceAnim.setFillAfter(false);

        super.Init();
    }

    public void StartActivityForResult_Puzzle(Intent idt, Bundle bl, int code) {
        super.StartActivityForResult_Puzzle(idt, bl, code);

        idt.setClass(this, Puzzle_C.class);
        startActivity(idt);
    }

    public void StartActivity_Collection(Intent idt) {
        super.StartActivity_Collection(idt);

        idt.setClass(this, Coll_A1.class);
        startActivityForResult(idt, 2);
    }

    @Override
    public void ProcEvent() {
        super.ProcEvent();

        ibtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the voice before paging so the old clip and its animation don't carry
                // over; -1 clears the alternate-image state read by GetCardImage.
                if (mpVoice != null && mpVoice.isPlaying()) {
                    curPageIdxWhenFunClick = -1;
                    StopVoiceAndAnim();
                }
                NextBtnClick.onClick(v);
            }
        });
        ibtnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mpVoice != null && mpVoice.isPlaying()) {
                    curPageIdxWhenFunClick = -1;
                    StopVoiceAndAnim();
                }
                PrevBtnClick.onClick(v);
            }
        });

        // Only when a clip is playing does this stop it and redraw the card; the shared ad
        // selection handler runs in every case.
        g.setOnItemSelectedListener(new EcoGalleryAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(EcoGalleryAdapterView<?> parent, View view, int curPageIdx, long id) {

                if (mpVoice != null && mpVoice.isPlaying()) {
                    curPageIdxWhenFunClick = -1;
                    StopVoiceAndAnim();
                    // updateCard
                    UpdateCard();
                }
                GallerySelected_Ad.onItemSelected(parent, view, curPageIdx, id);
            }

            @Override
            public void onNothingSelected(EcoGalleryAdapterView<?> parent) {

            }
        });

        // Rebuilds the player, which re-attaches all three listeners. Returning true marks the
        // error handled, so MediaPlayer does not also fire the completion listener.
        onVoiceErrorListener = new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                InitVoiceMediaPlayer();
                // reset some flag
                curPageIdxWhenFunClick = -1;
                // update
                UpdateCard();
                return true;
            }
        };

        onVoicePreparedListener = new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Uses the currently selected gallery card, and the bounce lasts as long as the
                // clip: a 2000 ms clip gives a 2000 ms animation.
                ImageView ivCard = g.getSelectedView().findViewById(R.id.ivCard);

                // start voice anim and set duration
                if (ivCard != null) {
                    aVoiceAnim.reset();
                    aVoiceAnim.setDuration(mp.getDuration());

                    ivCard.setVisibility(View.VISIBLE);
                    ivCard.clearAnimation();
                    ivCard.startAnimation(aVoiceAnim);
                }
            }
        };

        onVoiceCompletionListener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                try {
                    // reset some flag
                    curPageIdxWhenFunClick = -1;
                    // Resetting returns the player to its idle state so a later tap can load
                    // another clip into the same instance.
                    mp.reset();
                    // update
                    UpdateCard();
                    afdVoice.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };

        VoiceBtnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap toggles playback. If a clip is playing it is stopped; otherwise the
                // selected card's file is looked up in the category's voice folder and played. Any
                // exception, including a missing asset, shows the File not found dialog.
                if (mpVoice != null && mpVoice.isPlaying()) {
                    StopVoiceAndAnim();
                    UpdateCard();
                } else {
                    try {
                        int iPosition = g.getSelectedItemPosition();
                        String curImageFileName = gv.objAppData.getCardName(null, iPosition, true);

                        String fullName = gv.objAppData.getSpeechFilePath(gv.CateID, "voice", curImageFileName);
                        afdVoice = getAssets().openFd(fullName);
                        try {
                            MyTools.play8(mpVoice, afdVoice);
                        } finally {
                            afdVoice.close();
                        }

                        ((ImageButton) v).setImageResource(R.drawable.voice_b);

                    } catch (Exception e) {
                        MyTools.ShowDialog1(getContext(), "Error", "File not found!");
                    }
                }
            }
        };
    }

    /*
     * Stop and reset the voice player; clear and cancel the voice animation
     */
    void StopVoiceAndAnim() {
        // Every step is null-guarded, so this can run from onPause even when the player or gallery
        // is absent.
        if (mpVoice != null) {
            mpVoice.stop();
            mpVoice.reset();
        }
        // clear anim
        if (g != null) {
            View selView = g.getSelectedView();
            if (selView != null) {
                ImageView ivCard = selView.findViewById(R.id.ivCard);
                if (ivCard != null)
                    ivCard.clearAnimation();
            }
        }
        // stop anim
        if (aVoiceAnim != null) {
            aVoiceAnim.cancel();
        }
    }

    @Override
    public Bitmap GetCardImage(int pageID) {
        String fn = gv.objAppData.getCardName(null, pageID, false);
        String code = gv.objAppData.getCardFunCode(null, pageID);

        // The alternate image is used only for the page recorded in curPageIdxWhenFunClick, and
        // only when its fun code is T or F in either case. For example, page 3 with code T and
        // card name N loads N_b from cards_a. A value of -1 matches no position, so the base image
        // is used.
        if (curPageIdxWhenFunClick == pageID
                && (code.equalsIgnoreCase("T") || code.equalsIgnoreCase("F"))) {

            fn += "_b";
            return gv.objAppData.getCardBitmap(gv.CateID, "cards_a", fn);
        }
        return super.GetCardImage(pageID);
    }

    @Override
    public void CardView_OtherProc1(int pageIdx, View cardView) {
        String code = gv.objAppData.getCardFunCode(null, pageIdx);

        ImageButton ibFun1 = cardView.findViewById(R.id.ibFun1);
        ibFun1.setTag(code);
        // Only Y cards get the voice button. Its icon shows whether the shared player is playing,
        // and the button is hidden while the drawing view is enabled.
        if (code.equalsIgnoreCase("Y")) {
            ibFun1.setVisibility(View.VISIBLE);
            ibFun1.setOnClickListener(VoiceBtnClick);
            // set image
            if (mpVoice != null && mpVoice.isPlaying()) {
                Log.e("Voice", "voice_b");
                ibFun1.setImageResource(R.drawable.voice_b);
            } else {
                Log.e("Voice", "voice_a");
                ibFun1.setImageResource(R.drawable.voice_a);
            }
            // hide while drawing is enabled
            if (myDrawView.isEnabled()) {
                ibFun1.setVisibility(View.INVISIBLE);
            } else {
                ibFun1.setVisibility(View.VISIBLE);
            }
        } else {
            ibFun1.setVisibility(View.INVISIBLE);
        }
    }

    // recreated in onResume, released in onPause
    void InitVoiceMediaPlayer() {
        // Any previous player is reset and released before it is replaced, so repeated calls do
        // not leave old players holding resources.
        if (mpVoice != null) {
            mpVoice.reset();
            mpVoice.release();
        }
        mpVoice = new MediaPlayer();
        mpVoice.setOnErrorListener(onVoiceErrorListener);
        mpVoice.setOnCompletionListener(onVoiceCompletionListener);
        mpVoice.setOnPreparedListener(onVoicePreparedListener);
    }

    @Override
    public void onResume() {
        InitVoiceMediaPlayer();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Stops playback and clears the animation before releasing the player. mpVoice is then
        // nulled so handlers see no player until onResume.
        StopVoiceAndAnim();
        if (mpVoice != null) {
            mpVoice.reset();
            mpVoice.release();
            mpVoice = null;
        }
        super.onPause();
    }
}
