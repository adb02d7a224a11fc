/*
 * Drives the screen for creating a primary batch. It holds the name, the fermentation start time
 * in milliseconds and one input view model per user tag, and lets date and time pickers edit the
 * start time. On Done it builds a PrimaryBatch, saves it, sends it through NetworkUtils and
 * switches screens. The host must call updateContext and bind groupTags before updateUI or any
 * click handler runs, since both are used unchecked. Fields marked @Transient are not parcelled,
 * but mapViewModels is, so updateUI passes the restored map to UiUtils.UserTags.populate.
 */
package pelvitia.o_app_yeast.viewModels;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import butterknife.BindView;

import java.util.Calendar;
import java.util.Map;
import java.util.Objects;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.dialogs.DatePickerDialogFragment;
import pelvitia.o_app_yeast.dialogs.TimePickerDialogFragment;
import pelvitia.o_app_yeast.fragments.ListPrimaryBatchesParentFragment;
import pelvitia.o_app_yeast.network.models.handler.PrimaryBatch;
import pelvitia.o_app_yeast.network.models.handler.UserTag;
import pelvitia.o_app_yeast.utils.NetworkUtils;
import pelvitia.o_app_yeast.utils.UiUtils;
import pelvitia.o_app_yeast.utils.log.Log;

import org.parceler.Parcel;
import org.parceler.Transient;

@Parcel
public class CreatePrimaryFragmentViewModel extends BaseObservable {
    private static final String TAG = "CreatePrimaryFragmentVM";

    private static final String TAG_DIALOG_FERMENTATION_START_DATE_PICKER = "fermentation_start_date_picker";
    private static final String TAG_DIALOG_FERMENTATION_START_TIME_PICKER = "fermentation_start_time_picker";

    protected String nameText = "";
    /**
     * Defaults to the time of construction in milliseconds. Because it is parcelled, a restored
     * model keeps the start time chosen before.
     */
    protected long fermentationStartDate = System.currentTimeMillis();

    @Transient
    @BindView(R.id.groupTags)
    protected ViewGroup groupTags;
    /**
     * Maps each user tag to the view model holding its input text. Unlike the views, these
     * view models are parcelled with this view model.
     */
    protected Map<UserTag, TextInputUserTagViewModel> mapViewModels;

    protected String userTagDefaultBackendValueGrapeType;
    protected int spinnerItemPosition;

    protected String[] userTagBackendValuesGrapeType;
    protected String[] userTagSuggestionsGrapeType;

    protected String userTagOtherBackendValueGrapeType;
    protected String userTagBackendNotSetValueGrapeType;
    protected boolean done;

    @Transient
    private BaseActivity context;

    @Transient
    private final DatePickerDialog.OnDateSetListener onDateSetListener = (view, year, month, dayOfMonth) -> {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(fermentationStartDate);
        cal.set(year, month, dayOfMonth);
        setFermentationStartDate(cal.getTimeInMillis());
    };

    @Transient
    private final TimePickerDialog.OnTimeSetListener onTimeSetListener = (view, hourOfDay, minute) -> {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(fermentationStartDate);
        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
        cal.set(Calendar.MINUTE, minute);
        setFermentationStartDate(cal.getTimeInMillis());
    };

    public void updateContext(BaseActivity context) {
        this.context = context;
    }

    public void updateUI() {
        // The map returned by populate replaces the field, so the map that gets parcelled is the
        // one populate returns.
        mapViewModels = UiUtils.UserTags.populate(groupTags, mapViewModels);
    }

    public void changeFermentationStartDate(View view) {
        DatePickerDialogFragment dialog = new DatePickerDialogFragment(fermentationStartDate, onDateSetListener);
        dialog.show(context.getSupportFragmentManager(), TAG_DIALOG_FERMENTATION_START_DATE_PICKER);
    }

    public void changeFermentationStartTime(View view) {
        TimePickerDialogFragment dialog = new TimePickerDialogFragment(fermentationStartDate, onTimeSetListener);
        dialog.show(context.getSupportFragmentManager(), TAG_DIALOG_FERMENTATION_START_TIME_PICKER);
    }

    public boolean isDone() {
        return done;
    }

    public void clickedDone(View view) {
        if (view != null) {
            // Hides the soft keyboard using the active fragment's activity. A null view skips
            // this, so the method can also be called without a view.
            InputMethodManager imm = (InputMethodManager) context.getActiveFragment().getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // An empty or null name shows a toast and returns without creating anything; done stays
        // false.
        if (TextUtils.isEmpty(nameText)) {
            Toast.makeText(context, R.string.inputPrimaryNameError, Toast.LENGTH_SHORT).show();
            return;
        }

        PrimaryBatch primaryBatch = new PrimaryBatch(nameText, fermentationStartDate);
        // Each map entry adds its tag with the current text from that tag's view model.
        for (Map.Entry<UserTag, TextInputUserTagViewModel> e : mapViewModels.entrySet()) {
            String value = e.getValue().getTagText();
            Log.v(TAG, e.getKey() + " -> " + value);
            primaryBatch.addUserTag(e.getKey(), value);
        }
        // The batch is saved before NetworkUtils.createPrimaryBatch is called with the same
        // object.
        primaryBatch.save();
        NetworkUtils.createPrimaryBatch(primaryBatch);

        // done is set before navigating away, so isDone reports that creation finished; it is also
        // parcelled.
        done = true;
        // Goes back from this screen first, then shows a new list fragment through changeFragment.
        context.onBackPressed();
        ListPrimaryBatchesParentFragment f = ListPrimaryBatchesParentFragment.createInstance(1);
        context.changeFragment(f, true);
    }

    public void clickedAbort(View view) {
        context.onBackPressed();
    }

    @Bindable
    public String getNameText() {
        return nameText;
    }

    public void setNameText(String nameText) {
        // Equal text, including two nulls, causes no notification, so a write-back from binding
        // does not loop.
        if (!Objects.equals(this.nameText, nameText)) {
            this.nameText = nameText;
            notifyPropertyChanged(BR.nameText);
        }
    }

    @Bindable
    public long getFermentationStartDate() {
        return fermentationStartDate;
    }

    public void setFermentationStartDate(long fermentationStartDate) {
        // An unchanged time causes no notification; either picker calls this with the recombined
        // time.
        if (fermentationStartDate != this.fermentationStartDate) {
            this.fermentationStartDate = fermentationStartDate;
            notifyPropertyChanged(BR.fermentationStartDate);
        }
    }
}
