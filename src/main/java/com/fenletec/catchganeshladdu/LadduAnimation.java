/*
 * Moves one laddu along a projectile path. The constructor picks a random launch direction, and
 * each projectile_loop call advances the position by one step and adds gravity to the vertical
 * speed.
 */
package com.fenletec.catchganeshladdu;

import java.util.Random;

public class LadduAnimation 
{
	 private int angle;
	 private float  theta1,Scale_x,Scale_y,velocity_x,velocity_y;
	 private int power = 4;
	 
	 static Random ranNo = new Random();

	 public int animx,animy;
	 public float currX,currY;
	 public static boolean isAnimation;
	 
	 
	
	 int counter=0;
	
	 
	 LadduAnimation(int x,int y) 
	 {

		 isAnimation=true;
		 valuesformation(x,y);
		 
		 animx=x;
		 animy=y;
	 }
	 public void valuesformation( int w ,int h)
	 {
		 currX=w;
		 currY=h;
	
		 // Angles from 0 to 179 degrees give a non-negative sine, so velocity_y starts at zero or
		 // above. At 90 degrees the velocity is roughly (0, 4).
		 angle = ranNo.nextInt(180); 
		 theta1 = (float)(Math.PI*angle/180.0);
		 Scale_x = (float)Math.cos(theta1);
		 Scale_y = (float)Math.sin(theta1);
		 
		 velocity_x = Scale_x * power;
		 velocity_y = Scale_y * power;
		 
	 }
	 public void projectile_loop()
	 {
		
			
			counter++;
			
			
			// Horizontal motion stops once animx leaves the open range from 0 to the screen width
			// less half a laddu, and it is not updated again after that.
			if(animx>0 && animx<(Gameplay.screenW-Image_store.ladu1.getWidth()/2))
			{
			
			animx=(int) (currX+velocity_x); // Updating ball current X coordinate
			}
				
			animy=(int) (currY+velocity_y); // Updating ball current Y coordinate
			
			currX=animx;
			currY=animy;
			
			
			velocity_y += 0.15; // Gravity on the vertical component


		}
	

}
