/*
 * Works out how much yeast to pitch into wort and the resulting wort volume, and converts between
 * gravity, wort volume and yeast amount units. calcVolumes brings the wort volume to liters by way
 * of hectoliters and derives the yeast amount in liters according to the CalculationMethod. It
 * then gives the yeast in the requested yeast unit and the final wort volume in the input's own
 * unit, and returns both with the input in a CalcVolumesData. Each unit enum routes its
 * conversions through one base unit: hectoliters for wort and liters for yeast. CalcVolumesData,
 * Input and Result carry Parceler annotations so they can pass between Android components through
 * a Parcel.
 */
package pelvitia.o_app_yeast.utils;

import android.content.Context;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import pelvitia.o_app_yeast.R;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Class for math calculations and unit conversions,
 * e.g. converting amounts of yeast or calculating the yeast volume for pitching.
 * This class is not supposed to be instantiated.
 */
public final class BeerMath {

    private BeerMath() {
        //private constructor to prevent constructing of this final class
    }


    /**
     * Convenience overload that packs the five raw values into a new Input and delegates. The
     * Input's calculationMethod field is left unset, because the method travels as a separate
     * argument.
     */
    public static CalcVolumesData calcVolumes(
            double concentration,
            double viability,
            double targetConcentration,
            double wortVolume,
            VolumeWortUnit wortVolumeUnit,
            VolumeYeastUnit targetVolumeUnit,
            CalculationMethod calculationMethod) {

        return calcVolumes(new CalcVolumesData.Input(concentration, viability,
                        targetConcentration, wortVolume, wortVolumeUnit),
                targetVolumeUnit,
                calculationMethod);
    }

    /**
     * Works in liters throughout: wortVol100 is hectoliters times 100, and the yeast amounts are
     * liters. input.wortVolumeUnit and targetVolumeUnit are dereferenced on every path, so they
     * must be non-null. The calculationMethod argument decides the formula;
     * input.calculationMethod is never read. The given Input is stored by reference in the
     * returned data.
     */
    public static CalcVolumesData calcVolumes(
            CalcVolumesData.Input input,
            VolumeYeastUnit targetVolumeUnit,
            CalculationMethod calculationMethod) {

        // Example: a wort of 9 in LITER becomes 0.09 hectoliters, so wortVol100 is 9.
        double wortVol100 = input.wortVolumeUnit.toHectoliters(input.wortVolume) * 100;
        double yeastVolumeUser;

        // The yeast share is target / (concentration − target) of the wort, and dividing by
        // viability then multiplying by 100 is the same as dividing by viability/100. Example:
        // concentration 10, targetConcentration 1, viability 100 and 9 L of wort give 1 × 9 / 9 /
        // 100 × 100 = 1 L of yeast and a final volume of 10 L. If concentration equals
        // targetConcentration, or viability is 0, double arithmetic gives an infinite or NaN
        // result instead of throwing.
        if (calculationMethod == CalculationMethod.WORT_FIXED_VOLUME) {
            // the yeast is added to the given wort, so the final volume grows by the yeast volume
            double yeastVol100 = input.targetConcentration * wortVol100
                    / (input.concentration - input.targetConcentration) / input.viability * 100;
            wortVol100 += yeastVol100;
            // convert reads its value in the argument unit and returns it in the receiver unit:
            // for MILILITER this calls LITER.toMililiters(1) and yields 1000.
            yeastVolumeUser = targetVolumeUnit.convert(yeastVol100, VolumeYeastUnit.LITER);
        }
        else {yeastVolumeUser = targetVolumeUnit.convert(0, VolumeYeastUnit.LITER);};
        
        
        // For any method other than fixed volume, the yeast was preset to 0 in the target unit.
        // This check either overwrites that for the final-volume case or, when the method is null
        // (the only other case, since the enum has two constants), zeroes the wort volume as well.
        if (calculationMethod == CalculationMethod.WORT_FINAL_VOLUME) {
            // the given wort volume is already the final volume
            double yeastVol100 = input.targetConcentration * wortVol100 / input.concentration
                    / input.viability * 100;
            yeastVolumeUser = targetVolumeUnit.convert(yeastVol100, VolumeYeastUnit.LITER);
        } else if (calculationMethod != CalculationMethod.WORT_FIXED_VOLUME) {
            // no calculation method given, so there is no target volume
            wortVol100 = 0;
        }
            
    
        // Converts liters back to the input's unit by way of hectoliters: 10 L gives 0.1 hl, and
        // LITER.convert(0.1, HECTOLITER) calls HECTOLITER.toLiters(0.1), which returns 10. With no
        // method the result is 0.
        double wortVolumeUser = input.wortVolumeUnit.convert(wortVol100 / 100, VolumeWortUnit.HECTOLITER);

        // The Result pairs the yeast amount in targetVolumeUnit with the final wort volume in the
        // input's wort unit.
        return new CalcVolumesData(
                input,
                new CalcVolumesData.Result(yeastVolumeUser, targetVolumeUnit, wortVolumeUser,
                        input.wortVolumeUnit));
    }




