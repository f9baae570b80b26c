/*
 * A dialog preference that shows an optional message above a seek bar and saves the bar's value as
 * an int. The constructor reads the message, max and default from android-namespace XML
 * attributes. Opening the dialog builds the layout and loads the saved value before binding. Each
 * move of the bar is saved at once and then reported to change listeners.
 */
package wellelio.liveWPcube;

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
	private int progress=0;
	
	private String dialogMessage;
	@SuppressWarnings("unused")
	private String text;
	private int defaultValue;
	private int max;
	
	public SeekBarPreference (Context context, AttributeSet attrs)
	{
		super(context, attrs);		
		mContext = context;
		// These two attributes are read as string resource IDs and resolved through the context,
		// not as literal text.
		dialogMessage = context.getString(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android",
		"dialogMessage", 0));
		text = context.getString(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android",
		"text", 0));
		// If the attributes are absent, the default is 0 and the max is 100.
		defaultValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "defaultValue", 0);
		max = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 100);
	}

	protected void onBindDialogView(View view)
	{
		super.onBindDialogView(view);
		// This relies on mSeekBar from onCreateDialogView, which runs before binding.
		mSeekBar.setMax(max);
		mSeekBar.setProgress(progress);
	}

	protected View onCreateDialogView()
	{
		LinearLayout linearlayout = new LinearLayout(mContext);
		linearlayout.setOrientation(LinearLayout.VERTICAL);
		linearlayout.setPadding(6, 6, 6, 6);
		mTextView = new TextView(mContext);
		
		if (dialogMessage != null) {
			mTextView.setText(dialogMessage);
		}
		linearlayout.addView(mTextView);
		mSeekBar = new SeekBar(mContext);
		mSeekBar.setOnSeekBarChangeListener(this);
		linearlayout.addView(mSeekBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		if(shouldPersist()){
			// The saved value is reread each time the dialog is built, so reopening it shows the
			// last stored position. For example, with nothing stored and a default of 5, the bar
			// starts at 5.
			progress = getPersistedInt(defaultValue);
		}
		mSeekBar.setMax(max);
		mSeekBar.setProgress(progress);
		return linearlayout;
	}	

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// Every change is saved, whether or not the user made it. The value is stored before
		// listeners are notified.
		if (shouldPersist()) {
			persistInt(progress);
		}
		callChangeListener(Integer.valueOf(progress));
	}

	protected void onSetInitialValue(boolean restore, Object defaultValue)
	{
		super.onSetInitialValue(restore, defaultValue);
		// When not restoring, the default comes from the preference framework as an Integer. When
		// restoring, the field holds the stored value, or 0 if nothing is persisted.
		if (!restore)
			progress = ((Integer)defaultValue).intValue();
		else
			progress = shouldPersist() ?getPersistedInt(this.defaultValue) : 0;
	}

	/**
	 * No work is needed when a drag starts or stops, because each step is already handled in
	 * onProgressChanged.
	 */
	public void onStartTrackingTouch(SeekBar seekBar)
	{
	}

	public void onStopTrackingTouch(SeekBar seekBar)
	{
	}
}
