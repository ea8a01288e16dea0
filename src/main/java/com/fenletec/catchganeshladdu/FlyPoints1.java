/*
 * A rising score label with an orange fill: setPoints places it, keeps the values in index and
 * styles a black outline paint and the fill paint. paint draws each value outline first and fill
 * second, then lifts the whole label. When the rise passes a fifth of the screen height, y returns
 * to 0 and isVisible starts returning false.
 */
package com.fenletec.catchganeshladdu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

public class FlyPoints1 {
	protected int xCord, yCord;
	protected int[] index;
	private boolean visible;
	protected int y;
	Paint pp = new Paint();
	Paint wspp = new Paint();

	public void setPoints(int xCord, int yCord, int[] index,
			boolean visible) {
		this.xCord = xCord;
		this.yCord = yCord;

		this.index = index;
		this.visible = visible;
		
		
		pp.setTextSize(Gameplay.screenH/20.0F);
		pp.setAntiAlias(true);
		pp.setSubpixelText(true);
		pp.setTypeface(Typeface.DEFAULT_BOLD);

		pp.setStyle(Paint.Style.STROKE);
		pp.setStrokeWidth(3);
		pp.setColor(Color.BLACK);

		wspp.setTextSize(Gameplay.screenH/20.0F);
		wspp.setTypeface(Typeface.DEFAULT_BOLD);

		wspp.setAntiAlias(true);
		wspp.setSubpixelText(true);
		wspp.setColor(Gameplay.ctx.getResources().getColor(R.color.orange));
	}

	public boolean isVisible() {
		return visible;
	}

	public void paint(Canvas g) {

		// A call before setPoints meets a null index; the catch swallows the exception, so nothing
		// is drawn that frame.
		try {

			if (Gameplay.isPlayingMode) {

				for (int i = 0; i < index.length; i++) {

					// Each value is placed screenW*0.05 to the right of the one before; with
					// screenW 1000, i = 2 starts 100 pixels past xCord.
					g.drawText(String.valueOf(index[i]), xCord
							+ i * Gameplay.screenW*.05f, yCord - y, pp);
					
					g.drawText(String.valueOf(index[i]), xCord
							+ i * Gameplay.screenW*.05f, yCord - y, wspp);

					
				}

				// The rise step is int(screenH*0.00625) per frame in play mode; with screenH 800,
				// 33 steps of 5 give 165, which passes the limit of 160.
				y += (int) (Gameplay.screenH*.00625f);
			}
			if (y > (int) (Gameplay.screenH*.20f)) {
				y = 0;
				visible = false;
			}

		} catch (Exception e) {

		}

	}
}