    /**
     * Every constant overrides convert, toPlato and toSpecificGravity, so the throwing base bodies
     * below are never reached by the two existing units.
     */
    public enum GravityUnit {
        DEGREE_PLATO(ID.DEGREE_PLATO, R.string.unit_label_plato, R.string.unit_label_plato_abbr) {
            // The value is taken in targetUnit and returned in Plato, e.g.
            // DEGREE_PLATO.convert(1.048, SPECIFIC_GRAVITY) calls SPECIFIC_GRAVITY.toPlato(1.048).
            @Override
            public double convert(double value, GravityUnit targetUnit) {
                //keep this order, this unit goes first when converting
                return targetUnit.toPlato(value);
            }

            @Override
            public double toPlato(double value) {
                return value;
            }

            @Override
            public double toSpecificGravity(double value) {
                // Example: 12 gives 12 / (258.6 − 12 / 258.2 × 227.1) + 1 ≈ 12 / 248.05 + 1 ≈
                // 1.048.
                return value / (258.6 - value / 258.2 * 227.1) + 1;
            }
        },
        SPECIFIC_GRAVITY(
                ID.SPECIFIC_GRAVITY,
                R.string.unit_label_specific_gravity,
                R.string.unit_label_specific_gravity_abbr) {

            @Override
            public double convert(double value, GravityUnit targetUnit) {
                return targetUnit.toSpecificGravity(value);
            }

            @Override
            public double toPlato(double value) {
                // A cubic in specific gravity: 1.048 gives about 11.9, near the 12 that
                // toSpecificGravity maps to 1.048, so the two formulas are close but not exact
                // inverses.
                return 1111.14 * value - 616.868 - Math.pow(value, 2) * 630.272 + Math.pow(value, 3) * 135.997;
            }

            @Override
            public double toSpecificGravity(double value) {
                return value;
            }
        };

        @Retention(RetentionPolicy.SOURCE)
        @IntDef({ID.DEGREE_PLATO, ID.SPECIFIC_GRAVITY})
        public @interface ID {
            int DEGREE_PLATO = 0;
            int SPECIFIC_GRAVITY = 1;
        }

        private final int id;
        private final int nameResId;
        private final int abbrResId;

        /**
         * id is the int that fromId matches on; nameResId and abbrResId are Android string
         * resources, resolved by the Context overloads of getName and getAbbr.
         */
        GravityUnit(@ID int id, @StringRes int nameResId, @StringRes int abbrResId) {
            this.id = id;
            this.nameResId = nameResId;
            this.abbrResId = abbrResId;
        }

        @ID
        public int getId() {
            return id;
        }

        /**
         * A linear search over the constants; an int with no match, such as 5, returns null, so
         * callers must handle null.
         */
        @Nullable
        public static GravityUnit fromId(@ID int id) {
            for (GravityUnit unit : GravityUnit.values()) {
                if (unit.id == id) {
                    return unit;
                }
            }
            return null;
        }

        /**
         * Base bodies that every constant overrides; they throw only for a constant added without
         * its own override.
         */
        public double convert(double value, GravityUnit targetUnit) {
            throw new AbstractMethodError();
        }

        public double toPlato(double value) {
            throw new AbstractMethodError();
        }

        public double toSpecificGravity(double value) {
            throw new AbstractMethodError();
        }

