/*
 * Shows the platform date picker opened at the date of initialTimeMs, in the device's default time
 * zone, and passes the chosen date to the listener given to the constructor.
 */
package pelvitia.o_app_yeast.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DatePickerDialogFragment extends DialogFragment {

	private long initialTimeMs;
	private DatePickerDialog.OnDateSetListener onDateSetListener;

	public DatePickerDialogFragment() {
		// no-arg constructor
	}

	public DatePickerDialogFragment(long initialTimeMs, DatePickerDialog.OnDateSetListener onDateSetListener) {
		this.initialTimeMs = initialTimeMs;
		this.onDateSetListener = onDateSetListener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An instance restored from saved state has no listener, so it is dismissed at once.
		if (savedInstanceState != null) dismissAllowingStateLoss();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Use the initial time as the default date in the picker
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(initialTimeMs);
		int year = c.get(Calendar.YEAR);
		// Calendar months count from 0, which is also what DatePickerDialog expects, so the value
		// passes through unchanged; a time in March gives 2.
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);

		// Create a new instance of DatePickerDialog and return it
		return new DatePickerDialog(getActivity(), onDateSetListener, year, month, day);
	}
}
