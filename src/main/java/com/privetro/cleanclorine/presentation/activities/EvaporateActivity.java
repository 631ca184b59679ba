/*
 * Supplies a new EvaporateFragment for MainActivity to put in its frame container and on the back
 * stack.
 */
package com.privetro.cleanclorine.presentation.activities;

import androidx.fragment.app.Fragment;

import com.privetro.cleanclorine.presentation.fragments.EvaporateFragment;

public class EvaporateActivity extends MainActivity {

    @Override
    protected Fragment getFragment() {
        return EvaporateFragment.newInstance();
    }
}
