/*
 * A dialog preference that shows an optional message above a SeekBar and stores an int. The
 * constructor reads its range and default from attributes in the Android namespace.
 * onSetInitialValue and onCreateDialogView load the current value from the persisted store. Each
 * later move of the bar is persisted immediately and reported to the change listener, so the value
 * is saved while dragging, not when the dialog closes.
 */
package quavaVex.liveWPcube;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {
    private int defaultValue;
    private String dialogMessage;
    private SeekBar mSeekBar;
    private TextView mTextView;
    private int max;
    private String text;
    private Context mContext = null;
    private int progress = 0;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Expects the XML to give dialogMessage and text as string resource references.
        this.dialogMessage = context.getString(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "dialogMessage", 0));
        this.text = context.getString(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0));
        this.defaultValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "defaultValue", 0);
        // If the attribute is absent, the default is 0 and the max is 100.
        this.max = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 100);
    }

    protected View onCreateDialogView() {
        LinearLayout layout = new LinearLayout(this.mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(6, 6, 6, 6);
        this.mTextView = new TextView(this.mContext);
        if (this.dialogMessage != null) {
            this.mTextView.setText(this.dialogMessage);
        }
        layout.addView(this.mTextView);
        this.mSeekBar = new SeekBar(this.mContext);
        this.mSeekBar.setOnSeekBarChangeListener(this);
        layout.addView(this.mSeekBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (shouldPersist()) {
            // The value is reloaded on every dialog creation, so the bar starts at the last
            // persisted value.
            this.progress = getPersistedInt(this.defaultValue);
        }
        // Setting the max before the progress keeps the progress from being clamped to the old
        // max. For example, with max 200 and progress 150, setting the progress first against the
        // SeekBar's starting max of 100 would clamp it to 100.
        this.mSeekBar.setMax(this.max);
        this.mSeekBar.setProgress(this.progress);
        return layout;
    }

    protected void onBindDialogView(View v) {
        super.onBindDialogView(v);
        this.mSeekBar.setMax(this.max);
        this.mSeekBar.setProgress(this.progress);
    }

    protected void onSetInitialValue(boolean restore, Object defaultValue) {
        super.onSetInitialValue(restore, defaultValue);
        if (!restore) {
            // When not restoring, the default object passed in must be an Integer.
            this.progress = ((Integer) defaultValue).intValue();
            return;
        }
        // The value is 0 unless the preference persists, in which case the attribute default is
        // the fallback.
        this.progress = 0;
        if (shouldPersist()) {
            this.progress = getPersistedInt(this.defaultValue);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This also runs for programmatic setProgress calls, since fromUser is not checked, and it
        // persists before listeners are notified.
        if (shouldPersist()) {
            persistInt(progress);
        }
        callChangeListener(new Integer(progress));
    }

    /**
     * These are no-ops required by the listener interface, because all saving happens in
     * onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seek) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seek) {
    }
}
