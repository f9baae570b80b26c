/*
 * An integer preference edited with a seek bar inside a dialog. The constructor reads the dialog
 * message, text, default value and maximum from the XML attributes in the Android namespace.
 * onCreateDialogView builds a label over a slider and loads the stored value. Each slider movement
 * is persisted at once and reported to the change listener, so it takes effect even if the dialog
 * is then cancelled.
 */
package selvoZo.liveWPcube;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference extends DialogPreference  implements SeekBar.OnSeekBarChangeListener {
	   private Context mContext;
	   private TextView mTextView;
	   private SeekBar mSeekBar;
	   private int progress = 0;
	   private int defaultValue;
	   private String text;
	   private String dialogMessage;
	   private int max;
	   
	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

	    mContext = context;
		// Both attributes must reference string resources. A missing attribute yields resource id
		// 0, which getString cannot resolve.
		dialogMessage = context.getString(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "dialogMessage", 0));
		text = context.getString(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0));
		defaultValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "defaultValue", 0);
		// When absent, max falls back to 100 and the default value to 0.
		max = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 100);
	}
	
	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		// Runs after onCreateDialogView, reapplying the range and position to the slider just
		// built.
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
	    layout.addView(mSeekBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	      
	      
	    // A stored value overrides the field. The XML default is used only when nothing has been
	    // stored yet.
	    if (shouldPersist())       
	      progress = getPersistedInt(defaultValue);

	    mSeekBar.setMax(max);
	    mSeekBar.setProgress(progress);	    
	    return layout;
		
	}

	@Override
	public void onProgressChanged(SeekBar seek, int value, boolean fromTouch) {
	    if (shouldPersist())       
	        persistInt(value);
	    // The value is already persisted before the listener runs, so the listener's return value
	    // does not affect storage.
	    callChangeListener(new Integer(value));      
	}

	/**
	 * The tracking callbacks do nothing; all work happens per progress change.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seek) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seek) {
		
	}
	 @Override
	 protected void onSetInitialValue(boolean restore, Object defaultValue) {
		 super.onSetInitialValue(restore, defaultValue);
		 // On restore, the stored value is used, or the XML default if none is stored. Without
		 // restore, the supplied default object must be an Integer.
		 if (restore) 
	       progress = shouldPersist() ? getPersistedInt(this.defaultValue) : 0;
	     else 
	       progress = (Integer)defaultValue;	        
	  }

}
