/*
 * Supplies the three hooks that the inherited constructor calls. Creating an instance therefore
 * runs the whole mixing at once and writes any unknown molal concentration straight into the
 * passed solutions.
 */
package com.privetro.cleanclorine.domain.concentrationCalculations;

import com.privetro.cleanclorine.domain.solution.Solution;

/**
 * Molal concentration on mixing, weighted by solvent mass.
 */
public class MolalConcentration extends MixedConcentration {

    public MolalConcentration(Solution first, Solution second, Solution mixture) {
        super(first, second, mixture);
    }

    @Override
    double weight(Solution solution) {
        // Molality counts moles per kilogram of solvent, so solvent mass is the quantity that adds
        // up on mixing.
        return solution.getSolventMass();
    }

    @Override
    double value(Solution solution) {
        return solution.getMolalConcentration();
    }

    @Override
    void setValue(Solution solution, double value) {
        solution.setMolalConcentration(value);
    }
}
