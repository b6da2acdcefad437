/*
 * Checks colorFabric's 4x5 matrix. It must be the identity after reset and at 0 or 360 degrees. At
 * 120 degrees it must move red toward green and blue toward red while leaving greys unchanged.
 */
package syderia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class colorFabricTest {

	/**
	 * Rows hold the R, G, B and A factors, each followed by an offset.
	 */
	private static final float[] IDENTITY = {1,0,0,0,0, 0,1,0,0,0, 0,0,1,0,0, 0,0,0,1,0};

	/** The colour (r, g, b), opaque, through the matrix as a ColorMatrix filter takes it. */
	private static float[] filter(float r, float g, float b) {
		float[] m = colorFabric.matrix;
		float[] out = new float[3];
		// Alpha is taken as 1 (opaque), and the offset column is on a 0–255 scale, hence /255.
		for (int i = 0; i < 3; i++) out[i] = m[i * 5] * r + m[i * 5 + 1] * g + m[i * 5 + 2] * b + m[i * 5 + 3] + m[i * 5 + 4] / 255;
		return out;
	}

	@Test
	public void identityAfterResetAndAtNoOrAFullTurn() {
		colorFabric.adjustHue(77);
		colorFabric.reset();
		assertArrayEquals(IDENTITY, colorFabric.matrix, 0);
		colorFabric.adjustHue(0);
		// At 360 degrees the sine and cosine are only near 0 and 1, so a tolerance is needed.
		assertArrayEquals(IDENTITY, colorFabric.matrix, 1e-3f);
		colorFabric.adjustHue(360);
		assertArrayEquals(IDENTITY, colorFabric.matrix, 1e-3f);
	}

	@Test
	public void adjustHueTurnsTheHueByTheAngleAndKeepsGreys() {
		colorFabric.adjustHue(120);
		float[] red = filter(1, 0, 0);
		assertTrue(red[1] > 0.4f && red[0] < 0 && red[2] < 0);
		float[] blue = filter(0, 0, 1);
		assertTrue(blue[0] > 0.4f && blue[1] < 0 && blue[2] < 0);
		assertArrayEquals(new float[] {0.5f, 0.5f, 0.5f}, filter(0.5f, 0.5f, 0.5f), 1e-3f);
	}
}
