/*
 * Toggles a unit list's visibility on each tap of its text view, using the list's counter as the
 * open flag. A counter of 1 means the list is shown, so a tap hides it and sets 0; any other value
 * shows it and adds one.
 */
package com.privetro.cleanclorine.presentation.listeners;

import android.view.View;

import com.privetro.cleanclorine.presentation.customViews.NonScrollListView;

public class SpinnerClickListener implements View.OnClickListener {

    private NonScrollListView nonScrollListView;

    public SpinnerClickListener(NonScrollListView nonScrollListView){
         this.nonScrollListView = nonScrollListView;
    }

    @Override
    public void onClick(View v) {
        int buttonCount = nonScrollListView.getCounter();
        if (buttonCount == 1) {
            nonScrollListView.setCounter(buttonCount - 1);
            nonScrollListView.setVisibility(View.GONE);
        } else {
            // From the usual 0 this gives 1, so the next tap takes the hiding branch.
            nonScrollListView.setCounter(++buttonCount);
            nonScrollListView.setVisibility(View.VISIBLE);
        }
    }
}
