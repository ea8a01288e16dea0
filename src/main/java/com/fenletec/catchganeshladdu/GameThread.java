package com.fenletec.catchganeshladdu;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Drawing thread of the Gameplay view. While running it draws one frame through the view's
 * onDraw about every 33 ms (about 30 frames a second). With no surface to draw on it only waits.
 */
public class GameThread extends Thread {
	private static final long FRAME_TIME = 33;
	private SurfaceHolder surfaceHolder;
	private Gameplay gameplay;
	private volatile boolean running = false;

	public GameThread() {
	}

	public GameThread(SurfaceHolder surfaceHolder, Gameplay gameplay) {
		this.surfaceHolder = surfaceHolder;
		this.gameplay = gameplay;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void run() {
		while (running) {
			long start = System.currentTimeMillis();
			Canvas c = surfaceHolder.lockCanvas();
			if (c != null) {
				try {
					synchronized (surfaceHolder) {
						gameplay.onDraw(c);
					}
				} finally {
					surfaceHolder.unlockCanvasAndPost(c);
				}
			}
			long wait = FRAME_TIME - (System.currentTimeMillis() - start);
			if (wait > 0) {
				try {
					sleep(wait);
				} catch (InterruptedException e) {
				}
			}
		}
	}
}
