/*
 * Builds a bug-report dialog that asks for a comment, a screenshot opt-in and, if the account has
 * no email, an email address, then sends them through ACRA as a silent report. The app log buffer
 * is captured when the dialog is built, so the report carries the logs from that moment, not from
 * when OK is tapped. ACRA custom data is cleared before the dialog is shown and filled only in the
 * OK handler, so Cancel queues nothing. A screenshot path may arrive in the arguments, wrapped
 * with Parceler under KEY_SCREENSHOT.
 */
package pelvitia.o_app_yeast.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.io.File;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import org.acra.ACRA;
import org.parceler.Parcels;

public class BugReportDialogFragment extends DialogFragment {

    public static final String TAG = "BugReportDialogFragment";
    public static final String KEY_SCREENSHOT = "SCREENSHOT";
    Boolean attachScreenshot;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Snapshot taken before the dialog opens, so log lines written while the user types are
        // not included.
        final String logs = Log.getBuffer();
        attachScreenshot = false;

        String email = UserHelper.manager().getEmail();
        // The email field is added only when the account has no stored email, and the OK handler
        // reads the same flag to choose its source.
        final boolean isEmailMissing = TextUtils.isEmpty(email);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        final EditText emailInput = new EditText(getActivity());
        emailInput.setHint(R.string.acraDialogEmail);
        emailInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);

        final EditText commentInput = new EditText(getActivity());
        commentInput.setHint(R.string.acraDialogCommentText);

        final CheckBox screenshotCheckbox = new CheckBox(getActivity());
        screenshotCheckbox.setText(R.string.dialogScreenshotCheckboxText);

        final LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        if (isEmailMissing) {
            layout.addView(emailInput);
        }
        layout.addView(commentInput);
        layout.addView(screenshotCheckbox);

        // Removes custom data left from an earlier report so stale keys are not sent with this
        // one.
        ACRA.getErrorReporter().clearCustomData();

        builder.setIcon(R.drawable.ic_bug_report_black_24dp)
                .setTitle(R.string.acraDialogTitleText)
                .setMessage(getString(R.string.acraDialogText))
                .setView(layout)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    //Attach screenshot
                    Bundle args = getArguments();
                    // Without arguments or without the key, the report goes out with no screenshot
                    // entry.
                    if (args != null && args.containsKey(KEY_SCREENSHOT)) {
                        String filePath = Parcels.unwrap(args.getParcelable(KEY_SCREENSHOT));
                        if (filePath != null) {
                            // The path is attached only when the box is ticked, but the file is
                            // marked for deletion at process exit in either case.
                            if (screenshotCheckbox.isChecked()) {
                                ACRA.getErrorReporter().putCustomData("USER_SCREENSHOT", filePath);
                            }
                            File screenshotFile = new File(filePath);
                            screenshotFile.deleteOnExit();
                        }
                    }

                    //Send comment, email and logs
                    String comment = commentInput.getText().toString().trim();
                    ACRA.getErrorReporter().putCustomData("USER_COMMENT_UI", comment);
                    String userEmail;
                    if (isEmailMissing) {
                        userEmail = emailInput.getText().toString().trim();
                    } else {
                        // Re-read at click time rather than reusing the value read when the dialog
                        // was built.
                        userEmail = UserHelper.manager().getEmail();
                    }
                    ACRA.getErrorReporter().putCustomData("USER_EMAIL", userEmail);
                    Log.i(TAG, "OK, userEmail = " + userEmail);
                    ACRA.getErrorReporter().putCustomData("APP_LOGS", logs);
                    // Sends a report carrying the custom data without any thrown exception and
                    // without ending the app.
                    ACRA.getErrorReporter().handleSilentException(null);
                })
                .setNegativeButton(R.string.cancel, null);

        return builder.create();
    }
}
