/*
 * Sets up process-wide state when the application starts. It stores itself and the application
 * context in static fields and installs a default font for inflated views. It also clears Glide's
 * memory cache, clears the disk cache on a background thread, and deletes everything under the
 * app's external Pictures directory. Finally it fills two static sticker lists from
 * FrameRepository, which other code reads directly.
 */
package com.ZALVATO.WeddingFlowerCrownPhoto;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;

import io.github.inflationx.viewpump.ViewPump;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.io.File;
import java.util.ArrayList;

import app.frame.FrameRepository;

public class WeddingFlowerCrownApp extends Application {

	/**
	 * instance and appContext are assigned at the start of onCreate; until then both are null.
	 */
	public static WeddingFlowerCrownApp instance = null;
	public static Context appContext;
	public static ArrayList crownStickers;
	public static ArrayList generalStickers;

	public static Context getAppContext() {
		return appContext;
	}

	public static synchronized WeddingFlowerCrownApp getInstance() {
		return instance;
	}

	/**
	 * Glide requires clearDiskCache to run off the main thread, which is why this work is wrapped
	 * in a Runnable.
	 */
	Runnable clearDiskCacheTask = new Runnable() {

		public void run() {
			Glide.get(WeddingFlowerCrownApp.this).clearDiskCache();
		}

	};

	/**
	 * Deletes depth-first: a directory's children are removed recursively, and the directory
	 * itself only after all of them succeed. The first failure stops the walk, returns false and
	 * leaves the remaining entries in place. Returns false for null or for a path that is neither
	 * a file nor a directory, such as one that does not exist.
	 */
	public static boolean deleteFile(File file) {

		if (file != null && file.isDirectory()) {
			String[] children = file.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteFile(new File(file, children[i]));
				if (!success) {
					return false;
				}
			}
			return file.delete();
		} else if (file != null && file.isFile()) {
			return file.delete();
		} else {
			return false;
		}
	}

	/**
	 * Runs the same walk as deleteFile from the given root, and also removes the root itself.
	 */
	public static boolean deleteFileTree(File directoryFile) {

		if (directoryFile != null && directoryFile.isDirectory()) {
			String[] children = directoryFile.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteFile(new File(directoryFile,
						children[i]));
				if (!success) {
					return false;
				}
			}
			return directoryFile.delete();
		} else if (directoryFile != null && directoryFile.isFile()) {
			return directoryFile.delete();
		} else {
			return false;
		}
	}

	/**
	 * Exceptions are printed and swallowed so start-up continues; a null directory from
	 * getExternalFilesDir just makes deleteFileTree return false.
	 */
	private void clearPictureCache(Context context) {

		try {
			deleteFileTree(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		appContext = getApplicationContext();

		ViewPump.init(ViewPump.builder()
				.addInterceptor(new CalligraphyInterceptor(
						new CalligraphyConfig.Builder().setDefaultFontPath("fonts/HelveticaNeueLTStd-Lt.otf")
								.setFontAttrId(io.github.inflationx.calligraphy3.R.attr.fontPath).build()))
				.build());

		Glide.get(this).clearMemory();


		// clearDiskCacheTask runs on its own thread, so the rest of onCreate does not wait for it.
		new Thread(clearDiskCacheTask).start();

		clearPictureCache(this);

		loadStickerLists();
	}

	private void loadStickerLists() {
		crownStickers = FrameRepository.getInstance().getCrownStickers();
		generalStickers = FrameRepository.getInstance().getGeneralStickers();
	}
}
