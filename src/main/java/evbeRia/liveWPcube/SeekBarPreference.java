/*
 * Provides a dialog preference that shows a message above a seek bar and stores the bar's position
 * as an int. onSetInitialValue picks the starting progress from storage or from the default it is
 * given. onCreateDialogView builds the layout and, when persisting, reloads progress from storage.
 * onBindDialogView then applies max and progress to the bar. Each position change is written to
 * storage at once and passed to change listeners, without waiting for the dialog to close.
 */
package evbeRia.liveWPcube;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference extends DialogPreference implements
		SeekBar.OnSeekBarChangeListener {

	private	int defaultValue;
	private int max;
	private int progress = 0;
	
	private TextView mTextView;
	private String dialogMessage, text;
	private SeekBar mSeekBar;
	private Context mContext;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	
		
		// dialogMessage and text are read as string resource references rather than literal text;
		// defaultValue falls back to 0 and max to 100 when the attribute is absent.
		dialogMessage = context.getString(attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res/android", "dialogMessage", 0));
		text = context.getString(attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res/android", "text", 0));
		defaultValue = attrs.getAttributeIntValue(
				"http://schemas.android.com/apk/res/android", "defaultValue", 0);
		max = attrs.getAttributeIntValue(
				"http://schemas.android.com/apk/res/android", "max", 100);
	}

	@Override
	protected void onBindDialogView(View v) {

		super.onBindDialogView(v);

		// onCreateDialogView runs before this, so mSeekBar is already set here.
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

		// When not persisting, progress keeps the value chosen in onSetInitialValue.
		if (shouldPersist())
			progress = getPersistedInt(defaultValue);

		mSeekBar.setMax(max);
		mSeekBar.setProgress(progress);
		return layout;
	}

	/**
	 * SeekBar also calls this when setProgress changes the value, with fromTouch false, so
	 * building or binding the dialog can store a value too.
	 */
	public void onProgressChanged(SeekBar seek, int newValue, boolean fromTouch) {

		if (shouldPersist())
			persistInt(newValue);

		// The value is already stored before listeners are asked, and their return value is not
		// used.
		callChangeListener(new Integer(newValue));
	}

	public void onStartTrackingTouch(SeekBar seek) {
	}

	public void onStopTrackingTouch(SeekBar seek) {
	}

	@Override
	protected void onSetInitialValue(boolean restore, Object defaultValue) {
		super.onSetInitialValue(restore, defaultValue);
		// When restoring, the stored value is used, or 0 if nothing is persisted; otherwise the
		// given default is cast, so it must be an Integer.
		if (restore)
			progress = shouldPersist() ? getPersistedInt(this.defaultValue) : 0;
		else
			progress = (Integer) defaultValue;
	}

}
