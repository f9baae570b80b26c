/*
 * Runs the cube wallpaper. Service start fills AppConstant.SaveInfo with the picture paths under
 * AppConstant.IMAGE_DIR. Each engine copies the stored settings into the static
 * AppConstant.MyPreference, starts a CubeRenderer and turns its angles by touch drags. A settings
 * change or a mounted card raises MyPreference.isMounted, after which the pictures are loaded
 * again.
 */
package love3d.liveWPcube;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.io.File;

/**
 * The wallpaper that the system binds: its engine loads the settings and draws CubeRenderer.
 */
public class LiveWallpaperService extends GLWallpaperService {
	/**
	 * Degrees the cube turns for each pixel of a drag.
	 */
	private static final float TOUCH_SCALE = 180.0f / 320;

	@Override
	public void onCreate() {
		super.onCreate();
		AppConstant.SaveInfo.CUBE_DIR = AppConstant.IMAGE_DIR + "cube" + File.separator;
		AppConstant.SaveInfo.BG_DIR = AppConstant.IMAGE_DIR + "bg" + File.separator;
		AppConstant.SaveInfo.allPath = AppConstant.IMAGE_DIR + "cube_all";
		AppConstant.SaveInfo.bgPath = AppConstant.IMAGE_DIR + "cube_bg";
		// There is one saved-picture path per face, from cube_face0 to cube_face(n-1), where n is
		// MyPreference.cubeFace as it stands when the service starts.
		AppConstant.SaveInfo.facePath = new String[AppConstant.MyPreference.cubeFace];
		for (int i = 0; i < AppConstant.MyPreference.cubeFace; i++) {
			AppConstant.SaveInfo.facePath[i] = AppConstant.IMAGE_DIR + "cube_face" + i;
		}
	}

	@Override
	public Engine onCreateEngine() {
		return new CubeEngine();
	}

	class CubeEngine extends GLEngine implements
			SharedPreferences.OnSharedPreferenceChangeListener {
		CubeRenderer renderer;
		private SharedPreferences sPrefs;
		private float lastX, lastY;
		// A mounted storage card may bring the pictures, so the renderer reloads them.
		private final BroadcastReceiver mountReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				AppConstant.MyPreference.isMounted = true;
			}
		};

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			// The tests and the settings screen open this same store name, so their edits reach
			// this listener.
			sPrefs = getSharedPreferences("ye.livewallpaper", MODE_PRIVATE);
			sPrefs.registerOnSharedPreferenceChangeListener(this);
			// The settings are loaded before the renderer exists, so MyPreference already holds
			// the stored values when drawing begins.
			loadPreferences();
			IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
			// Mount broadcasts carry a file: data URI, and a filter with no data scheme does not
			// match an intent that has data.
			filter.addDataScheme("file");
			registerReceiver(mountReceiver, filter);
			renderer = new CubeRenderer(LiveWallpaperService.this);
			setRenderer(renderer);
			setTouchEventsEnabled(true);
		}

		@Override
		public void onDestroy() {
			sPrefs.unregisterOnSharedPreferenceChangeListener(this);
			unregisterReceiver(mountReceiver);
			super.onDestroy();
		}

		private void loadPreferences() {
			AppConstant.MyPreference.isTouchRotate = sPrefs.getBoolean("touch_rotate", false);
			AppConstant.MyPreference.isSingle = sPrefs.getBoolean("single", false);
			AppConstant.MyPreference.dxspeed = sPrefs.getInt("dxspeed", 5);
			AppConstant.MyPreference.dyspeed = sPrefs.getInt("dyspeed", 5);
			AppConstant.MyPreference.degree = sPrefs.getString("list_rotate", "1001");
			// The size is stored in tenths: the default 10 gives 1.0, and 12 gives 1.2.
			AppConstant.MyPreference.cube_size = sPrefs.getInt("cube_size", 10) / 10f;
		}

		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			// Every key is read again, whatever key changed. The flag is raised as well, so any
			// settings change also reloads the pictures.
			loadPreferences();
			AppConstant.MyPreference.isMounted = true;
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			// Only a move turns the cube. Down and up just record the finger's position, so the
			// first move of a drag is measured from the down point.
			if (AppConstant.MyPreference.isTouchRotate
					&& event.getAction() == MotionEvent.ACTION_MOVE) {
				// A 100-pixel move to the right adds 100 × 180 / 320 = 56.25 degrees to mAngleX. A
				// move down feeds mAngleY in the same way.
				renderer.mAngleX += (event.getX() - lastX) * TOUCH_SCALE;
				renderer.mAngleY += (event.getY() - lastY) * TOUCH_SCALE;
			}
			// The position is recorded on every event, even with touch rotation off, so switching
			// the option on never measures from a stale point.
			lastX = event.getX();
			lastY = event.getY();
		}
	}
}
