/*
 * Draws the exit confirmation dialog and handles its yes and no buttons. drawexitbutton paints the
 * dialog image, recomputes the two button rectangles and draws each button in its normal or
 * pressed image; exittdraw then draws the prompt and labels on top. exittouch hit-tests against
 * those rectangles, so drawexitbutton must have run at least once before it is called. Releasing
 * on yes saves and exits through MainActivity, and releasing on no returns to the home page.
 */
package com.fenletec.catchganeshladdu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;

public class Quit {
	/**
	 * Stroke paint for the outline drawn behind each string; wspp fills the same string in deep
	 * green on top of it.
	 */
	Paint pp=new Paint();
	Paint wspp=new Paint();
    Paint ppaint = new Paint();
	Paint stpaint = new Paint();
	Rect no,yes;
	int pix=0,piy=0;

	boolean isYesBtnPressed = false;
	boolean isNoBtnPressed = false;

	public Quit() {

	}
	public void drawexitbutton(Canvas can) {
		ppaint.setColor(Gameplay.ctx.getResources().getColor(R.color.strokeColor));
		ppaint.setAlpha(220);
		stpaint.setStyle(Paint.Style.STROKE);
		stpaint.setStrokeWidth(2f);
		stpaint.setColor(Gameplay.ctx.getResources().getColor(R.color.paincolor));
		can.drawBitmap(Image_store.exitdialog,(float)(Gameplay.screenW*.08), (float) (Gameplay.screenH * .15), MainActivity.clear);
		// Both buttons are centred horizontally, with the left edge at screenW/2 minus half the
		// menubar width, halved as an integer. With screenW 720 and a 400 by 100 menubar, yes
		// spans x 160 to 560 and y 300 to 400, and no, placed at 4.5 heights, spans y 450 to 550.
		yes = new Rect((int)(Gameplay.screenW /2.0f -Image_store.menubar.getWidth()/2), Image_store.menubar.getHeight() * 3,(int)(Gameplay.screenW /2.0f -Image_store.menubar.getWidth()/2)+Image_store.menubar.getWidth(),Image_store.menubar.getHeight() * 3+Image_store.menubar.getHeight());
		if(!isYesBtnPressed) {
			can.drawBitmap(Image_store.menubar,(Gameplay.screenW/2.0f-Image_store.menubar.getWidth()/2),Image_store.menubar.getHeight()*3,null);
		}else{
			can.drawBitmap(Image_store.menubar1,(Gameplay.screenW/2.0f-Image_store.menubar.getWidth()/2),Image_store.menubar.getHeight()*3,null);
		}
		no = new Rect((int)(Gameplay.screenW /2.0f -Image_store.menubar.getWidth()/2), (int)(Image_store.menubar.getHeight() * 4.5),(int)(Gameplay.screenW /2.0f -Image_store.menubar.getWidth()/2)+Image_store.menubar.getWidth(),(int)(Image_store.menubar.getHeight() * 4.5)+Image_store.menubar.getHeight());
		if(!isNoBtnPressed) {
			can.drawBitmap(Image_store.menubar,(Gameplay.screenW/2.0f-Image_store.menubar.getWidth()/2),(float)(Image_store.menubar.getHeight()*4.5),null);
		}else{
			can.drawBitmap(Image_store.menubar1,(Gameplay.screenW/2.0f-Image_store.menubar.getWidth()/2),(float)(Image_store.menubar.getHeight()*4.5),null);
		}
		exittdraw(can);
	}
	public void exittdraw(Canvas canvas) {
		// Text size scales with screen height: screenH/25 for the prompt and screenH/20 for the
		// labels. Both paints are reset here on every frame because the label size set further
		// down carries over.
		pp.setTextSize(Gameplay.screenH /25.0f);
		pp.setAntiAlias(true);
		pp.setSubpixelText(true);
		pp.setTypeface(Typeface.DEFAULT_BOLD);
		pp.setStyle(Paint.Style.STROKE);
		pp.setStrokeWidth(3);
		pp.setColor(Gameplay.ctx.getResources().getColor(R.color.strokeColor));
		wspp.setTextSize(Gameplay.screenH /25.0f);
		wspp.setTypeface(Typeface.DEFAULT_BOLD);
		wspp.setAntiAlias(true);
		wspp.setSubpixelText(true);
		wspp.setColor(Gameplay.ctx.getResources().getColor(R.color.deepgreen));
		// Each string is drawn twice in the same place, stroke first and fill on top, which gives
		// outlined text. The x position centres the text on the button column: button left, plus
		// half the button width, minus half the measured text width.
		canvas.drawText(Gameplay.ctx.getString(R.string.WantExit),(float)(Gameplay.screenW /2.0f -Image_store.menubar.getWidth()/2 + Image_store.menubar.getWidth() * .5 -pp.measureText(Gameplay.ctx.getString(R.string.WantExit)) * .5), (float) (Gameplay.screenH * .435 -Image_store.menubar.getHeight()), pp);
		canvas.drawText(Gameplay.ctx.getString(R.string.WantExit),(float)(Gameplay.screenW /2.0f -Image_store.menubar.getWidth()/2 + Image_store.menubar.getWidth() * .5 - wspp.measureText(Gameplay.ctx.getString(R.string.WantExit)) * .5), (float) (Gameplay.screenH * .435 -Image_store.menubar.getHeight()), wspp);
		wspp.setTextSize(Gameplay.screenH / 20.0f);
		pp.setTextSize(Gameplay.screenH / 20.0f);
		// Baselines are fractions of screen height; the yes label is moved up by one menubar
		// height and the no label is not.
		canvas.drawText(Gameplay.ctx.getString(R.string.Yes),(float)(Gameplay.screenW /2.0f -Image_store.menubar.getWidth()/2 + Image_store.menubar.getWidth() * .5-pp.measureText(Gameplay.ctx.getString(R.string.Yes)) * .5), (float) (Gameplay.screenH * .626 -Image_store.menubar.getHeight()), pp);
		canvas.drawText(Gameplay.ctx.getString(R.string.Yes),(float)(Gameplay.screenW /2.0f -Image_store.menubar.getWidth()/2 + Image_store.menubar.getWidth() * .5-wspp.measureText(Gameplay.ctx.getString(R.string.Yes)) * .5), (float) (Gameplay.screenH * .626 -Image_store.menubar.getHeight()), wspp);
		canvas.drawText(Gameplay.ctx.getString(R.string.No),(float)(Gameplay.screenW /2.0f -Image_store.menubar.getWidth()/2 + Image_store.menubar.getWidth() * .5-pp.measureText(Gameplay.ctx.getString(R.string.No)) * .5), (float) (Gameplay.screenH * .695), pp);
		canvas.drawText(Gameplay.ctx.getString(R.string.No),(float)(Gameplay.screenW /2.0f -Image_store.menubar.getWidth()/2 + Image_store.menubar.getWidth() * .5-wspp.measureText(Gameplay.ctx.getString(R.string.No)) * .5), (float) (Gameplay.screenH * .695), wspp);

	}
	public boolean exittouch(MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			pix=(int)event.getX();
			piy=(int)event.getY();
			if(yes.contains(pix,piy)){
				isYesBtnPressed = true;
			}else if(no.contains(pix,piy)){
				isNoBtnPressed = true;
			}
		}

		if(event.getAction()==MotionEvent.ACTION_UP){
			pix=(int)event.getX();
			piy=(int)event.getY();
			// Lifting the finger clears the pressed flag set on ACTION_DOWN, so the normal image
			// is drawn again.
			if(isYesBtnPressed){
				isYesBtnPressed=false;
			}else if(isNoBtnPressed){
				isNoBtnPressed=false;
			}
			// As on the menu, the action depends on where the finger lifts.
			if(yes.contains(pix,piy)){
				if(!Gameplay.soundoff){
					Sound.stopSound(0);
					Sound.playSound(0);
				}
				// Gameplay.ctx is cast to MainActivity, so it must be that activity; exit saves
				// the level state before finishing.
				Gameplay.isexitpage = false;
				((MainActivity)Gameplay.ctx).exit();
			}else if(no.contains(pix,piy)){
				if(!Gameplay.soundoff){
					Sound.stopSound(0);
					Sound.playSound(0);
				}
				// No closes the dialog and returns to the home screen.
				Gameplay.isexitpage = false;
				Gameplay.ishomepage = true;
			}
		}
		// Always reports the event as consumed.
		return true;
	}
}
