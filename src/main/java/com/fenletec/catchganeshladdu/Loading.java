/*
 * Full-screen splash activity that records the screen size for Image_store, loads the bitmaps on a
 * worker thread and then opens MainActivity. A 60-second countdown finishes the activity if it is
 * still open by then.
 */
package com.fenletec.catchganeshladdu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

public class Loading extends Activity {
	CountDownTimer cdCountDownTimer;
	private int i;
	public boolean isClosed;
	int TotalTime = 60 * 1000;
	int sec = 400;
	static int screenW, screenH;
	public static AudioManager audio;
	protected static int loadingprocess = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(LayoutParams.FLAG_KEEP_SCREEN_ON,
				LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.loading);
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		// These must be set before Imagesoundloading starts, because every bitmap size is computed
		// from them.
		screenW = displayMetrics.widthPixels;
		screenH = displayMetrics.heightPixels;
		isClosed = false;
		Imagesoundloading();

		cdCountDownTimer = new CountDownTimer(TotalTime, sec) {
			public void onTick(long millisUntilFinished) {

				// Cycles i through 1, 2 and 3, one step per 400 ms tick.
				if (i >  2) {
					i = 0;
				}
				i++;
			}

			public void onFinish() {

				if (!Loading.this.isFinishing()) {
					finish();
				}

			}
		}.start();

	}

	/**
	 * Exceptions thrown inside run happen on the worker thread and are not caught by this try
	 * block.
	 */
	public synchronized void Imagesoundloading() {
		try {
			Thread thread_object = new Thread(new Runnable() {
				public void run() {
					new Image_store(
							getApplicationContext(), Loading.this);

					// MainActivity opens only when Image_store reports 100, which means every
					// bitmap was loaded.
					if (loadingprocess == 100) {
						Intent move = new Intent(Loading.this,
								MainActivity.class);
						startActivity(move);
						finish();
					}

				}
			});
			thread_object.start();
		} catch (Exception e) {
		}
	}

}
