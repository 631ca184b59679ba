package com.privetro.cleanclorine.domain.events;

import com.privetro.cleanclorine.domain.solution.Solution;

/**
 * Fills gaps between two related Solutions. A field is copied from one to the other only when one
 * side is zero or negative and the other positive, so values ≤ 0 count as unknown. When both are
 * known, even if they differ, or both are unknown, nothing changes. Both arguments are changed in
 * place, and calc() is never called here.
 */
public class GettingMethodsDescription {
    /**
     * Used for adding substance. Solvent mass, amount, volume, density and molecular mass,
     * solution volume, substance and equivalent molecular masses and Z are shared. Substance mass
     * and amounts are not copied, so each side keeps its own.
     */
    public void addingSubstance(Solution originalSolution, Solution addedSubstance){
        // Both values are read before either write, so the two checks compare the original values
        // and at most one of them can fire.
        double originalSolutionSolventMass= originalSolution.getSolventMass();
        double addedSubSolventMass= addedSubstance.getSolventMass();

        if (originalSolutionSolventMass<=0&& addedSubSolventMass>0)
            originalSolution.setSolventMass(addedSubSolventMass);
        if (addedSubSolventMass<=0&& originalSolutionSolventMass>0)
            addedSubstance.setSolventMass(originalSolutionSolventMass);

        // Solution volume is shared here, but solution mass is not.
        double originalSolutionSolutionVolume= originalSolution.getSolutionVolume();
        double addedSolutionSolutionVolume=addedSubstance.getSolutionVolume();

        if(originalSolutionSolutionVolume<=0 && addedSolutionSolutionVolume>0)
            originalSolution.setSolutionVolume(addedSolutionSolutionVolume);
        if(addedSolutionSolutionVolume<=0&&originalSolutionSolutionVolume>0)
            addedSubstance.setSolutionVolume(originalSolutionSolutionVolume);

        double originalSolutionSubstanceMolecularMass=originalSolution.getSubstanceMolecularMass();
        double addedSolutionSubstanceMolecularMass=addedSubstance.getSubstanceMolecularMass();
        if(originalSolutionSubstanceMolecularMass<=0&&addedSolutionSubstanceMolecularMass>0)
            originalSolution.setSubstanceMolecularMass(addedSolutionSubstanceMolecularMass);
        if (addedSolutionSubstanceMolecularMass<=0&& originalSolutionSubstanceMolecularMass>0)
            addedSubstance.setSubstanceMolecularMass(originalSolutionSubstanceMolecularMass);

        double originalZ=originalSolution.getZ();
        double addedZ=addedSubstance.getZ();
        if(originalZ<=0 && addedZ>0)
            originalSolution.setZ(addedZ);
        if(addedZ<=0&&originalZ>0)
            addedSubstance.setZ(originalZ);

        double originalSubEqMolecularMAss=originalSolution.getSubstanceEquivalentMolecularMass();
        double addedSubstanceEqMolecularMassssss=addedSubstance.getSubstanceEquivalentMolecularMass();
        if(originalSubEqMolecularMAss<=0&&addedSubstanceEqMolecularMassssss>0)
            originalSolution.setSubstanceEquivalentMolecularMass(addedSubstanceEqMolecularMassssss);
        if(addedSubstanceEqMolecularMassssss<=0&&originalSubEqMolecularMAss>0)
            addedSubstance.setSubstanceEquivalentMolecularMass(originalSubEqMolecularMAss);

        double originalSolventMolecularMass=originalSolution.getSolventMolecularMass();
        double addedSolventMolecularMass=addedSubstance.getSolventMolecularMass();
        if (originalSolventMolecularMass<=0 && addedSolventMolecularMass>0)
            originalSolution.setSolventMolecularMass(addedSolventMolecularMass);
        if (addedSolventMolecularMass<=0 && originalSolventMolecularMass>0)
            addedSubstance.setSolventMolecularMass(originalSolventMolecularMass);

        double originalSolventAmount= originalSolution.getSolventAmount();
        double addedSolventAmount=addedSubstance.getSolventAmount();
        if(originalSolventAmount<=0&& addedSolventAmount>0)
            originalSolution.setSolventAmount(addedSolventAmount);
        if (addedSolventAmount<=0&&originalSolventAmount>0)
            addedSubstance.setSolventAmount(originalSolventAmount);

        double originalSolventVolume= originalSolution.getSolventVolume();
        double addedSolventVolume= addedSubstance.getSolventVolume();
        if (originalSolventVolume<=0&& addedSolventVolume>0)
            originalSolution.setSolventVolume(addedSolventVolume);
        if (addedSolventVolume<=0 && originalSolventVolume>0)
            addedSubstance.setSolventVolume(originalSolventVolume);

        double originalSolventDensity= originalSolution.getSolventDensity();
        double addedSolventDensity=addedSubstance.getSolventDensity();
        if (originalSolventDensity <= 0 && addedSolventDensity > 0)
            originalSolution.setSolventDensity(addedSolventDensity);
        if (addedSolventDensity <= 0 && originalSolventDensity > 0)
            addedSubstance.setSolventDensity(originalSolventDensity);

    }
    /**
     * Used for dilution. Substance mass, amount and equivalent amount, the molecular masses, Z and
     * solvent density are shared. Solvent mass, amount and volume and the solution totals are
     * never copied, so each side keeps its own.
     */
    public void dilute(Solution originalSolution, Solution addedSubstance){
        double originalSubstanceMolecularMass=originalSolution.getSubstanceMolecularMass();
        double addedSubstanceSubstanceMolecularMass= addedSubstance.getSubstanceMolecularMass();
        if (originalSubstanceMolecularMass<=0&&addedSubstanceSubstanceMolecularMass>0)
            originalSolution.setSubstanceMolecularMass(addedSubstanceSubstanceMolecularMass);
        if(addedSubstanceSubstanceMolecularMass<=0&&originalSubstanceMolecularMass>0)
            addedSubstance.setSubstanceMolecularMass(originalSubstanceMolecularMass);

        // Copying substance mass matches a dilution leaving the substance itself unchanged.
        double originalSubstanceMass=originalSolution.getSubstanceMass();
        double addedSubstanceSubstanceMAss= addedSubstance.getSubstanceMass();
        if (originalSubstanceMass<=0&&addedSubstanceSubstanceMAss>0)
            originalSolution.setSubstanceMass(addedSubstanceSubstanceMAss);
        if (addedSubstanceSubstanceMAss<=0&&originalSubstanceMass>0)
        addedSubstance.setSubstanceMass(originalSubstanceMass);

        double originalSubstanceAmount=originalSolution.getSubstanceAmount();
        double addedSubstanceSubstanceAmount= addedSubstance.getSubstanceAmount();
        if(originalSubstanceAmount<=0&&addedSubstanceSubstanceAmount>0)
            originalSolution.setSubstanceAmount(addedSubstanceSubstanceAmount);
        if (addedSubstanceSubstanceAmount<=0&&originalSubstanceAmount>0)
            addedSubstance.setSubstanceAmount(originalSubstanceAmount);

        double originalZ= originalSolution.getZ();
        double addedZ=addedSubstance.getZ();
        if (originalZ<=0&&addedZ>0)
            originalSolution.setZ(addedZ);
        if(addedZ<=0&&originalZ>0)
            addedSubstance.setZ(originalZ);

        double originalSubstanceEquivalentMolecularMass=originalSolution.getSubstanceEquivalentMolecularMass();
                double addedSubstanceSubstanceEquivalentMolecularMass= addedSubstance.getSubstanceEquivalentMolecularMass();
        if(originalSubstanceEquivalentMolecularMass<=0&&addedSubstanceSubstanceEquivalentMolecularMass>0)
            originalSolution.setSubstanceEquivalentMolecularMass(addedSubstanceSubstanceEquivalentMolecularMass);
        if (addedSubstanceSubstanceEquivalentMolecularMass<=0&&originalSubstanceEquivalentMolecularMass>0)
            addedSubstance.setSubstanceEquivalentMolecularMass(originalSubstanceEquivalentMolecularMass);

        double originalSubstanceEquivalentAmount=originalSolution.getSubstanceEquivalentAmount();
        double addedSubstanceSubstanceEquivalentAmount= addedSubstance.getSubstanceEquivalentAmount();
        if(originalSubstanceEquivalentAmount<=0&&addedSubstanceSubstanceEquivalentAmount>0)
            originalSolution.setSubstanceEquivalentAmount(addedSubstanceSubstanceEquivalentAmount);
        if (addedSubstanceSubstanceEquivalentAmount<=0&&originalSubstanceEquivalentAmount>0)
            addedSubstance.setSubstanceEquivalentAmount(originalSubstanceEquivalentAmount);

        double originalSolventMolecularMass=originalSolution.getSolventMolecularMass();
                double addedSolventMolecularMass= addedSubstance.getSolventMolecularMass();
        if (originalSolventMolecularMass<=0 &&addedSolventMolecularMass>0)
            originalSolution.setSolventMolecularMass(addedSolventMolecularMass);
        if(addedSolventMolecularMass<=0 &&originalSolventMolecularMass>0)
            addedSubstance.setSolventMolecularMass(originalSolventMolecularMass);

        double originalSolventDensity=originalSolution.getSolventDensity();
        double addedSolventDensity= addedSubstance.getSolventDensity();
        if (originalSolventDensity<=0 && addedSolventDensity>0)
            originalSolution.setSolventDensity(addedSolventDensity);
        if (addedSolventDensity<=0 &&originalSolventDensity>0)
            addedSubstance.setSolventDensity(originalSolventDensity);
    }

