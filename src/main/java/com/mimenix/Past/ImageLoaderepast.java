/*
 * Shows a poster from a URL in an ImageView. A URL already in the in-memory cache is shown at
 * once. Otherwise the stub drawable is shown while one of three pool threads downloads and decodes
 * the image, caches it by URL, and posts it back to the view on the main thread.
 */
package com.mimenix.Past;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.garbetia.railakshmi.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads posters off the main thread and keeps them for later calls. The view shows the stub
 * image until its poster has arrived.
 */
public class ImageLoaderepast {

	/**
	 * Synchronized because pool threads put into the map while the main thread reads from it.
	 */
	private final Map<String, Bitmap> cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	private final ExecutorService executorService = Executors.newFixedThreadPool(3);
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoaderepast(Context context) {
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		Bitmap bitmap = cache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		imageView.setImageResource(R.drawable.stub);
		executorService.execute(new Runnable() {
			public void run() {
				try {
					InputStream is = new URL(url).openStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(is);
					is.close();
					// A response that does not decode leaves the stub in place and caches nothing,
					// so a later call for the same URL tries again.
					if (bitmap == null)
						return;
					cache.put(url, bitmap);
					// Views may only be changed on the main thread, so the bitmap is handed over
					// through the main looper's handler.
					handler.post(new Runnable() {
						public void run() {
							imageView.setImageBitmap(bitmap);
						}
					});
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
