/*
 * Runs the laddu-catching game on a SurfaceView: a GameThread started in surfaceCreated drives
 * redraws, and onDraw routes each frame to the home menu, the level sheet or the play screen, with
 * the quit dialog layered on top. During play, gamePlay spawns falling Blocks on a frame counter,
 * moves the catching hand by touch or tilt, scores any block that overlaps the hand's rectangle,
 * and switches to the completed, failed or paused overlays. Most state lives in static fields that
 * the menu, level and dialog classes also read and write, so screen changes happen by flipping the
 * boolean page flags. gameLevel loads each level's target and allowed losses, and resetGameLevel
 * clears play state before each attempt.
 */
package com.fenletec.catchganeshladdu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

@SuppressLint("ClickableViewAccessibility")
public class Gameplay extends SurfaceView implements SurfaceHolder.Callback {
    public static SurfaceHolder mSurfaceHolder;
    private boolean lvlsound;
    GameThread thread;
    Paint paint;
    Gametext dt;
    LevelComplete lc;
    Failed lf;
    FlyPoints pp;
    FlyPoints1 pp1;
    Mainmenu hp;
    Levelsheet lp;
    Quit quit;
    Random random;
    Backey bp;
    /**
     * Falling objects currently on screen; the list is static, so it outlives any one Gameplay
     * view and is emptied only by resetGameLevel.
     */
    static ArrayList<Block> blocklist = new ArrayList<Block>();
    protected Block userBlock, userBlock1;
    private Block userBlock2;
    /**
     * Frames elapsed since the level was completed; the completion overlay appears once it passes
     * 20.
     */
    static int count;
    /**
     * Frames of active play in this attempt; it stops advancing while paused, failed or completed,
     * and paces spawns through timegap.
     */
    private int counter;
    /**
     * Spawn interval in frames, chosen from the level number on every frame in gamePlay.
     */
    private int timegap;
    float finalx, finaly;
    public static boolean soundoff, moveleft, moveright, paused;
    Canvas can;
    static Context ctx;
    public static int time;
    public static float screenW, screenH;
    public static float advHeight, advtop;
    static float speedx, speedy;
    static boolean ismove;
    /**
     * nofladu is the number of lost laddus a level allows and laducount the number lost so far;
     * levelFailed compares the two.
     */
    static int newx = 0, score = 0, nofladu, laducount, levelno = 1,
            row_count = 8, col_count = 8, blockW, blockH, newy;
    static int downX = 0, downY = 0, upX = 0, upY = 0;
    public static int target, timeLeft, Score, totalScore;
    public static float topgap;
    public static int moveX;
    public static int moveY;
    public float top, left;
    float initialx, initialy;
    Bitmap ad;
    Bitmap localAd;
    private Bitmap hand;
    static boolean backmove = false;
    static boolean isResetButton = false;
    static boolean goToNextLevel = false;
    static boolean isexitpage = false, isReset = false;
    static boolean ishomepage = false, resetGameLevel = false;
    /**
     * Horizontal centre of the hand when it is steered by tilt rather than by touch.
     */
    private float rights;
    /**
     * The hand's hit box, rebuilt each frame from the hand position and tested against every
     * block.
     */
    Rect rect;
    static boolean isPlayingMode = false, isPageLevel = false, islevelCompleted = false, isLevelFailed = false,
            isNextBtnPressed = false, isMenuBtnPressed = false, isRetryBtnPressed = false;

    public static int accelSpeed = 20;
    public static FlyPoints points = new FlyPoints();

    FlyNegpoints np;
    /**
     * Kind of object picked at the latest spawn tick: 0 or 1 on levels 1 to 10, and 0 to 2 above
     * that.
     */
    int k = 0;

