/*
 * Shared helpers for the calculator fragments: reading numeric input, scaling it to the base units
 * the calculations use, and passing a Solution between activities as a Serializable intent extra.
 * getPreprocessedValues picks a scale factor from two things: the unit index stored as the units
 * TextView's tag, and the string tag of the list view offering those units. castUnits does the
 * same job, keyed instead by a Variables constant and the unit label text. initSolution reads back
 * what invokeFragment stores under KEY, so the two must agree on the key; invokeResultFragment
 * lets the caller choose its key.
 */
package com.privetro.cleanclorine.presentation.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.privetro.cleanclorine.R;
import com.privetro.cleanclorine.domain.solution.Solution;
import com.privetro.cleanclorine.domain.solution.Variables;
import com.privetro.cleanclorine.presentation.activities.ResultActivity;
import com.privetro.cleanclorine.presentation.customViews.NonScrollListView;

public class BaseFragment extends Fragment {
    /**
     * Extras key written by invokeFragment and read by initSolution; ConcentrateFragment passes an
     * equal string to invokeResultFragment.
     */
    private static final String KEY = "tag";

    /**
     * Parses the field and scales it to base units by the unit index held in the units TextView
     * tag. Returns 0.0 for empty text or a lone separator. A decimal comma reads as a point. Any
     * other non-numeric text makes Double.parseDouble throw NumberFormatException.
     */
    double getPreprocessedValues(AppCompatEditText valueEditText, TextView textViewUnits, NonScrollListView nonScrollListView) {

        String value = valueEditText.getText().toString();
        double preprocessedValue = 0.0;

        // Inside this branch the units tag, when set, must be an Integer because it is cast to
        // int. The list view must also carry a tag, since getTag().toString() is called on it.
        if (isValueValid(value)) {
            preprocessedValue = Double.parseDouble(value.replace(',', '.'));
            //если назначен преобразователь для единиц измерения
            if (textViewUnits.getTag() != null) {
                //получаем преобразователь для единиц измерения
                int unitsConverter = (int) textViewUnits.getTag();
                //получение тэга spinner
                String tagName = nonScrollListView.getTag().toString(); // getTag - получение идентификатора spinner-а

                //преобразование единиц измерений
                //масса - в граммах
                if (tagName.equals(getResources().getString(R.string.tagMM)) && unitsConverter == 1) {
                    // For the mass tag, only index 1 is scaled, dividing by 1000: 500 becomes 0.5.
                    // Every other index keeps the value as entered.
                    preprocessedValue /= 1000;
                }
                //количество вещества - молях
                if (tagName.equals(getResources().getString(R.string.tagM))) {
                    // Amount tag: index 1 divides by 1,000,000 and index 2 by 1000, so 250 at
                    // index 2 becomes 0.25; index 0 passes through.
                    if (unitsConverter == 1)
                        preprocessedValue /= 1000000;
                    if (unitsConverter == 2)
                        preprocessedValue /= 1000;
                }
                //масса,моль - г/моль
                if (tagName.equals(getResources().getString(R.string.tagA)) && unitsConverter == 1) {
                    // For tagA, index 1 divides by 1000 and any other index keeps the value; tagZ
                    // below scales nothing.
                    preprocessedValue /= 1000;
                }
                //молярная масса - г/моль - точнее частное ее
                if (tagName.equals(getResources().getString(R.string.tagZ))) { //в этом случае не меняем единицы измерения
                }
                //обьем - литры
                if (tagName.equals(getResources().getString(R.string.tagV))) {
                    // Volume tag: indices 1 and 2 both divide by 1000 and index 4 multiplies by
                    // 1000, so 2 at index 4 becomes 2000; indices 0 and 3 pass through.
                    if (unitsConverter == 1)
                        preprocessedValue /= 1000;
                    if (unitsConverter == 2)
                        preprocessedValue /= 1000;
                    if (unitsConverter == 4)
                        preprocessedValue *= 1000;
                }
                //плотность - г/л
                if (tagName.equals(getResources().getString(R.string.tagD))) {
                    // Density tag: indices 1, 2 and 3 each multiply by 1000, so 1.2 becomes 1200;
                    // index 0 passes through.
                    if (unitsConverter == 1)
                        preprocessedValue *= 1000;
                    if (unitsConverter == 2)
                        preprocessedValue *= 1000;
                    if (unitsConverter == 3)
                        preprocessedValue *= 1000;
                }
                //массовая доля
                if (tagName.equals(getResources().getString(R.string.tagOmega))) {
                    // Mass-fraction tag: index 1 divides by 100, index 2 by 1000 and index 3 by
                    // 1,000,000, so 5 at index 1 becomes 0.05.
                    if (unitsConverter == 1)
                        preprocessedValue /= 100;
                    if (unitsConverter == 2)
                        preprocessedValue /= 1000;
                    if (unitsConverter == 3)
                        preprocessedValue /= 1000000;
                }
                //молярная концентрация - моль/л
                if (tagName.equals(getResources().getString(R.string.tagMolar))) {
                    // Molar tag: indices 1 and 5 divide by 1000, indices 3 and 4 by 1,000,000;
                    // indices 0 and 2 pass through.
                    if (unitsConverter == 1)
                        preprocessedValue /= 1000;
                    if (unitsConverter == 3)
                        preprocessedValue /= 1000000;
                    if (unitsConverter == 4)
                        preprocessedValue /= 1000000;
                    if (unitsConverter == 5)
                        preprocessedValue /= 1000;
                }
                //нормальная концентрация - моль-экв/л
                if (tagName.equals(getResources().getString(R.string.tagNormal))) {
                    // Normal tag: indices 1, 3 and 4 divide by 1000 and index 5 by 1,000,000;
                    // indices 0 and 2 pass through.
                    if (unitsConverter == 1)
                        preprocessedValue /= 1000;
                    if (unitsConverter == 3)
                        preprocessedValue /= 1000;
                    if (unitsConverter == 4)
                        preprocessedValue /= 1000;
                    if (unitsConverter == 5)
                        preprocessedValue /= 1000000;
                }
                //моляльная концентрация - моль/кг
                if (tagName.equals(getResources().getString(R.string.tagMolal))) {
                    // Molal tag: only index 1 is scaled, dividing by 1000.
                    if (unitsConverter == 1)
                        preprocessedValue /= 1000;
                }
                //титр - г/л
                if (tagName.equals(getResources().getString(R.string.tagTitre))) {
                    // Titre tag: indices 1 and 4 multiply by 1000 and index 3 divides by 1000, so
                    // 0.5 at index 1 becomes 500.
                    if (unitsConverter == 1)
                        preprocessedValue *= 1000;
                    if (unitsConverter == 3)
                        preprocessedValue /= 1000;
                    if (unitsConverter == 4)
                        preprocessedValue *= 1000;
                }
                //мольная доля
                if (tagName.equals(getResources().getString(R.string.tagMoleFraction))) {
                    // Mole-fraction tag: index 1 divides by 100, so 40 becomes 0.4.
                    if (unitsConverter == 1)
                        preprocessedValue /= 100;
                }
            }
        }
        // An unmatched tag, an unmatched index or a missing units tag returns the parsed number
        // unscaled.
        return preprocessedValue;
    }

