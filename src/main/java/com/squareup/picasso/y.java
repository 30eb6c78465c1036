/*
 * Base for request handlers: a(w) says whether a handler accepts a request, and a(w, int) loads it
 * into a y.a result holding either a Bitmap or a j.s source, plus a t.e_2 value and a rotation.
 * The static helpers first prepare BitmapFactory.Options. Once a bounds-only decode has filled
 * outWidth and outHeight, they set inSampleSize and switch the options back to full decoding.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import java.io.IOException;

public abstract class y {
	boolean a(boolean airplaneMode, NetworkInfo info) {
		return false;
	}

	boolean b() {
		return false;
	}

	static boolean a(BitmapFactory.Options options) {
		return null != options && options.inJustDecodeBounds;
	}

	/**
	 * Returns null when none of bounds-only, a non-null s or the r flag applies, so callers must
	 * accept null options.
	 */
	static BitmapFactory.Options b(w data) {
		final boolean justBounds = data.c();
		final boolean hasConfig = null != data.s;

		BitmapFactory.Options options = null;

		if (justBounds || hasConfig || data.r) {
			options = new BitmapFactory.Options();
			options.inJustDecodeBounds = justBounds;
			options.inInputShareable = data.r;
			options.inPurgeable = data.r;

			if (hasConfig) {
				options.inPreferredConfig = data.s;
			}
		}

		return options;
	}

	static void a(int reqWidth, int reqHeight, BitmapFactory.Options options, w data) {
		a(reqWidth, reqHeight, options.outWidth, options.outHeight, options, data);
	}

	/**
	 * Picks a whole-number downscale factor and stays at 1 when the image already fits both
	 * limits. Example: 4000x3000 into 1000x1000 gives a height ratio of 3 and a width ratio of 4,
	 * so 4 when request.l is set, else 3. A zero limit leaves only the other side's ratio in use.
	 */
	static void a(int reqWidth, int reqHeight, int width, int height, BitmapFactory.Options options, w request) {
		int sampleSize = 1;

		if (height > reqHeight || width > reqWidth) {
			if (reqHeight == 0) {
				sampleSize = (int) Math.floor((float) width / reqWidth);
			} else if (reqWidth != 0) {
				final int heightRatio = (int) Math.floor((float) height / reqHeight);
				final int widthRatio = (int) Math.floor((float) width / reqWidth);
				sampleSize = request.l ? Math.max(heightRatio, widthRatio) : Math.min(heightRatio, widthRatio);
			} else {
				sampleSize = (int) Math.floor((float) height / reqHeight);
			}
		}
		options.inSampleSize = sampleSize;
		// Cleared so the next decode with these options returns pixels instead of only bounds.
		options.inJustDecodeBounds = false;
	}

	public abstract boolean a(w data);

	public abstract y.a a(w request, int networkPolicy) throws IOException;

	int a() {
		return 0;
	}

	public static final class a {
		private final Bitmap b;
		private final j.s c;
		private final t.e_2 a;
		private final int d;

		public a(Bitmap bitmap, t.e_2 loadedFrom) {
			this(d0.a(bitmap, "bitmap == null"), null, loadedFrom, 0);
		}

		public Bitmap a() {
			return b;
		}

		int b() {
			return d;
		}

		public t.e_2 c() {
			return a;
		}

		public j.s d() {
			return c;
		}

		public a(j.s source, t.e_2 loadedFrom) {
			this(null, d0.a(source, "source == null"), loadedFrom, 0);
		}

		a(Bitmap bitmap, j.s source, t.e_2 loadedFrom, int exifRotation) {
			// Exactly one of bitmap and source must be non-null; both or neither raises
			// AssertionError.
			if ((bitmap != null) == (source != null)) {
				throw new AssertionError();
			} else {
				this.b = bitmap;
				this.c = source;
				this.a = d0.a(loadedFrom, "loadedFrom == null");
				this.d = exifRotation;
			}
		}
	}
}
