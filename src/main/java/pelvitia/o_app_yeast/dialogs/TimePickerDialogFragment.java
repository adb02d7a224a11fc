/*
 * Shows the platform time picker set to the hour and minute of initialTimeMs, in the default time
 * zone, and passes the chosen time to the listener given to the constructor.
 */
package pelvitia.o_app_yeast.dialogs;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class TimePickerDialogFragment extends DialogFragment {

	private long initialTimeMs;
	private TimePickerDialog.OnTimeSetListener onTimeSetListener;

	public TimePickerDialogFragment() {
		// no-arg constructor
	}

	public TimePickerDialogFragment(long initialTimeMs, TimePickerDialog.OnTimeSetListener onTimeSetListener) {
		this.initialTimeMs = initialTimeMs;
		this.onTimeSetListener = onTimeSetListener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Dismissed when restored, since a recreated instance has no listener.
		if (savedInstanceState != null) dismissAllowingStateLoss();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Use the initial time as the default values for the picker
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(initialTimeMs);
		// HOUR_OF_DAY runs from 0 to 23 whatever the display style. For 2:30 PM this gives hour 14
		// and minute 30, and is24HourFormat then picks the clock style from the device setting.
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);

		// Create a new instance of TimePickerDialog and return it
		return new TimePickerDialog(getActivity(), onTimeSetListener, hour, minute,
				DateFormat.is24HourFormat(getActivity()));
	}
}
