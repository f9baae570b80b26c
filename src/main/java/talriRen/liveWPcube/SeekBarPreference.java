/*
 * A dialog preference whose dialog holds a message and a seek bar built in code. The constructor
 * reads the message, suffix, default and maximum from the XML attributes. Opening the dialog loads
 * the stored value into the bar. Every change of the bar is stored at once and reported to the
 * change listener, so nothing extra is saved when the dialog closes.
 */
package talriRen.liveWPcube;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {
    private Context mContext;
    private String mDialogMessage;
    private int mMax;
    private SeekBar mSeekBar;
    private String mSuffix;
    private int mDefault = 0;
    private TextView mSplashText = null;
    /**
     * Value shown by the bar, set from storage or the default in onSetInitialValue and
     * onCreateDialogView.
     */
    private int progress = 0;

    @Override
    protected void onBindDialogView(View view) {
        // Runs after onCreateDialogView and reapplies max and progress to the bar just created.
        super.onBindDialogView(view);
        this.mSeekBar.setMax(this.mMax);
        this.mSeekBar.setProgress(this.progress);
    }

    public SeekBarPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
        // Both dialogMessage and text must name string resources; a missing attribute yields id 0,
        // which getString cannot resolve.
        this.mDialogMessage = context.getString(attributeSet.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "dialogMessage", 0));
        this.mSuffix = context.getString(attributeSet.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0));
        this.mDefault = attributeSet.getAttributeIntValue("http://schemas.android.com/apk/res/android", "defaultValue", 0);
        // Without a max attribute the bar runs from 0 to 100.
        this.mMax = attributeSet.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 100);
    }

    @Override
    protected View onCreateDialogView() {
        LinearLayout linearLayout = new LinearLayout(this.mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(6, 6, 6, 6);
        this.mSplashText = new TextView(this.mContext);
        if (this.mDialogMessage != null) {
            this.mSplashText.setText(this.mDialogMessage);
        }
        linearLayout.addView(this.mSplashText);
        this.mSeekBar = new SeekBar(this.mContext);
        this.mSeekBar.setOnSeekBarChangeListener(this);
        linearLayout.addView(this.mSeekBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (shouldPersist()) {
            // Reread each time the dialog opens, so the bar shows the last stored value, or
            // mDefault when none is stored.
            this.progress = getPersistedInt(this.mDefault);
        }
        this.mSeekBar.setMax(this.mMax);
        this.mSeekBar.setProgress(this.progress);
        return linearLayout;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so setProgress calls that change the bar also store and notify.
        if (shouldPersist()) {
            persistInt(progress);
        }
        callChangeListener(new Integer(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        super.onSetInitialValue(restorePersistedValue, defaultValue);
        if (!restorePersistedValue) {
            // When not restoring, defaultValue must be an Integer.
            this.progress = ((Integer) defaultValue).intValue();
        } else {
            this.progress = shouldPersist() ? getPersistedInt(this.mDefault) : 0;
        }
    }
}
