/*
 * Shows a dialog about Play services and FCM that cannot be closed without choosing a button.
 * create stores the availability type in the arguments, and onCreateDialog reads it back to pick
 * the message and buttons. The host activity, taken as the listener in onAttach, receives the
 * user's choice.
 */
package pelvitia.o_app_yeast.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.push.fcm.FcmHelper;

public class PlayServiceUpdateDialogFragment extends DialogFragment {
  private static final String KEY_PLAY_SERVICES_AVAILABILITY_TYPE = "PlayServicesAvailabilityType";
  private PlayServiceUpdateDialogListener mListener;

  public static PlayServiceUpdateDialogFragment create(int playServicesAvailabilityType) {
    PlayServiceUpdateDialogFragment dialogFragment = new PlayServiceUpdateDialogFragment();

    Bundle bundle = new Bundle();
    bundle.putInt(KEY_PLAY_SERVICES_AVAILABILITY_TYPE, playServicesAvailabilityType);

    dialogFragment.setArguments(bundle);
    return dialogFragment;
  }

  public interface PlayServiceUpdateDialogListener {
    void onRequestToUpdatePlayServices();

    void onRequestToDisableFCM();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle args = getArguments();
    final int playServicesAvailabilityType = args.getInt(KEY_PLAY_SERVICES_AVAILABILITY_TYPE);
    boolean playServicesInstalled = FcmHelper.isPlayServicesInstalled(playServicesAvailabilityType);

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    // Example: if FcmHelper reports Play services as not installed, the dialog shows
    // noPlayServicesSoDisableFCM with only the Continue button, which calls onRequestToDisableFCM;
    // otherwise it also offers Update.
    int message = playServicesInstalled ? R.string.updatePlayServicesOrDisableFCM : R.string.noPlayServicesSoDisableFCM;
    builder.setMessage(message)
        .setNegativeButton(R.string.continue_label, (dialog, id) -> mListener.onRequestToDisableFCM());
    if (playServicesInstalled) {
      builder.setPositiveButton(R.string.update, (dialog, id) -> mListener.onRequestToUpdatePlayServices());
    }
    // Back presses and outside touches do not close the dialog, so the user has to pick a button.
    setCancelable(false);
    return builder.create();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      // The host activity must implement the listener; if it does not, attaching fails with a
      // ClassCastException that names the activity.
      mListener = (PlayServiceUpdateDialogListener) activity;
    } catch (ClassCastException e) {
      // The activity doesn't implement the interface, throw exception
      throw new ClassCastException(activity + " must implement PlayServiceUpdateDialogListener");
    }
  }
}
