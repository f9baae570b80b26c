/*
 * A dialog preference that shows an optional message above a seek bar and stores the chosen
 * integer. The constructor reads dialogMessage, text, defaultValue and max from the android XML
 * namespace. onSetInitialValue sets progress first; onCreateDialogView then builds the layout, may
 * replace progress with the persisted value, and applies max and progress to the bar. Each later
 * move of the bar goes through onProgressChanged.
 */
package brariRix.liveWPcube;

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
	/**
	 * Only progress gets an initializer here; the constructor assigns defaultValue and max.
	 */
	private int defaultValue, max, progress = 0;
	private String text;
	private Context mContext;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
        dialogMessage = context.getString(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "dialogMessage", 0));
        text = context.getString(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0));
        defaultValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "defaultValue", 0);
        // If the attributes are absent, max falls back to 100 and defaultValue to 0.
        max = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 100);
	}

	/**
	 * This depends on onCreateDialogView having run first, because that method assigns mSeekBar.
	 */
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		mSeekBar.setMax(max);
		mSeekBar.setProgress(progress);
	}

	protected View onCreateDialogView() {
		LinearLayout linearlayout = new LinearLayout(mContext);
		linearlayout.setOrientation(LinearLayout.VERTICAL);
		linearlayout.setPadding(6, 6, 6, 6);
		mTextView = new TextView(mContext);
		if (dialogMessage != null)
			mTextView.setText(dialogMessage);
		linearlayout.addView(mTextView);

		mSeekBar = new SeekBar(mContext);
		mSeekBar.setOnSeekBarChangeListener(this);
		linearlayout.addView(mSeekBar, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// When persisting, the stored value wins over progress from onSetInitialValue: a stored 40
		// with defaultValue 10 shows 40.
		if (shouldPersist())
			progress = getPersistedInt(defaultValue);

		mSeekBar.setMax(max);
		mSeekBar.setProgress(progress);
		return linearlayout;
	}

	public void onProgressChanged(SeekBar seek, int newValue, boolean fromTouch) {
		// Every drag step is saved at once, not on dialog close, and listeners see each
		// intermediate value; a value a listener rejects is not saved.
		if (callChangeListener(new Integer(newValue)) && shouldPersist())
			persistInt(newValue);
	}

	/**
	 * The listener interface requires this method; it does nothing here.
	 */
	public void onStartTrackingTouch(SeekBar seek) {
	}

	/**
	 * The listener interface requires this method; it does nothing here.
	 */
	public void onStopTrackingTouch(SeekBar seek) {
	}

	/**
	 * On restore, progress comes from the XML defaultValue field (this.defaultValue), not from the
	 * parameter. Without restore, the parameter is cast to Integer.
	 */
	protected void onSetInitialValue(boolean restore, Object defaultValue) {
		super.onSetInitialValue(restore, defaultValue);
		if (restore)
			progress = shouldPersist() ? getPersistedInt(this.defaultValue) : 0;
		else
			progress = (Integer) defaultValue;
	}
}
