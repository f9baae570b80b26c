/*
 * A dialog preference that shows a message above a seek bar and stores an integer. The constructor
 * reads attributes from the android namespace. onCreateDialogView builds the view, loads the
 * persisted value into progress and then sets the bar. onBindDialogView applies max and progress
 * again. Each progress change is persisted at once and then passed to the change listener, so
 * closing the dialog commits nothing further.
 */
package gardaRio.liveWPcube;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener{
	private String text;
	private String dialogMessage;
	private int defaultValue;
	private int max;

	private SeekBar mSeekBar;
	private TextView mTextView;
	private Context mContext;
	/**
	 * Holds the value the bar shows when the dialog opens. onSetInitialValue or onCreateDialogView
	 * sets it.
	 */
	private int progress = 0; 
	
    public SeekBarPreference(Context context, AttributeSet attrs) { 
    	
    	super(context, attrs); 
    	
    	mContext = context;
    	// The dialogMessage and text attributes must reference string resources, because a missing
    	// one gives id 0 to getString.
    	dialogMessage = context.getString(attrs.getAttributeResourceValue(
    			"http://schemas.android.com/apk/res/android", "dialogMessage", 0));
       	text = context.getString(attrs.getAttributeResourceValue(
    			"http://schemas.android.com/apk/res/android", "text", 0));
    	// When absent, defaultValue falls back to 0 and max to 100.
    	defaultValue = attrs.getAttributeIntValue(
    			"http://schemas.android.com/apk/res/android", "defaultValue", 0);
    	max = attrs.getAttributeIntValue(
    			"http://schemas.android.com/apk/res/android", "max", 100);
    }

    @Override
    protected void onBindDialogView(View view) {
    	
    	super.onBindDialogView(view);
    	// This runs after onCreateDialogView, so mSeekBar already exists here.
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
    	layout.addView(mSeekBar, new LinearLayout.LayoutParams( 
    			LinearLayout.LayoutParams.FILL_PARENT, 
    			LinearLayout.LayoutParams.WRAP_CONTENT)); 
    	
    	// When persistence is off, progress keeps the value from onSetInitialValue.
    	if (shouldPersist()) 
    		progress = getPersistedInt(defaultValue); 
    	
    	mSeekBar.setMax(max); 
    	mSeekBar.setProgress(progress); 
    	
    	return layout; 
    } 
    
    /**
     * Values set from code also arrive here. For example, setProgress(40) with max 100 persists 40
     * before the listener sees it.
     */
    public void onProgressChanged(SeekBar seek, int value, boolean fromTouch) { 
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
        // With restore false, the given default must be an Integer, since a cast null would fail
        // when unboxed.
        if (restore)
            progress = shouldPersist() ? getPersistedInt(this.defaultValue) : 0;
        else
            progress = (Integer)defaultValue; 
    }
}