        @StringRes
        public int getName() {
            return nameResId;
        }

        public String getName(Context context) {
            return context.getString(nameResId);
        }

        @StringRes
        public int getAbbr() {
            return abbrResId;
        }

        public String getAbbr(Context context) {
            return context.getString(abbrResId);
        }
    }




    /**
     * Selects the calcVolumes formula: WORT_FIXED_VOLUME adds the yeast on top of the given wort,
     * and WORT_FINAL_VOLUME treats the given wort as the total.
     */
    public enum CalculationMethod {
        
        WORT_FIXED_VOLUME(ID.WORT_FIXED_VOLUME){},
        WORT_FINAL_VOLUME(ID.WORT_FINAL_VOLUME) {};

        @Retention(RetentionPolicy.SOURCE)
        @IntDef({ID.WORT_FINAL_VOLUME, ID.WORT_FIXED_VOLUME})
        public @interface ID {
            int WORT_FINAL_VOLUME = 1;
            int WORT_FIXED_VOLUME = 0;
        }

        private final int id;


        CalculationMethod(@ID int id) {
            this.id = id;
        }

        @ID
        public int getId() {
            return id;
        }

        @Nullable
        public static CalculationMethod fromId(@ID int id) {
            for (CalculationMethod unit : CalculationMethod.values()) {
                if (unit.id == id) {
                    return unit;
                }
            }
            return null;
        }
    }



    /**
     * Wort volume units converted by way of hectoliters: each constant divides by its own HL_TO_
     * factor to reach hectoliters and multiplies by the target's factor. Example:
     * GALLON.toLiters(1) = 1 / 26.4172052 × 100 ≈ 3.785.
     */
    public enum VolumeWortUnit {
        HECTOLITER(
                ID.HECTOLITER,
                R.string.unit_label_hectoliter,
                R.string.unit_label_hectoliter_abbr) {

            // As in every unit enum here, the value is taken in targetUnit and returned in this
            // unit: HECTOLITER.convert(10, LITER) calls LITER.toHectoliters(10) and returns 0.1.
            @Override
            public double convert(double value, VolumeWortUnit targetUnit) {

                //keep this order, this unit goes first when converting
                return targetUnit.toHectoliters(value);
            }

            @Override
            public double toHectoliters(double value) {
                return value;
            }

            @Override
            public double toBarrels(double value) {
                return value * HL_TO_BBL;
            }

            @Override
            public double toLiters(double value) {
                return value * HL_TO_L;
            }

            @Override
            public double toMililiters(double value) {
                return value * HL_TO_ML;
            }

            @Override
            public double toGallons(double value) {
                return value * HL_TO_GAL;
            }
        },
        BARREL(
                ID.BARREL,
                R.string.unit_label_barrels,
                R.string.unit_label_barrels_abbr) {

            @Override
            public double convert(double value, VolumeWortUnit targetUnit) {
                return targetUnit.toBarrels(value);
            }

            @Override
            public double toHectoliters(double value) {
                // One hectoliter is 0.852 barrels here, so BARREL.toHectoliters(1) = 1 / 0.852 ≈
                // 1.174.
                return value / HL_TO_BBL;
            }

            @Override
            public double toBarrels(double value) {
                return value;
            }

            @Override
            public double toLiters(double value) {
                return value / HL_TO_BBL * HL_TO_L;
            }

            @Override
            public double toMililiters(double value) {
                return value / HL_TO_BBL * HL_TO_ML;
            }

            @Override
            public double toGallons(double value) {
                return value / HL_TO_BBL * HL_TO_GAL;
            }
        },
        MILILITER(
                ID.MILILITER,
                R.string.unit_label_mililiter,
                R.string.unit_label_mililiter_abbr) {

            @Override
            public double convert(double value, VolumeWortUnit targetUnit) {
                return targetUnit.toMililiters(value);
            }

            @Override
            public double toHectoliters(double value) {
                return value / HL_TO_ML;
            }

            @Override
            public double toBarrels(double value) {
                // Example: MILILITER.toBarrels(100000) = 1 × 0.852 = 0.852.
                return value / HL_TO_ML * HL_TO_BBL;
            }

            @Override
            public double toLiters(double value) {
                return value / HL_TO_ML * HL_TO_L;
            }

            @Override
            public double toMililiters(double value) {
                return value;
            }

            @Override
            public double toGallons(double value) {
                return value / HL_TO_ML * HL_TO_GAL;
            }
        },
        GALLON(
                ID.GALLON,
                R.string.unit_label_gallon,
                R.string.unit_label_gallon_abbr) {

            @Override
            public double convert(double value, VolumeWortUnit targetUnit) {
                return targetUnit.toGallons(value);
            }

            @Override
            public double toHectoliters(double value) {
                return value / HL_TO_GAL;
            }

            @Override
            public double toBarrels(double value) {
                return value / HL_TO_GAL * HL_TO_BBL;
            }

            @Override
            public double toLiters(double value) {
                return value / HL_TO_GAL * HL_TO_L;
            }

            @Override
            public double toMililiters(double value) {
                return value / HL_TO_GAL * HL_TO_ML;
            }

            @Override
            public double toGallons(double value) {
                return value;
            }
        },
        LITER(
                ID.LITER,
                R.string.unit_label_liter,
                R.string.unit_label_liter_abbr) {

            @Override
            public double convert(double value, VolumeWortUnit targetUnit) {
                return targetUnit.toLiters(value);
            }

            @Override
            public double toHectoliters(double value) {
                return value / HL_TO_L;
            }

            @Override
            public double toBarrels(double value) {
                return value / HL_TO_L * HL_TO_BBL;
            }

            @Override
            public double toLiters(double value) {
                return value;
            }

            @Override
            public double toMililiters(double value) {
                return value / HL_TO_L * HL_TO_ML;
            }

            @Override
            public double toGallons(double value) {
                return value / HL_TO_L * HL_TO_GAL;
            }
        };

