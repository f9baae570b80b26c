/*
 * A dialog preference that shows a message above a seek bar and stores the slider position as an
 * int. The constructor reads the message, text, default and maximum from the Android XML
 * attributes. onSetInitialValue and onCreateDialogView both load progress from the stored value.
 * Each slider move is persisted at once and passed to the change listener. onBindDialogView runs
 * after onCreateDialogView, so mSeekBar is already built there.
 */
package brataZa.liveWPcube;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {
	
	private Context mContext;
	private String text;
	private String dialogMessage;
	private SeekBar mSeekBar;
	private TextView mTextView;
	private int defaultValue;
	private int max;
	private int progress = 0;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		
		dialogMessage = context.getString(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "dialogMessage", 0));
		
		text = context.getString(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0));

		// Attributes missing from the XML fall back to 0 for the default and 100 for the maximum.
		defaultValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "defaultValue", 0);
		max = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 100);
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
		layout.setPadding(6, 6, 6, 6);
		
		mTextView = new TextView(mContext);
		if (dialogMessage != null)
			mTextView.setText(dialogMessage);
		layout.addView(mTextView);
		
		mSeekBar = new SeekBar(mContext);
		mSeekBar.setOnSeekBarChangeListener(this);
		layout.addView(mSeekBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		
		// Reading the stored value each time the dialog is built makes the bar open at the last
		// saved position.
		if (shouldPersist())
			progress = getPersistedInt(defaultValue);
		
		mSeekBar.setMax(max);
		mSeekBar.setProgress(progress);
		
		return layout;
	}

	/**
	 * Saving on every change means closing the dialog with cancel does not undo the new value.
	 */
	public void onProgressChanged(SeekBar seek, int value, boolean fromTouch) {
		if (this.shouldPersist())
			this.persistInt(value);
		// The listener's boolean result is ignored, so the value stays stored even when the
		// listener rejects it.
		this.callChangeListener(new Integer(value));
	}

	public void onStartTrackingTouch(SeekBar seek) {}
	public void onStopTrackingTouch(SeekBar seek) {}

	@Override 
	protected void onSetInitialValue(boolean restore, Object defaultValue) { 
		super.onSetInitialValue(restore, defaultValue); 
		if (restore) 
			progress = shouldPersist() ? this.getPersistedInt(this.defaultValue) : 0; 
		else 
			progress = (Integer) defaultValue; 
	}
	
}
