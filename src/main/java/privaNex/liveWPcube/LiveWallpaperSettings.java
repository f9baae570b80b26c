/*
 * Settings screen for the wallpaper, stored in the shared preferences file "ye.livewallpaper". On
 * start it copies touch_rotate into AppConstant.MyPreference.isTouchRotate and enables the speed
 * and rotation-list entries only when touch rotation is off. Clicking touch_rotate flips those
 * entries' enabled state to match. It registers itself as a preference listener, but its change
 * handler is empty.
 */
package privaNex.liveWPcube;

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
        getPreferenceManager().setSharedPreferencesName("ye.livewallpaper");
        addPreferencesFromResource(R.xml.settings);  
        SharedPreferences sp = getPreferenceManager()  
                .getSharedPreferences();  
        sp.registerOnSharedPreferenceChangeListener(this);  
    }  
    @Override  
    protected void onDestroy() {  
        SharedPreferences sp = getPreferenceManager()  
                .getSharedPreferences();  
        sp.unregisterOnSharedPreferenceChangeListener(this);  
        super.onDestroy();  
    }  
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,  
            String key) {  

    }
	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {
		// Flips each entry rather than reading the setting, so it stays correct only while the
		// three entries start in step with the checkbox, as onStart sets them.
		if ("touch_rotate".equals(preference.getKey())) {
			Preference pref = findPreference("dxspeed");
			pref.setEnabled(!pref.isEnabled());
			
			pref = findPreference("dyspeed");
			pref.setEnabled(!pref.isEnabled());
			
			pref = findPreference("list_rotate");
			pref.setEnabled(!pref.isEnabled());
		}
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}
	@Override
	protected void onStart() {
		super.onStart();
		final SharedPreferences sp = getSharedPreferences(
				"ye.livewallpaper", MODE_PRIVATE);
		sp.registerOnSharedPreferenceChangeListener(this);  
		// Writes the shared static flag that the renderer reads to choose touch or auto rotation.
		AppConstant.MyPreference.isTouchRotate = sp.getBoolean("touch_rotate", false);
		Preference pref = findPreference("dxspeed");
		if (AppConstant.MyPreference.isTouchRotate) {
			pref.setEnabled(false);
			pref = findPreference("dyspeed");
			pref.setEnabled(false);
			pref = findPreference("list_rotate");
			pref.setEnabled(false);
		} else {
			pref.setEnabled(true);
			pref = findPreference("dyspeed");
			pref.setEnabled(true);
			pref = findPreference("list_rotate");
			pref.setEnabled(true);
		}	
	}
}
