/*
 * Runs each job end to end through Game. A test launches the game, drives it with taps, keys,
 * sensor events and frames, then checks static game state and the colours of freshly drawn frames.
 * Points on screen come from Gameplay's block size and screen size through row, Game.buttonX and
 * slotPixel, so they scale with the art instead of using fixed pixels. Game.launch first puts the
 * static fields back as a new process has them, so no test inherits another's state. Each test
 * keeps its Game in a field so the teardown can shut the view down.
 */
package com.fenletec.catchganeshladdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.security.Permission;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSoundPool;

/** One test a job of shared/JOBS.md, each run as a player runs it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	// The placeholder art's colours.
	static final int HOME_BG = 0xFFE0B2, PLAY = 0x43A047, SOUND_ON = 0xFB8C00, SOUND_OFF = 0x757575,
			ABOUT = 0x8E24AA, HELP = 0x1E88E5, HELP_PRESSED = 0x0D47A1, ABOUT_PAGE = 0xD1C4E9,
			HELP_PAGE = 0xC8E6C9, LEVEL_PAGE = 0xFFF9C4, UNLOCKED = 0xC5E1A5, LOCKED = 0x757575,
			BUTTON = 0xFFF176, DIALOG = 0xFFF3E0;

	/**
	 * Set by each test's launch; it stays null if a test fails before launch returns.
	 */
	Game game;

	@After
	public void stopDrawing() {
		// A null game means launch never returned, so there is no view to shut down.
		if (game != null) {
			game.view.shutdown();
		}
	}

	/**
	 * The y of a point 5 pixels into a row measured in block heights: with blockH 40, 1.8 blocks
	 * give 72 + 5 = 77.
	 */
	static float row(double blocks) {
		return (float) (Gameplay.blockH * blocks) + 5;
	}

	/**
	 * Samples a pixel inside a level sheet slot, up and left of where Game.tapSlot taps: index 4
	 * is column 1, row 1, so with a 60 by 50 level image x = 180 - 30 + 3 = 153 and y = 150 + 12.5
	 * + 3 = 165.5, which pixel truncates to 165.
	 */
	static int slotPixel(Game game, int index) {
		int width = Image_store.level.getWidth(), height = Image_store.level.getHeight();
		return game.pixel((2 * (index % 3) + 1) * width - width / 2f + 3, (2 * (index / 3) + 1) * height + height / 4f + 3);
	}

	static boolean interstitialLoaded() throws Exception {
		// The field is private to MainActivity, so it is read by reflection; get(null) works
		// because it is static.
		Field field = MainActivity.class.getDeclaredField("interstitial");
		field.setAccessible(true);
		// With this InterstitialAd, isLoaded is true from loadAd until show.
		return ((InterstitialAd) field.get(null)).isLoaded();
	}

	static ShadowSensorManager sensors() {
		// The shadow of the application's sensor manager, where tests add sensors before launch
		// and then check and feed listeners.
		return shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
	}

	static void tilt(Sensor sensor, float x) {
		// Sends the registered listeners a reading with x as the sideways value and gravity on z;
		// every reading has timestamp 1.
		sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
				.setValues(new float[] {x, 0, 9.8f}).setTimestamp(1).build());
	}

	/** Reaches the level's target and waits out the 20 frames before the overlay. */
	static void completeLevel(Game game) {
		// The score is written straight to the target, so the result does not depend on where
		// laddus fall.
		Gameplay.totalScore = Gameplay.target;
		game.frames(21);
	}

	@Test
	public void launchDecodesTheArtThenShowsTheHomeMenu() throws Exception {
		game = Game.launch();
		// Loading had put a view on its content before it finished.
		assertNotNull(((ViewGroup) game.loading.findViewById(android.R.id.content)).getChildAt(0));
		assertTrue(game.loading.isFinishing());
		// The art is scaled from the screen: a laddu is a twelfth of the screen width, the home
		// background the full width.
		assertEquals(Loading.screenW / 12, Image_store.ladu1.getWidth());
		assertEquals(Loading.screenW, Image_store.homebg.getWidth());
		// The drawing thread started when launch created the surface.
		assertTrue(game.view.thread.isAlive());
		assertEquals(HOME_BG, game.pixel(2, 2));
		assertEquals(PLAY, game.pixel(Game.buttonX(), row(1.8)));
	}

	@Test
	public void homeMenuShowsThePressedButtonAndIgnoresTouchesOutside() throws Exception {
		game = Game.launch();
		assertEquals(SOUND_ON, game.pixel(Game.buttonX(), row(3)));
		assertEquals(ABOUT, game.pixel(Game.buttonX(), row(4.2)));
		assertEquals(HELP, game.pixel(Game.buttonX(), row(5.4)));
		// Only a down: the help button draws pressed while Play stays as it was.
		game.touch(MotionEvent.ACTION_DOWN, Game.buttonX(), row(5.4));
		assertEquals(HELP_PRESSED, game.pixel(Game.buttonX(), row(5.4)));
		assertEquals(PLAY, game.pixel(Game.buttonX(), row(1.8)));
		// An up far from every button, then a whole tap there, must open no page and must leave
		// help unpressed.
		game.touch(MotionEvent.ACTION_UP, 3, 3);
		game.tap(3, 3);
		assertTrue(Gameplay.ishomepage);
		assertFalse(Gameplay.isPageLevel || Mainmenu.helppage || Mainmenu.aboutpage);
		assertEquals(HELP, game.pixel(Game.buttonX(), row(5.4)));
	}

	@Test
	public void soundButtonFlipsSoundAndTheRingerModeSetsItAtStart() throws Exception {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		// Set before launch, so the game reads vibrate mode at start and begins with sound off.
		audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		game = Game.launch();
		assertTrue(Gameplay.soundoff);
		assertEquals(SOUND_OFF, game.pixel(Game.buttonX(), row(3)));
		game.tap(Game.buttonX(), row(3));
		assertFalse(Gameplay.soundoff);
		assertEquals(SOUND_ON, game.pixel(Game.buttonX(), row(3)));
		game.tap(Game.buttonX(), row(3));
		assertTrue(Gameplay.soundoff);
	}

	@Test
	public void aboutAndHelpFillTheScreenIgnoreTouchesAndBackReturns() throws Exception {
		game = Game.launch();
		// About is opened, then Play's spot is tapped; the about page must ignore it and still
		// cover the far corner.
		game.tap(Game.buttonX(), row(4.2));
		game.tap(Game.buttonX(), row(1.8));
		assertEquals(ABOUT_PAGE, game.pixel(Game.buttonX(), row(1.8)));
		assertEquals(ABOUT_PAGE, game.pixel(Loading.screenW - 2, Loading.screenH - 2));
		game.key(KeyEvent.KEYCODE_BACK);
		assertEquals(HELP, game.pixel(Game.buttonX(), row(5.4)));
		// Help is opened, then About's spot is tapped, which the help page must ignore.
		game.tap(Game.buttonX(), row(5.4));
		game.tap(Game.buttonX(), row(4.2));
		assertEquals(HELP_PAGE, game.pixel(Game.buttonX(), row(4.2)));
		game.key(KeyEvent.KEYCODE_BACK);
		assertEquals(PLAY, game.pixel(Game.buttonX(), row(1.8)));
		assertTrue(Gameplay.ishomepage);
	}

	@Test
	public void levelSheetPagesWrapAndStartsOnlyUnlockedLevels() throws Exception {
		game = Game.launch();
		// Back from the level sheet returns to the home menu.
		game.tap(Game.buttonX(), row(1.8));
		game.key(KeyEvent.KEYCODE_BACK);
		assertEquals(PLAY, game.pixel(Game.buttonX(), row(1.8)));
		game.tap(Game.buttonX(), row(1.8));
		assertEquals(LEVEL_PAGE, game.pixel(2, 2));
		assertEquals(UNLOCKED, slotPixel(game, 0));
		assertEquals(LOCKED, slotPixel(game, 1));
		float arrowY = Gameplay.screenH * 0.9f + 5;
		// The forward arrow at three quarters of the width steps page 0 to 1 to 2 and back to 0.
		for (int page : new int[] {1, 2, 0}) {
			game.tap(Gameplay.screenW * 0.75f + 5, arrowY);
			assertEquals(page, Levelsheet.page);
		}
		// The back arrow at the left edge wraps page 0 round to 2.
		game.tap(5, arrowY);
		assertEquals(2, Levelsheet.page);
		assertEquals(LOCKED, slotPixel(game, 0));
		// Slot 0 of page 2 is level 25, locked, so the tap leaves the sheet open.
		game.tapSlot(0);
		assertTrue(Gameplay.isPageLevel);
		game.tap(5, arrowY);
		game.tap(5, arrowY);
		assertEquals(0, Levelsheet.page);
		// The frame redraws page 0, as Game.play draws after each page change, before slot 1
		// (level 2, locked) and slot 0 (level 1) are tapped.
		game.frame();
		game.tapSlot(1);
		assertTrue(Gameplay.isPageLevel);
		game.tapSlot(0);
		assertTrue(Gameplay.isPlayingMode);
		assertFalse(Gameplay.isPageLevel);
		assertEquals(1, Gameplay.levelno);
	}

	@Test
	public void playSpawnsLadduThatTheDraggedHandCatchesOrThatAreLost() throws Exception {
		game = Game.launch();
		game.play(1);
		// Level 1 wants 1000 points and allows 15 lost laddus, and one laddu falls right after the
		// start.
		assertEquals(1000, Gameplay.target);
		assertEquals(15, Gameplay.nofladu);
		assertEquals(1, Gameplay.blocklist.size());
		int startY = Gameplay.blocklist.get(0).animation.animy;
		Block first = game.catchFirstLaddu();
		// The laddu moved down while the hand chased it, and the catch scored 20.
		assertTrue(first.animation.animy > startY);
		assertEquals(20, Gameplay.totalScore);
		assertFalse(Gameplay.blocklist.contains(first));
		assertTrue(game.view.pp1.isVisible());
		// Up to 500 frames pass until a laddu falls past the hand and is counted as lost.
		for (int i = 0; i < 500 && Gameplay.laducount == 0; i++) {
			game.frame();
		}
		assertEquals(1, Gameplay.laducount);
	}

	@Test
	public void tiltMovesTheHandOnceTheListenerIsRegistered() throws Exception {
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The accelerometer must be added before launch for MainActivity to register as its
		// listener.
		sensors().addSensor(accelerometer);
		game = Game.launch();
		assertTrue(sensors().hasListener(game.activity));
		game.play(1);
		int centre = game.view.rect.centerX();
		// Readings of 0 and 0.5 leave the hand at the centre; -3 moves it right and then 3 moves
		// it back left, each within 3 frames.
		tilt(accelerometer, 0);
		tilt(accelerometer, 0.5f);
		game.frames(3);
		assertEquals(centre, game.view.rect.centerX());
		tilt(accelerometer, -3);
		game.frames(3);
		int right = game.view.rect.centerX();
		assertTrue(right > centre);
		tilt(accelerometer, 3);
		game.frames(3);
		assertTrue(game.view.rect.centerX() < right);
	}

	@Test
	public void pauseShowsHomeAndResumeAndHomeResetsTheLevel() throws Exception {
		game = Game.launch();
		game.play(1);
		// The pause button near the top right corner.
		game.tap(Gameplay.screenW * 0.9f + 5, 5);
		assertTrue(Gameplay.paused);
		assertEquals(BUTTON, game.pixel(Game.buttonX(), row(5)));
		int y = Gameplay.blocklist.get(0).animation.animy;
		// While paused, frames leave the laddu where it was.
		game.frames(5);
		assertEquals(y, Gameplay.blocklist.get(0).animation.animy);
		game.tap(Game.buttonX(), row(5));
		assertFalse(Gameplay.paused);
		game.frames(10);
		assertNotEquals(y, Gameplay.blocklist.get(0).animation.animy);
		// Back during play pauses as well.
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(Gameplay.paused);
		// A score set here must be gone once level 1 is played again after Home.
		Gameplay.totalScore = 50;
		// On the pause overlay row 3 is Home and row 5 resumes.
		game.tap(Game.buttonX(), row(3));
		assertTrue(Gameplay.ishomepage);
		assertEquals(PLAY, game.pixel(Game.buttonX(), row(1.8)));
		game.play(1);
		assertEquals(0, Gameplay.totalScore);
		assertEquals(1, Gameplay.blocklist.size());
	}

	@Test
	public void levelCompleteShowsNextAfterTwentyFramesAndNextPlaysTheNextLevel() throws Exception {
		game = Game.launch();
		game.play(1);
		Gameplay.totalScore = Gameplay.target;
		// After 19 frames at the target, the first pixel call draws frame 20, still without the
		// button, and the second draws frame 21, which shows Next.
		game.frames(19);
		assertNotEquals(BUTTON, game.pixel(Game.buttonX(), row(5)));
		assertEquals(BUTTON, game.pixel(Game.buttonX(), row(5)));
		assertTrue(interstitialLoaded());
		// Tapping Next shows the interstitial, which uses up its load.
		game.tap(Game.buttonX(), row(5));
		assertFalse(interstitialLoaded());
		assertEquals(2, Gameplay.levelno);
		assertEquals(2, MainActivity.gameLevel);
		// Level 2 wants 1500 points and allows 14 lost laddus.
		assertEquals(1500, Gameplay.target);
		assertEquals(14, Gameplay.nofladu);
		assertEquals(0, Gameplay.totalScore);
		assertFalse(Gameplay.islevelCompleted);
		game.frames(3);
		assertEquals(1, Gameplay.blocklist.size());
	}

	@Test
	public void levelFailsAtTheAllowanceAndRetryRestartsItFromZero() throws Exception {
		game = Game.launch();
		game.play(1);
		// Laddus fall uncaught until the level fails, for at most 5000 frames.
		for (int i = 0; i < 5000 && !Gameplay.isLevelFailed; i++) {
			game.frame();
		}
		assertTrue(Gameplay.isLevelFailed);
		assertTrue(Gameplay.laducount >= Gameplay.nofladu);
		assertEquals(BUTTON, game.pixel(Game.buttonX(), row(5)));
		game.tap(Game.buttonX(), row(5));
		game.frame();
		assertFalse(Gameplay.isLevelFailed);
		assertEquals(0, Gameplay.laducount);
		assertEquals(0, Gameplay.totalScore);
		assertTrue(Gameplay.isPlayingMode);
		// The lost count is pushed to the allowance, so the next frame fails the level again and
		// Home at row 3 can be tried.
		Gameplay.laducount = Gameplay.nofladu;
		game.frame();
		game.tap(Game.buttonX(), row(3));
		assertTrue(Gameplay.ishomepage);
		assertFalse(Gameplay.isPlayingMode);
	}

	@Test
	public void backOnTheHomeMenuAsksToExitAndYesSavesProgress() throws Exception {
		game = Game.launch();
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(Gameplay.isexitpage);
		// A point near the top left corner of the exit dialog.
		assertEquals(DIALOG, game.pixel(Gameplay.screenW * 0.08f + 30, Gameplay.screenH * 0.15f + 30));
		int bar = Image_store.menubar.getHeight();
		// The tap at 4.5 menu bar heights closes the dialog and leaves the home menu.
		game.tap(Gameplay.screenW / 2, bar * 4.5f + 5);
		assertFalse(Gameplay.isexitpage);
		assertEquals(PLAY, game.pixel(Game.buttonX(), row(1.8)));
		game.key(KeyEvent.KEYCODE_BACK);
		game.frame();
		// Yes exits the process; this security manager allows every permission but turns the exit
		// into a SecurityException and records it, and finally puts the previous manager back.
		boolean[] exited = {false};
		SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				exited[0] = true;
				throw new SecurityException("the test JVM stays");
			}
		});
		try {
			game.tap(Gameplay.screenW / 2, bar * 3 + 5);
		} finally {
			System.setSecurityManager(previous);
		}
		assertTrue(exited[0]);
		// Progress is saved under currentLevel as the level number in a string.
		assertEquals("1", game.activity.getPreferences(Context.MODE_PRIVATE).getString("currentLevel", null));
	}

	@Test
	public void progressIsSavedAndReadBackAtTheNextStart() throws Exception {
		game = Game.launch();
		game.play(1);
		completeLevel(game);
		game.tap(Game.buttonX(), row(5));
		// Tearing the activity down saves progress, and the second launch reads level 2 back.
		game.controller.pause().stop().destroy();
		game = Game.launch();
		assertEquals(2, MainActivity.gameLevel);
		game.tap(Game.buttonX(), row(1.8));
		// Slot 1, level 2, is unlocked now and slot 2, level 3, is still locked.
		assertEquals(UNLOCKED, slotPixel(game, 1));
		assertEquals(LOCKED, slotPixel(game, 2));
	}

	@Test
	public void volumeKeysMoveTheMusicVolume() throws Exception {
		game = Game.launch();
		AudioManager audio = (AudioManager) game.activity.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		// One up and two downs from 5 end at 4: each key moves the music stream by one step.
		int volume = 5;
		game.key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		game.key(KeyEvent.KEYCODE_VOLUME_DOWN);
		game.key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(volume - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void soundEffectsPlayWithSoundOnAndAreReleasedOnPause() throws Exception {
		game = Game.launch();
		// The pool made at launch, checked until pause releases it.
		ShadowSoundPool pool = shadowOf(Sound.soundPool);
		game.play(1);
		assertTrue(pool.wasResourcePlayed(R.raw.click));
		game.catchFirstLaddu();
		assertTrue(pool.wasResourcePlayed(R.raw.caught));
		completeLevel(game);
		assertTrue(pool.wasResourcePlayed(R.raw.complete));
		game.tap(Game.buttonX(), row(5));
		Gameplay.laducount = Gameplay.nofladu;
		game.frame();
		assertTrue(pool.wasResourcePlayed(R.raw.failed));
		Gameplay.soundoff = true;
		// Earlier plays are cleared so the check below sees only the Home tap, which must play
		// nothing with sound off.
		pool.clearPlayed();
		game.tap(Game.buttonX(), row(3));
		assertTrue(Gameplay.ishomepage);
		assertFalse(pool.wasResourcePlayed(R.raw.click));
		// Pause releases the pool and leaves the field null.
		game.controller.pause();
		assertNull(Sound.soundPool);
		game.controller.resume();
		Gameplay.soundoff = false;
		// After resume a new pool exists and plays the click again.
		game.tap(Game.buttonX(), row(1.8));
		assertTrue(shadowOf(Sound.soundPool).wasResourcePlayed(R.raw.click));
	}

	@Test
	public void adsGetTheirRequestsAndTheInterstitialIsShownOrLoadedAgain() throws Exception {
		game = Game.launch();
		// AdView keeps its last request in a private field; a non-null value shows the banner was
		// given a request.
		Field request = AdView.class.getDeclaredField("request");
		request.setAccessible(true);
		assertNotNull(request.get(game.activity.findViewById(R.id.adView)));
		assertTrue(interstitialLoaded());
		// The first back shows the interstitial and uses up its load; the second back loads it
		// again.
		game.key(KeyEvent.KEYCODE_BACK);
		assertFalse(interstitialLoaded());
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(interstitialLoaded());
	}

	@Test
	public void switchingAwayStopsDrawingTiltAndSoundsAndReturningBringsThemBack() throws Exception {
		sensors().addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		game = Game.launch();
		GameThread drawing = game.view.thread;
		game.controller.pause();
		// Pause must end the drawing thread; join waits at most 2 seconds for that.
		drawing.join(2000);
		assertFalse(drawing.isAlive());
		assertFalse(sensors().hasListener(game.activity));
		assertNull(Sound.soundPool);
		// The surface goes away before resume and comes back after it, as on a device, and a new
		// thread starts.
		game.surfaceDestroyed();
		game.controller.resume();
		game.surfaceCreated();
		assertTrue(game.view.thread.isAlive());
		assertTrue(sensors().hasListener(game.activity));
		assertNotNull(Sound.soundPool);
	}
}
