/*
 * A dialog preference whose body is a message above a SeekBar, both built in code rather than from
 * a layout. The constructor reads the message, text, default and max from android-namespace XML
 * attributes. onSetInitialValue chooses the starting progress. onCreateDialogView reloads the
 * persisted value and builds the bar, and onBindDialogView then reapplies max and progress to it.
 * Each move of the bar is saved as an int straight away and also passed to change listeners.
 */
package melneTor.liveWPcube;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener
{
	private TextView mTextView;
	private SeekBar mSeekBar;
	private Context mContext;
	private String text;
	private String dialogMessage;
	private int defaultValue;
	private int progress;
	private int max;
	
	public SeekBarPreference(Context context, AttributeSet attrs)
	{
		super(context,attrs);
		progress = 0;
		mContext = context;
		// Both attributes must be string resource references, because a missing or literal value
		// returns id 0, which getString cannot resolve.
		dialogMessage = mContext.getString(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "dialogMessage", 0));
		text = mContext.getString(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0));
		defaultValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "defaultValue", 0);
		// Falls back to 100 when the max attribute is absent.
		max = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 100);
	}
	/**
	 * Depends on mSeekBar, which onCreateDialogView sets; DialogPreference calls that method
	 * first.
	 */
	protected void onBindDialogView(View view)
	{
		super.onBindDialogView(view);
		mSeekBar.setMax(max);
		mSeekBar.setProgress(progress);
	}
	
	protected View onCreateDialogView()
	{
		LinearLayout layout = new LinearLayout(mContext);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(6,6,6,6);
		
		mTextView = new TextView(mContext);

		if (dialogMessage != null)
		{
		 mTextView.setText(dialogMessage);
		}
		layout.addView(mTextView);
		
		mSeekBar = new SeekBar(mContext);
		mSeekBar.setOnSeekBarChangeListener(this);
		layout.addView(mSeekBar, new LinearLayout.LayoutParams(
		LinearLayout.LayoutParams.FILL_PARENT,
		LinearLayout.LayoutParams.WRAP_CONTENT));
		
		// Reloads the stored value each time the dialog opens, so the bar shows the last saved
		// position.
		if (shouldPersist())
			progress = getPersistedInt(defaultValue);
		// Max is set before progress so the progress is not clamped. For example, with max 200 and
		// progress 150, setting progress first would clamp it to the default max of 100.
		mSeekBar.setMax(max);
		mSeekBar.setProgress(progress);
		return layout;
	}
	
	/**
	 * Saves before notifying and ignores the listener's return value, so a listener that rejects
	 * the change does not stop it being stored. The value is saved without waiting for the
	 * dialog's OK button.
	 */
	public void onProgressChanged(SeekBar seek, int newProgress, boolean fromTouch)
	{
	if (shouldPersist())
			persistInt(newProgress);
		
	callChangeListener(new Integer(newProgress));
	}
	
	protected void onSetInitialValue(boolean restore, Object defaultValue)
	{
		super.onSetInitialValue(restore, defaultValue);
		// When restoring, the fallback is the field read from XML, not the parameter; otherwise
		// the parameter must be an Integer.
		if (restore)
		progress = shouldPersist() ? getPersistedInt(this.defaultValue) : 0;
		
		else
			progress = (Integer) defaultValue;
	}
	/**
	 * Touch start and stop need no handling because onProgressChanged already saves every value.
	 */
	public void onStartTrackingTouch(SeekBar seek)
	{}
	
	public void onStopTrackingTouch(SeekBar seek)
	{
	
	}
}
