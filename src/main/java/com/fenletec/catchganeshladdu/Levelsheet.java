/*
 * Draws the level-selection screen and maps taps to a level choice or a page change, storing the
 * results in static Gameplay and MainActivity fields. Level_Canvas must have drawn at least once
 * before a tap is handled, because the hit test reuses the slot width and height it records.
 * MainActivity.gameLevel acts as the count of unlocked levels: slots numbered up to it show their
 * number and can be chosen, and the others show a lock.
 */
package com.fenletec.catchganeshladdu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;

/**
 * Level picker with three pages (page 0..2) of 12 slots each. Slots at index 30 and above are not
 * drawn.
 */
public class Levelsheet {
	float height, width;
	float lx, ly;
	boolean leftclick = false;
	boolean rightclick = false;
	Rect right, left;
	/**
	 * Static, so all instances share the current page and it is kept across them.
	 */
	public static int page = 0;
	Paint withoutStroke = new Paint();
	int lcounter = 0;
	int cfn = 0;
	int cfb = 0;

	public void getLevelNo() {
		
		// Raises the unlocked count to the current level when play has gone beyond it; it never
		// lowers the count.
		if(Gameplay.levelno>=MainActivity.gameLevel){
			MainActivity.gameLevel=Gameplay.levelno;
		}
    
		withoutStroke.setTypeface(Typeface.DEFAULT_BOLD);
		withoutStroke.setTextSize(Gameplay.screenH / 22.0F);
		withoutStroke.setAntiAlias(true);
		withoutStroke.setSubpixelText(true);
		withoutStroke.setColor(Gameplay.ctx.getResources().getColor(
				R.color.deepgreen));
	}

	public void Level_Canvas(Canvas canvas) {
		getLevelNo();
    
		// Slot numbering starts at page*12, so page 1 begins at level 13.
		lcounter = page * 12;
		canvas.drawBitmap(Image_store.levelpage,0, 0, null);
		width = Image_store.level.getWidth();
		height = Image_store.level.getHeight();
     
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 7; j++) {
				
				// Only odd rows (1, 3, 5, 7) and odd columns (1, 3, 5) hold slots: 4x3 = 12,
				// matching page*12.
				if (i % 2 != 0 && j % 2 != 0) {
					
			
					
					// lcounter advances only on unlocked slots, so once it reaches gameLevel,
					// every later slot on the page draws the lock.
					if (lcounter < MainActivity.gameLevel) {
     
						if(lcounter<30){
							 
							// Slot j is centred on j*width and placed a quarter of a slot height
							// below row i. With width 120, column 1 spans x 60 to 180.
							canvas.drawBitmap(Image_store.level, (j * width)
								- (width / 2f), (int) (i * height + (height / 4f)), null);

						// The number sits at two thirds of the slot height, centred on the same
						// column.
						canvas.drawText(
								String.valueOf(lcounter + 1),
								(j * width) - (withoutStroke.measureText(String.valueOf(lcounter + 1)) / 2f),
								(int) (((i * height) + (height / 4f)) + (height / 1.5)),
								withoutStroke);

						lcounter++;
						}
						
					} else {
						if(lcounter<30){
						canvas.drawBitmap(Image_store.levellock, (j * width)
								- (width / 2f), (int) (i * height + (height / 4f)), null);
						
						}
					}

				}
			}
		}
		

		withoutStroke.setColor(Gameplay.ctx.getResources().getColor(
				R.color.deepgreen));
		canvas.drawText(
				String.valueOf(page + 1),
				( Gameplay.screenW/2f)- (withoutStroke.measureText(String.valueOf(page + 1))/2f), (float)
				(Gameplay.screenH * 0.95),
				withoutStroke);

		if (leftclick) {
			canvas.drawBitmap(Image_store.left, 3, (int) (0.9 * Gameplay.screenH),
					null);

		} else {
			canvas.drawBitmap(Image_store.left, 3, (int) (0.9 * Gameplay.screenH),
					null);

		}
		if (rightclick) {
			canvas.drawBitmap(Image_store.right, (int) (0.75 * Gameplay.screenW),
					(int) (0.9 * Gameplay.screenH), null);

		} else {
			canvas.drawBitmap(Image_store.right, (float)
					(0.75 * Gameplay.screenW), (int) (0.9 * Gameplay.screenH), null);

		}
		
		

	}

	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
		// Only releases are handled, and a level tap is checked before the page arrows.
		case MotionEvent.ACTION_UP: {
			lx = (int) event.getX();
			ly = (int) event.getY();

			rectangle();
			Get_Level();

			// Paging wraps around: left from page 0 goes to page 2, and right from page 2 goes to
			// page 0.
			if (left.contains((int) lx, (int) ly)) {
				leftclick = true;
				if (page == 0) {
					page = 2;
				} else {
					page--;
				}
			}

			else if (right.contains((int) lx, (int) ly)) {
				rightclick = true;
				if (page == 2) {
					page = 0;

				} else {
					page++;
				}
			}

		}

		}
		return true;

	}

	public void rectangle() {
		left = new Rect(3, (int) (Gameplay.screenH * 0.9),
				Image_store.left.getWidth() + 3,
				(int) (Gameplay.screenH * 0.9) + Image_store.left.getHeight());
		right = new Rect((int) (Gameplay.screenW * 0.75),
				(int) (Gameplay.screenH * 0.9),
				(int) (Gameplay.screenW * 0.75) + Image_store.right.getWidth(),
				(int) (Gameplay.screenH * 0.9) + Image_store.right.getHeight());

	}

	private void Get_Level() {
		// Counts slots in the same order Level_Canvas draws them, starting from the first level on
		// this page.
		int levelcount = (page * 12) + 1;
  
			for (int i = 0; i < 8; i++) {
				for (int j = 0; j < 7; j++) {
					if (i % 2 != 0 && j % 2 != 0) {
						// The hit box spans a full slot height starting at i*height, a quarter
						// slot above the drawn image. Only unlocked levels can match.
						if ((lx >= ((j * width) - (width / 2f)) && lx <= ((j * width) + (width / 2f)))
								&& (ly >= (int) (i * height) && ly <= (int) (i
										* height + height))
								&& levelcount <= MainActivity.gameLevel) {

								Gameplay.levelno = levelcount;
								Gameplay.isPageLevel = false;
								Gameplay.isPlayingMode = true;	
								
								if(!Gameplay.soundoff){
									Sound.stopSound(0);
									Sound.playSound(0);
								}
								// Zeroing the touch point stops any later slot in the loop from
								// matching the same tap.
								lx = 0;
								ly = 0;
								levelcount = 0;
								lcounter = 0;

						}else{
							levelcount++;
						}	
						
					}
				}
			}
				
	}
	
	
	
}
