/*
 * Base RecyclerView adapter shared by the solution screens, with one row per Variables constant.
 * Rows 0, 7 and 13 report a shared header view type, and every other row uses its own position as
 * its type. Subclasses read tags, hints and measure by position and take each row's unit list from
 * getAdapter. They call castUnits to bring an entered value into the base unit. The create and
 * bind methods here return null or do nothing, and both subclasses override them.
 */
package com.privetro.cleanclorine.presentation.recycler;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privetro.cleanclorine.R;
import com.privetro.cleanclorine.domain.solution.Variables;

import java.util.ArrayList;
import java.util.Arrays;

public class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static and shared by every instance. Row position i indexes tags, hints, measure and the
     * getAdapter list together, so these must follow the same order and be at least getItemCount
     * long.
     */
    protected static Variables[] tags = Variables.values();
    /**
     * Filled by subclass constructors from string-array resources: hints gives each row's label
     * and measure each row's default unit.
     */
    protected String[] hints, measure;
    @Override
    public int getItemCount() {
        // Headers are counted too, so positions 0, 7 and 13 each still have a tags entry even
        // though they show only a title.
        return tags.length;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 7 and 13 are section headers and share type 0; for example, position 8
        // returns 8 and position 7 returns 0. Since every value row has its own type, RecyclerView
        // only reuses a value-row holder for that same position.
        if (position != 0 && position != 7 && position != 13){
            return position;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Builds one unit adapter per row, in row order, each listing the units from a string-array
     * resource and laid out with nslv_style. One adapter object can serve several rows: adapterM
     * sits at indices 0, 1, 7, 8 and 13.
     */
    protected ArrayList<ArrayAdapter<CharSequence>> getAdapter(Context context) {
            ArrayAdapter<CharSequence> adapterM = ArrayAdapter.createFromResource(context,
                R.array.molecular_mass_units, R.layout.nslv_style);
            ArrayAdapter<CharSequence> adapterMass = ArrayAdapter.createFromResource(context,
                    R.array.mass_units, R.layout.nslv_style);
            ArrayAdapter<CharSequence> adapterAmount = ArrayAdapter.createFromResource(context,
                    R.array.amount_units, R.layout.nslv_style);
            ArrayAdapter<CharSequence> adapterEq = ArrayAdapter.createFromResource(context,
                    R.array.eq, R.layout.nslv_style);
            ArrayAdapter<CharSequence> adapterEqM = ArrayAdapter.createFromResource(context,
                    R.array.eq_molecular_mass_units, R.layout.nslv_style);
            // A separate adapter from the same amount_units array as adapterAmount, placed at
            // index 5.
            ArrayAdapter<CharSequence> adapterAmountSol = ArrayAdapter.createFromResource(context,
                    R.array.amount_units, R.layout.nslv_style);
            ArrayAdapter<CharSequence> adapterVolume = ArrayAdapter.createFromResource(context,
                    R.array.volume_units, R.layout.nslv_style);
            ArrayAdapter<CharSequence> adapterDensity = ArrayAdapter.createFromResource(context,
                    R.array.density_units, R.layout.nslv_style);
            ArrayAdapter<CharSequence> adapterOmega = ArrayAdapter.createFromResource(context,
                    R.array.omega_units, R.layout.nslv_style);
            ArrayAdapter<CharSequence> adapterMolar = ArrayAdapter.createFromResource(context,
                    R.array.molar_units, R.layout.nslv_style);
            ArrayAdapter<CharSequence> adapterMolal = ArrayAdapter.createFromResource(context,
                    R.array.molal_units, R.layout.nslv_style);
            ArrayAdapter<CharSequence> adapterNormal = ArrayAdapter.createFromResource(context,
                    R.array.normal_units, R.layout.nslv_style);
            ArrayAdapter<CharSequence> adapterTitre = ArrayAdapter.createFromResource(context,
                    R.array.titre_units, R.layout.nslv_style);
            ArrayAdapter<CharSequence> adapterMoleFraction = ArrayAdapter.createFromResource(context,
                    R.array.mole_fraction_units, R.layout.nslv_style);

            // 23 entries; the list index is the row position. The adapterM entries at header
            // positions 0, 7 and 13 are never read, because header rows skip the lookup, but they
            // keep the later indices aligned.
            return new ArrayList<>(Arrays.asList(adapterM, adapterM, adapterMass, adapterAmount,
                    adapterEq, adapterAmountSol, adapterEqM, adapterM, adapterM, adapterMass, adapterAmount,
                    adapterVolume, adapterDensity, adapterM, adapterVolume, adapterDensity,
                    adapterMass, adapterOmega, adapterMolar, adapterNormal, adapterMolal, adapterTitre,
                    adapterMoleFraction));

    }

    /**
     * Converts val from the named unit into the variable's base unit by multiplying or
     * dividing. For example, 500 mg of SUBSTANCE_MASS becomes 500 / 1000000 = 0.0005, and 250
     * ml of SOLUTION_VOLUME becomes 0.25. Any other variable or unit string returns val unchanged.
     * Matching uses exact text from the app's string resources, so unit must be the same text the
     * unit lists display. unit must be non-null. val must be non-null whenever a
     * conversion applies.
     */
    Double castUnits(Context context, Variables variables, Double val, String unit){
        //molecular mass
        if ((variables == Variables.SUBSTANCE_MOLECULAR_MASS ||
                variables == Variables.SOLVENT_MOLECULAR_MASS ||
                variables == Variables.SUBSTANCE_EQUIVALENT__MOLECULAR_MASS) &&
                unit.equals(context.getResources().getString(R.string.g_per_mole)))
            val = val / 1000;
        //mass
        if (variables == Variables.SUBSTANCE_MASS || variables == Variables.SOLVENT_MASS ||
                variables == Variables.SOLUTION_MASS){
            // Dividing mg by a million and g by a thousand makes the kilogram the base mass unit;
            // 2 g becomes 0.002.
            if (unit.equals(context.getResources().getString(R.string.mg)))
                val = val / 1000000;
            if (unit.equals(context.getResources().getString(R.string.g)))
                val = val / 1000;
        }
        //amount
        if ((variables == Variables.SUBSTANCE_AMOUNT || variables == Variables.SOLVENT_AMOUNT ||
                variables == Variables.SUBSTANCE_EQUIVALENT_AMOUNT) &&
                unit.equals(context.getResources().getString(R.string.mmole)))
            val = val / 1000;
        //volume
            if (variables == Variables.SOLVENT_VOLUME || variables == Variables.SOLUTION_VOLUME){
                // ml and cm3 are both divided by a thousand and m3 multiplied by it, so the litre
                // is the base; 2 m3 becomes 2000.
                if (unit.equals(context.getResources().getString(R.string.ml)))
                    val = val / 1000;
                if (unit.equals(context.getResources().getString(R.string.cm3)))
                    val = val / 1000;
                if (unit.equals(context.getResources().getString(R.string.m3)))
                    val = val * 1000;
            }
        //density
            if (variables == Variables.SOLVENT_DENSITY || variables == Variables.SOLUTION_DENSITY){
                // All three units divide by a thousand: 1000 kg/m3, 1000 g/L and 1000 g/dm3 each
                // become 1.
                if (unit.equals(context.getResources().getString(R.string.kg_per_m3)))
                    val = val / 1000;
                if (unit.equals(context.getResources().getString(R.string.g_per_L)))
                    val = val / 1000;
                if (unit.equals(context.getResources().getString(R.string.g_per_dm3)))
                    val = val / 1000;
            }
            // Mass fraction becomes a plain ratio: 5 % gives 0.05, 5 ‰ gives 0.005 and 5 ppm gives
            // 0.000005. The percent and per-mille signs are compared as literal text, not resource
            // strings.
            if (variables == Variables.OMEGA){
                if (unit.equals("%"))
                    val = val / 100;
                if (unit.equals("‰"))
                    val = val / 1000;
                if (unit.equals(context.getResources().getString(R.string.ppm)))
                    val = val / 1000000;
            }

            //concentration
            if (variables == Variables.MOLAR_CONCENTRATION){
                // Base is mole per litre: 3 mmole/L gives 0.003, 2 mole/m3 gives 0.002, and 4000
                // mmole/m3 gives 0.004.
                if (unit.equals(context.getResources().getString(R.string.mmole_per_L)))
                    val = val / 1000;
                if (unit.equals(context.getResources().getString(R.string.mole_per_m3)))
                    val = val / 1000;
                if (unit.equals(context.getResources().getString(R.string.mmole_per_m3)))
                    val = val / 1000000;
                if (unit.equals(context.getResources().getString(R.string.mmole_per_dm3)))
                    val = val / 1000;
            }

            // Same scaling as molar concentration, for the equivalent-based units: 500
            // mmole-eq/dm3 gives 0.5.
            if (variables == Variables.NORMAL_CONCENTRATION){
                if (unit.equals(context.getResources().getString(R.string.mmole_eq_per_L)))
                    val = val / 1000;
                if (unit.equals(context.getResources().getString(R.string.mmole_eq_per_dm3)))
                    val = val / 1000;
                if (unit.equals(context.getResources().getString(R.string.mole_eq_per_m3)))
                    val = val / 1000;
                if (unit.equals(context.getResources().getString(R.string.mmole_eq_per_m3)))
                    val = val / 1000000;
            }

            // Only millimole per kilogram is scaled; 250 gives 0.25.
            if (variables == Variables.MOLE_CONCENTRATION){
                if (unit.equals(context.getResources().getString(R.string.mmole_per_kg)))
                    val = val / 1000;
            }
            // Base is grams per litre: 0.002 g/ml or g/cm3 gives 2, and 500 g/m3 gives 0.5.
            if (variables == Variables.TITRE){
                if (unit.equals(context.getResources().getString(R.string.g_per_ml)))
                    val = val * 1000;
                if (unit.equals(context.getResources().getString(R.string.g_per_cm3)))
                    val = val * 1000;
                if (unit.equals(context.getResources().getString(R.string.g_per_m3)))
                    val = val / 1000;
            }
            // Only percent is scaled for mole fraction; 25 % gives 0.25.
            if (variables == Variables.MOLE_FRACTION){
                if (unit.equals("%"))
                    val = val / 100;
            }
            return val;
    }

}
