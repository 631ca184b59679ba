/*
 * Supplies a new SolutionFragment, the screen SplashActivity opens at launch; MainActivity resets
 * its counter on back.
 */
package com.privetro.cleanclorine.presentation.activities;

import androidx.fragment.app.Fragment;

import com.privetro.cleanclorine.presentation.fragments.SolutionFragment;

public class SolutionActivity extends MainActivity{

    @Override
    protected Fragment getFragment() {
        return SolutionFragment.newInstance();
    }
}
