/*
 * Checks the rules the jobs rest on through the same Game driver: each level's target and
 * lost-laddu allowance, the frames between spawns, the score after each caught colour, which lost
 * laddus count, and that saved progress never drops. Higher levels are reached by saving progress
 * in the preferences before launch, so Game.play can pick them on the level sheet.
 */
package com.fenletec.catchganeshladdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the jobs rest on: the level table, spawning, scoring, lost laddus and progress. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	Game game;

	@After
	public void stopDrawing() {
		if (game != null) {
			game.view.shutdown();
		}
	}

	/** Progress as an earlier run of the game saved it. */
	static void savedLevel(String level) {
		// MainActivity's getPreferences reads the file named after the activity's class, so
		// writing here looks like a save from an earlier run.
		RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE)
				.edit().putString("currentLevel", level).commit();
	}

	static String saved(Game game) {
		return game.activity.getPreferences(Context.MODE_PRIVATE).getString("currentLevel", null);
	}

	@Test
	public void levelTableSetsTargetAndAllowanceAndWrapsAfterThirty() throws Exception {
		// With 30 saved, level 30 can be started from the level sheet.
		savedLevel("30");
		game = Game.launch();
		int[][] table = {{1, 1000, 15}, {6, 3500, 10}, {7, 4000, 8}, {10, 5500, 5}, {11, 2000, 15},
				{17, 5500, 9}, {21, 7500, 5}, {29, 11500, 5}};
		for (int[] level : table) {
			// gameLevel sets target and allowance from levelno alone, without playing the level.
			Gameplay.levelno = level[0];
			game.view.gameLevel();
			assertEquals(level[1], Gameplay.target);
			assertEquals(level[2], Gameplay.nofladu);
		}
		game.play(30);
		assertEquals(12000, Gameplay.target);
		// Completing level 30 and tapping Next wraps round to level 1 with its table values.
		JobsTest.completeLevel(game);
		game.tap(Game.buttonX(), JobsTest.row(5));
		assertEquals(1, Gameplay.levelno);
		assertEquals(1000, Gameplay.target);
		assertEquals(15, Gameplay.nofladu);
	}

	@Test
	public void spawnGapShrinksWithTheLevel() throws Exception {
		savedLevel("30");
		game = Game.launch();
		// Level and frames from the start until a second laddu appears: 40 at levels 5 and 15, 35
		// at 6, 16 and 25, and 30 at 26.
		int[][] gaps = {{5, 40}, {6, 35}, {15, 40}, {16, 35}, {25, 35}, {26, 30}};
		for (int[] level : gaps) {
			game.play(level[0]);
			Block first = Gameplay.blocklist.get(0);
			// Counting starts at 1 for the frame that Game.play draws after tapping the slot.
			int frames = 1;
			while (Gameplay.blocklist.isEmpty() || Gameplay.blocklist.get(Gameplay.blocklist.size() - 1) == first) {
				game.frame();
				frames++;
			}
			assertEquals("level " + level[0], level[1], frames);
			// Back pauses and Home leaves, so the next play starts from the home menu.
			game.key(KeyEvent.KEYCODE_BACK);
			game.tap(Game.buttonX(), JobsTest.row(3));
		}
	}

	@Test
	public void catchesScoreByColourAndOnlyFallenLadduThatAreNotWhiteCount() throws Exception {
		savedLevel("11");
		game = Game.launch();
		game.play(11);
		Gameplay.blocklist.clear();
		Rect hand = game.view.rect;
		// Colour and score after the catch: 20 after colour 0, 30 after colour 1, then 0 after
		// colour 2.
		int[][] catches = {{0, 20}, {1, 30}, {2, 0}};
		for (int[] laddu : catches) {
			// Placed 20 right of and 10 below the hand's top left corner, so the next frame
			// catches it.
			Gameplay.blocklist.add(new Block(laddu[0], hand.left + 20, hand.top + 10));
			game.frame();
			assertEquals(laddu[1], Gameplay.totalScore);
			assertTrue(Gameplay.blocklist.isEmpty());
		}
		assertTrue(game.view.np.isVisible());
		int bottom = (int) Gameplay.screenH + 5;
		// Of a colour 0 and a colour 2 laddu dropped below the screen, the lost count rises by
		// exactly one.
		Gameplay.blocklist.add(new Block(0, 5, bottom));
		Gameplay.blocklist.add(new Block(2, 5, bottom));
		game.frames(3);
		assertEquals(1, Gameplay.laducount);
	}

	@Test
	public void savedProgressNeverDrops() throws Exception {
		savedLevel("5");
		game = Game.launch();
		// Level 3 is played below the saved 5: Next makes levelno 4, gameLevel stays 5, and
		// teardown still saves 5.
		game.play(3);
		JobsTest.completeLevel(game);
		game.tap(Game.buttonX(), JobsTest.row(5));
		assertEquals(4, Gameplay.levelno);
		assertEquals(5, MainActivity.gameLevel);
		game.controller.pause().stop().destroy();
		assertEquals("5", saved(game));
	}
}
