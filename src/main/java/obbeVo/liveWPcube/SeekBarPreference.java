/*
 * A settings entry that opens a dialog with a message and a seek bar, and stores the chosen number
 * as an int preference. The constructor reads the message, text, default and maximum from android
 * attributes in the preference XML. onSetInitialValue and onCreateDialogView load the starting
 * position from storage. onBindDialogView then applies the maximum and position to the new bar,
 * and each move of the bar is saved through onProgressChanged.
 */
package obbeVo.liveWPcube;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {
    private Context mContext;
    private SeekBar mSeekBar;
    private TextView mTextView;
    private int progress = 0;
    private String text;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // dialogMessage and text must be given as string resource references, because the
        // looked-up id is passed straight to getString.
        this.dialogMessage = context.getString(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "dialogMessage", 0));
        this.text = context.getString(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0));
        // If these attributes are absent, the default is 0 and the maximum is 100.
        this.defaultValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "defaultValue", 0);
        this.max = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 100);
    }

    private int max;
    private String dialogMessage;
    private int defaultValue;

    @Override
    public void onProgressChanged(SeekBar seek, int value, boolean fromTouch) {
        // Every movement a listener accepts is stored right away, so closing the dialog with cancel
        // does not undo the change.
        if (callChangeListener(new Integer(value)) && shouldPersist()) {
            // If the change listener rejects the value, the bar still shows the new position, but
            // nothing is stored.
            persistInt(value);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seek) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seek) {
    }

    @Override
    protected View onCreateDialogView() {
        // A new layout and a new seek bar are built each time the dialog opens. The bar's position
        // is read again from storage, so it reflects values saved while the dialog was last open.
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
            this.progress = getPersistedInt(this.defaultValue);
        }
        // The maximum is set before the progress. With max 200 and a stored 150, setting the
        // progress first would clamp it to the bar's default maximum of 100.
        this.mSeekBar.setMax(this.max);
        this.mSeekBar.setProgress(this.progress);
        return layout;
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        super.onSetInitialValue(restoreValue, defaultValue);
        if (!restoreValue) {
            // This branch requires the supplied default to be an Integer.
            this.progress = ((Integer) defaultValue).intValue();
        } else {
            // When restoring, the stored value is used, falling back to the XML default. If the
            // preference does not persist, the position is 0.
            this.progress = shouldPersist() ? getPersistedInt(this.defaultValue) : 0;
        }
    }

    @Override
    protected void onBindDialogView(View v) {
        super.onBindDialogView(v);
        // This runs after onCreateDialogView has created mSeekBar, and applies the same maximum
        // and progress again.
        this.mSeekBar.setMax(this.max);
        this.mSeekBar.setProgress(this.progress);
    }
}
