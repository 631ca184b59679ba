/*
 * Walks the mixing flow. The add button on a solution screen opens another solution screen for the
 * second part, then a third for the mixture. The mixture's button opens ResultActivity, which
 * pages through all three solutions with forward and back buttons. The second test builds
 * ResultActivity directly from an intent holding two Solutions under tag and tag2, to show that
 * paging forward stops at the last one given.
 */
package com.privetro.cleanclorine.presentation;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.privetro.cleanclorine.R;
import com.privetro.cleanclorine.domain.solution.Solution;
import com.privetro.cleanclorine.domain.solution.Variables;
import com.privetro.cleanclorine.presentation.activities.ResultActivity;
import com.privetro.cleanclorine.presentation.activities.SolutionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static com.privetro.cleanclorine.presentation.Screens.click;
import static com.privetro.cleanclorine.presentation.Screens.enter;
import static com.privetro.cleanclorine.presentation.Screens.launch;
import static com.privetro.cleanclorine.presentation.Screens.next;
import static com.privetro.cleanclorine.presentation.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MixScreenTest {

    @Test
    public void addTakesTwoSolutionsToTheMixtureAndShowsAllThree() {
        SolutionActivity first = launch();
        enter(first, Variables.SUBSTANCE_MASS, "10", 1);
        enter(first, Variables.SOLUTION_MASS, "100", 1);
        click(first, R.id.imageButton);

        SolutionActivity second = next(first, SolutionActivity.class);
        assertEquals(View.GONE, second.findViewById(R.id.imageButton0).getVisibility());
        enter(second, Variables.SUBSTANCE_MASS, "30", 1);
        enter(second, Variables.SOLUTION_MASS, "200", 1);
        click(second, R.id.imageButton);

        SolutionActivity mixture = next(second, SolutionActivity.class);
        ImageButton mix = mixture.findViewById(R.id.imageButton);
        // On the mixture screen the same button shows ic_untitled, and tapping it opens the
        // results instead of another solution screen.
        assertEquals(R.drawable.ic_untitled, shadowOf(mix.getDrawable()).getCreatedFromResId());
        click(mixture, R.id.imageButton);

        ResultActivity result = next(mixture, ResultActivity.class);
        TextView title = result.findViewById(R.id.title_result);
        assertEquals(View.VISIBLE, result.findViewById(R.id.imageButton5).getVisibility());
        // The first page is the first part, where 10 g in 100 g gives omega 0.1.
        assertEquals("0.1000", shown(result, Variables.OMEGA));

        click(result, R.id.imageButton5);
        assertEquals(result.getString(R.string.result_two), title.getText().toString());
        // The second part has 30 g in 200 g, which is 0.15.
        assertEquals("0.1500", shown(result, Variables.OMEGA));

        click(result, R.id.imageButton5);
        assertEquals(result.getString(R.string.result_three), title.getText().toString());
        // The mixture has 40 g in 300 g, which is 0.1333, with 0.3 kg of solution and 0.3 − 0.04 =
        // 0.26 kg of solvent.
        assertEquals("0.1333", shown(result, Variables.OMEGA));
        assertEquals("0.3000", shown(result, Variables.SOLUTION_MASS));
        assertEquals("0.2600", shown(result, Variables.SOLVENT_MASS));

        click(result, R.id.imageButton6);
        click(result, R.id.imageButton6);
        // Two back taps return from the third page to the first.
        assertEquals(result.getString(R.string.result_one), title.getText().toString());
        assertEquals("0.1000", shown(result, Variables.OMEGA));
    }

    @Test
    public void forwardStopsAtTheLastResultGiven() {
        // Empty Solutions are enough here, since only the page title is checked.
        Intent intent = new Intent()
                .putExtra("tag", new Solution(new HashMap<>()))
                .putExtra("tag2", new Solution(new HashMap<>()));
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        TextView title = result.findViewById(R.id.title_result);

        click(result, R.id.imageButton5);
        click(result, R.id.imageButton5);
        // Two forward taps with only two solutions given land on the second page and go no
        // further.
        assertEquals(result.getString(R.string.result_two), title.getText().toString());
    }
}
