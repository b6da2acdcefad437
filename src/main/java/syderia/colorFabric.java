package syderia;

/**
 * Builds the 4x5 colour matrix of a hue shift, for new ColorMatrix(colorFabric.matrix).
 */
public final class colorFabric {

	// luminance weights of red, green and blue
	private static final float lumR = 0.213f;
	private static final float lumG = 0.715f;
	private static final float lumB = 0.072f;

	public static final float[] matrix = new float[20];

	/** Identity: colours pass unchanged. */
	public static void reset() {
		for (int i = 0; i < 20; i++) matrix[i] = (i % 6 == 0) ? 1 : 0;
	}

	/** Rotates the hue by angle degrees, keeping luminance. */
	public static void adjustHue(int angle) {
		float c = (float) Math.cos(Math.toRadians(angle));
		float s = (float) Math.sin(Math.toRadians(angle));
		float[] m = {
			lumR + c * (1 - lumR) - s * lumR, lumG - c * lumG - s * lumG, lumB - c * lumB + s * (1 - lumB), 0, 0,
			lumR - c * lumR + s * 0.143f, lumG + c * (1 - lumG) + s * 0.140f, lumB - c * lumB - s * 0.283f, 0, 0,
			lumR - c * lumR - s * (1 - lumR), lumG - c * lumG + s * lumG, lumB + c * (1 - lumB) + s * lumB, 0, 0,
			0, 0, 0, 1, 0};
		System.arraycopy(m, 0, matrix, 0, 20);
	}
}
