/*
 * Checks the LiveWallpaperSettings screen against the store the engine reads. Turning touch
 * rotation on greys out the two speeds and list_rotate, and turning it off enables them again.
 * Each speed opens a dialog whose seek bar starts at the stored value and writes every move
 * straight to the store.
 */
package love3d.liveWPcube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceScreen;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperSettingsTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("ye.livewallpaper", Context.MODE_PRIVATE);

    /**
     * The preference's row is found in the root adapter and clicked as a tap would. A key that is
     * not on the screen clicks nothing.
     */
    private static void click(LiveWallpaperSettings settings, String key) {
        PreferenceScreen screen = settings.getPreferenceScreen();
        ListAdapter adapter = screen.getRootAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == settings.findPreference(key)) {
                screen.onItemClick(null, null, i, 0);
            }
        }
    }

    /**
     * The search is depth first and returns the first SeekBar in the view tree, or null when there
     * is none.
     */
    private static SeekBar findSeekBar(View view) {
        if (view instanceof SeekBar) {
            return (SeekBar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SeekBar bar = findSeekBar(((ViewGroup) view).getChildAt(i));
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }

    /**
     * The three automatic-rotation settings must always share one enabled state, which the method
     * returns.
     */
    private static boolean rotationEnabled(LiveWallpaperSettings settings) {
        boolean dx = settings.findPreference("dxspeed").isEnabled();
        assertEquals(dx, settings.findPreference("dyspeed").isEnabled());
        assertEquals(dx, settings.findPreference("list_rotate").isEnabled());
        return dx;
    }

    @Test
    public void touchRotationDisablesAndEnablesTheAutomaticRotationSettings() {
        prefs.edit().putBoolean("touch_rotate", true).commit();
        LiveWallpaperSettings settings = Robolectric.buildActivity(LiveWallpaperSettings.class).setup().get();
        // The screen must show six preferences.
        assertEquals(6, settings.getPreferenceScreen().getPreferenceCount());
        assertFalse(rotationEnabled(settings));

        // Each click flips the stored value, and the rotation settings follow it.
        click(settings, "touch_rotate");
        assertFalse(prefs.getBoolean("touch_rotate", true));
        assertTrue(rotationEnabled(settings));

        click(settings, "touch_rotate");
        assertTrue(prefs.getBoolean("touch_rotate", false));
        assertFalse(rotationEnabled(settings));
    }

    @Test
    public void seekBarStartsAtTheStoredValueAndStoresEachMove() {
        // The value is stored before the activity is built, so the bar must start at 7.
        prefs.edit().putInt("dxspeed", 7).commit();
        LiveWallpaperSettings settings = Robolectric.buildActivity(LiveWallpaperSettings.class).setup().get();

        click(settings, "dxspeed");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        SeekBar bar = findSeekBar(dialog.getWindow().getDecorView());
        assertEquals(7, bar.getProgress());
        // The speed range is 0 to 50.
        assertEquals(50, bar.getMax());

        // A move alone must store the value while the dialog stays open, with no confirm step.
        bar.setProgress(12);
        assertTrue(dialog.isShowing());
        assertEquals(12, prefs.getInt("dxspeed", 0));
    }
}
