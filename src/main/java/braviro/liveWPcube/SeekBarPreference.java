/*
 * A dialog preference that shows a message above a seek bar and stores the chosen integer. The
 * constructor reads the dialog message, text, default and max from android-namespace XML
 * attributes. onSetInitialValue seeds the progress field before any dialog exists.
 * onCreateDialogView then builds the layout and loads the stored value into the bar. Each later
 * move of the bar is persisted at once and passed to the change listener.
 */
package braviro.liveWPcube;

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
	private Context mContext;
	private String dialogMessage, text;
	/**
	 * The value the bar shows when the dialog opens; onSetInitialValue and onCreateDialogView set
	 * it, but moves of the bar do not update it.
	 */
	private int progress = 0;
	private int defaultValue, max;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		dialogMessage = context.getString(attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res/android", "dialogMessage",
				0));
		text = context
				.getString(attrs.getAttributeResourceValue(
						"http://schemas.android.com/apk/res/android", "text",
						0));
		defaultValue = attrs.getAttributeIntValue(
				"http://schemas.android.com/apk/res/android", "defaultValue",
				0);
		// If the attribute is absent, max falls back to 100, so the bar runs from 0 to 100.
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
		layout.setPadding(6, 6, 6, 6);
		/** Create the text view showing the dialog message */
		mTextView = new TextView(mContext);
		if (dialogMessage != null) {
			mTextView.setText(dialogMessage);
		}
		layout.addView(mTextView);
		/** Create the seek bar */
		mSeekBar = new SeekBar(mContext);
		mSeekBar.setOnSeekBarChangeListener(this);
		layout.addView(mSeekBar, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		// Re-reads the stored int each time the dialog is built, falling back to the XML
		// defaultValue, so the bar opens at the last persisted setting.
		if (shouldPersist()) {
			progress = getPersistedInt(defaultValue);
		}

		/** Initialize seek bar */
		mSeekBar.setMax(max);
		mSeekBar.setProgress(progress);
		return layout;
	}

	@Override
	public void onProgressChanged(SeekBar seek, int newValue,
			boolean fromTouch) {
		// Saving on every change means dragging alone stores the value, even if the dialog is then
		// cancelled.
		if (shouldPersist())
			persistInt(newValue);
		callChangeListener(new Integer(newValue));
	}

	@Override
	protected void onSetInitialValue(boolean restore, Object defaultValue) {
		super.onSetInitialValue(restore, defaultValue);
		// On restore, the stored int is used, with the XML default as fallback; otherwise the
		// passed default is unboxed, so it must be an Integer.
		if (restore)
			progress = shouldPersist() ? getPersistedInt(this.defaultValue) : 0;
		else
			progress = (Integer) defaultValue;
	}

	public void onStartTrackingTouch(SeekBar src) {
	}

	public void onStopTrackingTouch(SeekBar src) {
	}

}
