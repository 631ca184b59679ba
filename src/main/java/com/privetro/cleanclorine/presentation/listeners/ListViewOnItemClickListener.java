/*
 * Handles a pick from a row's unit drop-down. The chosen entry's text goes into the paired text
 * view, its position is stored as that view's tag, and the list is hidden with its open counter
 * reset.
 */
package com.privetro.cleanclorine.presentation.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.privetro.cleanclorine.presentation.customViews.NonScrollListView;

public class ListViewOnItemClickListener implements AdapterView.OnItemClickListener {

    private NonScrollListView nonScrollListView;
    private TextView textView;

    public ListViewOnItemClickListener(NonScrollListView nonScrollListView, TextView textView){
        this.nonScrollListView = nonScrollListView;
        this.textView = textView;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = (String) nonScrollListView.getItemAtPosition(position);
        textView.setTag(position); //set textView tag to remember last unit choice
        textView.setText(name); //save unit choice in view holder
        nonScrollListView.setVisibility(View.GONE);
        // With the counter at 0, the next tap on the text view goes through SpinnerClickListener's
        // else branch and opens the list again, instead of being read as a close.
        nonScrollListView.setCounter(0); //set counter to zero
    }
}
