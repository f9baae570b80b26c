/*
 * A dialog preference that shows a message above a seek bar and stores the bar's position as an
 * int. The constructor reads the message, default value and maximum from Android XML attributes.
 * onCreateDialogView builds the views and loads the stored value, and onBindDialogView applies max
 * and progress again. Each move of the bar is saved at once and passed to change listeners, so
 * there is no separate confirm step.
 */
package fensario.liveWPcube;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference extends DialogPreference 
				       implements SeekBar.OnSeekBarChangeListener {

	private SeekBar mSeekBar;
	private TextView mTextView;

	private String dialogMessage;
	private String text;
	private int defaultValue;
	private Context mContext;
	private int max;
	private int progress = 0;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		
		dialogMessage = context.getString(attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res/android", "dialogMessage", 0));
		
		text = context.getString(attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res/android", "text", 0));
		
		defaultValue = attrs.getAttributeIntValue(
				"http://schemas.android.com/apk/res/android", "defaultValue", 0); 
		
		// The maximum falls back to 100 when the attribute is absent, giving a bar range of 0 to
		// 100.
		max = attrs.getAttributeIntValue(
				"http://schemas.android.com/apk/res/android", "max", 100);
		

	}

	@Override 
	protected void onBindDialogView(View v) {
		super.onBindDialogView(v);
		mSeekBar.setMax(max);
		mSeekBar.setProgress(progress);
	}

	@Override 
	protected View onCreateDialogView() {
		LinearLayout layout = new LinearLayout(mContext);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(6,6,6,6);

		mTextView = new TextView(mContext);
		if (dialogMessage != null)
			mTextView.setText(dialogMessage);
		
		layout.addView(mTextView);

		mSeekBar = new SeekBar(mContext);
		mSeekBar.setOnSeekBarChangeListener(this);
		layout.addView(mSeekBar, 
			       new LinearLayout.LayoutParams(
				       LinearLayout.LayoutParams.FILL_PARENT,
				       LinearLayout.LayoutParams.WRAP_CONTENT));
		
		// The stored value overrides the field; if nothing is stored yet, the XML default is used,
		// for example 5 when defaultValue is 5.
		if (shouldPersist())
			progress = getPersistedInt(defaultValue);
		
		mSeekBar.setMax(max);
		mSeekBar.setProgress(progress);

		return layout;
	}

	@Override 
	protected void onSetInitialValue(boolean restore, Object defaultValue) {
		super.onSetInitialValue(restore, defaultValue);
		// On restore the stored value is read; otherwise the default object passed in by the
		// framework is cast to Integer.
		if (restore) 
			progress = shouldPersist() ? getPersistedInt(this.defaultValue) : 0;
		else 
			progress = (Integer)defaultValue;
	}

	/**
	 * Saves on every change, drags included, so closing the dialog with cancel does not roll the
	 * value back.
	 */
	public void onProgressChanged(SeekBar seek, int value, boolean fromTouch) {
		if (shouldPersist()) 
			persistInt(value);
		callChangeListener(new Integer(value));
		
	}

	public void onStartTrackingTouch(SeekBar seek) {}
	public void onStopTrackingTouch(SeekBar seek) {}

	
	
	
}
