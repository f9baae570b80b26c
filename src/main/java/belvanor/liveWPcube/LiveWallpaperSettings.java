/*
 * Settings screen for the wallpaper, backed by the "ye.livewallpaper" preferences file and laid
 * out from R.xml.settings. It keeps the speed and rotation-axis entries disabled while touch
 * rotation is on. onStart sets their state from the stored touch_rotate value and copies that
 * value into AppConstant.MyPreference.isTouchRotate, and each click on the touch_rotate entry
 * flips them.
 */
package belvanor.liveWPcube;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

public class LiveWallpaperSettings extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		PreferenceManager preferenceManager = getPreferenceManager();
		// Naming the file before addPreferencesFromResource makes the entries read and write that
		// file rather than the default one.
		preferenceManager.setSharedPreferencesName("ye.livewallpaper");
		addPreferencesFromResource(R.xml.settings);

		preferenceManager.getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onDestroy() {
		getPreferenceManager().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {
		// Flips the current state instead of reading the new value, so it relies on the enabled
		// state already matching touch_rotate as set in onStart.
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

	@SuppressWarnings("deprecation")
	@Override
	protected void onStart() {
		super.onStart();

		SharedPreferences shared = getSharedPreferences("ye.livewallpaper", MODE_PRIVATE);
		shared.registerOnSharedPreferenceChangeListener(this);
		AppConstant.MyPreference.isTouchRotate = shared.getBoolean("touch_rotate", false);
		// In touch mode the cube follows touch angles and ignores the speeds and axes, so their
		// entries are disabled.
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
