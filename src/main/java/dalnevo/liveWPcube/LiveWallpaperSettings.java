/*
 * Settings screen that stores its values in the "ye.livewallpaper" shared preferences file and
 * keeps the auto-rotation options usable only while touch rotation is off. onStart reads
 * touch_rotate, copies it into MyPreference.isTouchRotate and sets the enabled state of dxspeed,
 * dyspeed and list_rotate to match; each later click on touch_rotate flips those three states.
 */
package dalnevo.liveWPcube;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import dalnevo.liveWPcube.AppConstant.MyPreference;

public class LiveWallpaperSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPreferenceManager().setSharedPreferencesName("ye.livewallpaper");
        addPreferencesFromResource(R.xml.settings);
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        // Flips the states rather than reading the checkbox value, so they stay in step only
        // because onStart first set them from the stored value.
        if ("touch_rotate".equals(preference.getKey())) {
            findPreference("dxspeed").setEnabled(!findPreference("dxspeed").isEnabled());
            findPreference("dyspeed").setEnabled(!findPreference("dyspeed").isEnabled());
            findPreference("list_rotate").setEnabled(!findPreference("list_rotate").isEnabled());
        }
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Same file name the preference manager uses in onCreate, so this reads the values this
        // screen edits.
        SharedPreferences prefs = getSharedPreferences("ye.livewallpaper", Context.MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(this);
        MyPreference.isTouchRotate = prefs.getBoolean("touch_rotate", false);
        if (MyPreference.isTouchRotate) {
            findPreference("dxspeed").setEnabled(false);
            findPreference("dyspeed").setEnabled(false);
            findPreference("list_rotate").setEnabled(false);
        } else {
            findPreference("dxspeed").setEnabled(true);
            findPreference("dyspeed").setEnabled(true);
            findPreference("list_rotate").setEnabled(true);
        }

    };
}