        private final int id;
        private final int nameResId;
        private final int abbrResId;

        /**
         * Amounts of each unit in one hectoliter. Every conversion in this enum divides or
         * multiplies by these, so changing one shifts all results that involve that unit.
         */
        private static final double HL_TO_BBL = 0.852;
        private static final double HL_TO_L = 100;
        private static final double HL_TO_ML = 100_000;
        private static final double HL_TO_GAL = 26.4172052;

        @Retention(RetentionPolicy.SOURCE)
        @IntDef({ID.HECTOLITER, ID.BARREL, ID.LITER, ID.MILILITER, ID.GALLON})
        public @interface ID {

            // Ids are not in declaration order: LITER has id 2 but ordinal 4, and MILILITER has id
            // 3 but ordinal 2, so ordinal() cannot stand in for getId().
            int HECTOLITER = 0;
            int BARREL = 1;
            int LITER = 2;
            int MILILITER = 3;
            int GALLON = 4;
        }

        VolumeWortUnit(@ID int id, @StringRes int nameResId, @StringRes int abbrResId) {
            this.id = id;
            this.nameResId = nameResId;
            this.abbrResId = abbrResId;
        }

        @ID
        public int getId() {
            return id;
        }

        @Nullable
        public static VolumeWortUnit fromId(@ID int id) {
            // Unknown ids, such as 7, fall through the loop and return null.
            for (VolumeWortUnit unit : VolumeWortUnit.values()) {
                if (unit.id == id) {
                    return unit;
                }
            }
            return null;
        }

        public double convert(double value, VolumeWortUnit targetUnit) {
            throw new AbstractMethodError();
        }

        public double toHectoliters(double value) {
            throw new AbstractMethodError();
        }

        public double toBarrels(double value) {
            throw new AbstractMethodError();
        }

        public double toLiters(double value) {
            throw new AbstractMethodError();
        }

        public double toMililiters(double value) {
            throw new AbstractMethodError();
        }

        public double toGallons(double value) {
            throw new AbstractMethodError();
        }

        @StringRes
        public int getName() {
            return nameResId;
        }

        public String getName(Context context) {
            return context.getString(nameResId);
        }

        @StringRes
        public int getAbbr() {
            return abbrResId;
        }

        public String getAbbr(Context context) {
            return context.getString(abbrResId);
        }
    }

