/*
 * A dialog preference that shows an optional message above a seek bar and stores an integer. The
 * constructor reads its settings from attributes in the Android namespace. onSetInitialValue then
 * picks the starting progress. When the dialog view is built, it reloads the stored value, sets
 * the bar's maximum and then its progress. Each change of the bar is stored at once and passed to
 * the change listener, so the value is saved while dragging, not only when the dialog closes.
 */
package privaNex.liveWPcube;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {

	private TextView mTextView;
	private SeekBar mSeekBar;
	private String dialogMessage;
	private String text;
	private Context mContext;
	private int defaultValue;
	private int progress = 0;
	private int max;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Read parameters from attributes
		mContext = context;
		// These are read as resource IDs, so the XML must reference string resources. A missing
		// attribute yields ID 0.
		dialogMessage = context.getString(attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res/android",
				"dialogMessage", 0));
		text = context.getString(attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res/android", "text", 0));
		// Missing attributes fall back to 0 for defaultValue and 100 for max.
		defaultValue = attrs.getAttributeIntValue(
				"http://schemas.android.com/apk/res/android", "defaultValue", 0);
		max = attrs.getAttributeIntValue(
				"http://schemas.android.com/apk/res/android", "max", 100);
	}// end SeekBarPreference()

	@Override
	public void onProgressChanged(SeekBar seekBar, int value,
			boolean fromUser) {
		// fromUser is not checked, so a progress set in code by setProgress also reaches this
		// point and is stored.
		if (shouldPersist()) {
			persistInt(value);
		}

		callChangeListener(new Integer(value));
	}// end onProgressChanged()

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}// end onStopTrackingTouch()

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
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		// Reloading here makes the bar show the last stored value, not only the value chosen in
		// onSetInitialValue.
		if (shouldPersist())
			progress = getPersistedInt(defaultValue);

		// The maximum must be set before the progress, or the progress is clamped. For example,
		// with max 200 and progress 150, setting progress first against the bar's default maximum
		// of 100 would leave 100.
		mSeekBar.setMax(max);
		mSeekBar.setProgress(progress);
		return layout;
	}// end onCreateDialogView()

	@Override
	protected void onBindDialogView(View v) {
		super.onBindDialogView(v);
		// This keeps the same max-then-progress order for the view being bound.
		mSeekBar.setMax(max);
		mSeekBar.setProgress(progress);
	}// end onBindDialogView()

	@Override
	protected void onSetInitialValue(boolean restore, Object defaultValue) {
		super.onSetInitialValue(restore, defaultValue);
		// The parameter defaultValue shadows the field, hence this.defaultValue. When not
		// restoring, the supplied object is cast to Integer.
		if (restore)
			progress = shouldPersist() ? getPersistedInt(this.defaultValue) : 0;
		else
			progress = (Integer) defaultValue;
	}

}// end class
