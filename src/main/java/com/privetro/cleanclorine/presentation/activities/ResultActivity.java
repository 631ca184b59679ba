/*
 * Supplies a new ResultFragment; BaseFragment.invokeResultFragment starts this activity with the
 * new Solution in its extras.
 */
package com.privetro.cleanclorine.presentation.activities;

import androidx.fragment.app.Fragment;

import com.privetro.cleanclorine.presentation.fragments.ResultFragment;

public class ResultActivity extends MainActivity {

    @Override
    protected Fragment getFragment() {
        return ResultFragment.newInstance();
    }
}
