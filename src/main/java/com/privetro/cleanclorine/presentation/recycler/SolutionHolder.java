/*
 * Shows one computed solution quantity as a label, value and unit row inside a RecyclerView, and
 * lets the user pick another unit from a list. bind fills the views, makes both the unit view and
 * the spinner result view open the same list, and passes the list's item clicks to a listener that
 * is given the unit view. Whenever the unit text changes, a watcher recomputes the value through
 * castUnits, always starting from the starting value and unit passed to bind. It then reports the
 * new unit and value to SolutionAdapter.updateData.
 */
package com.privetro.cleanclorine.presentation.recycler;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.privetro.cleanclorine.R;
import com.privetro.cleanclorine.presentation.customViews.NonScrollListView;
import com.privetro.cleanclorine.presentation.listeners.ListViewOnItemClickListener;
import com.privetro.cleanclorine.presentation.listeners.SpinnerClickListener;

import java.util.Locale;

public class SolutionHolder extends RecyclerView.ViewHolder {

    private TextView des;
    private TextView val;
    private TextView unit;
    private AppCompatTextView angle;
    /**
     * Second underscore-separated part of the description, set only when the description has at
     * least two parts.
     */
    private String desc;
    private String value;
    /**
     * Latest unit chosen and the value converted into it, both written by the unit watcher.
     */
    private String edited_unit = "";
    private double edited_val = 0;
    private String unit_first;
    private NonScrollListView nonScrollListView;

    public SolutionHolder(View view) {
        super(view);
        des =  view.findViewById(R.id.description);
        val =  view.findViewById(R.id.value);
        unit =  view.findViewById(R.id.unit);
        angle = view.findViewById(R.id.textView_spinner_result);
        nonScrollListView = view.findViewById(R.id.list_item_result);
    }

