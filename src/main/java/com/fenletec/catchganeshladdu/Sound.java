package com.fenletec.catchganeshladdu;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * The game's sound effects on one SoundPool. The indices played are 0 button click, 1 level
 * complete, 2 level failed and 8 catch.
 */
public class Sound {
	private static Sound instance;
	private static Context context;
	static SoundPool soundPool;
	private static SparseIntArray soundIds = new SparseIntArray();
	private static SparseIntArray streamIds = new SparseIntArray();

	public static synchronized Sound getInstance() {
		if (instance == null) {
			instance = new Sound();
		}
		return instance;
	}

	@SuppressWarnings("deprecation")
	public static void initSounds(Context ctx) {
		context = ctx;
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	}

	public static void loadSounds() {
		soundIds.put(0, soundPool.load(context, R.raw.click, 1));
		soundIds.put(1, soundPool.load(context, R.raw.complete, 1));
		soundIds.put(2, soundPool.load(context, R.raw.failed, 1));
		soundIds.put(8, soundPool.load(context, R.raw.caught, 1));
	}

	/**
	 * Plays the sound of this index at the music stream's volume.
	 */
	public static void playSound(int index) {
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		streamIds.put(index, soundPool.play(soundIds.get(index), volume, volume, 1, 0, 1f));
	}

	/**
	 * Stops what the last playSound of this index started.
	 */
	public static void stopSound(int index) {
		soundPool.stop(streamIds.get(index));
	}

	/**
	 * Releases the pool; initSounds and loadSounds make it again.
	 */
	public static void cleanup() {
		soundPool.release();
		soundPool = null;
	}
}
