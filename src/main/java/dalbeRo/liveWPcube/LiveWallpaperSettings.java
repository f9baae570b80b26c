/*
 * Settings screen stored in the "ye.livewallpaper" shared preferences. Its touch_rotate switch
 * decides whether the dxspeed, dyspeed and list_rotate entries can be edited. onStart reads
 * touch_rotate into AppConstant.MyPreference.isTouchRotate, which CubeRenderer.drawCube checks on
 * every frame. It disables those three entries when touch rotation is on, matching drawCube, which
 * uses neither speeds nor degree in that mode.
 */
package dalbeRo.liveWPcube;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

public class LiveWallpaperSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    /** Called when the activity is first created. */

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before addPreferencesFromResource so the entries read and write that file
        // rather than the default one.
        getPreferenceManager().setSharedPreferencesName("ye.livewallpaper");
        addPreferencesFromResource(R.xml.settings);
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }
    
    @Override
    protected void onDestroy() {
    	// Unregisters before super.onDestroy so no callback reaches a destroyed activity.
    	getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    	super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }

    @SuppressWarnings("deprecation")
	@Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        // Each click flips the three entries, which keeps them opposite to the switch as long as
        // every click changes its value.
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
        // Read on every start, so the renderer sees the stored mode whenever this screen is shown.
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
