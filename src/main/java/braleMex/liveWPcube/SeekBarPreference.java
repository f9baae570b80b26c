/*
 * A dialog preference that shows a seek bar with a message and stores its integer value in shared
 * preferences. The constructor reads the message, limit and default from the XML attributes.
 * onCreateDialogView builds the view and loads the stored value, and onBindDialogView then applies
 * it to the bar. Each move of the bar is saved at once, not when the dialog closes.
 */
package braleMex.liveWPcube;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference extends DialogPreference implements
        SeekBar.OnSeekBarChangeListener {
    private Context mContext;
    private String dialogMessage, text;
    private int defaultValue, max, progress = 0;
    private TextView mTextView;
    private SeekBar mSeekBar;

    public SeekBarPreference(Context context, AttributeSet attr) {
        super(context, attr);
        mContext = context;
        // dialogMessage and text are read as resource references, not literal strings, and are
        // then resolved through the context; the max limit falls back to 100 and the default to 0.
        dialogMessage = context.getString(attr.getAttributeResourceValue(
                "http://schemas.android.com/apk/res/android", "dialogMessage",
                0));
        text = context.getString(attr.getAttributeResourceValue(
                "http://schemas.android.com/apk/res/android", "text", 0));
        defaultValue = attr.getAttributeIntValue(
                "http://schemas.android.com/apk/res/android", "defaultValue", 0);
        max = attr.getAttributeIntValue(
                "http://schemas.android.com/apk/res/android", "max", 100);
    }

    @Override
    protected void onBindDialogView(View v) {
        super.onBindDialogView(v);
        // This runs after onCreateDialogView, so mSeekBar already exists here; max and progress
        // are set on it again.
        mSeekBar.setMax(max);
        mSeekBar.setProgress(progress);
    }

    @Override
    protected View onCreateDialogView() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(6, 6, 6, 6);

        mTextView = new TextView(mContext);
        if (dialogMessage != null)
            mTextView.setText(dialogMessage);
        layout.addView(mTextView);

        mSeekBar = new SeekBar(mContext);
        mSeekBar.setOnSeekBarChangeListener(this);
        layout.addView(mSeekBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        // If persistence is off, progress keeps its earlier value, from onSetInitialValue or the
        // starting 0.
        if (shouldPersist())
            progress = getPersistedInt(defaultValue);

        mSeekBar.setMax(max);
        mSeekBar.setProgress(progress);
        return layout;
    }

    public void onProgressChanged(SeekBar seek, int value, boolean fromTouch) {

        // fromTouch is ignored, so changes made in code are saved and reported just like user
        // drags; callChangeListener's result does not stop the save.
        if (shouldPersist())
            persistInt(value);
        callChangeListener(new Integer(value));
    }

    public void onStartTrackingTouch(SeekBar seek) {
    }

    public void onStopTrackingTouch(SeekBar seek) {
    }

    @Override
    protected void onSetInitialValue(boolean restore, Object defaultValue) {
        super.onSetInitialValue(restore, defaultValue);
        // this.defaultValue is the int read from XML, while the parameter is the Object passed in
        // by the framework.
        if (restore)
            progress = shouldPersist() ? getPersistedInt(this.defaultValue) : 0;
        else
            progress = (Integer) defaultValue;
    }
}
