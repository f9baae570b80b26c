/*
 * Settings screen whose preferences are stored in the shared preferences file "ye.livewallpaper".
 * The two speed entries and the rotation-list entry are enabled only while touch rotation is off.
 * onStart reads touch_rotate, copies it into MyPreference.isTouchRotate and enables or disables
 * the three entries to match, and each click on the touch_rotate entry flips their enabled state.
 * The change listener is registered on creation and removed on destroy, and its callback does
 * nothing.
 */
package evbeRia.liveWPcube;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import evbeRia.liveWPcube.AppConstant.MyPreference;

public class LiveWallpaperSettings extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {
    @SuppressWarnings("deprecation")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The file is named before the settings resource is loaded, so the entries read and write
        // "ye.livewallpaper", the same file that onStart reads.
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

	@SuppressWarnings("deprecation")
	@Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
            String key) {
    }

	@SuppressWarnings("deprecation")
	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {
		// The entries are flipped rather than set from the new value; they stay in step because
		// onStart matched them to the setting and each click toggles it.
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
		SharedPreferences sharedPreferences = getSharedPreferences(
				"ye.livewallpaper", MODE_PRIVATE);
		sharedPreferences.registerOnSharedPreferenceChangeListener(this);
		MyPreference.isTouchRotate = sharedPreferences.getBoolean(
				"touch_rotate", false);
		if (MyPreference.isTouchRotate) {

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
