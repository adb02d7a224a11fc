package pelvitia.o_app_yeast.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import pelvitia.o_app_yeast.utils.BeerMath.CalcVolumesData;
import pelvitia.o_app_yeast.utils.BeerMath.CalculationMethod;
import pelvitia.o_app_yeast.utils.BeerMath.VolumeWortUnit;
import pelvitia.o_app_yeast.utils.BeerMath.VolumeYeastUnit;

/** The pitch-rate calculation, one case per wort method, worked out by hand. */
public class BeerMathTest {

    @Test
    public void fixedWortVolumeAddsTheYeastToTheWort() {
        // 10 * 1000 L / (100 - 10) / 90 % = 123.457 L of yeast; the wort grows to 1123.457 L.
        CalcVolumesData data = BeerMath.calcVolumes(100, 90, 10, 1000, VolumeWortUnit.LITER,
                VolumeYeastUnit.LITER, CalculationMethod.WORT_FIXED_VOLUME);
        assertEquals(123.457, data.result.yeastVolume, 0.001);
        assertEquals(1123.457, data.result.targetVolume, 0.001);
    }

    @Test
    public void finalWortVolumeKeepsTheWortAndConvertsTheYeastUnit() {
        // 20 * 5 hl (500 L) / 80 / 50 % = 250 L of yeast = 250000 ml; the wort stays at 5 hl.
        CalcVolumesData data = BeerMath.calcVolumes(80, 50, 20, 5, VolumeWortUnit.HECTOLITER,
                VolumeYeastUnit.MILILITER, CalculationMethod.WORT_FINAL_VOLUME);
        assertEquals(250000, data.result.yeastVolume, 0.001);
        assertEquals(5, data.result.targetVolume, 1e-9);
    }
}
