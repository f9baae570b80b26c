/*
 * Stores an integer setting that the user edits with a seek bar inside a dialog. The constructor
 * reads the message, text, default and maximum from the android-namespace XML attributes.
 * onCreateDialogView builds the dialog's views and loads the stored value, and onBindDialogView
 * then applies max and progress to that seek bar. Every change of the bar is persisted at once and
 * passed to change listeners.
 */
package dalnevo.liveWPcube;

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
		private String text;
		private int defaultValue;
		private int progress = 0;
		private int max;

		private Context mContext;

		public SeekBarPreference(Context context, AttributeSet attrs) {
			super(context, attrs);
			mContext = context;

			// getAttributeResourceValue yields a resource id, which getString then turns into the
			// displayed text.
			dialogMessage = context
					.getString(attrs
							.getAttributeResourceValue(
									"http://schemas.android.com/apk/res/android",
									"dialogMessage", 0));
			text = context.getString(attrs.getAttributeResourceValue(
					"http://schemas.android.com/apk/res/android", "text", 0));
			// defaultValue falls back to 0 and max to 100 when the attributes are absent.
			defaultValue = attrs
					.getAttributeIntValue(
							"http://schemas.android.com/apk/res/android",
							"defaultValue", 0);
			max = attrs.getAttributeIntValue(
					"http://schemas.android.com/apk/res/android", "max", 100);
		}

		protected void onBindDialogView(View v) {
			super.onBindDialogView(v);
			// mSeekBar is only assigned in onCreateDialogView, so binding depends on that method
			// having run first.
			mSeekBar.setMax(max);
			mSeekBar.setProgress(progress);
		}

		protected View onCreateDialogView() {
			LinearLayout layout = new LinearLayout(mContext);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setPadding(6, 6, 6, 6);

			mTextView = new TextView(mContext);
			if (dialogMessage != null) {
				mTextView.setText(dialogMessage);
			}
			layout.addView(mTextView);

			mSeekBar = new SeekBar(mContext);
			mSeekBar.setOnSeekBarChangeListener(this);
			layout.addView(mSeekBar, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));

			// The stored value is read here, so the bar opens at the last saved position, or at
			// the XML default if nothing is stored yet.
			if (shouldPersist()) {
				progress = getPersistedInt(defaultValue);
			}
			mSeekBar.setMax(max);
			mSeekBar.setProgress(progress);
			return layout;

		}

		/**
		 * Each movement, whether by touch or by code, is written to storage straight away, not on
		 * dialog close; the progress field itself is left unchanged.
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
			// On restore, progress comes from storage, or is 0 when the preference does not
			// persist; otherwise the supplied default is cast to Integer.
			if (restore)
				progress = shouldPersist() ? getPersistedInt(this.defaultValue)
						: 0;
			else
				progress = (Integer) defaultValue;
		}
	}
