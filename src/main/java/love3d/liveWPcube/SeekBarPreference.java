/*
 * A preference that edits an integer through a dialog holding a message label above a slider. The
 * constructor reads the message, maximum and default from android-namespace XML attributes. The
 * framework then calls onCreateDialogView, which builds the views and loads the stored value, and
 * then onBindDialogView, which reapplies max and progress to that slider. Slider moves are stored
 * as they happen, while onSetInitialValue seeds the progress field that the dialog shows when it
 * next opens.
 */
package love3d.liveWPcube;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener
{

    public SeekBarPreference(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        progress = 0;
        mContext = context;
        dialogMessage = context.getString(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "dialogMessage", 0));
        text = context.getString(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0));
        defaultValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "defaultValue", 0);
        // Without an android:max attribute the slider runs from 0 to 100.
        max = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 100);
    }

    protected void onBindDialogView(View view)
    {
        super.onBindDialogView(view);
        // This relies on onCreateDialogView having run first, since that is where the slider is
        // created.
        mSeekBar.setMax(max);
        mSeekBar.setProgress(progress);
    }

    protected View onCreateDialogView()
    {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(6, 6, 6, 6);
        mTextView = new TextView(mContext);
        if (dialogMessage != null)
            mTextView.setText(dialogMessage);
        layout.addView(mTextView);
        mSeekBar = new SeekBar(mContext);
        mSeekBar.setOnSeekBarChangeListener(this);
        layout.addView(mSeekBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // A stored value takes priority over the XML default, so reopening the dialog shows the
        // last saved position.
        if (shouldPersist())
            progress = getPersistedInt(defaultValue);
        mSeekBar.setMax(max);
        mSeekBar.setProgress(progress);
        return layout;
    }

    /**
     * Every step of the slider that no change listener rejects is stored at once, with no wait for
     * the dialog's OK button, so cancelling the dialog does not undo a change.
     */
    public void onProgressChanged(SeekBar seek, int value, boolean fromTouch)
    {
        // Programmatic changes, such as the setProgress calls above, still reach the persist step
        // below but leave the progress field unchanged.
        if (fromTouch)
            progress = value;
        if (callChangeListener(new Integer(value)) && shouldPersist())
            persistInt(value);
    }

    public void onStartTrackingTouch(SeekBar seek)
    {
    }

    public void onStopTrackingTouch(SeekBar seek)
    {
    }

    protected void onSetInitialValue(boolean restore, Object defaultValue)
    {
        super.onSetInitialValue(restore, defaultValue);
        if (restore)
        {
            progress = 0;
            if (shouldPersist())
                progress = getPersistedInt(this.defaultValue);
        } else
        {
            // A fresh value comes from the default the framework passes in, which must be an
            // Integer for this cast to succeed.
            progress = ((Integer)defaultValue).intValue();
        }
    }

    private SeekBar mSeekBar;
    private TextView mTextView;
    private Context mContext;
    private int max;
    private int progress;
    private String dialogMessage;
    private String text;
    private int defaultValue;
}
