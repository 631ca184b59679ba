package com.privetro.cleanclorine.presentation;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privetro.cleanclorine.R;
import com.privetro.cleanclorine.domain.solution.Variables;
import com.privetro.cleanclorine.presentation.activities.SolutionActivity;
import com.privetro.cleanclorine.presentation.activities.SplashActivity;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the screens as a user does: starts activities from the intents the app sends, types into
 * the rows and picks units from their lists.
 */
public final class Screens {

    private Screens() {
    }

    /** Starts the app the way Android does: the launcher activity, then what it starts. */
    public static SolutionActivity launch() {
        return next(Robolectric.buildActivity(SplashActivity.class).setup().get(), SolutionActivity.class);
    }

    /** Starts the activity that the given one asked for, checking its type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        layout(activity);
        return activity;
    }

    public static void layout(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }

    /** The row of a list screen for the given parameter, scrolled into view. */
    public static View row(Activity activity, int listId, Variables variable) {
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(variable.ordinal());
        layout(activity);
        return list.findViewHolderForAdapterPosition(variable.ordinal()).itemView;
    }

    /** Types a value into a row of the solution screen and picks the unit at unitIndex. */
    public static void enter(Activity activity, Variables variable, String value, int unitIndex) {
        View row = row(activity, R.id.recycler_solution, variable);
        ((EditText) row.findViewById(R.id.edit_text_input)).setText(value);
        pickUnit(activity, row.findViewById(R.id.textView_spinner), row.findViewById(R.id.list_item), unitIndex);
    }

    /** Opens a unit list by tapping its unit label and taps the entry at index. */
    public static void pickUnit(Activity activity, View unitLabel, ListView units, int index) {
        unitLabel.performClick();
        layout(activity);
        units.performItemClick(units.getChildAt(index), index, units.getItemIdAtPosition(index));
        layout(activity);
    }

    /** The value that the result screen shows for a parameter. */
    public static String shown(Activity result, Variables variable) {
        return ((TextView) row(result, R.id.recycler, variable).findViewById(R.id.value)).getText().toString();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        layout(activity);
    }
}
