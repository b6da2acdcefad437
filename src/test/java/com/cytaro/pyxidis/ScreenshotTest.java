/*
 * Drives the game to its menu and presses MENU. It then waits for the toast naming the saved .png,
 * reads that file back from external storage, and checks that the picture is a full 800x480 frame.
 */
package com.cytaro.pyxidis;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.KeyEvent;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenshotTest {

	@Test
	public void theMenuKeySavesTheFrameAsAPictureAndSaysSo() throws Exception {
		Host.start();
		Host.run();
		// Waits for the menu screen (scenario 1) and for its counter to pass 16 before the key is
		// sent.
		Host.until("the menu", () -> GyLPreferences.gameScenario == 1 && gameMenu.counter > 16);
		Host.key(KeyEvent.KEYCODE_MENU);
		Host.until("the notice", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(".png saved"));
		Host.stop();
		// The toast text without " saved" is the file's name inside external storage.
		String name = ShadowToast.getTextOfLatestToast().replace(" saved", "");
		Bitmap picture;
		try (FileInputStream in = new FileInputStream(new File(Environment.getExternalStorageDirectory(), name))) {
			picture = BitmapFactory.decodeStream(in);
		}
		assertEquals(800, picture.getWidth());
		assertEquals(480, picture.getHeight());
		// An opaque centre pixel shows that a frame was drawn into the picture.
		assertEquals(255, Color.alpha(picture.getPixel(400, 240)));
	}
}
