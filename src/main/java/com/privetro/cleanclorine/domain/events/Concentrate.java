/*
 * Builds a more concentrated copy of a Solution by adding solute, given as a mass, an amount or an
 * equivalent amount. Each method works on the object from first.clone(), updates substance and
 * solution mass by hand, then calls calc() on that object to fill the rest and returns it.
 */
package com.privetro.cleanclorine.domain.events;

import com.privetro.cleanclorine.domain.solution.Solution;

public class Concentrate {
    public static Solution addSubMass(Solution first, double queriedSubstanceMass) throws CloneNotSupportedException {
        Solution concentratedSolution=(Solution) first.clone();
        concentratedSolution.setSubstanceMass(concentratedSolution.getSubstanceMass()+queriedSubstanceMass);
        concentratedSolution.setSolutionMass(concentratedSolution.getSolutionMass()+queriedSubstanceMass);
        // Solvent mass is the difference, so for a consistent input it stays the same: substance
        // 10 and solution 100, plus 5, give substance 15, solution 105 and solvent 90.
        concentratedSolution.setSolventMass(concentratedSolution.getSolutionMass()-concentratedSolution.getSubstanceMass());
        concentratedSolution.calc();
        return concentratedSolution;
    }

    public static Solution addSubAmount(Solution first, double queriedSubstanceAmount) throws CloneNotSupportedException {
        Solution concentratedSolution=(Solution) first.clone();
        // calc() runs first only when the stored amount is zero, so a nonzero stored amount is
        // used as it is.
        if (concentratedSolution.getSubstanceAmount()==0)concentratedSolution.calc();
        concentratedSolution.setSubstanceAmount(concentratedSolution.getSubstanceAmount()+queriedSubstanceAmount);
        // Mass follows from the new total amount: molecular mass 40 and amount 0.5 plus 0.25 give
        // substance mass 30, while solution mass grows only by 0.25 × 40 = 10.
        concentratedSolution.setSubstanceMass(concentratedSolution.getSubstanceMolecularMass()*concentratedSolution.getSubstanceAmount());
        concentratedSolution.setSolutionMass(queriedSubstanceAmount*concentratedSolution.getSubstanceMolecularMass()+concentratedSolution.getSolutionMass());
        concentratedSolution.calc();
        return concentratedSolution;
    }

    public static Solution addSubEqAmount(Solution first, double queriedSubstanceEquivalentAmount) throws CloneNotSupportedException {
        Solution concentratedSolution =(Solution) first.clone();
        if (concentratedSolution.getSubstanceEquivalentAmount()==0)concentratedSolution.calc();
        concentratedSolution.setSubstanceEquivalentAmount(concentratedSolution.getSubstanceEquivalentAmount()+queriedSubstanceEquivalentAmount);
        // Same steps as addSubAmount, using the equivalent molecular mass and the equivalent
        // amount.
        concentratedSolution.setSubstanceMass(concentratedSolution.getSubstanceEquivalentMolecularMass()*concentratedSolution.getSubstanceEquivalentAmount());
        concentratedSolution.setSolutionMass(queriedSubstanceEquivalentAmount*concentratedSolution.getSubstanceEquivalentMolecularMass()+concentratedSolution.getSolutionMass());
        concentratedSolution.calc();
        return concentratedSolution;
    }
}