    /**
     * Shares the same fields as dilute(), in the same order. The second argument is filled just as
     * the first is.
     */
    public void evaporate(Solution evaporatingSolution, Solution deivatedSolution){
        double evaporatingSolutionSubstanceMolecularMassss=evaporatingSolution.getSubstanceMolecularMass();
        double deivatedSolutionSubstanceMolecularMass= deivatedSolution.getSubstanceMolecularMass();
        if (evaporatingSolutionSubstanceMolecularMassss<=0 && deivatedSolutionSubstanceMolecularMass>0)
            evaporatingSolution.setSubstanceMolecularMass(deivatedSolutionSubstanceMolecularMass);
        if (deivatedSolutionSubstanceMolecularMass<=0 && evaporatingSolutionSubstanceMolecularMassss>0)
            deivatedSolution.setSubstanceMolecularMass(evaporatingSolutionSubstanceMolecularMassss);

        // E.g. substance masses of 5 and 0 leave both at 5. Masses of 5 and 3 stay as they are.
        double evaporatingSolutionSubstanceMassssss=evaporatingSolution.getSubstanceMass();
        double deivatedSolutionSubstanceMassssss= deivatedSolution.getSubstanceMass();
        if (evaporatingSolutionSubstanceMassssss<=0&& deivatedSolutionSubstanceMassssss>0)
            evaporatingSolution.setSubstanceMass(deivatedSolutionSubstanceMassssss);
        if (deivatedSolutionSubstanceMassssss<=0&&evaporatingSolutionSubstanceMassssss>0)
            deivatedSolution.setSubstanceMass(evaporatingSolutionSubstanceMassssss);

        double evaporatingSolutionSubstanceAmountsss=evaporatingSolution.getSubstanceAmount();
        double deivatedSolutionSubstanceAmount= deivatedSolution.getSubstanceAmount();
        if (evaporatingSolutionSubstanceAmountsss<=0&&deivatedSolutionSubstanceAmount>0)
            evaporatingSolution.setSubstanceAmount(deivatedSolutionSubstanceAmount);
        if(deivatedSolutionSubstanceAmount<=0&& evaporatingSolutionSubstanceAmountsss>0)
            deivatedSolution.setSubstanceAmount(evaporatingSolutionSubstanceAmountsss);

        double evaporatingSolutionZ=evaporatingSolution.getZ();
                double deivatedSolutionZ= deivatedSolution.getZ();
        if (evaporatingSolutionZ<=0&& deivatedSolutionZ>0)
            evaporatingSolution.setZ(deivatedSolutionZ);
        if (deivatedSolutionZ<=0&& evaporatingSolutionZ>0)
            deivatedSolution.setZ(evaporatingSolutionZ);

        double evaporatingNewSubstanceEquivalentMolecularMass=evaporatingSolution.getSubstanceEquivalentMolecularMass();
        double deivatedSolutionNewMolecularMass= deivatedSolution.getSubstanceEquivalentMolecularMass();
        if(evaporatingNewSubstanceEquivalentMolecularMass<=0&& deivatedSolutionNewMolecularMass>0)
            evaporatingSolution.setSubstanceEquivalentMolecularMass(deivatedSolutionNewMolecularMass);
        if (deivatedSolutionNewMolecularMass<=0&& evaporatingNewSubstanceEquivalentMolecularMass>0)
            deivatedSolution.setSubstanceEquivalentMolecularMass(evaporatingNewSubstanceEquivalentMolecularMass);

        double evaporatingNewSubstanceEquivalentAmount=evaporatingSolution.getSubstanceEquivalentAmount();
        double deivatedSolutionNeSubstanceEquivalentAmount=deivatedSolution.getSubstanceEquivalentAmount();
        if(evaporatingNewSubstanceEquivalentAmount<=0&&deivatedSolutionNeSubstanceEquivalentAmount>0)
            evaporatingSolution.setSubstanceEquivalentAmount(deivatedSolutionNeSubstanceEquivalentAmount);
        if(deivatedSolutionNeSubstanceEquivalentAmount<=0&&evaporatingNewSubstanceEquivalentAmount>0)
            deivatedSolution.setSubstanceEquivalentAmount(evaporatingNewSubstanceEquivalentAmount);

        double evaporatingSolventMolecularMass=evaporatingSolution.getSolventMolecularMass();
                double presevedSolutionSolventMolecularMass= deivatedSolution.getSolventMolecularMass();
        if (evaporatingSolventMolecularMass<=0&& presevedSolutionSolventMolecularMass>0)
            evaporatingSolution.setSolventMolecularMass(presevedSolutionSolventMolecularMass);
        if (presevedSolutionSolventMolecularMass<=0&& evaporatingSolventMolecularMass>0)
            deivatedSolution.setSolventMolecularMass(evaporatingSolventMolecularMass);

        double evaporatingSolventDensity=evaporatingSolution.getSolventDensity();
                double deivatedSolutionSolventDensity= deivatedSolution.getSolventDensity();
        if(evaporatingSolventDensity<=0&& deivatedSolutionSolventDensity>0)
            evaporatingSolution.setSolventDensity(deivatedSolutionSolventDensity);
        if(deivatedSolutionSolventDensity<=0&& evaporatingSolventDensity>0)
            deivatedSolution.setSolventDensity(evaporatingSolventDensity);

    }


}
