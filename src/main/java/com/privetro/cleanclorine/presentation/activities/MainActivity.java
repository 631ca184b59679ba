/*
 * Base for the screen activities: each subclass returns its fragment from getFragment. onCreate
 * inflates content_first and puts that fragment into the frame container as a back-stack entry.
 * The transaction runs only when there is no saved state, because after recreation the fragment
 * manager restores the fragment already in the frame. A back press first decrements a
 * SolutionFragment's counter and clears its adapter data, then either pops the stack or finishes.
 */
package com.privetro.cleanclorine.presentation.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.privetro.cleanclorine.R;
import com.privetro.cleanclorine.presentation.fragments.SolutionFragment;

public abstract class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_first);

        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.replace(R.id.frame, getFragment())
                    .addToBackStack(getFragment().getClass().getSimpleName())
                    .commit();
        }
    }

    @Override
    public void onBackPressed() { //  реализация счетчика, который уменьшается при нажатии кнопки «назад»

        FragmentManager fragmentManager = getSupportFragmentManager();  //получаем доступ к фрагментам
        Fragment fragment = fragmentManager.findFragmentById(R.id.frame);

        if (fragment instanceof SolutionFragment) {
            ((SolutionFragment) fragment).setCounter(((SolutionFragment) fragment).getCounter() - 1);
            ((SolutionFragment) fragment).getSolutionFragmentAdapter().getData().clear();
        }
        // The first fragment is itself a back-stack entry, so popping it would leave the frame
        // empty; at a count of 1 the activity closes instead.
        if (fragmentManager.getBackStackEntryCount() == 1) { //если фрагментов всего 1, то закрываем активити.
            finish();
        } else {
            fragmentManager.popBackStack();
        }
    }

    protected abstract Fragment getFragment();
}
