/*
 * Holds the four unit and method choices of a units dialog as bindable properties for data
 * binding. The constructor sets all four values at once without notifying anyone. Each setter
 * stores a new value and fires the change notification for its own property only when the value
 * differs, so bound views update once for each real change.
 */
package pelvitia.o_app_yeast.viewModels;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import pelvitia.o_app_yeast.BR;
import pelvitia.o_app_yeast.utils.BeerMath.CalculationMethod;
import pelvitia.o_app_yeast.utils.BeerMath.GravityUnit;
import pelvitia.o_app_yeast.utils.BeerMath.VolumeWortUnit;
import pelvitia.o_app_yeast.utils.BeerMath.VolumeYeastUnit;

public class UnitsDialogViewModel extends BaseObservable {
    private static final String TAG = "UnitsDialogViewModel";

    /**
     * These four fields start with whatever values the constructor is given, null included, and
     * change only through their setters.
     */
    private VolumeWortUnit volumeWortUnit;
    private VolumeYeastUnit volumeYeastUnit;
    private GravityUnit gravityUnit;
    private CalculationMethod calculationMethod;


    public UnitsDialogViewModel(VolumeWortUnit volumeWortUnit,
                                VolumeYeastUnit volumeYeastUnit,
                                GravityUnit gravityUnit,
                                CalculationMethod calculationMethod) {
        this.volumeWortUnit = volumeWortUnit;
        this.volumeYeastUnit = volumeYeastUnit;
        this.gravityUnit = gravityUnit;
        this.calculationMethod = calculationMethod;
    }

    @Bindable
    public VolumeWortUnit getVolumeWortUnit() {
        return volumeWortUnit;
    }

    public void setVolumeWortUnit(VolumeWortUnit volumeWortUnit) {
        // The values are compared with !=, which is reference identity: passing the same instance
        // again raises no notification, and null is handled without a call on it.
        if (volumeWortUnit != this.volumeWortUnit) {
            this.volumeWortUnit = volumeWortUnit;
            notifyPropertyChanged(BR.volumeWortUnit);
        }
    }

    @Bindable
    public VolumeYeastUnit getVolumeYeastUnit() {
        return volumeYeastUnit;
    }

    public void setVolumeYeastUnit(VolumeYeastUnit volumeYeastUnit) {
        if (volumeYeastUnit != this.volumeYeastUnit) {
            this.volumeYeastUnit = volumeYeastUnit;
            notifyPropertyChanged(BR.volumeYeastUnit);
        }
    }

    @Bindable
    public GravityUnit getGravityUnit() {
        return gravityUnit;
    }

    public void setGravityUnit(GravityUnit gravityUnit) {
        // As with the other setters, only this property's binding ID is notified, so views bound
        // to the other three fields are not refreshed.
        if (gravityUnit != this.gravityUnit) {
            this.gravityUnit = gravityUnit;
            notifyPropertyChanged(BR.gravityUnit);
        }
    }

    @Bindable
    public CalculationMethod getCalculationMethod() {
        return calculationMethod;
    }

    public void setCalculationMethod(CalculationMethod calculationMethod) {
        if (calculationMethod != this.calculationMethod) {
            this.calculationMethod = calculationMethod;
            notifyPropertyChanged(BR.calculationMethod);
        }
    }

}