    /**
     * The description is split on underscores, and the part before the first one becomes both the
     * label and the conversion type, so "Mass_x" shows "Mass:" and stores "x" in desc. start_val
     * and start_unit are what every conversion starts from, and un_first is the unit shown at
     * first.
     */
    public void bind(final String description, final String shown_value, final String start_val, final String un_first, final String start_unit, ArrayAdapter<CharSequence> adapter, int i) {
        String destmp;
        if (description.split("_").length >= 2) {
            desc = description.split("_")[1];
        }
        // split returns an empty array when the description is only underscores, so the whole
        // description is then used as the label.
        if (description.split("_").length != 0) {
            destmp = description.split("_")[0];
        } else destmp = description;

        // The shown text is kept because it later decides whether the watcher converts at all.
        value = shown_value;
        des.setText(destmp+":");
        val.setText(shown_value);
        unit.setText(un_first);
        unit_first = un_first;
        unit.setOnClickListener(new SpinnerClickListener( nonScrollListView));
        angle.setOnClickListener(new SpinnerClickListener( nonScrollListView));
        nonScrollListView.setAdapter(adapter);
        nonScrollListView.setOnItemClickListener(new ListViewOnItemClickListener(nonScrollListView, unit));

        // A final copy lets the anonymous watcher use the label as the conversion type.
        final String finalDestmp = destmp;
        unit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
            // Nothing is converted when the shown value is empty or exactly "0.0"; any other text,
            // even "0", goes through.
            if ( !(value.equals("") || value.equals("0.0") ) ) {
                edited_unit = editable.toString();
                // Going back to the starting unit restores the original text instead of a rounded
                // 4-decimal result.
                if (edited_unit.equals(start_unit)) getVal().setText(start_val);
                else {
                    // Each conversion starts from start_val rather than the shown text, so
                    // switching units repeatedly never compounds rounding; a non-numeric start_val
                    // throws NumberFormatException here.
                    edited_val = castUnits(itemView.getContext(), finalDestmp, Double.parseDouble(start_val), editable.toString());
                    // Locale.ENGLISH forces a dot as the decimal separator, so 2500.0 shows as
                    // "2500.0000".
                    getVal().setText(String.format(Locale.ENGLISH, "%.4f", edited_val));
                    // The full, unsplit description is what identifies this item to the adapter.
                    SolutionAdapter.updateData(description, start_unit, edited_unit, edited_val);
                }
            }
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2){}
        });
    }

    public TextView getVal() {
        return val;
    }

    // Converts a value given in the base unit of the quantity into the selected unit
    public Double castUnits(Context ctx, String type, Double value, String selected_unit) {
        // Each matching block below scales this copy, and a type or unit that matches none of the
        // strings returns the value unchanged.
        Double val = value;

        if (type.equals(ctx.getResources().getString(R.string.molecular_mass)) || type.equals(ctx.getResources().getString(R.string.eq_molecular_mass))
                && selected_unit.equals(ctx.getResources().getString(R.string.g_per_mole)))
                val *= 1000;
        // Mass: mg scales by 1000000 and g by 1000, so 0.0025 becomes 2500.0 in mg.
        if (type.equals(ctx.getResources().getString(R.string.mass))) {
            if (selected_unit.equals(ctx.getResources().getString(R.string.mg)))
                val *= 1000000;
            if (selected_unit.equals(ctx.getResources().getString(R.string.g)))
                val *= 1000;
        }
        // Amount and equivalent amount: µmole scales by 1000000 and mmole by 1000.
        if (type.equals(ctx.getResources().getString(R.string.amount)) || type.equals(ctx.getResources().getString(R.string.eq_amount))) {
            if (selected_unit.equals(ctx.getResources().getString(R.string.umole)))
                val *= 1000000;
            if (selected_unit.equals(ctx.getResources().getString(R.string.mmole)))
                val *= 1000;
        }
        // Volume: ml and cm3 both scale by 1000, while m3 divides by 1000.
        if (type.equals(ctx.getResources().getString(R.string.volume))) {
            if (selected_unit.equals(ctx.getResources().getString(R.string.ml)))
                val *= 1000; //переведем в мл
            if (selected_unit.equals(ctx.getResources().getString(R.string.cm3)))
                val *= 1000; //переведем в мл
            if (selected_unit.equals(ctx.getResources().getString(R.string.m3)))
                val /= 1000;
        }
        // Density: each of the three listed units scales by 1000.
        if (type.equals(ctx.getResources().getString(R.string.density))){
            if (selected_unit.equals(ctx.getResources().getString(R.string.kg_per_m3)))
                val *= 1000;
            if (selected_unit.equals(ctx.getResources().getString(R.string.g_per_L)))
                val *= 1000;
            if (selected_unit.equals(ctx.getResources().getString(R.string.g_per_dm3)))
                val *= 1000;
        }
        // With the omega type, 0.05 becomes 5 in %, 50 in ‰ and 50000 in ppm.
        if (type.equals(ctx.getResources().getString(R.string.omega))){
            if (selected_unit.equals("%"))
                val *= 100;
            if (selected_unit.equals("‰"))
                val *= 1000;
            if (selected_unit.equals(ctx.getResources().getString(R.string.ppm)))
                val *= 1000000;
        }

        // mmole/L, mole/m3 and mmole/dm3 scale by 1000, and mmole/m3 scales by 1000000.
        if (type.equals(ctx.getResources().getString(R.string.molar_concentration))){
            if (selected_unit.equals(ctx.getResources().getString(R.string.mmole_per_L)))
                val *= 1000; //переведем в ммоль/л
            if (selected_unit.equals(ctx.getResources().getString(R.string.mole_per_m3)))
                val *= 1000; //переведем в ммоль/л
            if (selected_unit.equals(ctx.getResources().getString(R.string.mmole_per_m3)))
                val *= 1000000;
            if (selected_unit.equals(ctx.getResources().getString(R.string.mmole_per_dm3)))
                val *= 1000; //переведем в ммоль/л
        }
        // The equivalent-based units follow the same factors as molar concentration.
        if (type.equals(ctx.getResources().getString(R.string.normal_concentration_edited))){
            if (selected_unit.equals(ctx.getResources().getString(R.string.mmole_eq_per_L)))
                val *= 1000; //переведем нормальность в ммоль
            if (selected_unit.equals(ctx.getResources().getString(R.string.mmole_eq_per_dm3)))
                val *= 1000; //переведем нормальность в ммоль
            if (selected_unit.equals(ctx.getResources().getString(R.string.mole_eq_per_m3)))
                val *= 1000;
            if (selected_unit.equals(ctx.getResources().getString(R.string.mmole_eq_per_m3)))
                val *= 1000000;
        }
        // The inner if is the outer one's whole body, so only mmole/kg changes the value.
        if (type.equals(ctx.getResources().getString(R.string.molal_concentration)))
            if (selected_unit.equals(ctx.getResources().getString(R.string.mmole_per_kg)))
                val *= 1000;
        // Titre: g/ml and g/cm3 divide by 1000, while g/m3 multiplies by 1000.
        if (type.equals(ctx.getResources().getString(R.string.titre_concentration))) {
            if (selected_unit.equals(ctx.getResources().getString(R.string.g_per_ml)))
                val /= 1000;
            if (selected_unit.equals(ctx.getResources().getString(R.string.g_per_cm3)))
                val /= 1000;
            if (selected_unit.equals(ctx.getResources().getString(R.string.g_per_m3)))
                val *= 1000;
        }
        // Mole fraction changes only for percent, so 0.2 becomes 20.
        if (type.equals(ctx.getResources().getString(R.string.mole_fraction))) {
            if (selected_unit.equals("%"))
                val *= 100;
        }
        // The blocks are not exclusive, so if the type matches several resource strings, every
        // matching block applies in order.
        return val;
    }
}
