package com.fenletec.catchganeshladdu;

import java.io.FileOutputStream;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game on Robolectric, its Android host here: launches Loading, which starts
 * MainActivity, creates the surface of the Gameplay view (its GameThread starts), and writes the
 * current screen to target/screen.png. Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Game game = Game.launch();
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			game.frame().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Wrote target/screen.png");
	}
}
