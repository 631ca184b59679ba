/*
 * Builds a diluted copy of a Solution by adding solvent, given as a mass, a volume or an amount.
 * Each method works on first.clone() and runs calc() beforehand if the solvent quantity it needs
 * is zero. It adds to that quantity and zeroes a dependent value so calc() rebuilds it. When
 * substance mass is known, it resets solution mass to solvent plus substance mass.
 */
package com.privetro.cleanclorine.domain.events;

import com.privetro.cleanclorine.domain.solution.Solution;

public class Dilute {
    public static Solution addMass(Solution first, double queriedMass) throws CloneNotSupportedException {
        Solution dilutedSolution=(Solution) first.clone();
        if (dilutedSolution.getSolventMass()==0) dilutedSolution.calc();
        if (dilutedSolution.getSolventMass()!=0) {
            dilutedSolution.setSolventMass(dilutedSolution.getSolventMass() + queriedMass);
            // The old volume is dropped, so that calc() derives it from the new mass and the density.
            dilutedSolution.setSolventVolume(0);
            dilutedSolution.calc();
            if (dilutedSolution.getSubstanceMass() != 0) {
                // Example: solvent 90 and substance 10, plus 50, give solvent 140 and solution
                // 150.
                dilutedSolution.setSolutionMass(dilutedSolution.getSolventMass() + dilutedSolution.getSubstanceMass());
                dilutedSolution.calc();
            }
        }else if (dilutedSolution.getSolventMass()==0){
            dilutedSolution.setSolutionMass(dilutedSolution.getSolutionMass() + queriedMass);
            dilutedSolution.setMolarConcentration(0);
        }
        dilutedSolution.calc();
        return dilutedSolution;
    }

    public static Solution addVolume(Solution first, double queriedVolume) throws CloneNotSupportedException {
        Solution dilutedSolution=(Solution) first.clone();
        if (dilutedSolution.getSolventVolume()==0){
            // Density is set to 1 whenever the solvent volume is zero, replacing any stored
            // density.
            dilutedSolution.setSolventDensity(1);
            dilutedSolution.calc();
        }
        if (dilutedSolution.getSolventVolume()!=0) {
            dilutedSolution.setSolventVolume(dilutedSolution.getSolventVolume() + queriedVolume);
            // Zeroing the solvent mass leaves calc() to set it from the new volume, the same way
            // addMass zeroes the volume.
            dilutedSolution.setSolventMass(0);
            dilutedSolution.calc();
            if (dilutedSolution.getSubstanceMass() != 0) {
                dilutedSolution.setSolutionMass(dilutedSolution.getSolventMass() + dilutedSolution.getSubstanceMass());
                dilutedSolution.calc();
            }
        }else if (dilutedSolution.getSolventVolume()==0){
            // If even calc() gave no solvent volume, the volume is added to the solution volume
            // instead, and the molar concentration is cleared.
            dilutedSolution.setSolutionVolume(dilutedSolution.getSolutionVolume() + queriedVolume);
            dilutedSolution.setMolarConcentration(0);
            dilutedSolution.calc();
        }
        dilutedSolution.calc();
        return dilutedSolution;
    }

    public static Solution addAmount(Solution first, double queriedAmount) throws CloneNotSupportedException {
        Solution dilutedSolution=(Solution) first.clone();
        if (dilutedSolution.getSolventAmount()==0){
            // The fixed solvent molecular mass is set only when the amount is zero; a nonzero
            // amount keeps whatever molecular mass is stored.
            dilutedSolution.setSolventMolecularMass(0.01801528);
            dilutedSolution.calc();
        }
        dilutedSolution.setSolventAmount(dilutedSolution.getSolventAmount()+queriedAmount);
        // Example with the fixed value: amount 2 plus 1 gives a solvent mass of 3 × 0.01801528 =
        // 0.05404584.
        dilutedSolution.setSolventMass(dilutedSolution.getSolventAmount()*dilutedSolution.getSolventMolecularMass());
        dilutedSolution.setSolventVolume(0);
        dilutedSolution.calc();
        // Only the setter below is conditional; the calc() after it always runs.
        if (dilutedSolution.getSubstanceMass()!=0)
            dilutedSolution.setSolutionMass(dilutedSolution.getSolventMass()+dilutedSolution.getSubstanceMass());
        dilutedSolution.calc();
        return dilutedSolution;
    }
}
