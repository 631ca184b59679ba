/*
 * Drives the solution screen through Robolectric to check what a user sees and does. It covers the
 * input list on launch, a calculation handed to the result screen, unit switching on that result
 * screen, the overflow menu, the first-start offers dialog with its tutorial prompt, and back
 * navigation. Each test starts from launch() and works through the shared Screens helpers (enter,
 * click, next, row, shown, pickUnit). The one exception is the back test, which reads fragment
 * state directly. The private prompts helper counts tutorial prompt views in the decor view, so a
 * test can tell whether a prompt was added.
 */
package com.privetro.cleanclorine.presentation;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privetro.cleanclorine.R;
import com.privetro.cleanclorine.domain.solution.Variables;
import com.privetro.cleanclorine.presentation.activities.ResultActivity;
import com.privetro.cleanclorine.presentation.activities.SolutionActivity;
import com.privetro.cleanclorine.presentation.customViews.NonScrollListView;
import com.privetro.cleanclorine.presentation.fragments.SolutionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import static com.privetro.cleanclorine.presentation.Screens.click;
import static com.privetro.cleanclorine.presentation.Screens.enter;
import static com.privetro.cleanclorine.presentation.Screens.launch;
import static com.privetro.cleanclorine.presentation.Screens.next;
import static com.privetro.cleanclorine.presentation.Screens.pickUnit;
import static com.privetro.cleanclorine.presentation.Screens.row;
import static com.privetro.cleanclorine.presentation.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SolutionScreenTest {

    @Test
    public void launchShowsTheSolutionScreen() {
        SolutionActivity activity = launch();

        RecyclerView list = activity.findViewById(R.id.recycler_solution);
        // Section titles are rows of this adapter too, so the asserted count includes the TITLE
        // and TITLE2 rows checked below.
        assertEquals(23, list.getAdapter().getItemCount());
        assertEquals("Dissolved substance", ((TextView) row(activity, R.id.recycler_solution, Variables.TITLE)
                .findViewById(R.id.solution_title)).getText().toString());
        View massRow = row(activity, R.id.recycler_solution, Variables.SUBSTANCE_MASS);
        // A value typed into this row without picking another unit is read in kg.
        assertEquals("kg", ((TextView) massRow.findViewById(R.id.textView_spinner)).getText().toString());
        assertEquals("Solution", ((TextView) row(activity, R.id.recycler_solution, Variables.TITLE2)
                .findViewById(R.id.solution_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageButton0).getVisibility());
    }

    @Test
    public void calculateShowsWhatTheSolutionDerives() {
        SolutionActivity activity = launch();
        // A decimal comma, as many keyboards type it, reads as a point.
        enter(activity, Variables.SUBSTANCE_MOLECULAR_MASS, "58,44", 1);
        enter(activity, Variables.SUBSTANCE_MASS, "10", 1);
        enter(activity, Variables.SOLUTION_MASS, "100", 1);
        // A lone separator in a row whose label had its unit changed is rebound as unknown.
        enter(activity, Variables.SOLVENT_MASS, ".", 0);
        row(activity, R.id.recycler_solution, Variables.MOLE_FRACTION);
        row(activity, R.id.recycler_solution, Variables.SOLVENT_MASS);

        // imageButton0 is the button the launch test asserts visible; pressing it opens the result
        // screen, which next() returns.
        click(activity, R.id.imageButton0);
        ResultActivity result = next(activity, ResultActivity.class);

        // Worked through from 10 g in 100 g: mass fraction 10/100 = 0.1, solvent 100 − 10 = 90 g
        // shown as 0.0900 kg, substance 0.0100 kg, and amount 10 g / 58.44 g/mol ≈ 0.1711 mol.
        // Every value is shown in base units to four decimals.
        assertEquals("0.1000", shown(result, Variables.OMEGA));
        assertEquals("0.0900", shown(result, Variables.SOLVENT_MASS));
        assertEquals("0.0100", shown(result, Variables.SUBSTANCE_MASS));
        assertEquals("0.1711", shown(result, Variables.SUBSTANCE_AMOUNT));
    }

    @Test
    public void resultUnitConvertsTheShownValueAndTheFirstUnitRestoresIt() {
        SolutionActivity activity = launch();
        enter(activity, Variables.SUBSTANCE_MASS, "10", 1);
        enter(activity, Variables.SOLUTION_MASS, "100", 1);
        click(activity, R.id.imageButton0);
        ResultActivity result = next(activity, ResultActivity.class);

        View row = row(result, R.id.recycler, Variables.SOLVENT_MASS);
        NonScrollListView units = row.findViewById(R.id.list_item_result);
        // Picking index 1 of the result row's unit list rescales 0.09 kg to grams, 0.09 × 1000 =
        // 90.0000. It also relabels the unit and hides the list again.
        pickUnit(result, row.findViewById(R.id.unit), units, 1);
        assertEquals("90.0000", shown(result, Variables.SOLVENT_MASS));
        assertEquals("g", ((TextView) row.findViewById(R.id.unit)).getText().toString());
        assertEquals(View.GONE, units.getVisibility());

        // The same list opens from the spinner text view as well as the unit label, and index 0
        // brings back kg and 0.0900.
        pickUnit(result, row.findViewById(R.id.textView_spinner_result), units, 0);
        assertEquals("0.0900", shown(result, Variables.SOLVENT_MASS));
    }

    @Test
    public void menuShowsItsItemsWhichWriteOrReplayTheTutorial() {
        SolutionActivity activity = launch();
        // Launch shows the first-start offers dialog; it is dismissed so the menu is exercised
        // with no dialog on top.
        ShadowDialog.getLatestDialog().dismiss();

        // imageButton5 opens the custom menu together with a background view, and a tap on that
        // background closes the menu.
        click(activity, R.id.imageButton5);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.custom_menu).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.background).getVisibility());
        click(activity, R.id.background);
        assertEquals(View.GONE, activity.findViewById(R.id.custom_menu).getVisibility());

        click(activity, R.id.imageButton5);
        // write_to starts a chooser wrapping an ACTION_SENDTO mailto intent, and it closes the
        // menu as well.
        click(activity, R.id.write_to);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(View.GONE, activity.findViewById(R.id.custom_menu).getVisibility());

        // The launch may already have left a tutorial prompt in the tree, so the count is taken
        // before and compared after.
        int promptsBefore = prompts(activity.getWindow().getDecorView());
        click(activity, R.id.imageButton5);
        click(activity, R.id.tutor);
        // While the replayed tutorial runs, the menu button stays disabled and exactly one more
        // prompt is present.
        assertFalse(activity.findViewById(R.id.imageButton5).isEnabled());
        assertEquals(promptsBefore + 1, prompts(activity.getWindow().getDecorView()));
    }

    @Test
    public void firstStartShowsTheOffersAndTheTutorialOnce() {
        SolutionActivity first = launch();
        // On a first start the offers dialog is showing, and its text ends in a single clickable
        // span 26 characters long. One tutorial prompt is also present.
        Dialog offers = ShadowDialog.getLatestDialog();
        assertTrue(offers.isShowing());
        Spanned text = (Spanned) ((TextView) offers.findViewById(R.id.text)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals(26, text.getSpanEnd(links[0]) - text.getSpanStart(links[0]));
        assertEquals(text.length(), text.getSpanEnd(links[0]));
        assertEquals(1, prompts(first.getWindow().getDecorView()));

        offers.findViewById(R.id.yes).performClick();
        assertFalse(offers.isShowing());

        // reset clears the last-dialog record, so a null afterwards means the second launch opened
        // no dialog at all.
        ShadowDialog.reset();
        SolutionActivity again = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, prompts(again.getWindow().getDecorView()));
    }

    @Test
    public void backFinishesAtTheFirstScreenAndClearsTheEnteredData() {
        SolutionActivity activity = launch();
        // After this entry the adapter's data holds a value under SUBSTANCE_MASS, which back must
        // clear.
        enter(activity, Variables.SUBSTANCE_MASS, "10", 0);
        SolutionFragment fragment = (SolutionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame);
        assertNotNull(fragment.getSolutionFragmentAdapter().getData().get(Variables.SUBSTANCE_MASS));

        // Back on this first screen finishes the activity and resets the fragment: the counter
        // drops to -1 and the data map is emptied.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertEquals(-1, fragment.getCounter());
        assertTrue(fragment.getSolutionFragmentAdapter().getData().isEmpty());
    }

    /** Counts the tutorial prompts shown in a view tree. */
    private static int prompts(View view) {
        // Recurses depth first. A PromptView counts as one without searching its children, and a
        // view that is not a group counts zero.
        if (view instanceof MaterialTapTargetPrompt.PromptView) return 1;
        int count = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                count += prompts(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }
}