    /**
     * Yeast amounts in volume and mass units, converted by way of liters with the L_TO_ factors.
     * L_TO_KG and L_TO_G make one liter equal one kilogram and 1000 grams, so LITER matches
     * KILOGRAM and MILILITER matches GRAM one to one.
     */
    public enum VolumeYeastUnit {
        LITER(
                ID.LITER,
                R.string.unit_label_liter,
                R.string.unit_label_liter_abbr) {

            // The value is taken in targetUnit and returned in liters, e.g. GRAM.convert(2, LITER)
            // instead calls LITER.toGrams(2) and returns 2000.
            @Override
            public double convert(double value, BeerMath.VolumeYeastUnit targetUnit) {
                //keep this order, this unit goes first when converting
                return targetUnit.toLiters(value);
            }

            public double toLiters(double value) {
                return value;
            }

            // Returns the value unchanged, the same as multiplying by L_TO_KG, which is 1.
            public double toKilograms(double value) {
                return value;
            }

            public double toMililiters(double value) {
                return value * L_TO_ML;
            }

            public double toGrams(double value) {
                return value * L_TO_G;
            }

            public double toHectoliters(double value){
                return value * L_TO_HL;
            }

            public double toGallons(double value){
                return value * L_TO_GAL;
            }

            // Example: 1 liter gives 2.20462262 pounds.
            public double toPounds (double value){
                return value * L_TO_LB;
            }

            public double toOunces(double value){
                return value * L_TO_OZ;
            }

            public double toBarrels (double value) {
                return value * L_TO_BBL;
            }
        },
        GALLON(
                ID.GALLON,
                R.string.unit_label_gallon,
                R.string.unit_label_gallon_abbr) {

            @Override
            public double convert(double value, VolumeYeastUnit targetUnit) {
                //keep this order, this unit goes first when converting
                return targetUnit.toGallons(value);
            }

            public double toLiters(double value) {
                // Example: GALLON.toLiters(1) = 1 / 0.264172052 ≈ 3.785.
                return value / L_TO_GAL;
            }

            public double toKilograms(double value) {
                return value / L_TO_GAL;
            }

            public double toMililiters(double value) {
                return value / L_TO_GAL * L_TO_ML;
            }

            public double toGrams(double value) {
                return value / L_TO_GAL * L_TO_G;
            }

            public double toHectoliters(double value) {
                return value / L_TO_GAL * L_TO_HL;
            }

            public double toGallons(double value) {
                return value;
            }

            public double toPounds(double value) {return value / L_TO_GAL * L_TO_LB;
            }

            public double toOunces(double value) {
                return value / L_TO_GAL * L_TO_OZ;
            }

            public double toBarrels(double value) {
                return value / L_TO_GAL * L_TO_BBL;
            }
        },
        POUND (
                ID.POUND,
                R.string.unit_label_pound,
                R.string.unit_label_pound_abbr){

            @Override
            public double convert(double value, VolumeYeastUnit targetUnit) {
                //keep this order, this unit goes first when converting
                return targetUnit.toPounds(value);
            }

            public double toLiters(double value) {
                return value / L_TO_LB;
            }

            // Gives the same number as toLiters, since a liter and a kilogram count as equal: 1
            // pound gives 1 / 2.20462262 ≈ 0.4536.
            public double toKilograms(double value) {
                return value / L_TO_LB;

        }

            public double toMililiters(double value) {
                return value / L_TO_LB * L_TO_ML;
            }


            public double toGrams(double value) {
                return value / L_TO_LB * L_TO_G;
            }


            public double toHectoliters(double value) {
                return value / L_TO_LB * L_TO_HL;
            }

            public double toGallons(double value) {
                return value / L_TO_LB * L_TO_GAL;
            }

            public double toPounds(double value) {
                return value;
            }

            public double toOunces(double value) {
                return value / L_TO_LB * L_TO_OZ;
            }

            public double toBarrels(double value) {
                return value / L_TO_LB * L_TO_BBL;
            }
        },

