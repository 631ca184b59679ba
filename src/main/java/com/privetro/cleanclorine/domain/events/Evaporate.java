package com.privetro.cleanclorine.domain.events;

import com.privetro.cleanclorine.domain.solution.Solution;

public class Evaporate {

    /**
     * Returns a changed clone, and only solvent is removed. Nothing checks the result against
     * zero, so removing more than is present leaves a negative solvent mass.
     */
    public static Solution subtractMass(Solution first, double queriedMass) throws CloneNotSupportedException {
        Solution evaporatedSolution=(Solution) first.clone();
        if(evaporatedSolution.getSolventMass()==0) evaporatedSolution.calc();
        evaporatedSolution.setSolventMass(evaporatedSolution.getSolventMass()-queriedMass);
        // The old volume is dropped, so that calc() derives it from the new mass and the density.
        evaporatedSolution.setSolventVolume(0);
        if (evaporatedSolution.getSubstanceMass()!=0)
            evaporatedSolution.setSolutionMass(evaporatedSolution.getSolventMass()+evaporatedSolution.getSubstanceMass());
        evaporatedSolution.calc();
        return evaporatedSolution;
    }
   public static Solution subtractVolume(Solution first, double queriedVolume) throws CloneNotSupportedException {
       Solution evaporatedSolution=(Solution) first.clone();
       // Density 1 is set only when the volume or the density is zero, so that calc() can derive
       // the volume from the solvent mass, as in Dilute. Below, solvent mass follows from the
       // volume and the density.
       if(evaporatedSolution.getSolventVolume()==0||evaporatedSolution.getSolventDensity()==0){
           evaporatedSolution.setSolventDensity(1);
           evaporatedSolution.calc();
       }
       evaporatedSolution.setSolventVolume(evaporatedSolution.getSolventVolume()-queriedVolume);
       evaporatedSolution.setSolventMass(evaporatedSolution.getSolventVolume()*evaporatedSolution.getSolventDensity());
       if (evaporatedSolution.getSubstanceMass()!=0)
           evaporatedSolution.setSolutionMass(evaporatedSolution.getSolventMass()+evaporatedSolution.getSubstanceMass());
       evaporatedSolution.calc();
        return evaporatedSolution;
    }

    public static Solution subtractAmount(Solution first, double queriedAmount) throws CloneNotSupportedException {
        Solution evaporatedSolution=(Solution) first.clone();
        // Same fixed solvent molecular mass as in Dilute, set only when the amount is zero, so
        // that calc() can derive the amount from the solvent mass.
        if(evaporatedSolution.getSolventAmount()==0){
            evaporatedSolution.setSolventMolecularMass(0.01801528);
            evaporatedSolution.calc();
        }
        evaporatedSolution.setSolventAmount(evaporatedSolution.getSolventAmount()-queriedAmount);
        // E.g. an amount of 10 minus 4 leaves 6, so the mass is 6 × 0.01801528 = 0.10809168.
        evaporatedSolution.setSolventMass(evaporatedSolution.getSolventAmount()*evaporatedSolution.getSolventMolecularMass());
        evaporatedSolution.setSolventVolume(0);
        if(evaporatedSolution.getSubstanceMass()!=0)
            evaporatedSolution.setSolutionMass(evaporatedSolution.getSolventMass()+evaporatedSolution.getSubstanceMass());
        evaporatedSolution.calc();
        return evaporatedSolution;
    }
}
