/*
 * Takes one quantity to remove from a starting Solution, given as a mass, a volume or an amount,
 * each with a unit picked from a list, and shows the Solution that is left. onCreateView builds
 * the base Solution with initSolution and wires up three text fields. Editing one field sends the
 * other two to setViewsDisabled, and they go back to setViewsEnabled only while its text is
 * invalid or zero. The result button runs onClickAction, which converts the qualifying field
 * through getPreprocessedValues and calls the matching Evaporate subtraction. The result goes to
 * invokeResultFragment under the key "tag", or a toast asks for valid data.
 */
package com.privetro.cleanclorine.presentation.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.privetro.cleanclorine.R;
import com.privetro.cleanclorine.domain.events.Evaporate;
import com.privetro.cleanclorine.domain.solution.Solution;
import com.privetro.cleanclorine.presentation.customViews.NonScrollListView;
import com.privetro.cleanclorine.presentation.listeners.ListViewOnItemClickListener;
import com.privetro.cleanclorine.presentation.listeners.SpinnerClickListener;

import java.util.Objects;

public class EvaporateFragment extends BaseFragment {

    /**
     * Base Solution; every press of the result button passes this same object to an Evaporate
     * call.
     */
    private Solution solution;
    /**
     * Labels holding the chosen unit for each quantity, later passed to getPreprocessedValues with
     * their field and list.
     */
    private TextView textViewMass;
    private TextView textViewVolume;
    private TextView textViewAmount;
    private NonScrollListView nonScrollListViewMass;
    private NonScrollListView nonScrollListViewVolume;
    private NonScrollListView nonScrollListViewAmount;
    /**
     * Input fields; only an enabled field with valid text is read when the button is pressed.
     */
    private AppCompatEditText editTextMass;
    private AppCompatEditText editTextVolume;
    private AppCompatEditText editTextAmount;
    private ImageButton buttonResult;
    /**
     * ResultFragment reads its first Solution from the activity's intent extras under this same
     * key.
     */
    private static final String KEY = "tag";

