/*
 * Provides a preference whose dialog shows a message above a slider and stores the slider's
 * integer in the shared preferences. The constructor reads the message, default and maximum from
 * XML attributes. onCreateDialogView builds the views and loads the stored value, and
 * onBindDialogView pushes max and progress into the bar. Each slider move is stored at once.
 */
package belmetia.liveWPcube;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {
    private Context mContext;
    private String dialogMessage;
    private SeekBar mSeekBar;
    private TextView mTextView;
    private int progress = 0;
    private String text;

    /**
     * Reads from the android attribute namespace; max falls back to 100 and defaultValue to 0 when
     * absent, and defaultValue later serves as getPersistedInt's fallback when nothing is stored
     * yet.
     */
    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.dialogMessage = context.getString(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "dialogMessage", 0));
        this.text = context.getString(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0));
        this.defaultValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "defaultValue", 0);
        this.max = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 100);
    }

    /**
     * DialogPreference creates the dialog view before binding it, so mSeekBar exists here.
     */
    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        this.mSeekBar.setMax(this.max);
        this.mSeekBar.setProgress(this.progress);
    }

    private int max;
    private int defaultValue;

    @Override
    protected View onCreateDialogView() {
        // Runs on every dialog opening, so mTextView and mSeekBar always refer to the latest
        // dialog's widgets.
        LinearLayout layout = new LinearLayout(this.mContext);
        // Message text above the slider.
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(6, 6, 6, 6);
        this.mTextView = new TextView(this.mContext);
        if (this.dialogMessage != null) {
            this.mTextView.setText(this.dialogMessage);
        }
        layout.addView(this.mTextView);
        this.mSeekBar = new SeekBar(this.mContext);
        this.mSeekBar.setOnSeekBarChangeListener(this);
        // The slider spans the dialog.
        layout.addView(this.mSeekBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Reloads progress so the slider opens at the stored value, e.g. defaultValue 30 with
        // nothing stored yields 30.
        if (shouldPersist()) {
            this.progress = getPersistedInt(this.defaultValue);
        }
        this.mSeekBar.setMax(this.max);
        this.mSeekBar.setProgress(this.progress);
        return layout;
    }

    /**
     * Stores each change at once, before the dialog closes, then notifies the listener; its return
     * value is ignored, so the value stays stored even if the listener rejects it.
     */
    @Override
    public void onProgressChanged(SeekBar seek, int newValue, boolean fromTouch) {
        if (shouldPersist()) {
            persistInt(newValue);
        }
        callChangeListener(new Integer(newValue));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seek) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seek) {
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        super.onSetInitialValue(restoreValue, defaultValue);
        // When restoring, progress comes from storage, or is 0 if persistence is off.
        if (!restoreValue) {
            this.progress = ((Integer) defaultValue).intValue();
        } else {
            this.progress = !shouldPersist() ? 0 : getPersistedInt(this.defaultValue);
        }
    }
}
