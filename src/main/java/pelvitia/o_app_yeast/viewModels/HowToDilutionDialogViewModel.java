/*
 * Fills a nested DilutionInPartsViewModel with fixed example values for the dialog that explains
 * how to enter a dilution in parts.
 */
package pelvitia.o_app_yeast.viewModels;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class HowToDilutionDialogViewModel extends BaseObservable {

    private static final String TAG = "HowToDilutionViewModel";

    //the object which stores the inputs
    protected DilutionInPartsViewModel dilutionInPartsViewModel = new DilutionInPartsViewModel();

    /**
     * The example is 1 part sample to 99 parts water, and 1 part dil-sample to 1 part colour.
     */
    public void updateUI() {
        dilutionInPartsViewModel.setPartsSampleText("1");
        dilutionInPartsViewModel.setPartsWaterText("99");

        dilutionInPartsViewModel.setPartsDilSampleText("1");
        dilutionInPartsViewModel.setPartsColorText("1");
    }

    @Bindable
    public DilutionInPartsViewModel getDilutionInPartsViewModel() {
        return dilutionInPartsViewModel;
    }

}
