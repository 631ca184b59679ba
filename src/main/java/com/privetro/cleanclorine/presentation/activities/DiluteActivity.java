/*
 * Supplies a new DiluteFragment for MainActivity to put in its frame container and on the back
 * stack.
 */
package com.privetro.cleanclorine.presentation.activities;

import androidx.fragment.app.Fragment;

import com.privetro.cleanclorine.presentation.fragments.DiluteFragment;

public class DiluteActivity extends MainActivity {

    @Override
    protected Fragment getFragment() {
        return DiluteFragment.newInstance();
    }        
}
