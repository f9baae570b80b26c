/*
 * Shows an integer setting as a dialog with a message and a seek bar, and persists every change as
 * an int. The constructor reads the message, text, default and maximum from the android attributes
 * in XML. onSetInitialValue and onCreateDialogView load the stored value, onBindDialogView applies
 * it to the bar, and onProgressChanged writes each move back and notifies change listeners.
 */
package dalbeRo.liveWPcube;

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
	private String dialogMessage, text;
	private int defaultValue, max;
	private Context mContext;
	/**
	 * Holds the last known value. onProgressChanged updates it only for touch moves, so the
	 * setProgress calls during setup leave it unchanged.
	 */
	private int progress = 0;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		dialogMessage = context.getString(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "dialogMessage", 0));
		text = context.getString(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0));
		defaultValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "defaultValue", 0);
		// If these attributes are absent, the default is 0 and the maximum is 100.
		max = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android","max",100);
	}

	@Override 
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		// mSeekBar is assigned in onCreateDialogView, which DialogPreference calls before this
		// binding step.
		mSeekBar.setMax(max);
		mSeekBar.setProgress(progress);
	}
	@Override 
	protected View onCreateDialogView() {
		LinearLayout linearlayout = new LinearLayout(mContext);
		linearlayout.setOrientation(LinearLayout.VERTICAL);
		linearlayout.setPadding(6,6,6,6);
		mTextView = new TextView(mContext);
		if (dialogMessage != null)	{
			mTextView.setText(dialogMessage);
		}
		linearlayout.addView(mTextView);
		mSeekBar = new SeekBar(mContext);
		mSeekBar.setOnSeekBarChangeListener(this);
		linearlayout.addView(mSeekBar,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// Reads the stored value, or the XML default if none is stored, before setMax and
		// setProgress so the bar opens at that value.
		if (shouldPersist())
			progress = getPersistedInt(defaultValue);
		mSeekBar.setMax(max);
		mSeekBar.setProgress(progress);
		return linearlayout;
	}
	@Override 
	public void onProgressChanged(SeekBar seek, int newValue, boolean fromTouch) {
		if (fromTouch)
			progress = newValue;
		// Runs on every change, including the programmatic setProgress during setup.
		if (shouldPersist())
			persistInt(newValue);
		callChangeListener(new Integer(newValue));
	}
	@Override 
	public void onStartTrackingTouch(SeekBar seek) {}
	@Override 
	public void onStopTrackingTouch(SeekBar seek) {}
	@Override
	protected void onSetInitialValue(boolean restore, Object defaultValue)	{
		super.onSetInitialValue(restore, defaultValue);
		if (restore) 
			progress = shouldPersist() ? getPersistedInt(this.defaultValue) : 0;
		else 
			progress = (Integer)defaultValue;
	}
}
