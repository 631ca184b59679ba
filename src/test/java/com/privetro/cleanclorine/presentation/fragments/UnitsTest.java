/*
 * Checks unit conversion in both directions. BaseFragment.castUnits scales an entered value and
 * unit name to the base unit of its family, and SolutionHolder.castUnits, keyed by a row's hint
 * text, turns the base value back. The round-trip test ties the two sides together over every unit
 * listed after index 0 in each input row. The evaporate-screen test covers getPreprocessedValues,
 * which scales by the index of the picked unit, and isValueValid on lone separators.
 */
package com.privetro.cleanclorine.presentation.fragments;

import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.privetro.cleanclorine.R;
import com.privetro.cleanclorine.domain.solution.Solution;
import com.privetro.cleanclorine.domain.solution.Variables;
import com.privetro.cleanclorine.presentation.activities.EvaporateActivity;
import com.privetro.cleanclorine.presentation.activities.SolutionActivity;
import com.privetro.cleanclorine.presentation.customViews.NonScrollListView;
import com.privetro.cleanclorine.presentation.recycler.SolutionHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static com.privetro.cleanclorine.presentation.Screens.launch;
import static com.privetro.cleanclorine.presentation.Screens.layout;
import static com.privetro.cleanclorine.presentation.Screens.pickUnit;
import static com.privetro.cleanclorine.presentation.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UnitsTest {

    @Test
    public void enteredUnitsScaleToTheBaseUnitOfEachFamily() {
        SolutionActivity activity = launch();
        BaseFragment fragment = (BaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame);

        // Molar mass goes to kg/mol (58.44 g/mol → 0.05844), masses to kg, and amounts to mol (250
        // µmol → 0.00025, 250 mmol → 0.25).
        assertEquals(0.05844, fragment.castUnits(Variables.SUBSTANCE_MOLECULAR_MASS, 58.44, "g/mol"), 1e-12);
        assertEquals(0.01, fragment.castUnits(Variables.SOLVENT_MASS, 10d, "g"), 1e-12);
        assertEquals(0.00025, fragment.castUnits(Variables.SUBSTANCE_AMOUNT, 250d, "µmol"), 1e-12);
        assertEquals(0.25, fragment.castUnits(Variables.SOLVENT_AMOUNT, 250d, "mmol"), 1e-12);
        // Volumes go to dm³: 100 cm³ → 0.1 and 2 m³ → 2000. Density goes to kg/dm³, so 1000 kg/m³
        // → 1.
        assertEquals(0.1, fragment.castUnits(Variables.SOLUTION_VOLUME, 100d, "cm³"), 1e-12);
        assertEquals(2000, fragment.castUnits(Variables.SOLVENT_VOLUME, 2d, "m³"), 1e-9);
        assertEquals(1, fragment.castUnits(Variables.SOLUTION_DENSITY, 1000d, "kg/m³"), 1e-12);
        // Fractions become plain ratios: 5 % → 0.05, 50 ppm → 0.00005, and a 40 % mole fraction →
        // 0.4.
        assertEquals(0.05, fragment.castUnits(Variables.OMEGA, 5d, "%"), 1e-12);
        assertEquals(0.00005, fragment.castUnits(Variables.OMEGA, 50d, "ppm"), 1e-12);
        // Concentrations are per dm³ or per kg. 100 mmol/m³ is 0.1 mol per 1000 dm³, which gives
        // 0.0001.
        assertEquals(0.0001, fragment.castUnits(Variables.MOLAR_CONCENTRATION, 100d, "mmol/m³"), 1e-12);
        assertEquals(0.1, fragment.castUnits(Variables.NORMAL_CONCENTRATION, 100d, "mol-eq/m³"), 1e-12);
        assertEquals(0.2, fragment.castUnits(Variables.MOLE_CONCENTRATION, 200d, "mmol/kg"), 1e-12);
        // 2 g/ml scales by 1000 to 2000, so a looser delta than the small values is used.
        assertEquals(2000, fragment.castUnits(Variables.TITRE, 2d, "g/ml"), 1e-9);
        assertEquals(0.4, fragment.castUnits(Variables.MOLE_FRACTION, 40d, "%"), 1e-12);
        // The zero delta shows that dm³ is already the base unit, so 3 comes back unrounded.
        assertEquals(3, fragment.castUnits(Variables.SOLUTION_VOLUME, 3d, "dm³"), 0);
    }

    @Test
    public void everyOtherUnitOfEveryRowConvertsBackOnTheResultScreen() {
        SolutionActivity activity = launch();
        BaseFragment fragment = (BaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame);
        // The holder is inflated on its own from result_holder only to reach its castUnits, which
        // selects the conversion by label text rather than by Variables.
        SolutionHolder holder = new SolutionHolder(LayoutInflater.from(activity).inflate(R.layout.result_holder, null));
        // The hint for each variable is taken at its ordinal, so this array must line up with
        // Variables.
        String[] hints = activity.getResources().getStringArray(R.array.hints);

        for (Variables variable : Variables.values()) {
            ListView list = row(activity, R.id.recycler_solution, variable).findViewById(R.id.list_item);
            if (list == null) continue; // a section title
            ListAdapter units = list.getAdapter();
            // Each unit after index 0 converts 7 to base and must come back to 7 within 1e-9.
            for (int i = 1; i < units.getCount(); i++) {
                String unit = units.getItem(i).toString();
                double base = fragment.castUnits(variable, 7d, unit);
                assertEquals(variable + " in " + unit, 7d,
                        holder.castUnits(activity, hints[variable.ordinal()], base, unit), 1e-9);
            }
        }
        // The amount labels are also checked directly: base mol comes back as 250 µmol and as 250
        // mmol.
        assertEquals(250, holder.castUnits(activity, "Amount", 0.00025, "µmol"), 1e-9);
        assertEquals(250, holder.castUnits(activity, "Equivalent amount", 0.25, "mmol"), 1e-9);
    }

    @Test
    public void eventScreenValuesScaleByTheIndexOfThePickedUnit() {
        // EvaporateActivity starts from an empty Solution under the "tag" extra, and layout() runs
        // before any view is read.
        Intent intent = new Intent().putExtra("tag", new Solution(new HashMap<>()));
        EvaporateActivity activity = Robolectric.buildActivity(EvaporateActivity.class, intent).setup().get();
        layout(activity);
        BaseFragment fragment = (BaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame);
        AppCompatEditText amount = activity.findViewById(R.id.ev_edit_text_solvent_amount);
        TextView amountUnit = activity.findViewById(R.id.ev_textView_spinner_amount_solvent);
        NonScrollListView amounts = activity.findViewById(R.id.ev_list_item_SolventA);
        AppCompatEditText volume = activity.findViewById(R.id.ev_edit_text_solvent_volume);
        TextView volumeUnit = activity.findViewById(R.id.ev_textView_spinner_volume_solvent);
        NonScrollListView volumes = activity.findViewById(R.id.ev_list_item_SolventV);

        amount.setText("250");
        // With index 0 the typed 250 is used as is. Index 1 divides it by 10⁶, and index 2 divides
        // it by 1000.
        assertEquals(250, fragment.getPreprocessedValues(amount, amountUnit, amounts), 0);
        pickUnit(activity, amountUnit, amounts, 1);
        assertEquals(0.00025, fragment.getPreprocessedValues(amount, amountUnit, amounts), 1e-12);
        pickUnit(activity, amountUnit, amounts, 2);
        assertEquals(0.25, fragment.getPreprocessedValues(amount, amountUnit, amounts), 1e-12);
        // "2,5" reads as 2.5, and index 2 gives 0.0025.
        amount.setText("2,5");
        assertEquals(0.0025, fragment.getPreprocessedValues(amount, amountUnit, amounts), 1e-12);

        volume.setText("2");
        // From 2, volume indexes 1 to 4 give 0.002, 0.002, 2 and 2000, so the first two picks
        // scale alike. The unit label names the case if one fails.
        double[] litres = {0.002, 0.002, 2, 2000};
        for (int i = 1; i <= 4; i++) {
            pickUnit(activity, volumeUnit, volumes, i);
            assertEquals(volumeUnit.getText().toString(), litres[i - 1],
                    fragment.getPreprocessedValues(volume, volumeUnit, volumes), 1e-12);
        }
        // A lone point yields 0 rather than an error.
        volume.setText(".");
        assertEquals(0, fragment.getPreprocessedValues(volume, volumeUnit, volumes), 0);

        // isValueValid rejects empty text, a lone comma and a lone point, but accepts a plain
        // decimal.
        assertFalse(fragment.isValueValid(""));
        assertFalse(fragment.isValueValid(","));
        assertFalse(fragment.isValueValid("."));
        assertTrue(fragment.isValueValid("0.5"));
    }
}
