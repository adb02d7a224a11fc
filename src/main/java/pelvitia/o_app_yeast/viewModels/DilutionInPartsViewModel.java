package pelvitia.o_app_yeast.viewModels;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.Objects;

import org.parceler.Parcel;

import pelvitia.o_app_yeast.BR;

/**
 * For databinding the Dilution of the Sample. It is also used in the dialog where the user inputs
 * the dilution in parts.
 *
 */
@Parcel
public class DilutionInPartsViewModel extends BaseObservable {

    /**
     * input for the part of the sample
     */
    protected String partsSampleText = "1";

    /**
     * input for the part of the water
     */
    protected String partsWaterText = "0";


    /**
     * input for the part of the dilSample
     */
    protected String partsDilSampleText = "1";

    /**
     * input for the part of the alcian blue or water
     */
    protected String partsColorText = "1";

    /**
     * binding get method for the part of the sample
     *
     * @return data to bind (the part of the sample)
     */
    @Bindable
    public String getPartsSampleText() {
        // The Parcelable wrapper in this package reads and writes these fields directly, so they
        // stay non-private. A new field must be added there too, in the same position for write
        // and read.
        return partsSampleText;
    }

    /**
     * binding set method for the part of the sample
     *
     * @param partsSampleText data to bind (the part of the sample)
     */
    public void setPartsSampleText(String partsSampleText) {
        // Objects.equals allows either text to be null. It skips the notification when the text is
        // unchanged, so writing back the same value raises no change event.
        if (!Objects.equals(this.partsSampleText, partsSampleText)) {
            // The text is stored as typed, without parsing. Whether it is a number is checked by
            // the view models that use it.
            this.partsSampleText = partsSampleText;
            // notifyPropertyChanged must get the id the binding layer assigns to this property.
            // Each setter here passes a different id, and a mismatched id refreshes the wrong
            // views or none.
            notifyPropertyChanged(BR.partsSampleText);
        }
    }

    /**
     * binding get method for the part of the water
     *
     * @return data to bind (the part of the water)
     */
    @Bindable
    public String getPartsWaterText() {
        return partsWaterText;
    }

    /**
     * binding set method for the part of the water
     *
     * @param partsWaterText data to bind (the part of the water)
     */
    public void setPartsWaterText(String partsWaterText) {
        if (!Objects.equals(this.partsWaterText, partsWaterText)) {
            this.partsWaterText = partsWaterText;
            notifyPropertyChanged(BR.partsWaterText);
        }
    }

    /**
     * binding get method for the part of the dilSample
     *
     * @return data to bind (the part of the dilSample)
     */
    @Bindable
    public String getPartsDilSampleText() {
        return partsDilSampleText;
    }

    /**
     * binding set method for the part of the dilSample
     *
     * @param partsDilSampleText data to bind (the part of the dilSample)
     */
    public void setPartsDilSampleText(String partsDilSampleText) {
        if (!Objects.equals(this.partsDilSampleText, partsDilSampleText)) {
            this.partsDilSampleText = partsDilSampleText;
            notifyPropertyChanged(BR.partsDilSampleText);
        }
    }

    /**
     * binding get method for the part of the alcian blue or water
     *
     * @return data to bind (the part of the alcian blue or water)
     */
    @Bindable
    public String getPartsColorText() {
        return partsColorText;
    }

    /**
     * binding set method for the part of the alcian blue or water
     *
     * @param partsColorText data to bind (the part of the alcian blue or water)
     */
    public void setPartsColorText(String partsColorText) {
        if (!Objects.equals(this.partsColorText, partsColorText)) {
            this.partsColorText = partsColorText;
            notifyPropertyChanged(BR.partsColorText);
        }
    }

    /**
     * onClick method for the inputInPartsHowTo button.
     * Needed because of databinding library; does nothing.
     *
     * @param view the button to bind
     */
    public void showHowToInputPartsDialog(View view) {
    }
}