        KILOGRAM (
                ID.KILOGRAM,
                R.string.unit_label_kilogram,
                R.string.unit_label_kilogram_abbr){

            @Override
            public double convert(double value, VolumeYeastUnit targetUnit) {
                //keep this order, this unit goes first when converting
                return targetUnit.toKilograms(value);
            }

            public double toLiters(double value) {
                return value / L_TO_KG;

            }

            public double toKilograms(double value) {
                return value;
            }

            public double toMililiters(double value) {
                return value / L_TO_KG * L_TO_ML;
            }


            public double toGrams(double value) {
                return value / L_TO_KG * L_TO_G;
            }


            public double toHectoliters(double value) {
                return value / L_TO_KG  * L_TO_HL;
            }

            // This method and toPounds multiply directly instead of dividing by L_TO_KG first; the
            // two ways agree as long as L_TO_KG stays 1.
            public double toGallons(double value) {
                return value * L_TO_GAL;
            }

            public double toPounds(double value) {
                return value * L_TO_LB;
            }

            public double toOunces(double value) {
                return value / L_TO_KG * L_TO_OZ;
            }

            public double toBarrels(double value) {
                return value  / L_TO_KG * L_TO_BBL;
            }

        },

        MILILITER(
                ID.MILILITER,
                R.string.unit_label_mililiter,
                R.string.unit_label_mililiter_abbr) {

            @Override
            public double convert(double value, VolumeYeastUnit targetUnit) {

                //keep this order, this unit goes first when converting
                return targetUnit.toMililiters(value);
            }

            public double toLiters(double value) {return value / L_TO_ML;}

            // Example: MILILITER.toKilograms(500) = 0.5, the same as toLiters.
            public double toKilograms(double value) {return value / L_TO_ML;}

            public double toMililiters(double value) {return value;}

            public double toGrams(double value) {return value / L_TO_ML * L_TO_G;}

            public double toHectoliters(double value){return value /L_TO_ML * L_TO_HL;}

            public double toGallons(double value){return value / L_TO_ML * L_TO_GAL;}

            public double toPounds (double value){return value / L_TO_ML * L_TO_LB;}

            public double toOunces(double value){return value / L_TO_ML * L_TO_OZ;}

            public double toBarrels (double value) {return value / L_TO_ML * L_TO_BBL;}

        },

        BARREL(
                ID.BARREL,
                R.string.unit_label_barrels,
                R.string.unit_label_barrels_abbr){
            @Override
            public double convert(double value, VolumeYeastUnit targetUnit) {

                return targetUnit.toBarrels(value);
            }

            // Example: BARREL.toLiters(1) = 1 / 0.00852 ≈ 117.4.
            public double toLiters(double value) {return value / L_TO_BBL;}

            public double toKilograms(double value) {return value / L_TO_BBL;}

            public double toMililiters(double value) {return value / L_TO_BBL * L_TO_ML;}

            public double toGrams(double value) {return value / L_TO_BBL * L_TO_G;}

            public double toHectoliters(double value){return value /L_TO_BBL * L_TO_HL;}

            public double toGallons(double value){return value / L_TO_BBL * L_TO_GAL;}

            public double toPounds (double value){return value / L_TO_BBL * L_TO_LB;}

            public double toOunces(double value){return value / L_TO_BBL * L_TO_OZ;}

            public double toBarrels (double value) {return value;}

        },

