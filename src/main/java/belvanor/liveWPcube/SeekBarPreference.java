/*
 * Shows a dialog with a message line and a seek bar, and keeps the chosen integer in the
 * preference's persisted storage. The constructor reads the message, the maximum (default 100) and
 * the default value from android-namespace XML attributes. When the dialog opens,
 * onCreateDialogView builds the view and reloads the stored value, and onBindDialogView applies
 * the maximum and progress again. Each bar movement is written at once and passed to the change
 * listener.
 */
package belvanor.liveWPcube;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

/**
 * Dialog preference with a seek bar ranging from 0 to the specified maximum
 * in steps of 1.
 * */
public class SeekBarPreference extends DialogPreference
		implements OnSeekBarChangeListener {

	private SeekBar mSeekBar;
	private TextView mTextView;

	private String dialogMessage, text;
	/**
	 * progress is the value shown on the bar; onSetInitialValue sets it, and it is replaced by the
	 * stored value each time the dialog view is built.
	 */
	private int max, defaultValue, progress = 0;

	private Context mContext;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;

		// Get string value for dialogMessage
		int dialogMessageId = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res/android", "dialogMessage",
				0);
		dialogMessage = context.getString(dialogMessageId);

		// Get string value for text
		int textId = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res/android", "text", 0);
		text = context.getString(textId);

		// Get default value
		defaultValue = attrs.getAttributeIntValue(
				"http://schemas.android.com/apk/res/android", "defaultValue",
				0);

		// Get max value
		max = attrs.getAttributeIntValue(
				"http://schemas.android.com/apk/res/android", "max", 100);
	}

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);

		// The maximum is set before the progress so the progress is clamped to the current range,
		// e.g. a max of 10 with progress 7 keeps 7.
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

		// Falls back to the defaultValue attribute when nothing is stored yet.
		if (shouldPersist())
			progress = getPersistedInt(defaultValue);

		mSeekBar.setMax(max);
		mSeekBar.setProgress(progress);

		return layout;
	}

	public void onProgressChanged(SeekBar seek, int newValue,
			boolean fromTouch) {
		// Runs for touch and for setProgress calls alike, so the value is saved on each change
		// rather than when the dialog closes.
		if (shouldPersist())
			persistInt(newValue);

		callChangeListener(new Integer(newValue));
	}

	public void onStartTrackingTouch(SeekBar seek) {
	}

	public void onStopTrackingTouch(SeekBar seek) {
	}

	@Override
	protected void onSetInitialValue(boolean restore, Object defaultValue) {
		super.onSetInitialValue(restore, defaultValue);
		// When restoring, persistence off gives 0; otherwise the passed default must be an Integer
		// for the cast.
		if (restore)
			progress = shouldPersist() ? getPersistedInt(this.defaultValue) : 0;
		else
			progress = (Integer) defaultValue;
	}
}
