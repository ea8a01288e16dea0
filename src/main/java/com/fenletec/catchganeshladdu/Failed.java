/*
 * Draws the level-failed screen and handles its touches. onlevelfailed paints the home and retry
 * buttons, their outlined labels and a large centred title, and backtouch turns a press and
 * release over a button into changes of Gameplay's static flags. The pressed flags are shared:
 * backtouch sets them, and onlevelfailed reads them to show menubar1 for a held button. Drawing
 * and hit testing use the same origins, blockW*1.3 with blockH*3 and blockH*5, so they stay
 * aligned only while both keep them.
 */
package com.fenletec.catchganeshladdu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;

public class Failed {

	/**
	 * Rebuilt on every backtouch call from the current block sizes and menubar bitmap; being
	 * static, they are shared by all instances.
	 */
	static Rect home, retry;

	Paint pp = new Paint();
	Paint wspp = new Paint();

	boolean isHomeBtnPressed = false;
	boolean isRetryBtnPressed = false;

	int px = 0, py = 0;

	public void onlevelfailed(Canvas can) {

		if (!isHomeBtnPressed) {
			can.drawBitmap(Image_store.menubar, (float) (Gameplay.blockW * 1.3),
					Gameplay.blockH * 3, null);
		} else {
			can.drawBitmap(Image_store.menubar1,
					(float) (Gameplay.blockW * 1.3), Gameplay.blockH * 3, null);
		}

		if (!isRetryBtnPressed) {
			can.drawBitmap(Image_store.menubar, (float) (Gameplay.blockW * 1.3),
					Gameplay.blockH * 5, null);
		} else {
			can.drawBitmap(Image_store.menubar1,
					(float) (Gameplay.blockW * 1.3), Gameplay.blockH * 5, null);
		}

		backtdraw(can);

		// The title size must be set after backtdraw, because backtdraw resets both paints to
		// screenH/15 on each call; set earlier, it would be overwritten and the title drawn at
		// label size.
		wspp.setTextSize(Gameplay.screenH / 12.0F);
		pp.setTextSize(Gameplay.screenH / 12.0F);

		// Centred on the screen width: with screenW 1080 and text 400 wide, x = 540 - 200 = 340,
		// with the baseline at 23% of the screen height. The outline pass again comes before the
		// fill pass.
		can.drawText(Gameplay.ctx.getString(R.string.LevelFailed),
				(int) (Gameplay.screenW * .5 - pp.measureText(Gameplay.ctx
						.getString(R.string.LevelFailed)) * .5),
				(float) (Gameplay.screenH * .23), pp);

		can.drawText(Gameplay.ctx.getString(R.string.LevelFailed),
				(int) (Gameplay.screenW * .5 - wspp.measureText(Gameplay.ctx
						.getString(R.string.LevelFailed)) * .5),
				(float) (Gameplay.screenH * .23), wspp);

	}

	@SuppressWarnings("deprecation")
	private void backtdraw(Canvas canvas) {

		// Each label is drawn stroke first and fill second at the same point, giving an outline.
		// Its x is blockW*1.4 + half the bar width - half the text width; with blockW 100, a bar
		// 400 wide and text 120 wide, x = 280.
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

		canvas.drawText(Gameplay.ctx.getString(R.string.home),
				(float) (Gameplay.blockW * 1.4 + Image_store.menubar.getWidth()
						* .5 - pp.measureText(Gameplay.ctx
						.getString(R.string.home)) * .5),
				(float) (Gameplay.screenH * .59 - Gameplay.blockH), pp);

		canvas.drawText(Gameplay.ctx.getString(R.string.home),
				(float) (Gameplay.blockW * 1.4 + Image_store.menubar.getWidth()
						* .5 - wspp.measureText(Gameplay.ctx
						.getString(R.string.home)) * .5),
				(float) (Gameplay.screenH * .59 - Gameplay.blockH), wspp);

		canvas.drawText(Gameplay.ctx.getString(R.string.Retry),
				(float) (Gameplay.blockW * 1.4
						+ Image_store.menubar.getWidth() * .5 - pp
						.measureText(Gameplay.ctx
								.getString(R.string.Retry)) * .5), (float) (Gameplay.screenH * .84 - Gameplay.blockH), pp);

		canvas.drawText(Gameplay.ctx.getString(R.string.Retry),
				(float) (Gameplay.blockW * 1.4
						+ Image_store.menubar.getWidth() * .5 - wspp
						.measureText(Gameplay.ctx
								.getString(R.string.Retry)) * .5), (float) (Gameplay.screenH * .84 - Gameplay.blockH),
				wspp);

	}

	public boolean backtouch(MotionEvent event) {

		home = new Rect((int) (Gameplay.blockW * 1.3),
				Gameplay.blockH * 3, (int) (Gameplay.blockW * 1.3)
						+ Image_store.menubar.getWidth(), (Gameplay.blockH * 3)
						+ Image_store.menubar.getHeight());

		retry = new Rect((int) (Gameplay.blockW * 1.3), Gameplay.blockH
				* 5, (int) (Gameplay.blockW * 1.3)
				+ Image_store.menubar.getWidth(), (Gameplay.blockH * 5)
				+ Image_store.menubar.getHeight());

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			px = (int) event.getX();
			py = (int) event.getY();

			// Only the button under the press is marked; retry is tested first, so it wins where
			// the rectangles overlap.
			if (retry.contains(px, py)) {
				isRetryBtnPressed = true;

			} else if (home.contains(px, py)) {
				isHomeBtnPressed = true;
			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			px = (int) event.getX();
			py = (int) event.getY();

			// A press sets at most one flag, so one else-if clear restores both button images.
			if (isHomeBtnPressed) {
				isHomeBtnPressed = false;
			} else if (isRetryBtnPressed) {
				isRetryBtnPressed = false;
			}

			// The outcome depends only on where the finger lifts. Retry clears the failed state
			// and asks for a level reset without touching isPlayingMode, while home also leaves
			// play mode and turns on the home page.
			if (retry.contains(px, py)) {
				
				Gameplay.isLevelFailed = false;
				Gameplay.resetGameLevel = true;

				if (!Gameplay.soundoff) {
					Sound.stopSound(0);
					Sound.playSound(0);
				}
			} else if (home.contains(px, py)) {
 
				if (!Gameplay.soundoff) {
					Sound.stopSound(0);
					Sound.playSound(0);
				}

				Gameplay.islevelCompleted = false;
				Gameplay.resetGameLevel = true;
				Gameplay.isPlayingMode = false;
				Gameplay.ishomepage = true;
				Gameplay.backmove = false;
				Gameplay.islevelCompleted = false;
				Gameplay.paused = false;
			}

		}

		// Always reports the event as handled.
		return true;
	}

}
