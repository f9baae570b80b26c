/*
 * A preference that opens a dialog with an optional message above a seek bar and stores the bar
 * position as an int. The dialog message, default value and maximum are read from
 * android-namespace XML attributes in the constructor. onSetInitialValue seeds progress,
 * onCreateDialogView builds the views and reloads the stored value, and onBindDialogView applies
 * max and progress to the bar. Every bar movement is written to storage at once and passed to the
 * change listener.
 */
package cynoLio.liveWPcube;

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
	private int progress = 0;
	private int defaultValue;
	private int max;
	public SeekBarPreference (Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mContext = context;
		dialogMessage = context.getString(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "dialogMessage", 0));
		text = context.getString(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0));
		defaultValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "defaultValue", 0);
		// When the max attribute is absent the bar's range is 0 to 100; a missing defaultValue
		// gives 0.
		max = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 100);
	}
	
	@Override
	protected void onBindDialogView(View v) {
		 super.onBindDialogView(v);
		 // mSeekBar is set in onCreateDialogView, which the dialog calls before this bind step.
		 mSeekBar.setMax(max);
		 mSeekBar.setProgress(progress);
	 }
	 
	@Override
	protected View onCreateDialogView() {
		LinearLayout linearlayout = new LinearLayout (mContext);
		linearlayout.setOrientation(LinearLayout.VERTICAL);
		linearlayout.setPadding(6, 6, 6, 6);
		
		mTextView = new TextView(mContext);
		if(dialogMessage != null)
		   mTextView.setText(dialogMessage);
		linearlayout.addView(mTextView);
		
		mSeekBar = new SeekBar(mContext);
		mSeekBar.setOnSeekBarChangeListener(this);
		linearlayout.addView(mSeekBar, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		
		// Re-reading storage here makes each newly built dialog start at the last saved position
		// rather than the value from initialization.
		if(shouldPersist())
		   progress = getPersistedInt(defaultValue);
		   
		mSeekBar.setMax(max);
		mSeekBar.setProgress(progress);
		return linearlayout;
	}
	
	public void onProgressChanged (SeekBar seek, int value, boolean fromTouch){
		// Saving on each change, including mid-drag, means the value is already stored when the
		// dialog closes, so cancelling does not undo it.
		if(shouldPersist())
		   persistInt(value);
		callChangeListener(new Integer(value));
	}
	  
	@Override
	protected void onSetInitialValue (boolean restore, Object defaultValue)
	{
		super.onSetInitialValue(restore, defaultValue);
		// On restore the stored value is used, falling back to the XML default; otherwise the
		// supplied default object is unboxed as an Integer.
		if(restore)
			progress = shouldPersist() ? getPersistedInt(this.defaultValue) : 0;
		else
			progress = (Integer)defaultValue;
	}
	 
	public void onStartTrackingTouch (SeekBar seek){}
	public void onStopTrackingTouch (SeekBar seek){}
}
