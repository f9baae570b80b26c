/*
 * Settings screen for the wallpaper, stored in the shared preferences file "ye.livewallpaper". It
 * keeps the auto-rotation controls (dxspeed, dyspeed, list_rotate) enabled only while touch_rotate
 * is off. On each start it copies touch_rotate into MyPreference.isTouchRotate.
 */
package selsaVex.liveWPcube;

import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

public class LiveWallpaperSettings extends PreferenceActivity implements OnSharedPreferenceChangeListener {

	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The name must be set before the XML is inflated so the preferences read and write this
		// file, the same one onStart opens.
		getPreferenceManager().setSharedPreferencesName("ye.livewallpaper");
		addPreferencesFromResource(R.xml.settings);
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@SuppressWarnings("deprecation")
	protected void onDestroy() {
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	/**
	 * Changes are not handled here; the listener method does nothing.
	 */
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
		// Inverts each control's current enabled state instead of reading the new value, so it
		// stays in step only because onStart first aligns the states with touch_rotate.
		if ("touch_rotate".equals(preference.getKey())) {
			findPreference("dxspeed").setEnabled(!findPreference("dxspeed").isEnabled());
			findPreference("dyspeed").setEnabled(!findPreference("dyspeed").isEnabled());
			findPreference("list_rotate").setEnabled(!findPreference("list_rotate").isEnabled());
		}
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onStart() {
		super.onStart();
		SharedPreferences sharedPreferences = getSharedPreferences("ye.livewallpaper", MODE_PRIVATE);
		sharedPreferences.registerOnSharedPreferenceChangeListener(this);

		// Defaults to false, so auto-rotation controls start enabled when the key was never saved.
		AppConstant.MyPreference.isTouchRotate = sharedPreferences.getBoolean("touch_rotate", false);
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
