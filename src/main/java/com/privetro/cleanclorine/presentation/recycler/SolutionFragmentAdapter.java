/*
 * Input adapter for the solution form, with one SolutionFragmentViewHolder per value row. Each
 * row's text field and unit label feed two maps: data holds the value per Variables, with 0 for an
 * empty field or lone separator, and units holds the displayed unit. Callers read both through
 * getData and getUnits. Values are captured at bind time and again by text watchers on each edit.
 * full_data records unit changes made in a row's drop-down, keyed by hint plus section suffix, and
 * a bind restores the changed unit from it.
 */
package com.privetro.cleanclorine.presentation.recycler;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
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
import java.util.Map;
import java.util.Objects;

public class SolutionFragmentAdapter extends BaseAdapter {
    private ArrayList<ArrayAdapter<CharSequence>> adapters;
    /**
     * Static, so values are shared by every instance and outlive any one adapter; getData hands
     * out this same map.
     */
    private static HashMap<Variables, Double> data = new HashMap<>();
    /**
     * Each entry is {unit_real, unit_edited, null}; bind reads only index 1, the latest unit.
     */
    protected static Map<String, String[]> full_data = new HashMap<>();
    /**
     * Per instance, unlike data; holds the unit label's text for each variable.
     */
    private Map<Variables, String> units = new HashMap<>();
    private Context context;

    public SolutionFragmentAdapter(Context context) {
        adapters = getAdapter(context);
        hints = context.getResources().getStringArray(R.array.hints);
        measure = context.getResources().getStringArray(R.array.initUnits);
        this.context = context;
    }

