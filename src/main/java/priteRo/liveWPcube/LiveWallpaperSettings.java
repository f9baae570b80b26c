/*
 * Shows the wallpaper settings screen backed by a named shared-preferences file. The speed and
 * rotation-axis options are enabled only while touch rotation is off. onStart reads touch_rotate
 * into the static flag the renderer uses and sets the enabled states from it. A click on the
 * touch_rotate item then flips those states. The change listener is registered on create and start
 * and removed on destroy, and its callback does nothing.
 */
package priteRo.liveWPcube;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

public class LiveWallpaperSettings extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This file name must match the one onStart reads, so both see the same stored values.
		getPreferenceManager().setSharedPreferencesName(
				"ye.livewallpaper");
		addPreferencesFromResource(R.xml.settings);

		getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	protected void onDestroy() {
		getPreferenceManager().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {

	}

	// 切换触屏旋转时启用或禁用速度与旋转轴设置
	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {
		// This flips the current states rather than reading the new value. It stays correct
		// because onStart first aligns them with touch_rotate.
		if ("touch_rotate".equals(preference.getKey())) {
			findPreference("dxspeed").setEnabled(
					!findPreference("dxspeed").isEnabled());
			findPreference("dyspeed").setEnabled(
					!findPreference("dyspeed").isEnabled());
			findPreference("list_rotate").setEnabled(
					!findPreference("list_rotate").isEnabled());
		}

		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}

	

	@Override
	protected void onStart() {
		super.onStart();
		SharedPreferences sp = getSharedPreferences(
				"ye.livewallpaper", MODE_PRIVATE);//储存模式
		sp.registerOnSharedPreferenceChangeListener(this);
		// 读取是否触屏旋转
		AppConstant.MyPreference.isTouchRotate = sp.getBoolean("touch_rotate", false);
		if (AppConstant.MyPreference.isTouchRotate) {
			findPreference("dxspeed").setEnabled(false);
			findPreference("dyspeed").setEnabled(false);
			findPreference("list_rotate").setEnabled(false);
		} else {
			findPreference("dxspeed").setEnabled(true);
			findPreference("dyspeed").setEnabled(true);
			findPreference("list_rotate").setEnabled(true);
		}
	}

}
