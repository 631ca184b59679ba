/*
 * Construction alone does the mixing. The inherited constructor weights omega by solution mass and
 * writes back whichever of the three mass fractions is unknown.
 */
package com.privetro.cleanclorine.domain.concentrationCalculations;

import com.privetro.cleanclorine.domain.solution.Solution;

/**
 * Mass fraction on mixing, weighted by solution mass.
 */
public class Omega extends MixedConcentration {

    public Omega(Solution first, Solution second, Solution mixture) {
        super(first, second, mixture);
    }

    @Override
    double weight(Solution solution) {
        // Omega times solution mass is substance mass, so 0.1 × 0.1 kg plus 0.15 × 0.2 kg gives
        // 0.04 kg in 0.3 kg.
        return solution.getSolutionMass();
    }

    @Override
    double value(Solution solution) {
        return solution.getOmega();
    }

    @Override
    void setValue(Solution solution, double value) {
        solution.setOmega(value);
    }
}
