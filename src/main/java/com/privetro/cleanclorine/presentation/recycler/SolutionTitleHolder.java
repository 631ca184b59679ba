/*
 * Holds a section heading row in the solution list and puts the given text into its title view.
 */
package com.privetro.cleanclorine.presentation.recycler;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privetro.cleanclorine.R;

public class SolutionTitleHolder extends RecyclerView.ViewHolder {

    private TextView title;


    public SolutionTitleHolder(View view) {
        super(view);
        title =  view.findViewById(R.id.solution_title);
    }

    /**
     * The text is shown exactly as given, with no splitting.
     */
    public void bind(String description) {
        title.setText( description);
    }
}
