package com.fenletec.catchganeshladdu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;

/**
 * The host's part, for the start and the tests: launches Loading as Android would, starts
 * MainActivity with the intent that Loading sent, creates the surface of the layout's Gameplay
 * view, and draws, touches and keys the game.
 */
class Game {
	Loading loading;
	ActivityController<MainActivity> controller;
	MainActivity activity;
	Gameplay view;
	FakeSurfaceHolder holder;

	/** A new process starts with the static fields as the classes declare them. */
	static void freshProcess() {
		Gameplay.ishomepage = Gameplay.isPageLevel = Gameplay.isPlayingMode = Gameplay.paused = false;
		Gameplay.isexitpage = Gameplay.islevelCompleted = Gameplay.isLevelFailed = false;
		Gameplay.resetGameLevel = Gameplay.goToNextLevel = Gameplay.ismove = false;
		Gameplay.levelno = 1;
		Gameplay.totalScore = Gameplay.laducount = Gameplay.count = 0;
		Gameplay.blocklist.clear();
		MainActivity.gameLevel = 0;
		MainActivity.right = false;
		Mainmenu.aboutpage = Mainmenu.helppage = false;
		Mainmenu.hometouch = true;
		Levelsheet.page = 0;
		Loading.loadingprocess = 0;
	}

	static Game launch() throws InterruptedException {
		freshProcess();
		Game game = new Game();
		game.loading = Robolectric.buildActivity(Loading.class).setup().get();
		Intent started = null;
		for (int i = 0; i < 3000 && started == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			started = shadowOf(game.loading).getNextStartedActivity();
			if (started == null) {
				Thread.sleep(10);
			}
		}
		game.controller = Robolectric.buildActivity(MainActivity.class, started).setup();
		game.activity = game.controller.get();
		game.view = game.activity.findViewById(R.id.gameplay);
		game.holder = shadowOf(game.view).getFakeSurfaceHolder();
		game.surfaceCreated();
		return game;
	}

	/** Android creates the surface once the window shows, and destroys it when the window hides. */
	void surfaceCreated() {
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
	}

	void surfaceDestroyed() {
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceDestroyed(holder);
		}
	}

	/** Draws one frame of the view, as the drawing thread does on a real surface. */
	Bitmap frame() {
		Bitmap bitmap = Bitmap.createBitmap(Loading.screenW, Loading.screenH, Bitmap.Config.ARGB_8888);
		view.onDraw(new Canvas(bitmap));
		return bitmap;
	}

	void frames(int n) {
		Canvas canvas = new Canvas(Bitmap.createBitmap(Loading.screenW, Loading.screenH, Bitmap.Config.ARGB_8888));
		for (int i = 0; i < n; i++) {
			view.onDraw(canvas);
		}
	}

	/** The colour at a point of a new frame, without alpha. */
	int pixel(float x, float y) {
		return frame().getPixel((int) x, (int) y) & 0xFFFFFF;
	}

	void touch(int action, float x, float y) {
		view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void key(int keyCode) {
		activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	/** Home menu: Play, then on the level sheet the page of the level and the level's slot. */
	void play(int level) {
		frame();
		tap(buttonX(), Gameplay.blockH * 1.8f + 5);
		frame();
		while (Levelsheet.page != (level - 1) / 12) {
			tap(Gameplay.screenW * 0.75f + 5, Gameplay.screenH * 0.9f + 5);
			frame();
		}
		tapSlot((level - 1) % 12);
		frame();
	}

	/** Taps the slot of the level sheet's page at index 0 to 11, row by row. */
	void tapSlot(int index) {
		int width = Image_store.level.getWidth(), height = Image_store.level.getHeight();
		tap((2 * (index % 3) + 1) * width, (2 * (index / 3) + 1) * height + height / 2f);
	}

	/** Drags the hand under the first laddu in play until it is caught. */
	Block catchFirstLaddu() {
		Block first = Gameplay.blocklist.get(0);
		float y = Gameplay.screenH - 5;
		touch(MotionEvent.ACTION_DOWN, Gameplay.screenW / 2, y);
		for (int i = 0; i < 300 && Gameplay.blocklist.contains(first); i++) {
			touch(MotionEvent.ACTION_MOVE, first.animation.animx + 13, y);
			frame();
		}
		touch(MotionEvent.ACTION_UP, Gameplay.screenW / 2, y);
		return first;
	}

	/** A point on the menu buttons and on the overlays' buttons. */
	static float buttonX() {
		return Gameplay.blockW * 1.3f + 10;
	}
}
