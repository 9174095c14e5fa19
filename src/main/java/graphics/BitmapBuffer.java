package graphics;

import android.graphics.Bitmap;

public class BitmapBuffer {
    public Bitmap bitmap; // resultant bitmap
	public int[] pixels; // source pixels

	private int width;
	private int height;
	private Bitmap.Config config;

	public BitmapBuffer(int width, int height) {
		this.width = width;
		this.height = height;
		// A zero dimension leaves pixels null, which makes buildBitmap do nothing.
		if (width == 0 || height == 0)
			return;
		pixels = new int[width * height];
	}

	public BitmapBuffer(int width, int height, Bitmap.Config config) {
		this(width, height);
		this.config = config;
	}

	/**
	 * Build the bitmap from the buffer of pixels.
	 * The specified pixels are copied into the bitmap.
	 */
	public void buildBitmap() {
		if (pixels == null
				|| width == 0
				|| height == 0) {
			return;
		}
		// With no config given, the bitmap falls back to ARGB_4444.
		if (config == null) {
			config = Bitmap.Config.ARGB_4444;
		}
		// The pixel array must hold at least width * height entries, row by row.
		bitmap = Bitmap.createBitmap(pixels, width, height, config);
	}

}
