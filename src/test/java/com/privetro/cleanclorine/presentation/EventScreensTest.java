/*
 * Drives the evaporate, concentrate and dilute screens through Robolectric, from a described
 * solution to the result screen. It compares the values shown there, to four decimals, with the
 * domain results. Each test launches the app through Screens and enters the same 10 g in 100 g
 * solution. It then taps a button to open the event activity, fills a field with its unit, and
 * taps the result button to start ResultActivity.
 */
package com.privetro.cleanclorine.presentation;

import android.app.Activity;
import android.widget.EditText;

import com.privetro.cleanclorine.R;
import com.privetro.cleanclorine.domain.solution.Variables;
import com.privetro.cleanclorine.presentation.activities.ConcentrateActivity;
import com.privetro.cleanclorine.presentation.activities.DiluteActivity;
import com.privetro.cleanclorine.presentation.activities.EvaporateActivity;
import com.privetro.cleanclorine.presentation.activities.ResultActivity;
import com.privetro.cleanclorine.presentation.activities.SolutionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.privetro.cleanclorine.presentation.Screens.click;
import static com.privetro.cleanclorine.presentation.Screens.enter;
import static com.privetro.cleanclorine.presentation.Screens.launch;
import static com.privetro.cleanclorine.presentation.Screens.next;
import static com.privetro.cleanclorine.presentation.Screens.pickUnit;
import static com.privetro.cleanclorine.presentation.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventScreensTest {

    /** The solution screen with 10 g of substance (58.44 g/mol) in 100 g of solution. */
    private static SolutionActivity describedSolution() {
        SolutionActivity activity = launch();
        // Unit index 1 is picked for every value, and the expected results show it reads 10 and
        // 100 as 0.01 and 0.1 kg.
        enter(activity, Variables.SUBSTANCE_MOLECULAR_MASS, "58.44", 1);
        enter(activity, Variables.SUBSTANCE_MASS, "10", 1);
        enter(activity, Variables.SOLUTION_MASS, "100", 1);
        return activity;
    }

    /** Types a value into a field of an event screen and picks its unit. */
    private static void give(Activity activity, int field, int unitLabel, int units, String value, int unitIndex) {
        ((EditText) activity.findViewById(field)).setText(value);
        // The field, label and list ids differ per screen, so they are passed in rather than
        // looked up as Screens.enter does.
        pickUnit(activity, activity.findViewById(unitLabel), activity.findViewById(units), unitIndex);
    }

    @Test
    public void evaporateRemovesSolventMass() {
        SolutionActivity solution = describedSolution();
        click(solution, R.id.imageButton2);
        // next fails unless the tap on imageButton2 started exactly EvaporateActivity.
        EvaporateActivity evaporate = next(solution, EvaporateActivity.class);

        // A zero typed first stays in the amount field, which the mass then locks.
        ((EditText) evaporate.findViewById(R.id.ev_edit_text_solvent_amount)).setText("0");
        give(evaporate, R.id.ev_edit_text_solvent_mass, R.id.ev_textView_spinner_mass_solvent,
                R.id.ev_list_item_SolventM, "20", 1);
        click(evaporate, R.id.result);

        ResultActivity result = next(evaporate, ResultActivity.class);
        // 0.09 − 0.02 kg of solvent, 0.08 kg of solution and omega 0.01 / 0.08.
        assertEquals("0.0700", shown(result, Variables.SOLVENT_MASS));
        assertEquals("0.0800", shown(result, Variables.SOLUTION_MASS));
        assertEquals("0.1250", shown(result, Variables.OMEGA));
    }

    @Test
    public void concentrateAddsSubstanceByAmountWithOneFieldEnabled() {
        SolutionActivity solution = describedSolution();
        click(solution, R.id.imageButton3);
        ConcentrateActivity concentrate = next(solution, ConcentrateActivity.class);

        give(concentrate, R.id.added_edit_text_substance_amount, R.id.added_textView_spinner_amount,
                R.id.added_list_item_SA, "100", 2);
        // Typing into the amount field disables the mass and equivalent-amount fields, so only one
        // way of adding is read.
        assertFalse(concentrate.findViewById(R.id.added_edit_text_substance_mass).isEnabled());
        assertFalse(concentrate.findViewById(R.id.added_edit_text_substance_Eq_Amount).isEnabled());
        click(concentrate, R.id.added_result);

        ResultActivity result = next(concentrate, ResultActivity.class);
        assertEquals("0.2711", shown(result, Variables.SUBSTANCE_AMOUNT));
        // 0.1 × 0.05844 raises the substance mass to about 0.0158 kg and the solution mass to
        // 0.1058 kg, while the solvent stays at 0.09 kg.
        assertEquals("0.0158", shown(result, Variables.SUBSTANCE_MASS));
        assertEquals("0.1058", shown(result, Variables.SOLUTION_MASS));
        assertEquals("0.0900", shown(result, Variables.SOLVENT_MASS));
    }

    @Test
    public void diluteAddsSolventVolumeAndEmptyInputOnlyWarns() {
        SolutionActivity solution = describedSolution();
        click(solution, R.id.imageButton4);
        DiluteActivity dilute = next(solution, DiluteActivity.class);

        click(dilute, R.id.dilute_result);
        // Tapping result with nothing entered only shows the enter_valid_data toast.
        assertEquals(dilute.getString(R.string.enter_valid_data), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dilute).getNextStartedActivity());

        give(dilute, R.id.dilute_edit_text_solvent_volume, R.id.dilute_textView_spinner_volume_solvent,
                R.id.dilute_list_item_SolventV, "100", 1);
        // Unlike the concentrate screen, the field just typed into stays enabled.
        assertTrue(dilute.findViewById(R.id.dilute_edit_text_solvent_volume).isEnabled());
        click(dilute, R.id.dilute_result);

        ResultActivity result = next(dilute, ResultActivity.class);
        // 100 at unit 1 adds 0.1 kg of solvent, the same figures as Dilute.addVolume with 0.1 in
        // EventsTest.
        assertEquals("0.1900", shown(result, Variables.SOLVENT_MASS));
        assertEquals("0.2000", shown(result, Variables.SOLUTION_MASS));
        assertEquals("0.0500", shown(result, Variables.OMEGA));
    }
}
