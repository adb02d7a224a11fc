/*
 * Backs a dialog for entering the chamber height and chamber square size. It starts from the
 * values stored through UserHelper's manager, adds a radio button for each preset height beside a
 * free-text height field, and writes both values back in saveToPrefs. A bit mask decides which of
 * the two inputs are shown. Every change rechecks the shown inputs and enables or disables the
 * dialog's positive button. The bound views must be set before updateUI or selectUserDefinedHeight
 * runs, and button updates do nothing until updateDialog supplies the dialog.
 */
package pelvitia.o_app_yeast.viewModels;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import butterknife.BindView;

import java.util.Objects;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.Preferences;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.utils.TextUtils;
import pelvitia.o_app_yeast.utils.UserHelper;
import pelvitia.o_app_yeast.utils.log.Log;

import org.parceler.Transient;

public class ChamberDialogViewModel extends BaseObservable {
    private static final String TAG = "ChamberDialogViewModel";


    @BindView(R.id.radioGroupHeights)
    protected RadioGroup radioGroupHeights;
    @BindView(R.id.etOtherHeight)
    protected EditText etOtherHeight;

    /**
     * Bit mask: bit 1 shows the square size input and bit 2 shows the height input, so 3 shows
     * both and 2 only the height.
     */
    private final int visibility;

    /**
     * True while the free-text height is the active choice rather than a preset radio button; this
     * decides which height is checked and saved.
     */
    private boolean userDefinedHeight;
    private String chamberHeightText = "";
    private String chamberSquareSizeText = "";
    /**
     * Height from prefs or from the last preset clicked; it is saved only when userDefinedHeight
     * is false.
     */
    private double chamberHeight;

    @Transient
    private AlertDialog dialog;

    public ChamberDialogViewModel(int visibility) {
        this.visibility = visibility;
        this.chamberHeight = UserHelper.manager().getChamberHeight();
        double chamberSquareSize = UserHelper.manager().getChamberSquareSize();
        // A stored square size of zero leaves the text empty. While the square size is shown, the
        // button stays disabled until a value above zero is typed.
        if (chamberSquareSize != 0) {
            chamberSquareSizeText = TextUtils.fromDouble(chamberSquareSize);
        }
    }

    public void updateDialog(AlertDialog dialog) {
        this.dialog = dialog;
        updatePositiveButton();
    }

