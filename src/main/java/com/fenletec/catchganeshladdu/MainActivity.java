/*
 * Hosts the game: it loads the layout holding the Gameplay view, shows banner and interstitial
 * ads, keeps the screen fullscreen and on, and copies accelerometer readings into static fields
 * that other game classes can read. The lifecycle callbacks work in pairs: onResume reloads
 * sounds, starts the view and registers the sensor listener, and onPause undoes the same three
 * steps. The back key moves through the screens, which are tracked by static flags in Mainmenu and
 * Gameplay. The highest level reached is saved to the activity's private preferences on destroy or
 * exit.
 */
package com.fenletec.catchganeshladdu;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends Activity implements SensorEventListener{
	
	Gameplay anim;
	GameThread gthread;

	/**
	 * Highest level, loaded from preferences by getState; saveState compares it with
	 * Gameplay.levelno.
	 */
	static int gameLevel;

	/**
	 * Shared paint with anti-aliasing and bitmap filtering, set up in onCreate and passed by other
	 * classes when they draw bitmaps.
	 */
	public static Paint clear = new Paint();
	public static AudioManager audio;
	public static Context ctxContext;
	private Sensor s;
	public static SensorManager sensorManager;
	public static SensorManager sManager;
	
	public static String googleid;
	private boolean mInitialized;
	static float x;
	static float y;
	static float deltaX;
	static float deltaY;
	static boolean right;
	static float sensorX;
	static float sensorY;
	static boolean top;
	/**
	 * A change smaller than this between two readings counts as zero in onSensorChanged.
	 */
	private final float noiseThreshold =1.0f;
	
	
	private static InterstitialAd interstitial;
	private AdView mAdView;
	static boolean isPausePress = false;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Runs before setContentView, so gameLevel is already loaded when the layout's views are
		// built.
		getState();
		ctxContext=this;
	    	
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		setContentView(R.layout.activity_main);

		anim = findViewById(R.id.gameplay);
		gthread = new GameThread();
		
		
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
		showBannerAds();
		initFullAds();
		
		
		// Set fullscreen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		clear.setAntiAlias(true);
		clear.setFilterBitmap(true);
		sensorManager=(SensorManager)getSystemService(SENSOR_SERVICE);
		// The listener is registered only if the device reports an accelerometer, and the first
		// one in the list is used.
		if(sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).size()!=0){
			s=sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);
			sensorManager.registerListener(this, s, SensorManager.SENSOR_DELAY_NORMAL);
		}

	}
	@Override
	protected void onPause() {
		
		super.onPause();
		
		
		// Sounds are released here and reloaded in onResume, and the sensor listener is dropped,
		// so nothing plays or reports while the activity is in the background.
		Sound.cleanup();
		anim.shutdown();
		isPausePress = true;
		sensorManager.unregisterListener(this);
	}

	@Override
	protected void onResume() {
		
		super.onResume();
		
		Sound.getInstance();
		Sound.initSounds(Gameplay.ctx);
		Sound.loadSounds();
		anim.startup();
		isPausePress = false;
		sensorManager.registerListener(this, s, SensorManager.SENSOR_DELAY_NORMAL);

	}
	
	public void getState(){
		SharedPreferences mypreferences;
	    mypreferences = this.getPreferences(Context.MODE_PRIVATE);
	    if(mypreferences.contains("currentLevel")){
	    	String currentLevel = mypreferences.getString("currentLevel", null);
	    	// The level is stored as a string, so it is parsed back; if the key is missing,
	    	// gameLevel keeps its current value.
	    	gameLevel = Integer.parseInt(currentLevel);
	    }
	}
	public void saveState(){
		SharedPreferences mypreferences;
		// Writes the larger of gameLevel and Gameplay.levelno, so the stored level never goes
		// down: gameLevel 5 with levelno 3 stores "5", and 3 with 5 also stores "5".
		if(gameLevel>Gameplay.levelno){
		    mypreferences = this.getPreferences(Context.MODE_PRIVATE);
		    SharedPreferences.Editor editor = mypreferences.edit();
		    editor.putString("currentLevel", String .valueOf( gameLevel ));
		    editor.commit();
		}else{
			mypreferences = this.getPreferences(Context.MODE_PRIVATE);
		    SharedPreferences.Editor editor = mypreferences.edit();
		    editor.putString("currentLevel", String .valueOf( Gameplay.levelno ));
		    editor.commit(); 
		}		
	}
	protected void onDestroy() {
		super.onDestroy();
		saveState();
		if (anim != null) {
			anim.cleanUp();
		}
		anim = null;
		gthread = null;
		
	}
	public void exit(){
	    saveState();
	    try {
	        System.exit(0);
	        this.finalize();
	    } catch (Throwable e){
	        
	    }        
	    this.finish();
	}   
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    boolean handled = true;
		// Only the first event of a back press is acted on. The checks go from the innermost
		// screen outwards: about or help page back to the menu, home page to the exit dialog with
		// an interstitial attempt, level page to home page, and a running level to paused. The
		// back key is always reported as handled.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
			if(Mainmenu.aboutpage){
				Mainmenu.aboutpage = false;
				Mainmenu.hometouch = true;
			}else if(Mainmenu.helppage){
				Mainmenu.helppage = false;
				Mainmenu.hometouch = true;
			}else if(Gameplay.ishomepage){
				displayInterstitial();
				Gameplay.isexitpage = true;
			}else if (Gameplay.isPageLevel){
				Gameplay.isPageLevel = false;
				Gameplay.ishomepage = true;
			}else if(!Gameplay.islevelCompleted && !Gameplay.isLevelFailed){
				Gameplay.paused = true;
			}
		}else {
			// Volume keys change the music stream and show the system volume UI; every non-back
			// key, and every repeated back event, then goes to the default handler.
			if (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
				audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
						AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
				audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
						AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);	

	        handled = super.onKeyDown(keyCode, event);
		}
	    return handled;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	@Override
	public void onSensorChanged(SensorEvent sensorEvent) {
		 // Only the first two axes are used. The first reading sets the baseline, and each later
		 // reading is compared with the one before it: x going from 2.0 to 2.6 gives deltaX 0.6,
		 // which is below the threshold and becomes 0.
		 sensorX = sensorEvent.values[0];
	     sensorY = sensorEvent.values[1];
	     if (!mInitialized) {
	    	 x =sensorX;
	         y = sensorY;
	         mInitialized = true;
	     } else {
	            deltaX = Math.abs(x - sensorX);
	            deltaY = Math.abs(y - sensorY);
	            if (deltaX < noiseThreshold) 
	             deltaX = 0;
	            if (deltaY < noiseThreshold) 
	             deltaY = 0;
	            
	    	 x = sensorX;
	         y = sensorY;
	         // The larger change sets the direction flags: deltaX 1.5 against deltaY 0 sets right
	         // and clears top. Equal deltas, such as both zero, leave both flags unchanged.
	         if(deltaX>deltaY){
	        	 top = false;
	        	 right =true ;
	         }
	         else if(deltaY>deltaX){
	        	 top = true;
	        	 right = false;
	         }
	     } 
	}	
	/**
	 * Static, so other classes can call it. When no ad is ready, the call only starts a new load
	 * and shows nothing.
	 */
	public static void displayInterstitial() {
	    // If the ad is loaded, show the interstitial, otherwise request a new one.
	    if (interstitial.isLoaded()) {
	      interstitial.show();
	    }else{
	    	AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
	    }

	}
	/**
	 * Starts loading the interstitial during creation, so one may be ready by the first back press
	 * on the home page.
	 */
	private void initFullAds() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest.Builder().build();
		 interstitial.loadAd(adRequest);
	}
	private void showBannerAds(){
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);	    
	}

}
