/*
 * Construction alone does the mixing. The inherited constructor weights normal concentration by
 * solution volume and writes an unknown value back into whichever of the three solutions lacks it.
 */
package com.privetro.cleanclorine.domain.concentrationCalculations;

import com.privetro.cleanclorine.domain.solution.Solution;

/**
 * Normal concentration on mixing, weighted by solution volume (volumes add, as in MixingSteps).
 */
public class NormalConcentration extends MixedConcentration {

    public NormalConcentration(Solution first, Solution second, Solution mixture) {
        super(first, second, mixture);
    }

    @Override
    double weight(Solution solution) {
        return solution.getSolutionVolume();
    }

    @Override
    double value(Solution solution) {
        // Normal concentration counts equivalents per litre, so equivalents add on mixing just as
        // moles do for molar concentration.
        return solution.getNormalConcentration();
    }

    @Override
    void setValue(Solution solution, double value) {
        solution.setNormalConcentration(value);
    }
}