    /**
     * Wraps the Solution under the caller's key and opens ResultActivity, which must read it back
     * with that same key. Nothing here finishes the current activity, so it stays beneath the
     * result screen.
     */
    void invokeResultFragment(Solution solution, String key) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(key, solution);
        Intent intent = new Intent(getContext(), ResultActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Reads the Solution that invokeFragment stored under KEY in the hosting activity's launching
     * intent. That intent must carry extras, since getExtras() returns null otherwise and the call
     * chain would throw.
     */
    Solution initSolution() {
        return (Solution) getActivity().getIntent().getExtras().getSerializable(KEY);
    }

    /**
     * Same hand-off as invokeResultFragment, but with the fixed KEY and a caller-chosen activity
     * class, so initSolution in the started screen can find the Solution.
     */
    void invokeFragment(Solution solution, Class<?> toActivity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, solution);
        Intent intent = new Intent(getContext(), toActivity);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //    конвертация единиц в СИ
    Double castUnits(Variables variable, Double value, String sign) {

        // Each group compares sign with a localized unit label and rescales the value; unlisted
        // labels and variables outside every group come back unchanged. Within a matched group a
        // null sign or value throws, because of sign.equals and auto-unboxing. Molecular masses in
        // g_per_mole are divided by 1000: 58.44 becomes 0.05844.
        if (variable == Variables.SUBSTANCE_MOLECULAR_MASS || variable == Variables.SOLVENT_MOLECULAR_MASS || variable == Variables.SUBSTANCE_EQUIVALENT__MOLECULAR_MASS) {
            if(sign.equals(getResources().getString(R.string.g_per_mole)))
                value = value / 1000;
        }
        // Masses: the mg label divides by 1,000,000 and the g label by 1000, so 250 mg becomes
        // 0.00025.
        if (variable == Variables.SUBSTANCE_MASS || variable == Variables.SOLVENT_MASS || variable == Variables.SOLUTION_MASS) {
            if (sign.equals(getResources().getString(R.string.mg)))
                value = value / 1000000;
            if (sign.equals(getResources().getString(R.string.g)))
                value = value / 1000;
        }
        // Amounts: the umole label divides by 1,000,000 and the mmole label by 1000, so 40 mmole
        // becomes 0.04.
        if (variable == Variables.SUBSTANCE_AMOUNT || variable == Variables.SOLVENT_AMOUNT || variable == Variables.SUBSTANCE_EQUIVALENT_AMOUNT) {
            if(sign.equals(getResources().getString(R.string.umole)))
                value = value / 1000000;
            if(sign.equals(getResources().getString(R.string.mmole)))
                value = value / 1000;
        }
        // Volumes: the ml and cm3 labels divide by 1000 and the m3 label multiplies by 1000, so
        // 250 ml becomes 0.25.
        if (variable == Variables.SOLVENT_VOLUME || variable == Variables.SOLUTION_VOLUME) {
            if(sign.equals(getResources().getString(R.string.ml)))
                value = value / 1000;
            if(sign.equals(getResources().getString(R.string.cm3)))
                value = value / 1000;
            if (sign.equals(getResources().getString(R.string.m3)))
                value = value * 1000;
        }
        // Densities: the kg_per_m3, g_per_L and g_per_dm3 labels all divide by 1000, so 1000
        // becomes 1.
        if (variable == Variables.SOLVENT_DENSITY || variable == Variables.SOLUTION_DENSITY) {
            if(sign.equals(getResources().getString(R.string.kg_per_m3)))
                value = value / 1000;
            if(sign.equals(getResources().getString(R.string.g_per_L)))
                value = value / 1000;
            if (sign.equals(getResources().getString(R.string.g_per_dm3)))
                value = value / 1000;
        }
        // OMEGA compares the literal "%" and "‰" signs rather than resources; the ppm label
        // divides by 1,000,000, and 12 with "%" becomes 0.12.
        if (variable == Variables.OMEGA) {
            if(sign.equals("%"))
                value = value / 100;
            if(sign.equals("‰"))
                value = value / 1000;
            if(sign.equals(getResources().getString(R.string.ppm)))
                value = value / 1000000;
        }
        // Molar concentration: the mmole_per_L, mole_per_m3 and mmole_per_dm3 labels divide by
        // 1000, and mmole_per_m3 divides by 1,000,000.
        if (variable == Variables.MOLAR_CONCENTRATION) {
            if(sign.equals(getResources().getString(R.string.mmole_per_L)))
                value = value / 1000;
            if(sign.equals(getResources().getString(R.string.mole_per_m3)))
                value = value / 1000;
            if(sign.equals(getResources().getString(R.string.mmole_per_m3)))
                value = value / 1000000;
            if (sign.equals(getResources().getString(R.string.mmole_per_dm3)))
                value = value / 1000;
        }
        // Normal concentration follows the same pattern: three labels divide by 1000, and
        // mmole_eq_per_m3 divides by 1,000,000.
        if (variable == Variables.NORMAL_CONCENTRATION) {
            if(sign.equals(getResources().getString(R.string.mmole_eq_per_L)))
                value = value / 1000;
            if(sign.equals(getResources().getString(R.string.mmole_eq_per_dm3)))
                value = value / 1000;
            if(sign.equals(getResources().getString(R.string.mole_eq_per_m3)))
                value = value / 1000;
            if (sign.equals(getResources().getString(R.string.mmole_eq_per_m3)))
                value = value / 1000000;
        }
        // Only the mmole_per_kg label is scaled for MOLE_CONCENTRATION: 20 becomes 0.02.
        if (variable == Variables.MOLE_CONCENTRATION) {
            if (sign.equals(getResources().getString(R.string.mmole_per_kg)))
                value = value / 1000;
        }
        // Titre: the g_per_ml and g_per_cm3 labels multiply by 1000 and g_per_m3 divides by 1000,
        // so 0.002 g_per_ml becomes 2.
        if (variable == Variables.TITRE) {
            if(sign.equals(getResources().getString(R.string.g_per_ml)))
                value = value * 1000;
            if(sign.equals(getResources().getString(R.string.g_per_cm3)))
                value = value * 1000;
            if (sign.equals(getResources().getString(R.string.g_per_m3)))
                value = value / 1000;
        }
        // MOLE_FRACTION compares the literal "%" sign: 25 becomes 0.25.
        if (variable == Variables.MOLE_FRACTION) {
            if (sign.equals("%"))
                value = value / 100;
        }
        return value;
    }

    /**
     * Rejects only "", "," and "."; text such as "-" passes and fails later in
     * Double.parseDouble. The callers read "1,5" as 1.5.
     */
    public Boolean isValueValid(String value) {
        Boolean isValid = true;

        // Comparisons are exact, so whitespace-only text counts as valid, and a null string throws
        // because equals is called on it.
        if (value.equals(""))
            isValid = false;
        else if (value.equals(","))
            isValid = false;
        else if (value.equals("."))
            isValid = false;

        return isValid;
    }

    /**
     * Varargs let a caller pass any number of fields. ConcentrateFragment's text watchers pair
     * this with setViewsDisabled so that one field is edited at a time.
     */
    public void setViewsEnabled(AppCompatEditText... views) {
        for (AppCompatEditText view : views) {
            view.setEnabled(true);
        }
    }

    public void setViewsDisabled(AppCompatEditText... views) {
        for (AppCompatEditText view : views) {
            view.setEnabled(false);
        }
    }
}
