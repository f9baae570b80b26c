/*
 * Settings screen stored in the "ye.livewallpaper" shared preferences. It loads the preference
 * layout, copies the touch-rotation setting into AppConstant.MyPreference, and enables the two
 * speed preferences and the rotation list only while touch rotation is off.
 */
package galreMex.liveWPcube;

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

		// The file name must be set before the layout is added, so that the preferences read and
		// write that file.
		getPreferenceManager().setSharedPreferencesName("ye.livewallpaper");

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
		// Clicking touch_rotate flips the enabled state of all three dependent preferences, which
		// relies on onStart having first put them in step with the stored flag.
		if ("touch_rotate".equals(preference.getKey())) {
			Preference dxspeedPref = findPreference("dxspeed");
			dxspeedPref.setEnabled(!dxspeedPref.isEnabled());
			Preference dyspeedPref = findPreference("dyspeed");
			dyspeedPref.setEnabled(!dyspeedPref.isEnabled());
			Preference rotatePref = findPreference("list_rotate");
			rotatePref.setEnabled(!rotatePref.isEnabled());
		}
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}

	@Override
	protected void onStart() {
		super.onStart();
		SharedPreferences mSharedPreferences = this.getSharedPreferences(
				"ye.livewallpaper", MODE_PRIVATE);
		mSharedPreferences.registerOnSharedPreferenceChangeListener(this);
		// The stored value, false by default, becomes the static flag that the renderer reads on
		// its next init and on every frame.
		AppConstant.MyPreference.isTouchRotate = mSharedPreferences.getBoolean(
				"touch_rotate", false);
		if(AppConstant.MyPreference.isTouchRotate){
			Preference dxspeedPref = findPreference("dxspeed");
			dxspeedPref.setEnabled(false);
			Preference dyspeedPref = findPreference("dyspeed");
			dyspeedPref.setEnabled(false);
			Preference rotatePref = findPreference("list_rotate");
			rotatePref.setEnabled(false);
		}else{
			Preference dxspeedPref = findPreference("dxspeed");
			dxspeedPref.setEnabled(true);
			Preference dyspeedPref = findPreference("dyspeed");
			dyspeedPref.setEnabled(true);
			Preference rotatePref = findPreference("list_rotate");
			rotatePref.setEnabled(true);
		}

	}
}
