/*
 * Binds one input row of the solution form: hint label, field tag, variable, unit label and the
 * unit drop-down. Tapping the label toggles the list through SpinnerClickListener. Picking an
 * entry through ListViewOnItemClickListener writes the unit into the label. A text watcher on the
 * label then reports the old and new unit to SolutionFragmentAdapter.updateData under the row's
 * hint key.
 */
package com.privetro.cleanclorine.presentation.recycler;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.privetro.cleanclorine.R;
import com.privetro.cleanclorine.domain.solution.Variables;
import com.privetro.cleanclorine.presentation.customViews.NonScrollListView;
import com.privetro.cleanclorine.presentation.listeners.ListViewOnItemClickListener;
import com.privetro.cleanclorine.presentation.listeners.SpinnerClickListener;

/**
 * Row for entering one value: editText is the input field, variable the bound Variables, and
 * measure the unit view that opens nonScrollListView.
 */
public class SolutionFragmentViewHolder extends RecyclerView.ViewHolder {

    private AppCompatEditText editText;
    private Variables variable;
    private AppCompatTextView measure;
    private TextInputLayout hint;
    private NonScrollListView nonScrollListView;
    /**
     * Label text just before a change, captured in beforeTextChanged and compared in
     * afterTextChanged.
     */
    private String start_unit;
    private String edited_unit;

    public SolutionFragmentViewHolder(@NonNull View itemView) {
        super(itemView);
        hint = itemView.findViewById(R.id.hint_input);
        editText = itemView.findViewById(R.id.edit_text_input);
        measure = itemView.findViewById(R.id.textView_spinner);
        nonScrollListView = itemView.findViewById(R.id.list_item);
    }

    public void bind(String hint, Variables variable, String measure, ArrayAdapter<CharSequence> adapter){
        // Keys look like "Mass_sub_", so the text before the first underscore becomes the visible
        // hint, here "Mass".
        String [] split_string = hint.split("_");
        this.hint.setHint(split_string[0]);
        // The constant's name, so a view lookup by tag can find this field.
        editText.setTag(variable.toString());
        this.variable = variable;
        this.measure.setText(measure);
        this.measure.setOnClickListener(new SpinnerClickListener(nonScrollListView));
        this.measure.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                start_unit = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // measure here is the default unit passed to bind, not the label view; an empty
                // default unit skips reporting.
                if (!measure.equals("")) {
                    edited_unit = editable.toString();
                    // Setting the same text still fires the watcher, so this comparison keeps a
                    // pick of the already shown unit from being recorded.
                    if (!edited_unit.equals(start_unit))
                    SolutionFragmentAdapter.updateData(hint, start_unit, edited_unit);
                }
            }
        });
        // The adapter may be the same object used by other rows, as getAdapter reuses entries.
        nonScrollListView.setAdapter(adapter);
        nonScrollListView.setOnItemClickListener(new ListViewOnItemClickListener(nonScrollListView, this.measure));
    }

    public AppCompatEditText getEditText(){
        return editText;
    }
    public AppCompatTextView getMeasure(){
        return measure;
    }

    public Variables getVariable(){
        return variable;
    }

    public NonScrollListView getNonScrollListView() {
        return nonScrollListView;
    }
}
