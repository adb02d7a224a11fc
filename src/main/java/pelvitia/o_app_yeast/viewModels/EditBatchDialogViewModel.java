/*
 * Backs the dialog that edits an existing batch: it loads the Batch by id, exposes its name, its
 * comment and a nested DilutionInPartsViewModel for binding, checks the typed dilution parts and
 * passes the result on. The expected order starts with the constructor. updateContext must come
 * before any validation, since the toasts use that context. updateUI then copies the stored
 * dilutions into the nested model. Last comes inputAcceptable and, only if it returns true,
 * editBatch.
 */
package pelvitia.o_app_yeast.viewModels;

import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.fragment.app.DialogFragment;

import com.activeandroid.Model;

import java.util.Objects;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.BaseActivity;
import pelvitia.o_app_yeast.network.models.handler.Batch;
import pelvitia.o_app_yeast.network.models.handler.ComputeMethod;
import pelvitia.o_app_yeast.network.models.handler.LocalState;
import pelvitia.o_app_yeast.utils.NetworkUtils;

public class EditBatchDialogViewModel extends BaseObservable {

    private static final String TAG = "EditBatchDialogVM";
    private BaseActivity context;
    private DialogFragment dialogFragment;
    private String commentText;
    protected DilutionInPartsViewModel dilutionInPartsViewModel = new DilutionInPartsViewModel();

    private final Batch batch;
    private String sampleNameText;

    /**
     * Only the name and comment are copied here; the dilution fields keep their defaults until
     * updateUI runs.
     */
    public EditBatchDialogViewModel(long batchId) {
        batch = Model.load(Batch.class, batchId);
        sampleNameText = batch.name;
        commentText = batch.desc;
    }

    public void updateContext(BaseActivity context, DialogFragment df) {
        this.context = context;
        this.dialogFragment = df;
    }

    /**
     * Double.toString always renders a decimal point, so a stored dilution of 1 shows as "1.0".
     * Each setter fires a change notification only when the text actually differs.
     */
    public void updateUI() {
        dilutionInPartsViewModel.setPartsSampleText(Double.toString(batch.dilution_sample_1));
        dilutionInPartsViewModel.setPartsWaterText(Double.toString(batch.dilution_sample_2));
        dilutionInPartsViewModel.setPartsDilSampleText(Double.toString(batch.dilution_stain_1));
        dilutionInPartsViewModel.setPartsColorText(Double.toString(batch.dilution_stain_2));
    }

    public ComputeMethod getBatchMethod() {
        return batch.method;
    }

    /**
     * binding get method for the sample name
     */
    @Bindable
    public String getSampleNameText() {
        return sampleNameText;
    }

    /**
     * binding set method for the sample name
     */
    public void setSampleNameText(String sampleNameText){
        if (!Objects.equals(this.sampleNameText, sampleNameText)) {
            this.sampleNameText = sampleNameText;
            notifyPropertyChanged(BR.sampleNameText);
        }
    }

    /**
     * binding get method for the comment
     */
    @Bindable
    public String getCommentText() {
        return commentText;
    }

    /**
     * binding set method for the comment
     */
    public void setCommentText(String commentText){
        if (!Objects.equals(this.commentText, commentText)) {
            this.commentText = commentText;
            notifyPropertyChanged(BR.commentText);
        }
    }

    /**
     * binding get viewmodel for the dilution in parts
     *
     * @return data to bind (the dilution in parts view model)
     */
    @Bindable
    public DilutionInPartsViewModel getDilutionInPartsViewModel() {
        return dilutionInPartsViewModel;
    }

    /**
     * marks the batch as edited, saves it and passes the new values on
     */
    public void editBatch() {
        // The local batch row is saved with only its state changed; the edited name, comment and
        // dilutions are passed to NetworkUtils.editBatch instead. The four parseDouble calls throw
        // NumberFormatException on non-numeric text, which is why inputAcceptable must pass first.
        batch.local_state = LocalState.EDITED;
        batch.save();

        NetworkUtils.editBatch(batch, sampleNameText, commentText,
                Double.parseDouble(dilutionInPartsViewModel.partsSampleText),
                Double.parseDouble(dilutionInPartsViewModel.partsWaterText),
                Double.parseDouble(dilutionInPartsViewModel.partsDilSampleText),
                Double.parseDouble(dilutionInPartsViewModel.partsColorText));
    }

    /**
     * Checks stop at the first failure, so at most one toast is shown. The water and colour parts
     * only need to parse, while the sample and dil-sample parts must also be positive. The second
     * pair is checked only when ComputeMethod.isViabOrManual holds for the batch's method. For
     * example, a sample part of "0" parses and then fails the positivity check.
     */
    public boolean inputAcceptable() {
        // PARTS
        if (!isDouble(dilutionInPartsViewModel.partsSampleText))
            return false;
        if (!isDouble(dilutionInPartsViewModel.partsWaterText))
            return false;
        if (!isInvalidNumber(Double.parseDouble(dilutionInPartsViewModel.partsSampleText)))
            return false;
        if (ComputeMethod.isViabOrManual(batch.method)) {
            if (!isDouble(dilutionInPartsViewModel.partsDilSampleText))
                return false;
            if (!isDouble(dilutionInPartsViewModel.partsColorText))
                return false;
            if (!isInvalidNumber(Double.parseDouble(dilutionInPartsViewModel.partsDilSampleText)))
                return false;
        }

        return true;
    }

    // returns false and shows a toast if the value is not positive
    private boolean isInvalidNumber(double parsed) {
        // Zero is rejected as well as negatives, so "0" and "-2" both show the invalidNumber toast
        // and return false.
        if (parsed <= 0) {
            String message = context.getResources().getString(R.string.invalidNumber);
            Toast.makeText(context,message, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Parses only to test the text and discards the value; callers parse again when they need it.
     * "1,5" fails and shows the notANumberDilution toast, because parseDouble expects a dot as the
     * decimal separator.
     */
    private boolean isDouble(String toParse) {
        try {
            Double.parseDouble(toParse);
            return true;
        } catch(NumberFormatException e) {
            String message = context.getResources().getString(R.string.notANumberDilution);
            Toast.makeText(context,message, Toast.LENGTH_LONG).show();
            return false;
        }
    }
}