    public Gameplay(Context context, AttributeSet attr) {
        super(context, attr);
        hp = new Mainmenu();
        lp = new Levelsheet();
        dt = new Gametext();
        lc = new LevelComplete();
        lf = new Failed();
        paint = new Paint();
        random = new Random();
        bp = new Backey();
        thread = new GameThread();
        quit = new Quit();
        pp = new FlyPoints();
        pp1 = new FlyPoints1();
        np = new FlyNegpoints();
        can = new Canvas();
        ctx = context;
        getHolder().addCallback(this);
        mSurfaceHolder = getHolder();
        setFocusable(true);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenW = metrics.widthPixels;
        screenH = metrics.heightPixels;
        Sound.getInstance();
        Sound.initSounds(context);
        Sound.loadSounds();
        sound_ini();
        advHeight =  (float) (screenH *0.075);
        ishomepage = true;
        // The bottom banner strip (7.5% of the height) is taken out of screenH, so every later
        // layout value fits above it; on a 1920-pixel-tall screen advHeight is 144 and screenH
        // becomes 1776.
        screenH -= advHeight;
        localAd = BitmapFactory.decodeResource(ctx.getResources(),
                R.drawable.gamebanner);
        hand = BitmapFactory.decodeResource(ctx.getResources(),
                R.drawable.hand);
        hand = Bitmap.createScaledBitmap(hand, (int) (screenW * 0.2083),
                (int)(screenH * 0.09189), true);
        // topgap is the height left over below a square as wide as the screen, and blocks are
        // sized as an 8 by 8 grid of the reduced play area.
        topgap = (float) (screenH - screenW);
        blockW = (int) (screenW / col_count);
        blockH = (int) (screenH / row_count);
        top = (int)(screenH/6.7);
        initialx = (screenW / 2);
        initialy = top;
        moveX = (int) (screenW / 2);
        rights = (int) (screenW / 2);
        // The hand rests one and a half hand heights above the bottom of the play area; this first
        // rect has its left edge at the centre, and gamePlay recentres it on the first frame.
        moveY = (int) (screenH - hand.getHeight() * 1.5);
        rect = new Rect(moveX, moveY, moveX + hand.getWidth(), moveY
                + hand.getHeight());
        // Loads the target and allowed losses for the starting levelno.
        gameLevel();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    /**
     * A new thread is made on each surface creation because a finished Java Thread cannot be
     * started again; surfaceDestroyed stops and joins the previous one.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        thread = new GameThread(getHolder(), this);
        thread.setRunning(true);
        thread.start();
    }

    /**
     * Draws one page per frame, chosen by flag priority: home, then level sheet, then play; the
     * quit dialog is drawn over whichever page is showing. A pending resetGameLevel request is
     * handled here, before the play frame is drawn. Any exception thrown while drawing is
     * swallowed, so that frame is simply left incomplete.
     */
    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        try {
            if (ishomepage) {

                hp.homepagedraw(c);
            } else if (isPageLevel) {
                lp.Level_Canvas(c);
            } else if (isPlayingMode) {
                if (resetGameLevel) {
                    resetGameLevel = false;
                    resetGameLevel();
                }
                gamePlay(c);

            }
            if (isexitpage) {
                quit.drawexitbutton(c);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Draws one play frame and advances the game one step: spawning, collision scoring, hand
     * movement, win and loss checks, then the overlays and the score bar. It relies on Image_store
     * bitmaps being loaded and on gameLevel having set target and nofladu.
     */
    public void gamePlay(Canvas c) {
        c.drawBitmap(Image_store.background1, 0, 0, MainActivity.clear);

        paint.setColor(Color.BLACK);
        paint.setAlpha(150);
        // Dark translucent strip across the top fifteenth of the play area, behind the score text
        // and the pause button.
        c.drawRect(0, 0, screenW, screenH / 15, paint);
        // The deity image changes every five levels, with the three images cycling twice across
        // levels 1 to 30; outside that range none is drawn.
        if ((levelno >= 1 && levelno <= 5) || (levelno >= 16 && levelno <= 20)) {
            c.drawBitmap(Image_store.ganesh, screenW / 2 - (Image_store.ganesh.getWidth()/2), (float) (screenH * 0.035),
                    MainActivity.clear);
        } else if ((levelno >= 6 && levelno <= 10) || (levelno >= 21 && levelno <= 25)) {
            c.drawBitmap(Image_store.ganesh3, screenW / 2 - (Image_store.ganesh.getWidth()/2), (float) (screenH / 17),
                    MainActivity.clear);
        } else if ((levelno >= 11 && levelno <= 15) || (levelno >= 26 && levelno <= 30)) {
            c.drawBitmap(Image_store.ganesh2, (float) (screenW * 0.27), (float) (screenH * 0.03),
                    MainActivity.clear);
        }

        if (!islevelCompleted && !isLevelFailed && !paused) {
            counter++;
        }

        // The first spawn comes on the first active frame instead of waiting a full timegap, and
        // it is always kind 0.
        if (counter == 1) {
            getfinalposition();
            userBlock = new Block(0, (int) (screenW * 0.4), (int) (screenH * 0.2));
            blocklist.add(userBlock);
        }
        // For example, level 12 gets 40 frames between spawn chances, level 18 gets 35 and level
        // 28 gets 30.
        if((levelno >= 1 && levelno <= 5)||(levelno >= 11 && levelno <= 15))
        {
            timegap = 40;
        }
        if((levelno >= 6 && levelno <= 10)|| (levelno >= 16 && levelno <= 25))
        {
            timegap = 35;
        }
        if((levelno >= 26 && levelno <= 30))
        {
            timegap = 30;
        }
        // A spawn chance comes every timegap frames. While paused, counter stays frozen on its
        // value, so this test can stay true frame after frame; the play-state checks in each
        // branch below keep that from spawning anything.
        if (counter % timegap == 0) {
            if(levelno > 10)
            {k = random.nextInt(3);}
            else {
                k = random.nextInt(2);
            }
            if (k == 0 && !islevelCompleted && !isLevelFailed && !paused) {
                userBlock = new Block(0, (int) (screenW * 0.4), (int) (screenH * 0.2));
                blocklist.add(userBlock);
            }
            if (k == 1 && !islevelCompleted && !isLevelFailed && !paused) {
                userBlock1 = new Block(1, (int) (screenW * 0.4), (int) (screenH * 0.2));
                blocklist.add(userBlock1);
            }
            if (k == 2 && !islevelCompleted && !isLevelFailed && !paused) {
                userBlock2 = new Block(2, (int) (screenW * 0.4), (int) (screenH * 0.2));
                blocklist.add(userBlock2);
            }
        }

        for (int i = 0; i < blocklist.size(); i++) {
            if (blocklist.get(i) != null) {
                blocklist.get(i).draw(c);
            }
        }


        // Any block overlapping the hand is caught: kind 0 adds 20, kind 1 adds 10 and kind 2
        // subtracts 30, each showing a floating number and playing a sound.
        for (int i = 0; i < blocklist.size(); i++) {
            if (Rect.intersects(blocklist.get(i).getRectangle(), rect)) {
                if (blocklist.get(i).colorIndex == 0) {
                    totalScore += 20;

                    // Splits score into digits, most significant first, for the floating number:
                    // 20 gives v holding 0 then 2, which is reversed into arr = {2, 0}.
                    Vector<String> v = new Vector<String>();
                    score = 20;
                    while (score > 0) {
                        v.addElement(score % 10 + "");
                        score /= 10;
                    }

                    int[] arr = new int[v.size()];
                    int cm = 0;
                    for (int j = v.size() - 1; j >= 0; j--) {
                        arr[cm] = Integer.parseInt(v.elementAt(j));
                        cm++;
                    }
                    pp1.setPoints(moveX, moveY, arr, true);
                    // The caught block is removed so that it scores only once.
                    blocklist.remove(i);
                    if (!soundoff) {
                        Sound.stopSound(8);
                        Sound.playSound(8);
                    }
                }

                else if (blocklist.get(i).colorIndex == 1) {
                    totalScore += 10;

                    Vector<String> v = new Vector<String>();
                    score = 10;
                    while (score > 0) {
                        v.addElement(score % 10 + "");
                        score /= 10;
                    }

                    int[] arr = new int[v.size()];
                    int cm = 0;
                    for (int j = v.size() - 1; j >= 0; j--) {
                        arr[cm] = Integer.parseInt(v.elementAt(j));
                        cm++;
                    }
                    pp.setPoints(moveX, moveY, arr, true);
                    if (!soundoff) {
                        Sound.stopSound(8);
                        Sound.playSound(8);
                    }
                    blocklist.remove(i);
                }
                else if (blocklist.get(i).colorIndex == 2) {
                    // Nothing clamps totalScore, so this penalty can take it below zero.
                    totalScore -= 30;

                    Vector<String> v = new Vector<String>();
                    score = 30;
                    while (score > 0) {
                        v.addElement(score % 10 + "");
                        score /= 10;
                    }

                    int[] arr = new int[v.size()];
                    int cm = 0;
                    for (int j = v.size() - 1; j >= 0; j--) {
                        arr[cm] = Integer.parseInt(v.elementAt(j));
                        cm++;
                    }
                    // The penalty's digit array holds the magnitude 30; only totalScore carries
                    // the subtraction.
                    np.setPoints(moveX, moveY, arr, true);
                    if (!soundoff) {
                        Sound.stopSound(8);
                        Sound.playSound(8);
                    }
                    blocklist.remove(i);
                }

            }
        }

        //management of negative points display
        if (np.isVisible()) {
            np.paint(c);
        }
        //10-point catch display
        if (pp.isVisible()) {
            pp.paint(c);
        }

        //20-point catch display
        if (pp1.isVisible()) {
            pp1.paint(c);
        }

        //tilt-driven hand movement, kept within the screen edges
        if (MainActivity.right) {
            // A negative sensorX moves the hand right and any other value moves it left, by 2% of
            // the screen width per frame; on a 1080-wide screen that is about 21.6 pixels. The
            // centre is clamped to half a hand width from each edge.
            if (MainActivity.sensorX < 0) {
                if (rights < screenW - Image_store.hand.getWidth() / 2) {
                    rights = (float) (rights + (screenW * 0.02));
                } else {
                    rights = (int) (screenW - Image_store.hand.getWidth() / 2);
                }
            } else if (rights > Image_store.hand.getWidth() / 2) {
                rights = (float) (rights - (screenW * 0.02));
            } else {
                rights = Image_store.hand.getWidth() / 2;
            }
        }
        // While a finger is down, the touch position moveX takes priority over the tilt position
        // rights; both branches build rect from the same centre, so the hit box matches the drawn
        // hand.
        if (ismove) {
            rect = new Rect(moveX - Image_store.hand.getWidth() / 2, moveY, moveX - Image_store.hand.getWidth() / 2
                    + Image_store.hand.getWidth(), moveY
                    + Image_store.hand.getHeight());
            c.drawBitmap(Image_store.hand, moveX - Image_store.hand.getWidth() / 2, moveY,
                    MainActivity.clear);
        } else {
            rect = new Rect((int) rights - Image_store.hand.getWidth()/2, moveY, (int)(rights-Image_store.hand.getWidth()/2) + Image_store.hand.getWidth(), moveY + Image_store.hand.getHeight());
            c.drawBitmap(Image_store.hand, rights-Image_store.hand.getWidth()/2, moveY, MainActivity.clear);


        }
        c.drawBitmap(Image_store.pause, (float) (screenW * 0.9), 0, MainActivity.clear);

        // to get the target achieved by the player to complete the level.
        if (totalScore >= target) {
            islevelCompleted = true;
        }
        levelFailed();

        //to Go to the level completed page.
        if (islevelCompleted) {
            // The completion overlay is held back until the 21st frame after the target is
            // reached; lvlsound makes the sound play once per attempt until resetGameLevel clears
            // it.
            count++;
            if (count > 20) {
                if (lvlsound == false) {
                    if (!soundoff) {
                        Sound.stopSound(1);
                        Sound.playSound(1);
                    }
                    lvlsound = true;
                }
                paint.setColor(Color.BLACK);
                paint.setAlpha(150);
                // The dimming covers screenH plus advHeight, which is the whole display including
                // the banner strip.
                c.drawRect(0, 0, screenW, (screenH + advHeight), paint);
                lc.onlevelcompleted(c);
            }
        }


        //To go to failed page if the player lost too many laddus.
        if (isLevelFailed) {
            if (lvlsound == false) {
                if (!soundoff) {
                    Sound.stopSound(2);
                    Sound.playSound(2);
                }
                lvlsound = true;
            }
            paint.setColor(Color.BLACK);
            paint.setAlpha(150);
            c.drawRect(0, 0, screenW, (screenH + advHeight), paint);
            lf.onlevelfailed(c);
            // timeLeft is zeroed again on every frame while the level stays failed.
            timeLeft = 0;
        }
        if (paused) {
            paint.setColor(Color.BLACK);
            paint.setAlpha(150);
            c.drawRect(0, 0, screenW, (screenH + advHeight), paint);
            bp.drawbutton(c);
        }
        // The score bar is drawn last, so it stays visible above the dimming overlays.
        dt.drawlostandscoretext(c);
    }

    /**
     * Sends each touch to the page that currently owns the screen, in the order quit dialog, home,
     * level sheet, pause menu, play; only the first matching flag gets the event. It always
     * returns true, so the view keeps receiving the rest of each gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isexitpage) {
            quit.exittouch(event);

        } else if (ishomepage) {
            hp.hometouch(event);
        } else if (isPageLevel) {
            lp.onTouchEvent(event);
        } else if (paused) {
            bp.backtouch(event);
        } else if (isPlayingMode) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    ismove = true;
                    if (!islevelCompleted && !isLevelFailed && !paused) {

                        // The hit area matches where the pause bitmap is drawn at (0.9 × screenW,
                        // 0); on a 1080-wide screen a touch counts when x is above 972 and below
                        // 972 plus the bitmap width.
                        if ((downX > (float) (screenW * 0.9))
                                && downX < (float) (screenW * 0.9) + Image_store.pause.getWidth()
                                && (downY > 0)
                                && downY < Image_store.pause.getHeight()) {
                            if (!soundoff) {
                                Sound.stopSound(0);
                                Sound.playSound(0);
                            }
                            paused = true;

                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    upX = (int) event.getX();
                    upY = (int) event.getY();
                    // Lifting the finger hands control back to tilt steering, which resumes from
                    // rights rather than from the last touch position.
                    ismove = false;

                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    ismove = true;
                    if (!islevelCompleted && !isLevelFailed && !paused) {
                        // moveX follows the finger only while the whole hand would stay on screen;
                        // outside that band it keeps its last value.
                        if(((int) event.getX()) > (Image_store.hand.getWidth() / 2)
                                && ((int) event.getX()) < (screenW - Image_store.hand.getWidth() / 2))
                            moveX = (int) event.getX();

                        moveY = (int) (screenH - Image_store.hand.getHeight() * 1.5);
                        rect = new Rect(moveX - Image_store.hand.getWidth()/2, moveY, moveX - Image_store.hand.getWidth()/2+ Image_store.hand.getWidth(), moveY + Image_store.hand.getHeight());

                    }
                    break;
                }
            }
            // In play mode the failed and completed dialogs also get every touch, after the play
            // handling above.
            if (isLevelFailed) {
                lf.backtouch(event);
            }
            if (islevelCompleted) {
                lc.backtouch(event);
                // goToNextLevel is cleared before nextLevel runs, so one request advances exactly
                // one level.
                if (goToNextLevel) {
                    goToNextLevel = false;
                    nextLevel();
                }
            }
        }
        return true;
    }

    /**
     * Stops the game thread and blocks until it has ended, repeating the join after each
     * interrupt, so no frame is drawn to a surface that is going away.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        boolean retry = true;
        thread.setRunning(false);
        while (retry) {
            try {
                thread.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Sets target and nofladu from levelno. Levels 1 to 10 and 11 to 30 form two rising runs; for
     * example, level 11 needs 2000 points with 15 losses allowed, and from level 21 on the
     * allowance stays at 5. Level 31 wraps to 1, and any other value outside 1 to 30 leaves the
     * previous settings in place.
     */
    public void gameLevel() {

        if(levelno == 31)
        {
            levelno = 1;
        }
        if (levelno == 1)
        {

                target = 1000;
                nofladu = 15;

        }
        else if (levelno == 2) {
            target = 1500;
            nofladu = 14;


        }
        else if (levelno == 3) {
            target = 2000;
            nofladu = 13;

        }
        else if (levelno == 4) {
            target = 2500;
            nofladu = 12;

        }
        else if (levelno == 5) {
            target = 3000;
            nofladu = 11;

        }
        else if (levelno == 6) {
            target = 3500;
            nofladu = 10;

        }
        else if (levelno == 7) {
            target = 4000;
            nofladu = 8;

        }
        else if (levelno == 8) {
            target = 4500;
            nofladu = 7;
        }

        else if (levelno == 9) {
            target = 5000;
            nofladu = 6;
        }
        else if (levelno == 10) {
            target = 5500;
            nofladu = 5;
        }
        else if (levelno == 11)
        {
            target = 2000;
            nofladu = 15;
        }
        else if (levelno == 12) {
            target = 3000;
            nofladu = 14;

        }
        else if (levelno == 13) {
            target = 3500;
            nofladu = 13;


        }
        else if (levelno == 14) {
            target = 4000;
            nofladu = 12;

        }
        else if (levelno == 15) {
            target = 4500;
            nofladu = 11;

        }
        else if (levelno == 16) {
            target = 5000;
            nofladu = 10;
        }
        else if (levelno == 17) {
            target = 5500;
            nofladu = 9;

        }
        else if (levelno == 18) {
            target = 6000;
            nofladu = 8;

        }
        else if (levelno == 19) {
            target = 6500;
            nofladu = 7;
        }

        else if (levelno == 20) {
            target = 7000;
            nofladu = 6;
        }

        else if (levelno == 21)
        {
            target = 7500;
            nofladu = 5;
        }
        else if (levelno == 22) {
            target = 8000;
            nofladu = 5;


        }
        else if (levelno == 23) {
            target = 8500;
            nofladu = 5;


        } else if (levelno == 24) {
            target = 9000;
            nofladu = 5;


        } else if (levelno == 25) {
            target = 9500;
            nofladu = 5;
        }
        else if (levelno == 26) {
            target = 10000;
            nofladu = 5;
        }
        else if (levelno == 27) {
            target = 10500;
            nofladu = 5;
        }
        else if (levelno == 28) {
            target = 11000;
            nofladu = 5;
        }
        else if (levelno == 29) {
            target = 11500;
            nofladu = 5;
        }
        else if (levelno == 30) {
            target = 12000;
            nofladu = 5;
        }

    }

    /**
     * Advances to the next level and loads its settings; resetGameLevel calls gameLevel again,
     * which only reassigns the same values.
     */
    public void nextLevel() {
        levelno++;

        // MainActivity.gameLevel only ever increases here, up to the last level (30), so replaying
        // an earlier level never lowers it.
        if (levelno > MainActivity.gameLevel && levelno <= 30) {
            MainActivity.gameLevel++;
        }
        gameLevel();
        resetGameLevel();
    }

    /**
     * Returns play state to the start of an attempt at levelno. It empties the block list, clears
     * the win, loss and pause flags, zeroes the frame counters and the score, and recentres the
     * hand, so the next gamePlay frame spawns its first block again at counter 1.
     */
    private void resetGameLevel() {

        gameLevel();
        blocklist.clear();
        islevelCompleted = false;
        isLevelFailed = false;
        counter = 0;
        lvlsound = false;
        totalScore = 0;
        count = 0;
        userBlock = null;
        userBlock1 = null;
        userBlock2 = null;
        paused = false;
        moveX = (int) screenW / 2;
        moveY = (int) (screenH - Image_store.hand.getHeight() * 1.5);
            laducount = 0;
        paused = false;
        ismove = false;
    }


    /**
     * Switches from play to the home page while holding the surface holder's lock, so code
     * synchronized on the same holder never sees one flag changed without the other.
     */
    public void cleanUp() {

        synchronized (mSurfaceHolder) {
            isPlayingMode = false;
            ishomepage = true;
        }
    }

    /**
     * Only clears the running flag; it does not wait for the thread to finish.
     */
    public void shutdown() {
        thread.setRunning(false);
    }

    /**
     * Prepares a fresh thread without starting it; surfaceCreated also creates and starts its own
     * thread.
     */
    public void startup() {
        thread = new GameThread(getHolder(), this);
    }

    /**
     * Turns sound off unless the ringer is in normal mode.
     */
    private void sound_ini() {
        // Reads the ringer mode through MainActivity.audio, which has to be set before this view
        // is built; any mode other than the three tested here leaves soundoff unchanged.
        if (MainActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            soundoff = true;
        }
        if (MainActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            soundoff = true;
        }
        if (MainActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            soundoff = false;
        }
    }

    /**
     * Marks the level failed once the lost count reaches the allowance, for example on the 15th
     * loss in level 1.
     */
    public void levelFailed() {
        if (laducount >= nofladu)
        {

                        isLevelFailed= true;

        }
    }

    public void getfinalposition() {

        finalx = random.nextInt(480);
        // finaly is the full display height, including the banner strip that was taken out of
        // screenH.
        finaly = screenH + advHeight;
    }
}
