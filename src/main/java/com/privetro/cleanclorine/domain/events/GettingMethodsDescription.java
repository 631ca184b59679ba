/*
 * Reconciles a pair of Solutions field by field: for each listed field, a zero or negative value
 * on one side is replaced by the positive value from the other side. Each of the three methods
 * reads both values into locals, then runs two mutually exclusive checks, so at most one side
 * changes per field. Both arguments are mutated in place. When both sides are positive they are
 * kept even if they differ, and when both are zero or negative nothing changes. No calc() is run
 * here, so values that depend on a copied field are not refreshed.
 */
package com.privetro.cleanclorine.domain.events;

import com.privetro.cleanclorine.domain.solution.Solution;

public class GettingMethodsDescription {
    /**
     * Copies solvent values, solution volume and the substance's molecular data between the two
     * Solutions. It never copies substance mass, substance amount or equivalent amount, so each
     * side keeps its own solute quantity.
     */
    public void addingSubstance(Solution originalSolution, Solution addedSubstance){
        // Example: original solvent mass 0 and added 80 set the original to 80; the second test
        // then fails because the added value is positive.
        double originalSolutionSolventMass= originalSolution.getSolventMass();
        double addedSubSolventMass= addedSubstance.getSolventMass();

        // Negative values count as missing, so an original of -5 with an added 80 is overwritten
        // with 80.
        if (originalSolutionSolventMass<=0&& addedSubSolventMass>0)
            originalSolution.setSolventMass(addedSubSolventMass);
        if (addedSubSolventMass<=0&& originalSolutionSolventMass>0)
            addedSubstance.setSolventMass(originalSolutionSolventMass);

        double originalSolutionSolutionVolume= originalSolution.getSolutionVolume();
        double addedSolutionSolutionVolume=addedSubstance.getSolutionVolume();

        // Solution volume is reconciled here and solvent volume separately further down, so a side
        // can receive one without the other.
        if(originalSolutionSolutionVolume<=0 && addedSolutionSolutionVolume>0)
            originalSolution.setSolutionVolume(addedSolutionSolutionVolume);
        if(addedSolutionSolutionVolume<=0&&originalSolutionSolutionVolume>0)
            addedSubstance.setSolutionVolume(originalSolutionSolutionVolume);

        // A side without a molecular mass takes the other's, so 0 and 40 end as 40 on both.
        double originalSolutionSubstanceMolecularMass=originalSolution.getSubstanceMolecularMass();
        double addedSolutionSubstanceMolecularMass=addedSubstance.getSubstanceMolecularMass();
        if(originalSolutionSubstanceMolecularMass<=0&&addedSolutionSubstanceMolecularMass>0)
            originalSolution.setSubstanceMolecularMass(addedSolutionSubstanceMolecularMass);
        if (addedSolutionSubstanceMolecularMass<=0&& originalSolutionSubstanceMolecularMass>0)
            addedSubstance.setSubstanceMolecularMass(originalSolutionSubstanceMolecularMass);

        // Z follows the same rule: 0 and 2 make both 2, while 1 and 2 stay 1 and 2.
        double originalZ=originalSolution.getZ();
        double addedZ=addedSubstance.getZ();
        if(originalZ<=0 && addedZ>0)
            originalSolution.setZ(addedZ);
        if(addedZ<=0&&originalZ>0)
            addedSubstance.setZ(originalZ);

        // The equivalent molecular mass is copied on its own, not derived from the molecular mass
        // and Z, so a side can receive it while keeping its own molecular mass.
        double originalSubstanceEquivalentMolecularMass=originalSolution.getSubstanceEquivalentMolecularMass();
        double addedSubstanceEquivalentMolecularMass=addedSubstance.getSubstanceEquivalentMolecularMass();
        if(originalSubstanceEquivalentMolecularMass<=0&&addedSubstanceEquivalentMolecularMass>0)
            originalSolution.setSubstanceEquivalentMolecularMass(addedSubstanceEquivalentMolecularMass);
        if(addedSubstanceEquivalentMolecularMass<=0&&originalSubstanceEquivalentMolecularMass>0)
            addedSubstance.setSubstanceEquivalentMolecularMass(originalSubstanceEquivalentMolecularMass);

        // Solvent molecular mass is reconciled before solvent amount, but nothing here recomputes
        // one from the other.
        double originalSolventMolecularMass=originalSolution.getSolventMolecularMass();
        double addedSolventMolecularMass=addedSubstance.getSolventMolecularMass();
        if (originalSolventMolecularMass<=0 && addedSolventMolecularMass>0)
            originalSolution.setSolventMolecularMass(addedSolventMolecularMass);
        if (addedSolventMolecularMass<=0 && originalSolventMolecularMass>0)
            addedSubstance.setSolventMolecularMass(originalSolventMolecularMass);

        // Solvent amount is copied as a plain number, so on the filled side it need not match that
        // side's solvent mass divided by its solvent molecular mass.
        double originalSolventAmount= originalSolution.getSolventAmount();
        double addedSolventAmount=addedSubstance.getSolventAmount();
        if(originalSolventAmount<=0&& addedSolventAmount>0)
            originalSolution.setSolventAmount(addedSolventAmount);
        if (addedSolventAmount<=0&&originalSolventAmount>0)
            addedSubstance.setSolventAmount(originalSolventAmount);

        // A side given a solvent volume by this step may still hold a solvent mass of its own from
        // before, and the two are not checked against each other.
        double originalSolventVolume= originalSolution.getSolventVolume();
        double addedSolventVolume= addedSubstance.getSolventVolume();
        if (originalSolventVolume<=0&& addedSolventVolume>0)
            originalSolution.setSolventVolume(addedSolventVolume);
        if (addedSolventVolume<=0 && originalSolventVolume>0)
            addedSubstance.setSolventVolume(originalSolventVolume);

        // Density is the last field reconciled: 0 and 1.2 end as 1.2 on both, while 1.0 and 1.2
        // are left as they are.
        double originalSolventDensity= originalSolution.getSolventDensity();
        double addedSolventDensity=addedSubstance.getSolventDensity();
        if (originalSolventDensity <= 0 && addedSolventDensity > 0)
            originalSolution.setSolventDensity(addedSolventDensity);
        if (addedSolventDensity <= 0 && originalSolventDensity > 0)
            addedSubstance.setSolventDensity(originalSolventDensity);

    }
    /**
     * dilute and evaporate reconcile the same eight fields in the same order: substance molecular
     * mass, mass, amount, Z, equivalent molecular mass, equivalent amount, solvent molecular mass
     * and solvent density. Solvent mass, volume and amount are left alone on both sides.
     */
    public void dilute(Solution originalSolution, Solution addedSubstance){
        double originalSubstanceMolecularMass=originalSolution.getSubstanceMolecularMass();
        double addedSubstanceSubstanceMolecularMass= addedSubstance.getSubstanceMolecularMass();
        if (originalSubstanceMolecularMass<=0&&addedSubstanceSubstanceMolecularMass>0)
            originalSolution.setSubstanceMolecularMass(addedSubstanceSubstanceMolecularMass);
        if(addedSubstanceSubstanceMolecularMass<=0&&originalSubstanceMolecularMass>0)
            addedSubstance.setSubstanceMolecularMass(originalSubstanceMolecularMass);

        // Unlike addingSubstance, substance mass is shared: original 0 and added 10 give 10 on
        // both.
        double originalSubstanceMass=originalSolution.getSubstanceMass();
        double addedSubstanceSubstanceMass= addedSubstance.getSubstanceMass();
        if (originalSubstanceMass<=0&&addedSubstanceSubstanceMass>0)
            originalSolution.setSubstanceMass(addedSubstanceSubstanceMass);
        if (addedSubstanceSubstanceMass<=0&&originalSubstanceMass>0)
        addedSubstance.setSubstanceMass(originalSubstanceMass);

        // Amount is copied apart from mass, so a side can end with values that disagree: original
        // mass 10 and amount 0, with added mass 20 and amount 0.5, leave the original at mass 10
        // and amount 0.5.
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

        // The equivalent molecular mass is reconciled before the equivalent amount, but neither is
        // derived from the other here.
        double originalSubstanceEquivalentMolecularMass=originalSolution.getSubstanceEquivalentMolecularMass();
                double addedSubstanceSubstanceEquivalentMolecularMass= addedSubstance.getSubstanceEquivalentMolecularMass();
        if(originalSubstanceEquivalentMolecularMass<=0&&addedSubstanceSubstanceEquivalentMolecularMass>0)
            originalSolution.setSubstanceEquivalentMolecularMass(addedSubstanceSubstanceEquivalentMolecularMass);
        if (addedSubstanceSubstanceEquivalentMolecularMass<=0&&originalSubstanceEquivalentMolecularMass>0)
            addedSubstance.setSubstanceEquivalentMolecularMass(originalSubstanceEquivalentMolecularMass);

        // The equivalent amount follows the same copy rule as the amount and can likewise disagree
        // with the mass kept on that side.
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

        // Only density is shared on the solvent side, so each Solution keeps its own solvent
        // quantity.
        double originalSolventDensity=originalSolution.getSolventDensity();
        double addedSolventDensity= addedSubstance.getSolventDensity();
        if (originalSolventDensity<=0 && addedSolventDensity>0)
            originalSolution.setSolventDensity(addedSolventDensity);
        if (addedSolventDensity<=0 &&originalSolventDensity>0)
            addedSubstance.setSolventDensity(originalSolventDensity);
    }

