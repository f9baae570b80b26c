/*
 * Shows an integer setting as a seek bar inside a preference dialog. The constructor reads the
 * message, the text, the default value and the maximum from android XML attributes.
 * onSetInitialValue gives progress its starting value. onCreateDialogView builds the bar and loads
 * the stored value, and onBindDialogView then applies max and progress to that bar.
 */
package selsaVex.liveWPcube;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference extends DialogPreference implements
		SeekBar.OnSeekBarChangeListener {

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		String ns = "http://schemas.android.com/apk/res/android";
		int dialogMsgId = attrs.getAttributeResourceValue(ns, "dialogMessage",
				0);
		dialogMessage = context.getString(dialogMsgId);
		int textId = attrs.getAttributeResourceValue(ns, "text", 0);
		text = context.getString(textId);

		// If the attribute is missing, the default value is 0 and the maximum is 100.
		defaultValue = attrs.getAttributeIntValue(ns, "defaultValue", 0);
		max = attrs.getAttributeIntValue(ns, "max", 100);
	}

	private String dialogMessage, text;
	private Context mContext;
	private TextView mTextView;
	private SeekBar mSeekBar;

	private int defaultValue, max, progress = 0;

	@Override
	protected void onBindDialogView(View v) {
		super.onBindDialogView(v);
		// mSeekBar is created in onCreateDialogView, which has to run before this method.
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

		// The saved value replaces the one from onSetInitialValue, and the attribute default is
		// used when nothing has been saved yet.
		if (shouldPersist())
			progress = getPersistedInt(defaultValue);

		mSeekBar.setMax(max);
		mSeekBar.setProgress(progress);
		return layout;
	}

	@Override
	public void onProgressChanged(SeekBar seek, int value, boolean fromTouch) {
		// Each move of the bar is saved right away and sent to change listeners, even before the
		// dialog is closed. The result of callChangeListener is ignored.
		if (shouldPersist())
			persistInt(value);
		callChangeListener(new Integer(value));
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
		if (restore)
			progress = shouldPersist() ? getPersistedInt(this.defaultValue) : 0;
		else
			progress = (Integer) defaultValue;
	}

}
