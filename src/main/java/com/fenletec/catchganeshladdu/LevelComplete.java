/*
 * Draws the level-complete panel with Home and Next buttons and handles touches on it, talking to
 * the game only through static flags on Gameplay. onlevelcompleted draws the buttons and outlined
 * labels on each frame, and backtouch turns a press and release into either a move to the next
 * level or a return to the home page. The button rectangles are rebuilt from menubar's size on
 * every touch, so they match the drawn buttons.
 */
package com.fenletec.catchganeshladdu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;

public class LevelComplete {
	static Rect next;
	static Rect home;
	static Rect retry;
	Paint pp = new Paint();
	Paint wspp = new Paint();
	/**
	 * Set on ACTION_DOWN inside a button and cleared on ACTION_UP; these flags choose between the
	 * normal and pressed bitmaps.
	 */
	boolean isHomeBtnPressed = false;
	boolean isNextBtnPressed = false;
	int px = 0;
	int py = 0;

	public void onlevelcompleted(Canvas can) {

		if (!isHomeBtnPressed) {
			can.drawBitmap(Image_store.menubar, (float) (Gameplay.blockW * 1.3),
					Gameplay.blockH * 3, null);
		} else {
			can.drawBitmap(Image_store.menubar1, (float) (Gameplay.blockW * 1.3),
					Gameplay.blockH * 3, null);
		}
		if (!isNextBtnPressed) {
			can.drawBitmap(Image_store.menubar, (float) (Gameplay.blockW * 1.3),
					Gameplay.blockH * 5, null);
		} else {
			can.drawBitmap(Image_store.menubar1, (float) (Gameplay.blockW * 1.3),
					Gameplay.blockH * 5, null);
		}
		// Must run before the title is drawn, because it sets the text size, typeface and colours
		// of both paints.
		backtdraw(can);
		// The title is drawn twice at the same spot, first with the stroke paint and then with the
		// fill paint, which gives an outline. It is centred by subtracting half its measured width
		// from mid-screen.
		can.drawText(Gameplay.ctx.getString(R.string.LevelComplted), (int) ((Gameplay.screenW * 0.5) - (pp.measureText(Gameplay.ctx
				.getString(R.string.LevelComplted)) * 0.5)), (float) (Gameplay.screenH * 0.23), pp);
		 can.drawText(Gameplay.ctx.getString(R.string.LevelComplted),(int)
				 ((Gameplay.screenW * 0.5) - (wspp.measureText((Gameplay.ctx
				 .getString(R.string.LevelComplted))) * 0.5)),(float)( Gameplay.screenH * 0.23),wspp);

	}

	private void backtdraw(Canvas canvas) {
		// The paints are reconfigured on every frame. Text size scales with screen height, for
		// example 1280/15 gives about 85.3 pixels.
		pp.setTextSize(Gameplay.screenH / 15.0F);
		pp.setAntiAlias(true);
		pp.setSubpixelText(true);
		pp.setTypeface(Typeface.DEFAULT_BOLD);
		pp.setStyle(Paint.Style.STROKE);
		pp.setStrokeWidth(3);
		pp.setColor(Gameplay.ctx.getResources().getColor(R.color.strokeColor));

		wspp.setTextSize(Gameplay.screenH / 15.0F);
		wspp.setAntiAlias(true);
		wspp.setSubpixelText(true);
		wspp.setTypeface(Typeface.DEFAULT_BOLD);
		wspp.setColor(Gameplay.ctx.getResources().getColor(R.color.deepgreen));

		// Each label is centred on its button by adding half the bar width and subtracting half
		// the text width.
		canvas.drawText(
				Gameplay.ctx.getString(R.string.home),
				(float) ((Gameplay.blockW * 1.4) + (Image_store.menubar
						.getWidth() * 0.5) - (pp.measureText(Gameplay.ctx
						.getString(R.string.home)) * 0.5)),
				(float) (Gameplay.screenH * 0.59 - Gameplay.blockH), pp);
		canvas.drawText(
				Gameplay.ctx.getString(R.string.home),
				(float) ((Gameplay.blockW * 1.4) + (Image_store.menubar
						.getWidth() * 0.5) - (wspp.measureText(Gameplay.ctx
						.getString(R.string.home)) * 0.5)),
				(float) (Gameplay.screenH * 0.59 - Gameplay.blockH), wspp);
		canvas.drawText(
				Gameplay.ctx.getString(R.string.Next),
				(float) ((Gameplay.blockW * 1.4) + (Image_store.menubar
						.getWidth() * 0.5) - (pp.measureText(Gameplay.ctx
						.getString(R.string.Next)) * 0.5)),
				(float) (Gameplay.screenH * 0.84 - Gameplay.blockH), pp);
		canvas.drawText(
				Gameplay.ctx.getString(R.string.Next),
				(float) ((Gameplay.blockW * 1.4) + (Image_store.menubar
						.getWidth() * 0.5) - (wspp.measureText(Gameplay.ctx
						.getString(R.string.Next)) * 0.5)),
				(float) (Gameplay.screenH * 0.84 - Gameplay.blockH), wspp);

	}

	/**
	 * A tap takes effect on release, and the action depends only on where ACTION_UP lands,
	 * whichever button received ACTION_DOWN.
	 */
	public boolean backtouch(MotionEvent event) {
		home = new Rect((int) (Gameplay.blockW * 1.3), Gameplay.blockH * 3,
				(int) (Gameplay.blockW * 1.3) + Image_store.menubar.getWidth(),
				(Gameplay.blockH * 3) + Image_store.menubar.getHeight());
		next = new Rect((int) (Gameplay.blockW * 1.3), Gameplay.blockH * 5,
				(int) (Gameplay.blockW * 1.3) + Image_store.menubar.getWidth(),
				(Gameplay.blockH * 5) + Image_store.menubar.getHeight());

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			px = (int) event.getX();
			py = (int) event.getY();

			// Next is tested first, so it wins any point the two rectangles share.
			if (next.contains(px, py)) {
				isNextBtnPressed = true;
			} else if (home.contains(px, py)) {
				isHomeBtnPressed = true;
			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			px = (int) event.getX();
			py = (int) event.getY();

			if (isHomeBtnPressed) {
				isHomeBtnPressed = false;
			} else if (isNextBtnPressed) {
				isNextBtnPressed = false;
			}

			if (next.contains(px, py)) {
				if (!Gameplay.soundoff) {
					Sound.stopSound(0);
					Sound.playSound(0);
				}
				// Next level: these flags ask Gameplay to advance, the score is reset to 0, and an
				// interstitial is shown.
				Gameplay.isNextBtnPressed = true;
				Gameplay.goToNextLevel = true;
				Gameplay.islevelCompleted = false;
				Gameplay.totalScore = 0;
				MainActivity.displayInterstitial();
			} else if (home.contains(px, py)) {
				if (!Gameplay.soundoff) {
					Sound.stopSound(0);
					Sound.playSound(0);
				}
				// Home: leaving play mode and clearing pause returns the game to the home page,
				// and a level reset is requested.
				Gameplay.islevelCompleted = false;
				Gameplay.resetGameLevel = true;
				Gameplay.isPlayingMode = false;
				Gameplay.ishomepage = true;
				Gameplay.backmove = false;
				Gameplay.islevelCompleted = false;
				Gameplay.paused=false;

			}
		}
		return true;
	}
}
