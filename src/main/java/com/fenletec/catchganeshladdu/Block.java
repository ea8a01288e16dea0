/*
 * A single falling laddu sprite: the constructor picks one of three bitmaps by colorIndex and
 * starts a LadduAnimation at the given point. draw is then called each frame to paint the sprite,
 * grow it and advance the animation. While play is running, it also adds one to Gameplay.laducount
 * when the laddu first drops below the screen, unless colorIndex is 2.
 */
package com.fenletec.catchganeshladdu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class Block {

	public int xCord;
	public int yCord;
	public Rect rectangle;
	public int speedx;
	public int speedy;
	public int colorIndex = 0;
	boolean isVisible = false;
	private int count;

	public Bitmap img;
    private int scalex;
    private int scaley;
	public LadduAnimation animation;
	private int counter;

	public Block(int colorIndex, int xCord, int yCord) {
		this.colorIndex = colorIndex;
		this.xCord = xCord;
		this.yCord = yCord;
		animation = new LadduAnimation(this.xCord, this.yCord);
		rectangle = new Rect(animation.animx, animation.animy,
				animation.animx + Image_store.ladu1.getWidth(), animation.animy
						+ Image_store.ladu1.getHeight());
		isVisible = true;
		switch (colorIndex) {

		case 0:
			img = Image_store.ladu1;
			break;
		case 1:
			img = Image_store.ladu2;
			break;
		case 2:
			img = Image_store.ladu3;
			break;
		default:
			break;
		}
	}

	public Rect getRectangle() {

		// The hit box uses ladu1's size at the current animation position, not the scaled size
		// that draw paints.
		return new Rect(animation.animx, animation.animy, animation.animx
				+ Image_store.ladu1.getWidth(), animation.animy
				+ Image_store.ladu1.getHeight());

	}

	public void setRectangle(Rect rectangle) {
		this.rectangle = rectangle;
	}

	public void draw(Canvas c) {

		if (!Gameplay.paused
				&& !Gameplay.islevelCompleted
				&& !Gameplay.isLevelFailed) {
			
			// grow the laddu a little every third frame until it reaches its size
			if(scalex<=img.getWidth()/1.25){
			    // With an image 100 wide, the drawn width starts at 25; scalex rises by 2 on every
			    // third frame while it is at most 80, so it stops at 82 and the laddu ends 107
			    // wide.
			    count++;
			    if(count%3==0){
			     scalex+=2;
			     scaley+=2;
			    }
			   }
			c.drawBitmap(img, new Rect(0, 0, img.getWidth(), img.getHeight()),
			 new Rect(animation.animx, animation.animy, animation.animx+img.getWidth()/4+scalex, animation.animy+img.getHeight()/4+scaley),
			 MainActivity.clear);
			animation.projectile_loop();
			if (animation.animy > Gameplay.screenH) {
				// counter keeps rising on every frame below the screen, so the counter == 1 test
				// adds to laducount only on the first such frame.
				counter++;
				if (counter == 1 && colorIndex!=2) {
					Gameplay.laducount++;
				}
			}
		} else {
			// When paused, completed or failed, the laddu is drawn at its current size without
			// growing or moving.
			c.drawBitmap(img, new Rect(0, 0, img.getWidth(), img.getHeight()),
					new Rect(animation.animx, animation.animy, animation.animx+img.getWidth()/4+scalex, animation.animy+img.getHeight()/4+scaley),
					MainActivity.clear);
		}
	}

}
