/*
 * Settings screen whose values are stored in the shared-preferences file "ye.livewallpaper".
 * onStart copies the stored touch_rotate value into AppConstant.MyPreference.isTouchRotate and
 * enables the dxspeed, dyspeed and list_rotate entries only when it is false. Clicking
 * touch_rotate flips those three enabled states, so they stay in step with the checkbox only if
 * onStart set them first.
 */
package love3d.liveWPcube;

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
		// Must come before addPreferencesFromResource, so the inflated preferences read and write
		// this file rather than the default one.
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

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
	}

	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {
		// Each entry is flipped rather than set from the new value, which relies on all three
		// already agreeing with the checkbox.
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
		SharedPreferences sPrefs = getSharedPreferences(
				"ye.livewallpaper", MODE_PRIVATE);
		sPrefs.registerOnSharedPreferenceChangeListener(this);
		// Defaults to false when no value is stored yet, which leaves the speed and rotation
		// entries enabled.
		AppConstant.MyPreference.isTouchRotate = sPrefs.getBoolean("touch_rotate", false);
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
