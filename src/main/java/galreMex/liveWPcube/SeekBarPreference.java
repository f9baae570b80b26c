/*
 * A dialog preference that shows a message above a seek bar and stores an int. Its message, text,
 * default and maximum come from android-namespace XML attributes. The dialog view is built in
 * onCreateDialogView. Each move of the bar is persisted at once and passed to the change listener.
 */
package galreMex.liveWPcube;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference extends DialogPreference implements
	SeekBar.OnSeekBarChangeListener {

    private SeekBar mSeekBar;
    private TextView mTextView;
    private String dialogMessage;
    private int progress = 0, defaultValue, max;
    private Context mContext;
    private String text;

    public SeekBarPreference(Context context, AttributeSet attrs) {
	super(context, attrs);

	mContext = context;

	// The attribute must reference a string resource, because the fallback of 0 is passed straight
	// to getString.
	dialogMessage = context.getString(attrs.getAttributeResourceValue(
		"http://schemas.android.com/apk/res/android", "dialogMessage",
		0));

	text = context.getString(attrs.getAttributeResourceValue(
		"http://schemas.android.com/apk/res/android", "text", 0));

	// Read as a plain int, with 0 when the attribute is absent. It is the fallback whenever no
	// persisted value exists.
	defaultValue = attrs.getAttributeIntValue(
		"http://schemas.android.com/apk/res/android", "defaultValue", 0);

	// With no max attribute, the bar runs from 0 to 100.
	max = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 100);
    }

    @Override
    protected void onBindDialogView(View v) {
	super.onBindDialogView(v);
	// Applies max and progress again when the dialog is bound, so the bar shows the current
	// progress when it opens.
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
		LinearLayout.LayoutParams.FILL_PARENT,
		LinearLayout.LayoutParams.WRAP_CONTENT));

	// Loads the stored value and falls back to the XML default. This lets the dialog open at the
	// last saved position.
	if (shouldPersist())
	    progress = getPersistedInt(defaultValue);

	mSeekBar.setMax(max);
	mSeekBar.setProgress(progress);
	return layout;
    }

    @Override
    public void onProgressChanged(SeekBar seek, int newProgress, boolean fromTouch) {	
	
	// Values are saved while the bar is dragged, not on confirm, so closing the dialog does not
	// undo a change.
	if (shouldPersist())
	    persistInt(newProgress);
	callChangeListener(new Integer(newProgress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seek) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seek) {
    }

    @Override
    protected void onSetInitialValue(boolean restore, Object defaultValue) {
	super.onSetInitialValue(restore, defaultValue);
	// On restore, the persisted value is used, or 0 when not persisting. Otherwise the supplied
	// default is used, and it must be an Integer for the cast to succeed.
	if (restore)
	    progress = shouldPersist() ? getPersistedInt(this.defaultValue) : 0;
	else
	    progress = ((Integer) defaultValue).intValue();
    }

}
