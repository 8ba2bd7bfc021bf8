package com.s.m.future.utils.thirdparty;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Blending;

/**
 * Box blur on a {@link Pixmap}, done on the CPU.
 */
public class BlurUtils {

	/**
	 * Scales the area (srcX, srcY, srcWidth, srcHeight) of the pixmap into a new pixmap of
	 * dstWidth x dstHeight at (dstX, dstY), then blurs it with a box of the given radius, the
	 * given number of times. The source is disposed when disposeSource is true.
	 */
	public static Pixmap blur(Pixmap pixmap, int srcX, int srcY, int srcWidth, int srcHeight, int dstX, int dstY,
			int dstWidth, int dstHeight, int radius, int iterations, boolean disposeSource) {
		Pixmap result = new Pixmap(dstWidth, dstHeight, Pixmap.Format.RGBA8888);
		Blending blending = Pixmap.getBlending();
		Pixmap.setBlending(Blending.None);
		result.drawPixmap(pixmap, srcX, srcY, srcWidth, srcHeight, dstX, dstY, dstWidth, dstHeight);
		if (disposeSource) {
			pixmap.dispose();
		}
		int[] in = new int[dstWidth * dstHeight];
		int[] out = new int[in.length];
		for (int y = 0; y < dstHeight; y++) {
			for (int x = 0; x < dstWidth; x++) {
				in[y * dstWidth + x] = result.getPixel(x, y);
			}
		}
		for (int i = 0; i < iterations; i++) {
			boxBlur(in, out, dstWidth, dstHeight, radius, 1, 0);
			boxBlur(out, in, dstWidth, dstHeight, radius, 0, 1);
		}
		for (int y = 0; y < dstHeight; y++) {
			for (int x = 0; x < dstWidth; x++) {
				result.drawPixel(x, y, in[y * dstWidth + x]);
			}
		}
		Pixmap.setBlending(blending);
		return result;
	}

	/** Averages each RGBA8888 pixel with its neighbours up to radius along (dx, dy). */
	private static void boxBlur(int[] in, int[] out, int w, int h, int radius, int dx, int dy) {
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int r = 0, g = 0, b = 0, a = 0, n = 0;
				for (int k = -radius; k <= radius; k++) {
					int sx = Math.min(w - 1, Math.max(0, x + k * dx));
					int sy = Math.min(h - 1, Math.max(0, y + k * dy));
					int c = in[sy * w + sx];
					r += (c >>> 24) & 0xff;
					g += (c >>> 16) & 0xff;
					b += (c >>> 8) & 0xff;
					a += c & 0xff;
					n++;
				}
				out[y * w + x] = (r / n) << 24 | (g / n) << 16 | (b / n) << 8 | (a / n);
			}
		}
	}
}
