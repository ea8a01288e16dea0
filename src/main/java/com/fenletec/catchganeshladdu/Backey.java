/*
 * Draws a two-button overlay while the game is paused and handles its touches. drawbutton paints
 * the button bitmaps and their outlined labels each frame, and backtouch turns a press and release
 * over a button into changes of Gameplay's static flags. The two pressed flags are the shared
 * state: backtouch sets them, and drawbutton reads them to show menubar1 for a held button.
 * Drawing and hit testing both use the origins blockW*1.3 with blockH*3 and blockH*5, so they line
 * up only while both keep those numbers.
 */
package com.fenletec.catchganeshladdu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;

public class Backey {

	/**
	 * Rebuilt on every backtouch call from the current block sizes and menubar bitmap, so they
	 * follow size changes; being static, one pair is shared by all instances.
	 */
	static Rect home, resume;

	/**
	 * pp draws the outline stroke of each label, and wspp draws the filled text on top of it.
	 */
	Paint pp = new Paint();
	Paint wspp = new Paint();

	boolean isHomeBtnPressed = false;
	boolean isResumeBtnPressed = false;

	int px = 0, py = 0;

	public void drawbutton(Canvas can) {

		if (!isHomeBtnPressed) {
			can.drawBitmap(Image_store.menubar, (float) (Gameplay.blockW * 1.3),
					Gameplay.blockH * 3, null);
		} else {
			can.drawBitmap(Image_store.menubar1,
					(float) (Gameplay.blockW * 1.3), Gameplay.blockH * 3, null);
		}

		if (!isResumeBtnPressed) {
			can.drawBitmap(Image_store.menubar, (float) (Gameplay.blockW * 1.3),
					Gameplay.blockH * 5, null);
		} else {
			can.drawBitmap(Image_store.menubar1,
					(float) (Gameplay.blockW * 1.3), Gameplay.blockH * 5, null);
		}

		backtdraw(can);
	}

	/**
	 * Each label is drawn twice at one point, stroke first and fill second, so the fill covers the
	 * stroke's inner half and leaves an outline. x centres the text on the bar as blockW*1.4 +
	 * half the bar width - half the text width; with blockW 100, a bar 400 wide and text 120 wide,
	 * x = 140 + 200 - 60 = 280.
	 */
	@SuppressWarnings("deprecation")
	private void backtdraw(Canvas canvas) {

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
						.getString(R.string.home)) * .5), (float) (Gameplay.screenH * .59 - Gameplay.blockH), pp);

		canvas.drawText(Gameplay.ctx.getString(R.string.home),
				(float) (Gameplay.blockW * 1.4 + Image_store.menubar.getWidth()
						* .5 - wspp.measureText(Gameplay.ctx
						.getString(R.string.home)) * .5), (float) (Gameplay.screenH * .59  - Gameplay.blockH),
				wspp);

		canvas.drawText(Gameplay.ctx.getString(R.string.Resume),
				(float) (Gameplay.blockW * 1.4
						+ Image_store.menubar.getWidth() * .5 - pp
						.measureText(Gameplay.ctx
								.getString(R.string.Resume)) * .5), (float) (Gameplay.screenH * .84  - Gameplay.blockH), pp);

		canvas.drawText(Gameplay.ctx.getString(R.string.Resume),
				(float) (Gameplay.blockW * 1.4
						+ Image_store.menubar.getWidth() * .5 - wspp
						.measureText(Gameplay.ctx
								.getString(R.string.Resume)) * .5), (float) (Gameplay.screenH * .84 - Gameplay.blockH),
				wspp);

	}

	public boolean backtouch(MotionEvent event) {

		home = new Rect((int) (Gameplay.blockW * 1.3),
				Gameplay.blockH * 3, (int) (Gameplay.blockW * 1.3)
						+ Image_store.menubar.getWidth(), (Gameplay.blockH * 3)
						+ Image_store.menubar.getHeight());

		resume = new Rect((int) (Gameplay.blockW * 1.3), Gameplay.blockH
				* 5, (int) (Gameplay.blockW * 1.3)
				+ Image_store.menubar.getWidth(), (Gameplay.blockH * 5)
				+ Image_store.menubar.getHeight());

		// A press only marks the button it lands in; resume is tested first, so it wins wherever
		// the two rectangles overlap.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			px = (int) event.getX();
			py = (int) event.getY();

			if (resume.contains(px, py)) {
				isResumeBtnPressed = true;

			} else if (home.contains(px, py)) {
				isHomeBtnPressed = true;
			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			px = (int) event.getX();
			py = (int) event.getY();

			// A press sets at most one flag, so clearing one in an else-if is enough to restore
			// both images.
			if (isHomeBtnPressed) {
				isHomeBtnPressed = false;
			} else if (isResumeBtnPressed) {
				isResumeBtnPressed = false;
			}

			// The action depends only on where the finger lifts, not on where it went down.
			if (resume.contains(px, py)) {

				if (!Gameplay.soundoff) {
					Sound.stopSound(0);
					Sound.playSound(0);
				}

				Gameplay.paused = false;
			} else if (home.contains(px, py)) {

				if (!Gameplay.soundoff) {
					Sound.stopSound(0);
					Sound.playSound(0);
				}

				// Leaves play for the home page: marks the level for reset and clears the pause,
				// back-move and completion flags.
				Gameplay.islevelCompleted = false;
				Gameplay.resetGameLevel = true;
				Gameplay.isPlayingMode = false;
				Gameplay.ishomepage = true;
				Gameplay.backmove = false;
				Gameplay.islevelCompleted = false;
				Gameplay.paused = false;
			}

		}

		// Always reports the event as handled, whatever its action.
		return true;
	}

}
