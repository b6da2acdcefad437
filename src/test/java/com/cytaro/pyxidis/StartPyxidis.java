/*
 * Starts the game, creates its surface and builds a picture of the window. If a dialog is showing,
 * it prints the dialog's title, message and visible buttons and draws it centred over the window.
 * Otherwise it runs 50 frames and draws the game screen on top. The picture is then written as a
 * PNG.
 */
package com.cytaro.pyxidis;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The README's start command: runs the game in its host, Robolectric, on an 800x480 landscape
 * screen, prints what the screen shows and writes a picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartPyxidis {

	@Test
	public void start() throws Exception {
		startHere activity = Host.start();
		Host.surfaceCreated();
		// The picture has the size of the game's screen bitmap.
		Bitmap picture = Bitmap.createBitmap(Host.screen.getWidth(), Host.screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(picture);
		// The window is drawn first, so a dialog or game frame drawn later lies above it.
		activity.getWindow().getDecorView().draw(canvas);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog: " + shadowOf(dialog).getTitle());
			System.out.println("  " + shadowOf(dialog).getMessage());
			// Only the positive and negative buttons are checked; missing or hidden ones are
			// skipped.
			for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
				Button button = dialog.getButton(which);
				if (button != null && button.getVisibility() == View.VISIBLE) System.out.println("  [" + button.getText() + "]");
			}
			View panel = dialog.getWindow().getDecorView();
			// Centres the dialog: for example, an 800 px picture and a 600 px panel give an offset
			// of 100.
			canvas.translate((picture.getWidth() - panel.getWidth()) / 2f, (picture.getHeight() - panel.getHeight()) / 2f);
			panel.draw(canvas);
		} else {
			Host.frames(50);
			canvas.drawBitmap(Host.screen, 0, 0, null);
			System.out.println("The game runs: screen " + GyLPreferences.gameScenario);
		}
		// This relative path is resolved against the working directory.
		File file = new File("target/start.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: " + file.getAbsolutePath());
	}
}
