/*
 * Supplies a new ConcentrateFragment, which MainActivity puts in its frame container and on the
 * back stack when first created.
 */
package com.privetro.cleanclorine.presentation.activities;

import androidx.fragment.app.Fragment;

import com.privetro.cleanclorine.presentation.fragments.ConcentrateFragment;

public class ConcentrateActivity extends MainActivity {

    @Override
    protected Fragment getFragment() {
        return ConcentrateFragment.newInstance();
    }
}
