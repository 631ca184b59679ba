/*
 * Construction alone does the mixing. The inherited constructor weights titre by solution volume
 * and writes back whichever of the three titres is unknown.
 */
package com.privetro.cleanclorine.domain.concentrationCalculations;

import com.privetro.cleanclorine.domain.solution.Solution;

/**
 * Titre on mixing, weighted by solution volume (volumes add, as in MixingSteps).
 */
public class Titre extends MixedConcentration {

    public Titre(Solution first, Solution second, Solution mixture) {
        super(first, second, mixture);
    }

    @Override
    double weight(Solution solution) {
        return solution.getSolutionVolume();
    }

    @Override
    double value(Solution solution) {
        // Titre times volume is substance mass, and substance mass adds on mixing, so a
        // volume-weighted mean holds it.
        return solution.getTiter();
    }

    @Override
    void setValue(Solution solution, double value) {
        solution.setTiter(value);
    }
}
