/*
 * Construction alone does the mixing. The inherited constructor reads solution volume as the
 * weight and molar concentration as the value, then writes any unknown value back through
 * setMolarConcentration.
 */
package com.privetro.cleanclorine.domain.concentrationCalculations;

import com.privetro.cleanclorine.domain.solution.Solution;

/**
 * Molar concentration on mixing, weighted by solution volume (volumes add, as in MixingSteps).
 */
public class MolarConcentration extends MixedConcentration {

    public MolarConcentration(Solution first, Solution second, Solution mixture) {
        super(first, second, mixture);
    }

    @Override
    double weight(Solution solution) {
        // A volume of zero or below counts as unknown, so the base derives it from the other two
        // volumes or writes nothing.
        return solution.getSolutionVolume();
    }

    @Override
    double value(Solution solution) {
        return solution.getMolarConcentration();
    }

    @Override
    void setValue(Solution solution, double value) {
        solution.setMolarConcentration(value);
    }
}
