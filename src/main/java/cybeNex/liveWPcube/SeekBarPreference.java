/*
 * Lets the user pick an integer with a seek bar inside a dialog preference. The constructor reads
 * the dialog message, text, default value and maximum from android-namespace XML attributes.
 * onCreateDialogView builds a vertical layout with the message above the bar and loads the stored
 * value. onBindDialogView reapplies the maximum and progress each time the dialog is shown. Every
 * slider move is stored at once and reported to change listeners, so the value is saved while
 * dragging rather than when the dialog closes.
 */
package cybeNex.liveWPcube;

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
    private String dialogMessage;
    private String text;
    private int max = 0;
    private int defaultValue = 0;
    private int progress = 0;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Both string attributes are read as resource references, so getAttributeResourceValue
        // yields a resource id rather than literal text, with 0 when the attribute is absent.
        int dialogMessageId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "dialogMessage", 0);
        this.dialogMessage = this.mContext.getString(dialogMessageId);
        int textId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
        this.text = this.mContext.getString(textId);
        defaultValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "defaultValue", 0);
        // The bar's range runs from 0 to max, for example 0..100 when the XML gives no max
        // attribute.
        max = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 100);
    }

    @Override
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
        // Starts the bar at the saved position, or at the XML default when nothing has been stored
        // yet.
        if (shouldPersist()) {
            this.progress = getPersistedInt(this.defaultValue);
        }
        this.mSeekBar.setMax(this.max);
        this.mSeekBar.setProgress(this.progress);
        return layout;
    }

    @Override
    protected void onBindDialogView(View v) {
        super.onBindDialogView(v);
        this.mSeekBar.setMax(this.max);
        this.mSeekBar.setProgress(this.progress);
    }

    @Override
    public void onProgressChanged(SeekBar seek, int newValue, boolean fromTouch) {
        // Because the value is stored here on every change, cancelling the dialog does not undo
        // the last position.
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
    protected void onSetInitialValue(boolean restore, Object defaultValue) {
        super.onSetInitialValue(restore, defaultValue);
        // On restore, the stored value is used, or 0 if this preference does not persist.
        // Otherwise the default passed in by the framework becomes the progress.
        if (restore) {
            this.progress = shouldPersist() ? getPersistedInt(this.defaultValue) : 0;
        } else {
            this.progress = ((Integer) defaultValue).intValue();
        }
    }
}
