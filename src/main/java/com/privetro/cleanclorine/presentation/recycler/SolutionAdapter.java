/*
 * Read-only adapter for the results list. addData supplies computed values keyed by Variables, and
 * each value row shows its value to four decimals with the row's default unit. If full_data holds
 * an entry for the row's key, that entry's unit and value text are shown instead. Keys are the row
 * hint plus a section suffix: _sub_ below position 7, _sol_ from 8 to 12, _solution_ above 13.
 * updateData writes those entries, and addData clears them whenever new results arrive.
 */
package com.privetro.cleanclorine.presentation.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privetro.cleanclorine.R;
import com.privetro.cleanclorine.domain.solution.Variables;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class SolutionAdapter extends BaseAdapter {

    private Map<Variables, Double> solution = new HashMap<>();
    private ArrayList<ArrayAdapter<CharSequence>> adapters;
    private Map<Variables, String> units = new HashMap<>();
    /**
     * Static, so entries are shared by every SolutionAdapter; this map is separate from
     * SolutionFragmentAdapter.full_data. Each value is {unit_real, unit_edited, value text}, and
     * bind reads indices 1 and 2.
     */
    protected static Map<String, String[]> full_data = new HashMap<>();
    private Double val;
    /**
     * Scratch fields overwritten on every bind; des ends up as the hint plus its section suffix.
     */
    private String unit, des;

    public SolutionAdapter(Context context) {
        adapters = getAdapter(context);
        hints = context.getResources().getStringArray(R.array.hints);
        measure = context.getResources().getStringArray(R.array.initUnits);
    }

    public static void updateData(String hint, String unit_real, String unit_edited, double val){
        // Locale.ENGLISH keeps a point as decimal separator whatever the device locale, so 0.5 is
        // stored as "0.5000".
        String [] data = {unit_real, unit_edited, String.format(Locale.ENGLISH,"%.4f", val)};
        full_data.put(hint, data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0 || viewType == 7 || viewType == 13){
            View view = inflater.inflate(R.layout.solution_title_holder, parent, false);
            return new SolutionTitleHolder(view);
        }
        else {
            View view = inflater.inflate(R.layout.result_holder, parent, false);
            initUnits();
            return new SolutionHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 0){
            ((SolutionTitleHolder)holder).bind(hints[position]);
        }
        else {
            ArrayAdapter<CharSequence> adapter = adapters.get(position);
            SolutionHolder solutionHolder = (SolutionHolder) holder;
            String measured_unit = measure[position];
            this.des = hints[position];
            // Always the value from solution, even when a converted value from full_data is shown
            // instead; a Variables key missing from solution formats as "null".
            String des_of_raw_value = String.format(Locale.ENGLISH,"%.4f", solution.get(tags[position]));
            String value;
            // The position checks keep one section's key from matching in another; with hint H at
            // position 3, only "H_sub_" is looked up.
            if (full_data.containsKey(des + "_sub_") && position < 7) {
                value = Objects.requireNonNull(full_data.get(des + "_sub_"))[2];
                unit = Objects.requireNonNull(full_data.get(des + "_sub_"))[1];
                des+="_sub_";
            } else if (full_data.containsKey(des + "_sol_") && position > 7 && position < 13) {
                value = Objects.requireNonNull(full_data.get(des + "_sol_"))[2];
                unit = Objects.requireNonNull(full_data.get(des + "_sol_"))[1];
                des+="_sol_";
            } else if (full_data.containsKey(des + "_solution_") && position > 13) {
                value = Objects.requireNonNull(full_data.get(des + "_solution_"))[2];
                unit = Objects.requireNonNull(full_data.get(des + "_solution_"))[1];
                des+="_solution_";
            } else {
                // No stored edit for this row: show the raw result in the default unit and still
                // add the section suffix, so the holder always receives a suffixed key.
                val = solution.get(tags[position]);
                value = String.format(Locale.ENGLISH, "%.4f", val);
                unit = measured_unit;
                if (position < 7) des += "_sub_";
                else if (position > 7 && position < 13) des += "_sol_";
                else des += "_solution_";
            }

            //value printed as raw data with a 4 accuracy
             solutionHolder.bind(des, value, des_of_raw_value, unit, measured_unit, adapter, position);
        }
    }

    /**
     * Replacing results discards every stored unit edit, so all rows fall back to their default
     * units and plain values.
     */
    public void addData(Map<Variables, Double> solution) {
        full_data.clear();
        this.solution = solution;
        notifyDataSetChanged();
    }

    /**
     * Pairs each tags entry with its default unit by index; measure must not be longer than tags
     * or this overruns it.
     */
    private void initUnits() {
        for (int i = 0; i < measure.length; i++) {
            units.put(tags[i], measure[i]);
        }
    }
}
