/*
 * Stores an integer preference edited with a slider inside a dialog. The constructor reads the
 * message, default and maximum from XML attributes in the Android namespace. The dialog view is
 * then built and loaded with the saved value, and the maximum and position are reapplied when it
 * is bound. Every slider move persists the new value at once and reports it to the change
 * listener, so saving happens while dragging, not when the dialog closes.
 */
package solrabex.liveWPcube;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {

	private SeekBar mSeekBar;
	private TextView mTextView;

	private Context mContext;
	private String dialogMessage, text;
	private int defaultValue, max, progress = 0;

	/* Constructor */
	public SeekBarPreference(Context context, AttributeSet attrs) {

		super(context, attrs);

		this.mContext = context;

		// Both attributes are looked up as resource ids, so they must be written as string
		// references in XML, not literal text.
		dialogMessage = context.getString(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android",
				"dialogMessage", 0));  
		text = context.getString(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0));
		// Falls back to 0 as the default and 100 as the maximum when these attributes are absent.
		defaultValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "defaultValue", 0);
		max = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 100);

	}

	@Override
	protected void onBindDialogView(View v) {

		super.onBindDialogView(v);

		// The slider already exists here because the dialog view is created before it is bound.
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
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		
		// When persistence is on, the stored value replaces the one set earlier by
		// onSetInitialValue.
		if (shouldPersist())
			progress = getPersistedInt(defaultValue); 

		mSeekBar.setMax(max); 
		mSeekBar.setProgress(progress);

		return layout;

	}

	@Override
	protected void onSetInitialValue(boolean restore, Object defaultValue) {

		super.onSetInitialValue(restore, defaultValue);

		if (restore) 
		{
			// Without persistence, a restore gives 0 rather than the XML default.
			progress = shouldPersist() ? getPersistedInt(
					this.defaultValue) : 0;
		}
		else 
		{
			// The cast requires the default object to be an Integer.
			progress = (Integer)defaultValue;
		}

	}

	@Override 
	public void onProgressChanged(SeekBar seek, int newValue, boolean fromTouch) {
        if (shouldPersist())
            persistInt(newValue);

        // Listeners run after the value is already stored. Their boolean result is ignored, so
        // they cannot stop the write.
        callChangeListener(new Integer(newValue));
    }

	/**
	 * Drag start and stop need no handling because each change is handled in onProgressChanged.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seek) {}

	@Override
	public void onStopTrackingTouch(SeekBar seek) {}

}
