/*
 * Screen for adding solute to a Solution taken from the launching intent. The user enters one of
 * mass, amount or equivalent amount, each with a unit chosen from a list view. The result button
 * then builds a new Solution through Concentrate and opens the result screen. Three text watchers
 * keep the fields exclusive: starting an edit in one disables the other two. These are re-enabled
 * only once that field is empty, a lone separator or zero. onClickAction converts the valid entry
 * in each enabled field with getPreprocessedValues and passes it to the matching Concentrate
 * method.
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
import com.privetro.cleanclorine.domain.events.Concentrate;
import com.privetro.cleanclorine.domain.solution.Solution;
import com.privetro.cleanclorine.presentation.customViews.NonScrollListView;
import com.privetro.cleanclorine.presentation.listeners.ListViewOnItemClickListener;
import com.privetro.cleanclorine.presentation.listeners.SpinnerClickListener;

import java.util.Objects;

public class ConcentrateFragment extends BaseFragment {

    /**
     * Equal to the key BaseFragment uses for extras; passed to invokeResultFragment when the
     * result screen is opened.
     */
    final private String KEY = "tag";

    private AppCompatEditText editTextMass;
    private AppCompatEditText editTextAmount;
    private AppCompatEditText editTextEquivalentAmount;

    /**
     * Starting solution read once in onCreateView and handed to every Concentrate call in
     * onClickAction.
     */
    private Solution solution;

    /**
     * Each list view offers the units for one field; its tag is what getPreprocessedValues matches
     * against the tag strings to choose a conversion.
     */
    private NonScrollListView nonScrollListViewMass;
    private NonScrollListView nonScrollListViewAmount;
    private NonScrollListView nonScrollListViewEquivalentAmount;

    /**
     * Labels show the chosen unit and open their list on click; getPreprocessedValues reads their
     * tag as the unit index.
     */
    private TextView textViewMass;
    private TextView textViewAmount;
    private TextView textViewEquivalentAmount;
    
    private ImageButton buttonResult;

    public ConcentrateFragment() {
    }

    public static Fragment newInstance() {
        return new ConcentrateFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout attributes are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.concentration_fragment, null);

        solution = initSolution(); //Получаем данные из вложения в класс Bundle

        buttonResult = view.findViewById(R.id.added_result);

        editTextMass = view.findViewById(R.id.added_edit_text_substance_mass);
        // The watchers read the other field references only when text changes, by which time this
        // method has assigned all three.
        editTextMass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every change, including the first character typed, so any edit here
                // locks amount and equivalent amount.
                setViewsDisabled(editTextAmount, editTextEquivalentAmount);
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Deleting back to "" or typing "0" re-enables the other fields, while "0.5" keeps
                // them locked.
                if (!isValueValid(s.toString()) || Double.parseDouble(s.toString().replace(',', '.')) == 0)
                    setViewsEnabled(editTextAmount, editTextEquivalentAmount);
            }
        });

        editTextAmount = view.findViewById(R.id.added_edit_text_substance_amount);
        // Same locking pattern as the mass field, mirrored so that editing amount locks mass and
        // equivalent amount.
        editTextAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                setViewsDisabled(editTextMass, editTextEquivalentAmount);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isValueValid(s.toString()) || Double.parseDouble(s.toString().replace(',', '.')) == 0)
                    setViewsEnabled(editTextMass, editTextEquivalentAmount);
            }
        });

        editTextEquivalentAmount = view.findViewById(R.id.added_edit_text_substance_Eq_Amount);
        // Same pattern again: editing equivalent amount locks mass and amount until this field is
        // emptied or zero.
        editTextEquivalentAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                setViewsDisabled(editTextAmount, editTextMass);
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (!isValueValid(s.toString()) || Double.parseDouble(s.toString().replace(',', '.')) == 0)
                    setViewsEnabled(editTextAmount, editTextMass);
            }
        });

        textViewMass = view.findViewById(R.id.added_textView_spinner_mass);
        textViewAmount = view.findViewById(R.id.added_textView_spinner_amount);
        textViewEquivalentAmount = view.findViewById(R.id.added_textView_spinner_Eq_Amount);

        nonScrollListViewMass = view.findViewById(R.id.added_list_item_SM);
        nonScrollListViewAmount = view.findViewById(R.id.added_list_item_SA);
        nonScrollListViewEquivalentAmount = view.findViewById(R.id.added_list_item_SEA);

        buttonResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickAction();
            }
        });

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), // Массив ресурсов для списка.
                R.array.mass_units,
                android.R.layout.simple_list_item_1);

        ArrayAdapter<CharSequence> adapterAmount = ArrayAdapter.createFromResource(getContext(), // Массив ресурсов для списка.
                R.array.amount_units,
                android.R.layout.simple_list_item_1);

        nonScrollListViewMass.setAdapter(adapter); // подключение к листвью адаптера надо сделать, чтобы подключить к спинеру,
        nonScrollListViewAmount.setAdapter(adapterAmount);
        // Both amount lists share one adapter, so they always show the same amount units.
        nonScrollListViewEquivalentAmount.setAdapter(adapterAmount);

        // Each label starts at the first entry of its list; the equivalent-amount label reads that
        // entry from the amount list, which holds the same items.
        textViewMass.setText(String.valueOf(nonScrollListViewMass.getItemAtPosition(0))); // подключить к спинеру. 
        textViewAmount.setText(String.valueOf(nonScrollListViewAmount.getItemAtPosition(0)));
        textViewEquivalentAmount.setText(String.valueOf(nonScrollListViewAmount.getItemAtPosition(0)));

        // Each label gets its list view, and each list view gets its label, through the two
        // listener classes, so a unit choice can reach the label that getPreprocessedValues reads.
        textViewMass.setOnClickListener(new SpinnerClickListener(nonScrollListViewMass));
        textViewAmount.setOnClickListener(new SpinnerClickListener(nonScrollListViewAmount));
        textViewEquivalentAmount.setOnClickListener(new SpinnerClickListener(nonScrollListViewEquivalentAmount));

        nonScrollListViewMass.setOnItemClickListener(new ListViewOnItemClickListener(nonScrollListViewMass, textViewMass));
        nonScrollListViewAmount.setOnItemClickListener(new ListViewOnItemClickListener(nonScrollListViewAmount, textViewAmount));
        nonScrollListViewEquivalentAmount.setOnItemClickListener(new ListViewOnItemClickListener(nonScrollListViewEquivalentAmount, textViewEquivalentAmount));

        return view;
    }


    /**
     * The three checks are not exclusive: each enabled field with valid text overwrites
     * newSolution. If several qualify, amount wins over equivalent amount, which wins over mass.
     */
    private void onClickAction() {
        double value; // переменная для хранения вводных данных
        Solution newSolution = null; //вновь созданный раствор

        try {
        // requireNonNull throws at once if getText() returns null; a valid entry of zero still
        // reaches Concentrate.
        if (editTextMass.isEnabled() && (isValueValid(Objects.requireNonNull(editTextMass.getText()).toString()))) {

            value = getPreprocessedValues(editTextMass, textViewMass, nonScrollListViewMass);
            newSolution = Concentrate.addSubMass(solution, value);

        }
        if (editTextEquivalentAmount.isEnabled() && (isValueValid(Objects.requireNonNull(editTextEquivalentAmount.getText()).toString()))) {

            value = getPreprocessedValues(editTextEquivalentAmount, textViewEquivalentAmount, nonScrollListViewEquivalentAmount);
            newSolution = Concentrate.addSubEqAmount(solution, value);
        }

        if (editTextAmount.isEnabled() && (isValueValid(Objects.requireNonNull(editTextAmount.getText()).toString()))) { //проверяем, что поле доступно для редактирования (не изменено другое поле)

            // getPreprocessedValues scales the entry by the list's tag and the label's unit index
            // before Concentrate sees it.
            value = getPreprocessedValues(editTextAmount, textViewAmount, nonScrollListViewAmount);
            newSolution = Concentrate.addSubAmount(solution, value);
        }

        // newSolution stays null when no enabled field holds valid text, so a toast is shown
        // instead of opening the result screen.
        if (newSolution != null)
            invokeResultFragment(newSolution, KEY);
        else
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.enter_valid_data), Toast.LENGTH_SHORT).show();

        } catch (CloneNotSupportedException e) {
            // The Concentrate methods declare this checked exception; it is only logged, and
            // neither a toast nor navigation follows.
            e.printStackTrace();
        }
    }
}
