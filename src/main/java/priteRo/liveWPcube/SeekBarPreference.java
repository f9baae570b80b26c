/*
 * Shows a dialog with a message and a seek bar, and stores the bar's integer position as this
 * preference's value. Attributes from the android namespace are read once in the constructor.
 * onSetInitialValue seeds progress, onCreateDialogView builds the views and reloads the stored
 * value, and onBindDialogView applies max and progress again. Each move of the bar is persisted at
 * once and reported to the change listener, so the value is saved while the bar moves rather than
 * when the dialog closes.
 */
package priteRo.liveWPcube;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference
  extends DialogPreference
  implements SeekBar.OnSeekBarChangeListener
{
  private Context mContext;
  private String dialogMessage;
  private int defaultValue;
  private String text;
  private int max;
  private int progress = 0;
  private TextView mTextView;
  private SeekBar mSeekBar;
  
  public SeekBarPreference(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.mContext = context;

    // getAttributeResourceValue returns 0 when the attribute is absent, and getString(0) cannot
    // resolve that id, so dialogMessage and text must be given as string resource references.
    this.dialogMessage = context.getString(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "dialogMessage", 0));
    this.text = context.getString(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0));
    // Falls back to 0 when defaultValue is absent; max below falls back to 100.
    this.defaultValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "defaultValue",0);

    this.max = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max",100);
  }

  @Override
  protected void onBindDialogView(View view)
  {
    super.onBindDialogView(view);
    // mSeekBar is created in onCreateDialogView, which DialogPreference calls before binding the
    // view.
    this.mSeekBar.setMax(this.max);
    this.mSeekBar.setProgress(this.progress);
  }

  @Override
  protected View onCreateDialogView()
  {
	LinearLayout.LayoutParams params;
    LinearLayout linearLayout = new LinearLayout(this.mContext);
    linearLayout.setOrientation(LinearLayout.VERTICAL);
    linearLayout.setPadding(6, 6, 6, 6);
    this.mTextView = new TextView(this.mContext);
    if (this.dialogMessage != null)
      this.mTextView.setText(this.dialogMessage);
    linearLayout.addView(this.mTextView);
    this.mSeekBar = new SeekBar(this.mContext);
    // The listener is attached before setProgress below, so that call can also reach
    // onProgressChanged and persist the value again.
    this.mSeekBar.setOnSeekBarChangeListener(this);
    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    linearLayout.addView(this.mSeekBar, params);
    // The bar opens at the last saved position, or at the XML default when nothing is stored yet.
    if (shouldPersist())
      this.progress = getPersistedInt(this.defaultValue);
    this.mSeekBar.setMax(this.max);
    this.mSeekBar.setProgress(this.progress);
    return linearLayout;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    // fromUser is not checked, so changes made by code are persisted the same way as drags.
    if (shouldPersist())
      persistInt(progress);
    callChangeListener(new Integer(progress));
  }

  @Override
  protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue)
  {
    super.onSetInitialValue(restorePersistedValue, defaultValue);
    if (!restorePersistedValue)
    {
      // With no restore requested, the supplied default is used; it must be an Integer for this
      // cast to succeed.
      this.progress = ((Integer)defaultValue).intValue();
    }
    else if (shouldPersist())
    {
    	this.progress = getPersistedInt(this.defaultValue);
    }
    else
    {	
    	// Without persistence there is no saved value, so progress restarts at 0.
    	this.progress = 0;
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar)
  {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar)
  {
  }
}
