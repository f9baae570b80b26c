/*
 * Shows the wallpaper's preference screen, stored in the "ye.livewallpaper" shared preferences
 * file. onStart copies the touch_rotate setting into MyPreference.isTouchRotate, which
 * CubeRenderer reads during init, and enables the speed and rotation-list preferences only when
 * touch rotation is off. Clicking touch_rotate flips those three preferences' enabled states so
 * they stay opposite to the checkbox.
 */
package wellelio.liveWPcube;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import wellelio.liveWPcube.AppConstant.MyPreference;

public class LiveWallpaperSettings extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// onStart reads the same file by name, so the two names must match.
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

	/**
	 * The listener is registered but takes no action, so changes made on this screen reach the
	 * renderer only through what other code reads.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {

	}

	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {
		// Each state is inverted instead of being set from the new value, so this stays correct
		// only while the states match the checkbox, as onStart arranges.
		if("touch_rotate".equals(preference.getKey())){
			findPreference("dxspeed").setEnabled(!(findPreference("dxspeed").isEnabled()));
			findPreference("dyspeed").setEnabled(!(findPreference("dyspeed").isEnabled()));

			findPreference("list_rotate").setEnabled(!(findPreference("list_rotate").isEnabled()));
		}
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}



	@Override
	protected void onStart() {
		super.onStart();
		SharedPreferences mPrefs = getSharedPreferences("ye.livewallpaper", MODE_PRIVATE);  
		mPrefs.registerOnSharedPreferenceChangeListener(this);  
		
		// Defaults to false when the key has never been stored, which leaves the three preferences
		// enabled.
		MyPreference.isTouchRotate = mPrefs.getBoolean("touch_rotate", false);
		if (MyPreference.isTouchRotate){
			findPreference("dxspeed").setEnabled(false);
			findPreference("dyspeed").setEnabled(false);
			findPreference("list_rotate").setEnabled(false);
		}else{
			findPreference("dxspeed").setEnabled(true);
			findPreference("dyspeed").setEnabled(true);
			findPreference("list_rotate").setEnabled(true);
		}
		
	}
	
	
}