    /**
     * Called by SolutionFragmentViewHolder whenever its unit label changes. A later change to the
     * same row replaces the entry, so index 1 holds the most recent unit.
     */
    public static void updateData(String hint, String unit_real, String unit_edited){
        full_data.put(hint, new String[]{unit_real, unit_edited, null});
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0 || viewType == 7 || viewType == 13) {
            View view = inflater.inflate(R.layout.solution_title_holder, parent, false);
            return new SolutionTitleHolder(view);
        }
        else {
            View view = inflater.inflate(R.layout.solution_holder, parent, false);
            return new SolutionFragmentViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 0) {
            ((SolutionTitleHolder) holder).bind(hints[position]);
        } else {
            ArrayAdapter<CharSequence> adapter = adapters.get(position);
            SolutionFragmentViewHolder solutionFragmentViewHolder = (SolutionFragmentViewHolder) holder;

            // Any of the three suffixes enters this path, but only the suffix for this position is
            // looked up below. A key from another section returns null from full_data.get and
            // lands in the catch.
            if (full_data.containsKey(hints[position] + "_sub_") || full_data.containsKey(hints[position] + "_sol_") || full_data.containsKey(hints[position] + "_solution_")) {
                //saves the value and unit held by the recycled holder before rebinding it
                if (!solutionFragmentViewHolder.getEditText().getText().toString().equals("") && !solutionFragmentViewHolder.getEditText().getText().toString().equals(".")
                        && !solutionFragmentViewHolder.getEditText().getText().toString().equals(","))
                {
                    // The holder still carries the variable and text it last showed, so this
                    // stores them before bind replaces them.
                    Variables variable = solutionFragmentViewHolder.getVariable();
                    String real_unit = solutionFragmentViewHolder.getMeasure().getText().toString();
                    // replace turns a decimal comma into a point, so "2,5" parses as 2.5; text
                    // such as "1.2.3" throws NumberFormatException.
                    Double held_value = Double.parseDouble(solutionFragmentViewHolder.getEditText().getText().toString().replace(',', '.'));
                    data.put(variable, held_value);
                    units.put(variable, real_unit);
                }

                String unit_to_change;
                String hint_key;
                try {
                    // Positions 7 and 13 are headers and never get here, so this splits rows into
                    // below 7, 8 to 12, and 14 onward.
                    if (position < 7) {
                        unit_to_change = Objects.requireNonNull(full_data.get(hints[position] + "_sub_"))[1];
                        units.put(solutionFragmentViewHolder.getVariable(), Objects.requireNonNull(full_data.get(hints[position] + "_sub_"))[1]);
                        hint_key = hints[position] + "_sub_";
                    } else if (position > 7 && position < 13) {
                        unit_to_change = Objects.requireNonNull(full_data.get(hints[position] + "_sol_"))[1];
                        units.put(solutionFragmentViewHolder.getVariable(), Objects.requireNonNull(full_data.get(hints[position] + "_sol_"))[1]);
                        hint_key = hints[position] + "_sol_";
                    } else {
                        unit_to_change = Objects.requireNonNull(full_data.get(hints[position] + "_solution_"))[1];
                        units.put(solutionFragmentViewHolder.getVariable(), Objects.requireNonNull(full_data.get(hints[position] + "_solution_"))[1]);
                        hint_key = hints[position] + "_solution_";
                    }
                    units.put(solutionFragmentViewHolder.getVariable(), unit_to_change);
                    solutionFragmentViewHolder.bind(hint_key, tags[position], unit_to_change, adapter);
                } catch (NullPointerException e) {
                    if (position < 7)
                        solutionFragmentViewHolder.bind(hints[position] + "_sub_", tags[position], measure[position], adapter);
                    else if (position > 7 && position < 13)
                        solutionFragmentViewHolder.bind(hints[position] + "_sol_", tags[position], measure[position], adapter);
                    else
                        solutionFragmentViewHolder.bind(hints[position] + "_solution_", tags[position], measure[position], adapter);
                }
            } else {
                // No stored unit change for this hint: bind with the default unit.
                if (position < 7) {
                    solutionFragmentViewHolder.bind(hints[position] + "_sub_", tags[position], measure[position], adapter);
                } else if (position > 7 && position < 13) {
                    solutionFragmentViewHolder.bind(hints[position] + "_sol_", tags[position], measure[position], adapter);
                } else {
                    solutionFragmentViewHolder.bind(hints[position] + "_solution_", tags[position], measure[position], adapter);
                }
            }

            // Empty text and a lone separator cannot be parsed by Double.parseDouble, so they are
            // stored as 0. A decimal comma reads as a point.
            if (solutionFragmentViewHolder.getEditText().getText().toString().equals("") || solutionFragmentViewHolder.getEditText().getText().toString().equals(".")
                    || solutionFragmentViewHolder.getEditText().getText().toString().equals(",")) {
                data.put(solutionFragmentViewHolder.getVariable(), 0d);
            }
            else {
                Variables variable = solutionFragmentViewHolder.getVariable();
                String real_unit = solutionFragmentViewHolder.getMeasure().getText().toString();
                Double held_value = Double.parseDouble(solutionFragmentViewHolder.getEditText().getText().toString().replace(',', '.'));
                data.put(variable, held_value);
                units.put(variable, real_unit);
            }
            // Whatever branch ran, units ends up with the label text that bind has just set.
            String real_unit = solutionFragmentViewHolder.getMeasure().getText().toString();
            units.put(solutionFragmentViewHolder.getVariable(),real_unit);

            // Keeps units, and data when the field parses, in step when a unit is picked from the
            // list after binding.
            solutionFragmentViewHolder.getMeasure().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String unit_edited = solutionFragmentViewHolder.getMeasure().getText().toString();
                    units.put(solutionFragmentViewHolder.getVariable(),unit_edited);
                    String held_value_string = solutionFragmentViewHolder.getEditText().getText().toString();
                    if (!held_value_string.equals("") && !held_value_string.equals(".") && !held_value_string.equals(",")) {
                        Variables variable = solutionFragmentViewHolder.getVariable();
                        Double held_value = Double.parseDouble(solutionFragmentViewHolder.getEditText().getText().toString().replace(',', '.'));
                        String real_unit = solutionFragmentViewHolder.getMeasure().getText().toString();
                        data.put(variable, held_value);
                        units.put(solutionFragmentViewHolder.getVariable(), real_unit);
                    }

                }
            });

        // Each edit rewrites data for the row's variable, storing 0 for empty text or a lone
        // separator. getVariable is read at edit time, so after a rebind the value goes to the
        // holder's new variable.
        solutionFragmentViewHolder.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Variables variable = solutionFragmentViewHolder.getVariable();
                if (!editable.toString().equals("") && !editable.toString().equals(".") && !editable.toString().equals(",")) {
                    String unit = solutionFragmentViewHolder.getMeasure().getText().toString();
                    data.put(variable, Double.parseDouble(editable.toString().replace(',', '.')));
                    units.put(variable, unit);
                } else {
                    data.put(variable, 0d);
                }
            }
        });
    }
    }

    /**
     * Returns the live static map, so later watcher updates show through to the caller.
     */
    public HashMap<Variables, Double> getData() {
        return data;
    }

    /**
     * The live static map of unit changes, keyed by hint plus section suffix.
     */
    public static Map<String, String[]> getFull_data() {
        return full_data;
    }

    /**
     * Returns this instance's live map.
     */
    public Map<Variables, String> getUnits() { return units;}
}