    public void updateUI() {
        boolean sthChecked = false;
        // the preset buttons are inserted in front of the views already in the group
        int index = 0;
        for (double chamberH : Preferences.CHAMBER_HEIGHTS) {
            RadioButton radioButton = new RadioButton(this.radioGroupHeights.getContext());
            // The presets 0.2 and 0.25 get named string labels; any other preset shows its number.
            if (chamberH == 0.2) {
                radioButton.setText(R.string.radio_button_polymer_chamber);
            } else if (chamberH == 0.25) {
                radioButton.setText(R.string.radio_button_glass_chamber);
            } else {
                radioButton.setText(TextUtils.fromDouble(chamberH));
            }

            radioGroupHeights.addView(radioButton, index++);
            // Exact double comparison: the stored height checks a preset only if it equals that
            // preset's value exactly.
            boolean checked = chamberH == chamberHeight;
            radioButton.setChecked(checked);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures its own loop value, so clicking a button selects
                    // exactly that preset and leaves free-text mode.
                    chamberHeight = chamberH;
                    ChamberDialogViewModel.this.setUserDefinedHeight(false);
                    updatePositiveButton();
                }
            });
            sthChecked |= checked;
        }
        // If no preset matched, the stored height moves into the free-text field and that mode is
        // selected, e.g. a stored 0.3 with no 0.3 preset shows "0.3" as typed text.
        if (!sthChecked) {
            setUserDefinedHeight(true);
            chamberHeightText = TextUtils.fromDouble(chamberHeight);
        }
        updatePositiveButton();
    }

    @Bindable
    public String getChamberSquareSizeText() {
        return chamberSquareSizeText;
    }

    public void setChamberSquareSizeText(String chamberSquareSizeText) {
        // Objects.equals also copes with null and skips re-notifying and rechecking when binding
        // writes back the same text.
        if (!Objects.equals(chamberSquareSizeText, this.chamberSquareSizeText)) {
            this.chamberSquareSizeText = chamberSquareSizeText;
            notifyPropertyChanged(BR.chamberSquareSizeText);

            updatePositiveButton();
        }
    }

    @Bindable
    public String getChamberHeightText() {
        return chamberHeightText;
    }

    public void setChamberHeightText(String chamberHeightText) {
        // Same guard as for the square size text; any real change rechecks whether the button may
        // be enabled.
        if (!Objects.equals(chamberHeightText, this.chamberHeightText)) {
            this.chamberHeightText = chamberHeightText;
            notifyPropertyChanged(BR.chamberHeightText);

            updatePositiveButton();
        }
    }

    @Bindable
    public boolean isUserDefinedHeight() {
        return userDefinedHeight;
    }

    private void setUserDefinedHeight(boolean userDefinedHeight) {
        if (this.userDefinedHeight != userDefinedHeight) {
            this.userDefinedHeight = userDefinedHeight;
            notifyPropertyChanged(BR.userDefinedHeight);
        }
    }

    @Bindable
    public boolean isVisibleSquareSize() {
        // visibility 1 gives 1 & 1 = 1, so the square size is shown; visibility 2 gives 2 & 1 = 0,
        // so it is hidden.
        return (visibility & 1) != 0;
    }

    @Bindable
    public boolean isVisibleHeight() {
        return (visibility & 2) != 0;
    }

    /**
     * Click handler for the free-text height option. It switches to typed mode, focuses the field
     * and asks for the soft keyboard; if there is no input service, the keyboard is simply not
     * shown.
     */
    public void selectUserDefinedHeight(View view) {
        setUserDefinedHeight(true);
        etOtherHeight.requestFocus();

        InputMethodManager imm = (InputMethodManager) etOtherHeight.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(etOtherHeight, InputMethodManager.SHOW_IMPLICIT);
        }
        updatePositiveButton();
    }

    public void saveToPrefs() {
        // The defaults passed here are 0.0 for the square size and 0.2 for a typed height. A
        // preset choice saves chamberHeight without parsing.
        double squareSize = TextUtils.parseDouble(chamberSquareSizeText, 0.0);
        double height;
        if (userDefinedHeight) {
            height = TextUtils.parseDouble(chamberHeightText, 0.2);
        } else {
            height = chamberHeight;
        }
        Log.d(TAG, "saving to prefs, chamberHeight = " + height + ", chamberSquareSize = " + squareSize);
        UserHelper.manager().putChamberSquareSize(squareSize);
        UserHelper.manager().putChamberHeight(height);
    }

    private void updatePositiveButton() {
        setPositiveButtonEnabled(isDataAcceptable());
    }

    private boolean isDataAcceptable() {
        // Only visible inputs count. With visibility 2, a blank square size never blocks the
        // button and only the height is checked.
        return (!isVisibleHeight() || isAcceptableHeight()) &&
                (!isVisibleSquareSize() || isAcceptableSquareSize());
    }

    private boolean isAcceptableHeight() {
        // A preset choice always passes. A typed height must parse above zero, so "", "0" or "-1"
        // keep the button disabled.
        return !userDefinedHeight || TextUtils.parseDouble(chamberHeightText, 0) > 0.0;
    }

    private boolean isAcceptableSquareSize() {
        return (TextUtils.parseDouble(chamberSquareSizeText, 0) > 0.0);
    }

    private void setPositiveButtonEnabled(boolean enable) {
        // Before updateDialog there is no dialog, so changes only update state until the button
        // exists.
        if (dialog != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(enable);
        }
    }

}