        GRAM(
                ID.GRAM,
                R.string.unit_label_gram,
                R.string.unit_label_gram_abbr) {

            @Override
            public double convert(double value, VolumeYeastUnit targetUnit) {
                return targetUnit.toGrams(value);
            }

            public double toLiters(double value) {
                // L_TO_G is 1000, so GRAM.toLiters(500) = 0.5, and toKilograms gives the same.
                return value / L_TO_G;
            }

            public double toKilograms(double value) {
                return value / L_TO_G;
            }

            public double toMililiters(double value) {
                return value / L_TO_G * L_TO_ML;
            }

            public double toGrams(double value) {return value;}

            public double toHectoliters(double value) {
                return value /L_TO_G * L_TO_HL;
            }

            public double toGallons(double value) {
                return value / L_TO_G * L_TO_GAL;
            }

            public double toPounds(double value) {
                return value / L_TO_G * L_TO_LB;
            }


            public double toOunces(double value) {
                return value / L_TO_G * L_TO_OZ;
            }

            public double toBarrels(double value) {
                return value / L_TO_G * L_TO_BBL;
            }



        },
        OUNCE(
                ID.OUNCE,
                R.string.unit_label_ounce,
                R.string.unit_label_ounce_abbr) {

            public double convert(double value, VolumeYeastUnit targetUnit) {
                return targetUnit.toOunces(value);
            }

            public double toLiters(double value) {
                // Example: 1 ounce gives 1 / 35.274 ≈ 0.02835 liters, and the same number as
                // kilograms.
                return  value  / L_TO_OZ;
            }

            public double toKilograms(double value) {
                return value / L_TO_OZ;
            }

            public double toMililiters(double value) {
                return value / L_TO_OZ * L_TO_ML;
            }

            public double toGrams(double value) {
                return value / L_TO_OZ * L_TO_G;
            }

            public double toHectoliters(double value) {
                return value / L_TO_OZ * L_TO_HL;
            }

            public double toGallons(double value) {
                return value / L_TO_OZ * L_TO_GAL;
            }

            public double toPounds(double value) {
                return value / L_TO_OZ * L_TO_LB;
            }

            public double toOunces(double value) {
                return value;
            }

            public double toBarrels(double value) {
                return value / L_TO_OZ * L_TO_BBL;
            }

        },
        HECTOLITER(
                ID.HECTOLITER,
                R.string.unit_label_hectoliter,
                R.string.unit_label_hectoliter_abbr) {

            @Override
            public double convert(double value, VolumeYeastUnit targetUnit) {
                return targetUnit.toHectoliters(value);
            }

            public double toLiters(double value) {
                // Example: HECTOLITER.toLiters(1) = 1 / 0.01 = 100.
                return value / L_TO_HL;
            }

            public double toKilograms(double value) {
                return value / L_TO_HL;
            }

            public double toMililiters(double value) {
                return value / L_TO_HL * L_TO_ML;
            }

            public double toGrams(double value) {
                return value / L_TO_HL * L_TO_G;
            }

            public double toHectoliters(double value) {
                return value;
            }

            public double toGallons(double value) {
                return value / L_TO_HL * L_TO_GAL;
            }

            public double toPounds(double value) {
                return value / L_TO_HL * L_TO_LB;
            }

            public double toOunces(double value) {
                return value / L_TO_HL * L_TO_OZ;
            }

            public double toBarrels(double value) {
                return value / L_TO_HL * L_TO_BBL;
            }

        };

        private final int id;
        private final int nameResId;
        private final int abbrResId;

        /**
         * Amounts of each unit in one liter. L_TO_GAL and L_TO_BBL are HL_TO_GAL and HL_TO_BBL
         * from VolumeWortUnit divided by 100, so both enums agree on gallon and barrel sizes.
         */
        private static final double L_TO_KG = 1;
        private static final double L_TO_LB = 2.20462262;
        private static final double L_TO_OZ = 35.274;
        private static final double L_TO_GAL = 0.264172052;
        private static final double L_TO_ML = 1_000;
        private static final double L_TO_G = 1_000;
        private static final double L_TO_HL = 0.01;
        private static final double L_TO_BBL = 0.00852;

        @Retention(RetentionPolicy.SOURCE)
        @IntDef({
                ID.LITER, ID.GALLON, ID.POUND, ID.KILOGRAM, ID.MILILITER,
                ID.BARREL, ID.GRAM, ID.OUNCE, ID.HECTOLITER})

        public @interface ID {
            // Ids equal the declaration order here, but fromId matches on the id field, so
            // reordering the constants keeps ids stable only if these values stay as they are.
            int LITER = 0;
            int GALLON = 1;
            int POUND = 2;
            int KILOGRAM = 3;
            int MILILITER = 4;
            int BARREL = 5;
            int GRAM = 6;
            int OUNCE = 7;
            int HECTOLITER = 8;
        }

        VolumeYeastUnit(@ID int id, @StringRes int nameResId, @StringRes int abbrResId) {
            this.id = id;
            this.nameResId = nameResId;
            this.abbrResId = abbrResId;
        }

        @ID
        public int getId() {
            return id;
        }

        @Nullable
        public static VolumeYeastUnit fromId(@ID int id) {
            // Returns null for any int outside 0 to 8.
            for (VolumeYeastUnit unit : VolumeYeastUnit.values()) {
                if (unit.id == id) {
                    return unit;
                }
            }
            return null;
        }

