package com.privetro.cleanclorine.domain.concentrationCalculations;

import com.privetro.cleanclorine.domain.solution.Solution;

/**
 * Mole fraction on mixing, weighted by the total amount (substance and solvent), which is
 * unknown while either amount is.
 */
public class MoleFraction extends MixedConcentration {

    public MoleFraction(Solution first, Solution second, Solution mixture) {
        super(first, second, mixture);
    }

    @Override
    double weight(Solution solution) {
        return solution.getSubstanceAmount() > 0 && solution.getSolventAmount() > 0
                ? solution.getSubstanceAmount() + solution.getSolventAmount() : 0;
    }

    @Override
    double value(Solution solution) {
        return solution.getMoleFraction();
    }

    @Override
    void setValue(Solution solution, double value) {
        solution.setMoleFraction(value);
    }
}
