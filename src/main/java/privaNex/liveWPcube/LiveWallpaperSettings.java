package privaNex.liveWPcube;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

/**
 * Preference screen for the wallpaper; while touch rotation is on, the speed and rotation list
 * entries are disabled.
 */
public class LiveWallpaperSettings extends PreferenceActivity implements  
SharedPreferences.OnSharedPreferenceChangeListener {  
    @Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);          
        // Must be set before the resource is loaded so preferences go to the file read in onStart.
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
		// Toggles the entries in step with the checkbox; this relies on their enabled state
		// already matching it, which onStart sets.
		if ("touch_rotate".equals(preference.getKey())) {
			Preference mDxpf = (Preference) findPreference("dxspeed");
			mDxpf.setEnabled(!mDxpf.isEnabled());
			
			mDxpf = (Preference) findPreference("dyspeed");
			mDxpf.setEnabled(!mDxpf.isEnabled());
			
			mDxpf = (Preference) findPreference("list_rotate");
			mDxpf.setEnabled(!mDxpf.isEnabled());
		}
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Registers again on the same file as in onCreate, with the same listener.
		final SharedPreferences sp = getSharedPreferences(
				"ye.livewallpaper", MODE_PRIVATE);
		sp.registerOnSharedPreferenceChangeListener(this);  
		// Written into the shared static so the renderer sees the current setting.
		AppConstant.MyPreference.isTouchRotate = sp.getBoolean("touch_rotate", false);
		Preference mDxpf = (Preference) findPreference("dxspeed");
		if (AppConstant.MyPreference.isTouchRotate) {
			mDxpf.setEnabled(false);
			mDxpf = (Preference) findPreference("dyspeed");
			mDxpf.setEnabled(false);
			mDxpf = (Preference) findPreference("list_rotate");
			mDxpf.setEnabled(false);
		} else {
			mDxpf.setEnabled(true);
			mDxpf = (Preference) findPreference("dyspeed");
			mDxpf.setEnabled(true);
			mDxpf = (Preference) findPreference("list_rotate");
			mDxpf.setEnabled(true);
		}	
	}
}