    /**
     * Same checks in the same field order as dilute, with evaporatingSolution in the place of
     * originalSolution and derivedSolution in the place of addedSubstance.
     */
    public void evaporate(Solution evaporatingSolution, Solution derivedSolution){
        double evaporatingSolutionSubstanceMolecularMass=evaporatingSolution.getSubstanceMolecularMass();
        double derivedSolutionSubstanceMolecularMass= derivedSolution.getSubstanceMolecularMass();
        if (evaporatingSolutionSubstanceMolecularMass<=0 && derivedSolutionSubstanceMolecularMass>0)
            evaporatingSolution.setSubstanceMolecularMass(derivedSolutionSubstanceMolecularMass);
        if (derivedSolutionSubstanceMolecularMass<=0 && evaporatingSolutionSubstanceMolecularMass>0)
            derivedSolution.setSubstanceMolecularMass(evaporatingSolutionSubstanceMolecularMass);

        // A zero or negative substance mass on either side is filled from the other, so after this
        // step both hold the same solute mass whenever exactly one side had a positive value.
        double evaporatingSolutionSubstanceMass=evaporatingSolution.getSubstanceMass();
        double derivedSolutionSubstanceMass= derivedSolution.getSubstanceMass();
        if (evaporatingSolutionSubstanceMass<=0&& derivedSolutionSubstanceMass>0)
            evaporatingSolution.setSubstanceMass(derivedSolutionSubstanceMass);
        if (derivedSolutionSubstanceMass<=0&&evaporatingSolutionSubstanceMass>0)
            derivedSolution.setSubstanceMass(evaporatingSolutionSubstanceMass);

        // Substance amount is copied separately from substance mass, with the same chance of the
        // two disagreeing as in dilute.
        double evaporatingSolutionSubstanceAmount=evaporatingSolution.getSubstanceAmount();
        double derivedSolutionSubstanceAmount= derivedSolution.getSubstanceAmount();
        if (evaporatingSolutionSubstanceAmount<=0&&derivedSolutionSubstanceAmount>0)
            evaporatingSolution.setSubstanceAmount(derivedSolutionSubstanceAmount);
        if(derivedSolutionSubstanceAmount<=0&& evaporatingSolutionSubstanceAmount>0)
            derivedSolution.setSubstanceAmount(evaporatingSolutionSubstanceAmount);

        double evaporatingSolutionZ=evaporatingSolution.getZ();
                double derivedSolutionZ= derivedSolution.getZ();
        if (evaporatingSolutionZ<=0&& derivedSolutionZ>0)
            evaporatingSolution.setZ(derivedSolutionZ);
        if (derivedSolutionZ<=0&& evaporatingSolutionZ>0)
            derivedSolution.setZ(evaporatingSolutionZ);

        double evaporatingSolutionSubstanceEquivalentMolecularMass=evaporatingSolution.getSubstanceEquivalentMolecularMass();
        double derivedSolutionSubstanceEquivalentMolecularMass= derivedSolution.getSubstanceEquivalentMolecularMass();
        if(evaporatingSolutionSubstanceEquivalentMolecularMass<=0&& derivedSolutionSubstanceEquivalentMolecularMass>0)
            evaporatingSolution.setSubstanceEquivalentMolecularMass(derivedSolutionSubstanceEquivalentMolecularMass);
        if (derivedSolutionSubstanceEquivalentMolecularMass<=0&& evaporatingSolutionSubstanceEquivalentMolecularMass>0)
            derivedSolution.setSubstanceEquivalentMolecularMass(evaporatingSolutionSubstanceEquivalentMolecularMass);

        double evaporatingSolutionSubstanceEquivalentAmount=evaporatingSolution.getSubstanceEquivalentAmount();
        double derivedSolutionSubstanceEquivalentAmount=derivedSolution.getSubstanceEquivalentAmount();
        if(evaporatingSolutionSubstanceEquivalentAmount<=0&&derivedSolutionSubstanceEquivalentAmount>0)
            evaporatingSolution.setSubstanceEquivalentAmount(derivedSolutionSubstanceEquivalentAmount);
        if(derivedSolutionSubstanceEquivalentAmount<=0&&evaporatingSolutionSubstanceEquivalentAmount>0)
            derivedSolution.setSubstanceEquivalentAmount(evaporatingSolutionSubstanceEquivalentAmount);

        double evaporatingSolventMolecularMass=evaporatingSolution.getSolventMolecularMass();
                double derivedSolutionSolventMolecularMass= derivedSolution.getSolventMolecularMass();
        if (evaporatingSolventMolecularMass<=0&& derivedSolutionSolventMolecularMass>0)
            evaporatingSolution.setSolventMolecularMass(derivedSolutionSolventMolecularMass);
        if (derivedSolutionSolventMolecularMass<=0&& evaporatingSolventMolecularMass>0)
            derivedSolution.setSolventMolecularMass(evaporatingSolventMolecularMass);

        // Solvent density is shared as in dilute; solvent mass, volume and amount stay as they are
        // on both sides.
        double evaporatingSolventDensity=evaporatingSolution.getSolventDensity();
                double derivedSolutionSolventDensity= derivedSolution.getSolventDensity();
        if(evaporatingSolventDensity<=0&& derivedSolutionSolventDensity>0)
            evaporatingSolution.setSolventDensity(derivedSolutionSolventDensity);
        if(derivedSolutionSolventDensity<=0&& evaporatingSolventDensity>0)
            derivedSolution.setSolventDensity(evaporatingSolventDensity);

    }


}