        /**
         * Base bodies overridden by every constant; they throw only for a constant added without
         * all ten methods.
         */
        public double convert(double value, VolumeYeastUnit targetUnit) {
            throw new AbstractMethodError();
        }

        public double toLiters(double value) {
            throw new AbstractMethodError();
        }

        public double toGallons(double value) {
            throw new AbstractMethodError();
        }

        public double toPounds(double value) { throw new AbstractMethodError(); }

        public double toKilograms(double value) {
            throw new AbstractMethodError();
        }

        public double toMililiters(double value) {
            throw new AbstractMethodError();
        }

        public double toHectoliters(double value) {
            throw new AbstractMethodError();
        }

        public double toBarrels(double value) {
            throw new AbstractMethodError();
        }

        public double toGrams(double value) {
            throw new AbstractMethodError();
        }

        public double toOunces(double value) {
            throw new AbstractMethodError();
        }








        @StringRes
        public int getName() {
            return nameResId;
        }

        public String getName(Context context) {
            return context.getString(nameResId);
        }

        @StringRes
        public int getAbbr() {
            return abbrResId;
        }

        public String getAbbr(Context context) {
            return context.getString(abbrResId);
        }
    }

    @Parcel
    public static class CalcVolumesData {

        public @NonNull Input input;
        /**
         * calcVolumes always sets a Result, but the field is marked nullable and public, so other
         * code may hold data without one.
         */
        public @Nullable Result result;

        @ParcelConstructor
        public CalcVolumesData(@NonNull Input input,
                               @Nullable Result result) {

            this.input = input;
            this.result = result;
        }

        @Override
        public String toString() {
            return "CalcVolumesData{" +
                    "input=" + input +
                    ", result=" + result +
                    '}';
        }

        /**
         * The raw values calcVolumes reads: the two concentrations and viability enter its
         * formulas, and wortVolume is expressed in wortVolumeUnit.
         */
        @Parcel
        public static class Input {


            public double concentration;
            public double viability;
            public double targetConcentration;
            public double wortVolume;
            public VolumeWortUnit wortVolumeUnit;
            /**
             * Not set by the constructor, so it stays null unless assigned; calcVolumes ignores it
             * and takes the method as an argument.
             */
            public CalculationMethod calculationMethod;

            @ParcelConstructor
            public Input(double concentration, double viability,
                           double targetConcentration,
                           double wortVolume,
                           VolumeWortUnit wortVolumeUnit
                           ) {

                this.concentration = concentration;
                this.viability = viability;
                this.targetConcentration = targetConcentration;
                this.wortVolume = wortVolume;
                this.wortVolumeUnit = wortVolumeUnit;
            }

            /**
             * Leaves out calculationMethod.
             */
            @Override
            public String toString() {
                return "Input{" +
                        "concentration=" + concentration +
                        ", viability=" + viability +
                        ", targetConcentration=" + targetConcentration +
                        ", wortVolume=" + wortVolume +
                        ", wortVolumeUnit=" + wortVolumeUnit +
                        
                        '}';
            }
        }

        /**
         * yeastVolume is in yeastVolumeUnit, and targetVolume is the final wort volume in
         * targetVolumeUnit; with no calculation method both amounts are 0.
         */
        @Parcel
        public static class Result {

            public double yeastVolume;
            public VolumeYeastUnit yeastVolumeUnit;
            public double targetVolume;
            public VolumeWortUnit targetVolumeUnit;

            @ParcelConstructor
            public Result(double yeastVolume, VolumeYeastUnit yeastVolumeUnit, double targetVolume,
                          VolumeWortUnit targetVolumeUnit) {
                this.yeastVolume = yeastVolume;
                this.yeastVolumeUnit = yeastVolumeUnit;
                this.targetVolume = targetVolume;
                this.targetVolumeUnit = targetVolumeUnit;
            }

            @Override
            public String toString() {
                return "Result{" +
                        "yeastVolume=" + yeastVolume +
                        ", yeastVolumeUnit=" + yeastVolumeUnit +
                        ", targetVolume=" + targetVolume +
                        ", targetVolumeUnit=" + targetVolumeUnit +
                        '}';
            }
        }
    }


}
