/*
 * Draws the home screen and handles touches on it. homepagedraw shows the about page, the help
 * page, or the menu with play, sound, about and help buttons, and draws a button's pressed image
 * while a finger is down on it. hometouch marks a button as pressed on ACTION_DOWN and acts on
 * ACTION_UP based on where the finger lifts. It does this by changing the static page flags in
 * Gameplay and in this class, which both the drawing code and MainActivity's back key read.
 */
package com.fenletec.catchganeshladdu;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

public class Mainmenu {

	/**
	 * Set by the about button; cleared by the back key in MainActivity, which also turns hometouch
	 * back on.
	 */
	static boolean aboutpage = false;
	int ne_x, ne_y;
	/**
	 * While this is false, touches are ignored; it stays false while the about or help page is
	 * open.
	 */
	static boolean hometouch = true;
	static boolean helppage = false;
	static Rect play,sound,about,help;

	public Mainmenu(){

	}

	public void homepagedraw(Canvas canv){
		if(aboutpage) {
			drawabout(canv);
		}else if(helppage){
			drawhelp(canv);
		}else {
		canv.drawBitmap(Image_store.homebg,0,0, MainActivity.clear);
		canv.drawBitmap(Image_store.ladu1,new Rect(0,0,Image_store.ladu1.getWidth(),Image_store.ladu1.getHeight()), new Rect(-400,-400,-500,-500), MainActivity.clear);
		if(!isPlayBtnPressed){
			canv.drawBitmap(Image_store.play,(int)(Gameplay.blockW*1.3),(int)(Gameplay.screenH*.225),null);
		}else{
			canv.drawBitmap(Image_store.play1,(int)(Gameplay.blockW*1.3),(int)(Gameplay.screenH*.225),null);
		}
		// The four checks cover every combination of pressed state and soundoff, so exactly one
		// sound image is drawn: the off image when sound is off, the on image when it is on, each
		// in its pressed version while held.
		if(!isSoundBtnPressed && Gameplay.soundoff){
			canv.drawBitmap(Image_store.soundofun,(int)(Gameplay.blockW*1.3),Gameplay.blockH*3,null);
		}if(isSoundBtnPressed && Gameplay.soundoff){
				canv.drawBitmap(Image_store.soundofse,(int)(Gameplay.blockW*1.3),Gameplay.blockH*3,null);
		}if(!isSoundBtnPressed && !Gameplay.soundoff){
				canv.drawBitmap(Image_store.soundonun,(int)(Gameplay.blockW*1.3),Gameplay.blockH*3,null);
		}if(isSoundBtnPressed && !Gameplay.soundoff){
				canv.drawBitmap(Image_store.soundonse,(int)(Gameplay.blockW*1.3),Gameplay.blockH*3,null);
		}
		if(!isAboutBtnPressed){
			canv.drawBitmap(Image_store.about,(int)(Gameplay.blockW*1.3),(int)(Gameplay.blockH*4.2),null);
		}else{
			canv.drawBitmap(Image_store.about1,(int)(Gameplay.blockW*1.3),(int)(Gameplay.blockH*4.2),null);
		}
		if(!isHelpBtnPressed){
			canv.drawBitmap(Image_store.help,(int)(Gameplay.blockW*1.3),(int)(Gameplay.blockH*5.4),null);
		}else{
			canv.drawBitmap(Image_store.help1,(int)(Gameplay.blockW*1.3),(int)(Gameplay.blockH*5.4),null);

		}
		}


	}
	private void drawabout(Canvas canv){
		canv.drawBitmap(Image_store.aboutpage,0,0,null);
	}

	private void drawhelp(Canvas canv){
		canv.drawBitmap(Image_store.helppage,0,0, MainActivity.clear);
	}

	boolean isPlayBtnPressed = false;
	boolean isSoundBtnPressed = false;
	boolean isAboutBtnPressed = false;
	boolean isHelpBtnPressed = false;

	public boolean hometouch(MotionEvent e){
		// Hit boxes are rebuilt on every touch from the block sizes and the menubar image size, so
		// they follow the current screen metrics; each one starts 1.3 block widths from the left
		// edge.
		play =new Rect((int)(Gameplay.blockW*1.3),(int)(Gameplay.blockH*1.8),
				(int)(Gameplay.blockW*1.3)+Image_store.menubar.getWidth(),
				(int)(Gameplay.blockH*1.8)+Image_store.menubar.getHeight());
		sound=new Rect((int)(Gameplay.blockW*1.3),(Gameplay.blockH*3),
				(int)(Gameplay.blockW*1.3)+Image_store.menubar.getWidth(),Gameplay.blockH*3+Image_store.menubar.getHeight());
		about=new Rect((int)(Gameplay.blockW*1.3),(int)(Gameplay.blockH*4.2),(int)(Gameplay.blockW*1.3)+Image_store.menubar.getWidth(),(int)(Gameplay.blockH*4.2)+Image_store.menubar.getHeight());
		help=new Rect((int)(Gameplay.blockW*1.3),(int)(5.4*Gameplay.blockH),
				(int)(Gameplay.blockW*1.3)+Image_store.menubar.getWidth(),(int)(5.4*Gameplay.blockH)+Image_store.menubar.getHeight());


		if(hometouch){
			if(e.getAction()==MotionEvent.ACTION_DOWN){
				ne_x=(int)e.getX();
				ne_y=(int)e.getY();
				if(play.contains(ne_x,ne_y)){
					isPlayBtnPressed=true;
				}else if(sound.contains(ne_x,ne_y)){
					isSoundBtnPressed=true;
				}else if(about.contains(ne_x,ne_y)){
					isAboutBtnPressed=true;
				}else if(help.contains(ne_x,ne_y)){
					isHelpBtnPressed=true;
				}
			}
			if(e.getAction()==MotionEvent.ACTION_UP){
				ne_x=(int)e.getX();
				ne_y=(int)e.getY();
				// Clears a pressed flag; the chain clears only the first one it finds set.
				if(isPlayBtnPressed){
					isPlayBtnPressed=false;
				}else if(isSoundBtnPressed){
					isSoundBtnPressed=false;
				}else if(isAboutBtnPressed){
					isAboutBtnPressed=false;
				}else if(isHelpBtnPressed){
					isHelpBtnPressed=false;
				}

				// The action depends only on where the finger lifts, not on where it went down.
				if(play.contains(ne_x,ne_y)){
					if(!Gameplay.soundoff){
					Sound.stopSound(0);
					Sound.playSound(0);
					}
					// Play leaves the home page, requests a level reset and opens the level page.
					Gameplay.ishomepage = false;
					Gameplay.resetGameLevel = true;
					Gameplay.isPageLevel = true;
				}else if(sound.contains(ne_x,ne_y)){
					// Sound 0 plays only when sound is being turned off, just before soundoff is
					// set; turning sound on is silent.
					if(Gameplay.soundoff){
					Gameplay.soundoff = false;
					}else{
					if(!Gameplay.soundoff){
						Sound.stopSound(0);
						Sound.playSound(0);
						}
					Gameplay.soundoff = true;
					}

				}else if(about.contains(ne_x,ne_y)){
					aboutpage = true;
					hometouch = false;
					if(!Gameplay.soundoff){
					Sound.stopSound(0);
					Sound.playSound(0);
					}

				}else if(help.contains(ne_x,ne_y)){
					helppage = true;
					hometouch  = false;
					if(!Gameplay.soundoff){
					Sound.stopSound(0);
					Sound.playSound(0);
					}
				}
			}
		}
		// Always reports the event as consumed, even when touches are disabled.
		return true;
	}
}
