/*
 * Draws the in-play status bar: the lost-laddu tally on the left, and the score against the target
 * centred near 65% of the width. Each string is drawn twice at the same spot, first with the
 * outlined paint lp and then with the filled paint wslp on top, which gives outlined text. Both
 * paints are set up again on every call.
 */
package com.fenletec.catchganeshladdu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Draws the lost-laddu count and the score during play.
 *
 */
public class Gametext {
	Paint lp, wslp;

	public Gametext() {
		lp = new Paint();
		wslp = new Paint();
	}

	public void drawlostandscoretext(Canvas c) {

		// Text height is a twentieth of the screen width, for example 54 pixels on a 1080-wide
		// screen, with the baseline at 4% of screenH.
		lp.setTextSize(Gameplay.screenW / 20);
		lp.setAntiAlias(true);
		lp.setSubpixelText(true);
		lp.setStyle(Paint.Style.STROKE);
		lp.setStrokeWidth(2);
		wslp.setTypeface(Typeface.DEFAULT_BOLD);
		lp.setTypeface(Typeface.DEFAULT_BOLD);
		lp.setColor(Gameplay.ctx.getResources().getColor(R.color.strokeColor));
		wslp.setTextSize(Gameplay.screenW / 20);
		wslp.setAntiAlias(true);
		wslp.setSubpixelText(true);
		wslp.setColor(Gameplay.ctx.getResources().getColor(R.color.deepgreen));
		c.drawText(Gameplay.ctx.getString(R.string.LostLaddu) + ": " + Gameplay.laducount + "/"
				+ Gameplay.nofladu, (float) (Gameplay.screenW * 0.01), (float) (Gameplay.screenH * 0.04), lp);
		c.drawText(Gameplay.ctx.getString(R.string.LostLaddu) + ": " + Gameplay.laducount + "/"
				+ Gameplay.nofladu, (float) (Gameplay.screenW * 0.01), (float) (Gameplay.screenH * 0.04), wslp);
		// The score string is centred on 65% of the width by subtracting half of its measured
		// width; each pass measures with its own paint.
		c.drawText( Gameplay.ctx.getString(R.string.Score) + ": " + Gameplay.totalScore + "/ " + Gameplay.target,
				(int)(Gameplay.screenW*0.65 - lp.measureText(Gameplay.ctx.getString(R.string.Score) + ": " + Gameplay.totalScore + "/ " + Gameplay.target) *0.5),
				(float) (Gameplay.screenH * 0.04), lp);
		c.drawText( Gameplay.ctx.getString(R.string.Score) + ": " + Gameplay.totalScore + "/ " + Gameplay.target,
				(int)(Gameplay.screenW*0.65 - wslp.measureText(Gameplay.ctx.getString(R.string.Score) + ": " + Gameplay.totalScore + "/ " + Gameplay.target) *0.5),
				(float) (Gameplay.screenH * 0.04), wslp);
	}

}