    public EvaporateFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.evaporation_fr, null);

        // Created before the listeners, because onClickAction subtracts from it on the first
        // press.
        solution = initSolution();

        buttonResult = v.findViewById(R.id.result);

        editTextMass = v.findViewById(R.id.ev_edit_text_solvent_mass);
        // The watcher refers to editTextAmount and editTextVolume before they are assigned below;
        // it only runs on later edits, by which time all three fields exist.
        editTextMass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires before every change, so each keystroke in the mass field sends amount and
                // volume to setViewsDisabled.
                setViewsDisabled(editTextAmount, editTextVolume);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // parseDouble runs only after isValueValid accepts the text, because || stops at
                // the first true operand. Swapping the comma for a dot lets "1,25" parse as 1.25.
                // If the text is invalid or equals zero, such as "0,00", the other two fields go
                // to setViewsEnabled.
                if (!isValueValid(editable.toString()) || Double.parseDouble(editable.toString().replace(',', '.')) == 0 ){

                    setViewsEnabled(editTextAmount, editTextVolume);

                }

            }
        });

        editTextVolume = v.findViewById(R.id.ev_edit_text_solvent_volume);
        editTextVolume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Volume edits lock amount and mass, following the same rule as the mass field.
                setViewsDisabled(editTextAmount, editTextMass);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (!isValueValid(editable.toString()) || Double.parseDouble(editable.toString().replace(',', '.')) == 0 ){

                    setViewsEnabled(editTextAmount, editTextMass);

                }

            }
        });

        editTextAmount = v.findViewById(R.id.ev_edit_text_solvent_amount);
        editTextAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Amount edits lock mass and volume in the same way.
                setViewsDisabled(editTextMass, editTextVolume);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (!isValueValid(editable.toString()) || Double.parseDouble(editable.toString().replace(',', '.')) == 0 ){

                    setViewsEnabled(editTextMass, editTextVolume);

                }

            }
        });


            textViewMass = v.findViewById(R.id.ev_textView_spinner_mass_solvent);
            textViewVolume = v.findViewById(R.id.ev_textView_spinner_volume_solvent);
            textViewAmount = v.findViewById(R.id.ev_textView_spinner_amount_solvent);

            nonScrollListViewMass = v.findViewById(R.id.ev_list_item_SolventM);
            nonScrollListViewVolume = v.findViewById(R.id.ev_list_item_SolventV);
            nonScrollListViewAmount = v.findViewById(R.id.ev_list_item_SolventA);

            buttonResult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickAction();
                }
            });


        // requireNonNull throws NullPointerException here if the fragment has no context. The
        // adapters must exist before the labels read item 0 from the lists.
        ArrayAdapter<CharSequence> itemAdapterMass = ArrayAdapter.createFromResource(Objects.requireNonNull(getContext()),
                R.array.mass_units, android.R.layout.simple_list_item_1);

        ArrayAdapter<CharSequence> itemAdapterVolume = ArrayAdapter.createFromResource(getContext(),
                R.array.volume_units, android.R.layout.simple_list_item_1);

        ArrayAdapter<CharSequence> itemAdapterAmount = ArrayAdapter.createFromResource(getContext(),
                R.array.amount_units, android.R.layout.simple_list_item_1);

        nonScrollListViewMass.setAdapter(itemAdapterMass);

        nonScrollListViewVolume.setAdapter(itemAdapterVolume);

        nonScrollListViewAmount.setAdapter(itemAdapterAmount);

            // Labels start with the first entry of each unit array, so every quantity shows a unit
            // from the start.
            textViewMass.setText(String.valueOf(nonScrollListViewMass.getItemAtPosition(0)));
            textViewVolume.setText(String.valueOf(nonScrollListViewVolume.getItemAtPosition(0)));
            textViewAmount.setText(String.valueOf(nonScrollListViewAmount.getItemAtPosition(0)));

            // A label tap passes its list to SpinnerClickListener; picking a row passes the list
            // and its label to ListViewOnItemClickListener.
            textViewMass.setOnClickListener(new SpinnerClickListener(nonScrollListViewMass));

            textViewVolume.setOnClickListener(new SpinnerClickListener(nonScrollListViewVolume));

            textViewAmount.setOnClickListener(new SpinnerClickListener(nonScrollListViewAmount));

            nonScrollListViewMass
                    .setOnItemClickListener(new ListViewOnItemClickListener(nonScrollListViewMass, textViewMass));

            nonScrollListViewVolume
                    .setOnItemClickListener(new ListViewOnItemClickListener(nonScrollListViewVolume, textViewVolume));

            nonScrollListViewAmount
                    .setOnItemClickListener(new ListViewOnItemClickListener(nonScrollListViewAmount, textViewAmount));

        return v;
    }

    /**
     * Factory that takes no arguments; the fragment starts only from initSolution.
     */
    public static Fragment newInstance() {
        return new EvaporateFragment();
    }

    private void onClickAction() {
        try {

            Solution result = null;

            // As in DiluteFragment, a field counts only while it is enabled and its text is valid.
            // If several fields pass, each later check overwrites result, so amount wins over
            // volume, and volume over mass.
            if (editTextMass.isEnabled() && isValueValid(Objects.requireNonNull(editTextMass.getText()).toString())) {
                // getPreprocessedValues receives the field, its unit label and its unit list and
                // returns the number handed to Evaporate.
                double mass = getPreprocessedValues(editTextMass, textViewMass, nonScrollListViewMass);
                result = Evaporate.subtractMass(solution, mass);
            }
            if (editTextVolume.isEnabled() && isValueValid(Objects.requireNonNull(editTextVolume.getText()).toString())) {
                double volume = getPreprocessedValues(editTextVolume, textViewVolume, nonScrollListViewVolume);
                result = Evaporate.subtractVolume(solution, volume);
            }
            if (editTextAmount.isEnabled() && isValueValid(Objects.requireNonNull(editTextAmount.getText()).toString())) {
                double amount = getPreprocessedValues(editTextAmount, textViewAmount, nonScrollListViewAmount);
                result = Evaporate.subtractAmount(solution, amount);
            }

            // Reached when no field was enabled with valid text, for example when the only filled
            // field holds "0".
            if (result == null) {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.enter_valid_data), Toast.LENGTH_SHORT).show();
            } else
                invokeResultFragment(result, KEY);

        } catch (CloneNotSupportedException e) {
            // CloneNotSupportedException is declared by a call inside the try block. When it is
            // thrown, only a stack trace is printed and no result or toast appears.
            e.printStackTrace();
        }
    }
}
