/*
 * Shows a message and a seek bar in a dialog and stores the chosen integer as this preference's
 * value. The constructor reads settings from android-namespace XML attributes. onCreateDialogView
 * builds the layout and loads the stored value into progress, and onBindDialogView then applies
 * max and progress to the bar. Each bar move goes through onProgressChanged to the change listener
 * and storage.
 */
package miveNia.liveWPcube;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

// 自己写的一个控件
public class SeekBarPreference extends DialogPreference implements
		SeekBar.OnSeekBarChangeListener {

	private SeekBar mSeekBar;
	private TextView mTextView;

	private String dialogMessage, text;
	private int progress = 0;
	private int defaultValue, max;
	private Context mContext;

	// 构造方法，初始化几个参数
	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		// A missing attribute yields resource id 0, and getString(0) throws, so dialogMessage and
		// text must both be given as string resource references.
		dialogMessage = context
				.getString(attrs
						.getAttributeResourceValue(
								"http://schemas.android.com/apk/res/android",
								"dialogMessage", 0));
		text = context.getString(attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res/android", "text", 0));
		// Read as literal ints; if absent they fall back to 0 and 100.
		defaultValue = attrs.getAttributeIntValue(
				"http://schemas.android.com/apk/res/android", "defaultValue", 0);
		max = attrs.getAttributeIntValue(
				"http://schemas.android.com/apk/res/android", "max", 100);
	}

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		// Runs after onCreateDialogView, so mSeekBar already exists here.
		mSeekBar.setMax(max);
		mSeekBar.setProgress(progress);
	}

	// 创建自定义的对话框，这里我们使用线性布局对象
	@Override
	protected View onCreateDialogView() {
		// 第一步：构造一个线性布局
		LinearLayout mLinearLayout = new LinearLayout(mContext);
		// 第二步：设置线性布局
		mLinearLayout.setOrientation(LinearLayout.VERTICAL);// 设置成竖着的
		mLinearLayout.setPadding(6, 6, 6, 6);// 设置四个方向的内边界
		// 第三步：在线性布局中添加TextView,如果有就设置文字
		mTextView = new TextView(mContext);
		if (dialogMessage != null)
			mTextView.setText(dialogMessage);
		mLinearLayout.addView(mTextView);

		// 第四步：在线性布局中添加SeekBar
		mSeekBar = new SeekBar(mContext);
		// Set before setProgress below, so a change there fires onProgressChanged and writes the
		// same value back.
		mSeekBar.setOnSeekBarChangeListener(this);
		mLinearLayout.addView(mSeekBar, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		// 设置进度值
		if (shouldPersist())
			progress = getPersistedInt(defaultValue);
		// Max is set first so progress is not clamped by the bar's default limit: with max 200 and
		// progress 150, the reverse order would leave 100.
		mSeekBar.setMax(max);
		mSeekBar.setProgress(progress);

		return mLinearLayout;
	}

	/**
	 * Notifies on every change, programmatic ones included, since fromTouch is not checked, and
	 * persists each value that no listener rejects.
	 */
	@Override
	public void onProgressChanged(SeekBar seek, int value, boolean fromTouch) {
		// 触发监听器
		if (callChangeListener(new Integer(value)) && shouldPersist())
			// 保存数据
			persistInt(value);
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		super.onSetInitialValue(restoreValue, defaultValue);
		// The cast unboxes, so the default object must be an Integer.
		if (!restoreValue)
			progress = (Integer) defaultValue;
		else {
			// Restores the stored value, or the XML default if none is stored; without persistence
			// progress resets to 0.
			progress = shouldPersist() ? getPersistedInt(this.defaultValue) : 0;
		}
	}

	/**
	 * Required by the listener interface; values are handled per change in onProgressChanged.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}
