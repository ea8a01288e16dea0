/*
 * Decodes each game bitmap from the app's drawable resources and resizes it to a fraction of the
 * screen size recorded by Loading, keeping the results in static fields that the drawing classes
 * read directly. Construction runs the whole load synchronously, so the caller blocks until the
 * bitmaps are ready; Loading runs it on a worker thread. Loading.screenW and Loading.screenH must
 * be set first, since every target size is computed from them. The loadingprocess flag goes from 0
 * to 100 only after the last bitmap has been scaled, and Loading checks for 100 before opening the
 * main activity.
 */
package com.fenletec.catchganeshladdu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Image_store {

	/**
	 * Held statically so Load can reach the resources; each new instance overwrites it.
	 */
	private static Context ctx;
	/**
	 * Shared bitmaps stay null until Load assigns them, so drawing code must run after loading
	 * completes.
	 */
	public static Bitmap background, background1, helppage, gamepage, aboutpage, exitdialog, homedialog;
	public static Bitmap ganesh, ganesh2, ganesh3, pause, resetgame, level, levelpage;
	public static Bitmap menubar, menubar1;
	public static Bitmap hand, ladu1, ladu2, ladu3, left, right,levellock;
	public static Bitmap play, play1, help, help1, about, about1, resume;
	public static Bitmap soundonun, soundon, soundofun, soundonse, soundofse;
	public static Bitmap homebg;

	GameThread thread = new GameThread();
	Loading loading;

	/**
	 * Stores the context before calling Load, which needs it for getResources on every decode.
	 */
	public Image_store(Context ctx, Loading loading) {
		Image_store.ctx = ctx;
		this.loading = loading;
		Load();
	}

	/**
	 * Each asset is decoded at full size and then replaced by a scaled copy, so the field ends up
	 * holding only the resized bitmap. If screenW or screenH is still 0, the target sizes become
	 * 0, createScaledBitmap throws, and loadingprocess stays at 0.
	 */
	public void Load() {
		
		// Reset so a reload counts as unfinished until the final line runs.
		Loading.loadingprocess = 0;
		background1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.bg);
		background1 = Bitmap.createScaledBitmap(background1, Loading.screenW, Loading.screenH, true);
		helppage = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.helppage);
		helppage = Bitmap.createScaledBitmap(helppage, Loading.screenW, Loading.screenH, true);
		homebg = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.homebg);
		homebg = Bitmap.createScaledBitmap(homebg, Loading.screenW, Loading.screenH, true);
		ganesh = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ganesh);
		// The three Ganesh frames share one size; on a 720x1280 screen, 720 x 0.41667 truncates to
		// 300 and 1280 x 0.4054 truncates to 518.
		ganesh = Bitmap.createScaledBitmap(ganesh, (int) (Loading.screenW * 0.41667), (int) (Loading.screenH * 0.4054), true);
		ganesh2 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ganesh2);
		ganesh2 = Bitmap.createScaledBitmap(ganesh2, (int) (Loading.screenW * 0.41667), (int) (Loading.screenH * 0.4054), true);
		ganesh3 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ganesh3);
		ganesh3 = Bitmap.createScaledBitmap(ganesh3, (int) (Loading.screenW * 0.41667), (int) (Loading.screenH * 0.4054), true);
		ladu1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ladu);
		// Laddu sprites are a twelfth of the width and a sixteenth of the height, giving 60x80 on
		// a 720x1280 screen; integer division truncates.
		ladu1 = Bitmap.createScaledBitmap(ladu1, Loading.screenW/12, Loading.screenH/16, true);
		ladu2 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ladu2);
		ladu2 = Bitmap.createScaledBitmap(ladu2, Loading.screenW/12, Loading.screenH/16, true);
		ladu3 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.white);
		ladu3 = Bitmap.createScaledBitmap(ladu3, Loading.screenW/12, Loading.screenH/16, true);
		hand = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.hand);
		// Both dimensions come from the screen width, so the hand stays square: 0.2083 x 720 =
		// 149.98, truncated to 149.
		hand = Bitmap.createScaledBitmap(hand, (int) (Loading.screenW * 0.2083), (int) (Loading.screenW * 0.2083), true);
		pause = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pause);
		// Integer division truncates: 720/11 = 65 and 1280/15 = 85.
		pause = Bitmap.createScaledBitmap(pause, (Loading.screenW / 11), (Loading.screenH / 15), true);
		level = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.unlock_level);
		level = Bitmap.createScaledBitmap(level, Loading.screenW / 6, Loading.screenH / 10, true);
		exitdialog = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.exitdialog);
		exitdialog = Bitmap.createScaledBitmap(exitdialog, (int) (Loading.screenW * 0.85), (int) (Loading.screenH * 0.7), true);
		levellock = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.levellock);
		levellock = Bitmap.createScaledBitmap(levellock, Loading.screenW / 6, Loading.screenH / 10, true);
		levelpage = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.levelpage);
		// Taller than the screen by Gameplay.advHeight, which is read at this moment, so it must
		// already hold its value for the extra height to apply.
		levelpage = Bitmap.createScaledBitmap(levelpage, Loading.screenW, (int)(Loading.screenH+Gameplay.advHeight), true);
		aboutpage = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.aboutpage);
		aboutpage = Bitmap.createScaledBitmap(aboutpage, Loading.screenW, (int)(Loading.screenH+Gameplay.advHeight), true);
		left = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.left);
		// Arrow sizes come only from the width: 90x72 on a 720-pixel-wide screen.
		left = Bitmap.createScaledBitmap(left, Loading.screenW / 8, Loading.screenW / 10, true);
		right = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.right);
		right = Bitmap.createScaledBitmap(right, Loading.screenW / 8, Loading.screenW / 10, true);
		play = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.play_un);
		// Menu buttons, their pressed variants and the sound toggles share this size, 480x160 on a
		// 720x1280 screen. LevelComplete builds its hit boxes from menubar's dimensions.
		play = Bitmap.createScaledBitmap(play, (int)(Loading.screenW / 1.5), Loading.screenH / 8, true);
		play1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.play_se);
		play1 = Bitmap.createScaledBitmap(play1, (int)(Loading.screenW / 1.5), Loading.screenH / 8, true);
		help = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.help_un);
		help = Bitmap.createScaledBitmap(help, (int)(Loading.screenW / 1.5), Loading.screenH / 8, true);
		help1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.help_se);
		help1 = Bitmap.createScaledBitmap(help1, (int)(Loading.screenW / 1.5), Loading.screenH / 8, true);
		about = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.about_un);
		about = Bitmap.createScaledBitmap(about, (int)(Loading.screenW / 1.5), Loading.screenH / 8, true);
		about1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.about_se);
		about1 = Bitmap.createScaledBitmap(about1,(int)(Loading.screenW / 1.5), Loading.screenH / 8, true);
		soundonun = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.soundonun);
		soundonun = Bitmap.createScaledBitmap(soundonun, (int)(Loading.screenW / 1.5), Loading.screenH / 8, true);
		soundonse = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.soundonse);
		soundonse = Bitmap.createScaledBitmap(soundonse,(int)(Loading.screenW / 1.5), Loading.screenH / 8, true);
		soundofun = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.soundofun);
		soundofun = Bitmap.createScaledBitmap(soundofun, (int)(Loading.screenW / 1.5), Loading.screenH / 8, true);
		soundofse = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.soundofse);
		soundofse = Bitmap.createScaledBitmap(soundofse, (int)(Loading.screenW / 1.5), Loading.screenH / 8, true);
		menubar = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.btn);
		menubar = Bitmap.createScaledBitmap(menubar,(int)(Loading.screenW / 1.5), Loading.screenH / 8, true);
		menubar1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.btn1);
		menubar1 = Bitmap.createScaledBitmap(menubar1,(int)(Loading.screenW / 1.5), Loading.screenH / 8, true);
		// Reached only if every decode and scale above succeeded; Loading's worker thread tests
		// for this value.
		Loading.loadingprocess = 100;
	}

}
