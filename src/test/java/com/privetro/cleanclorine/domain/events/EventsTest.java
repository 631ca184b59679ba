/*
 * Checks the Evaporate, Concentrate, Dilute and GettingMethodsDescription operations on Solutions
 * built from a map of known Variables, letting the Solution derive the rest. Masses are in
 * kilograms and molecular masses in kilograms per mole. The event methods return a Solution and,
 * as the first test checks, leave their argument as it was. That lets later checks reuse one input
 * such as brine or dense.
 */
package com.privetro.cleanclorine.domain.events;

import com.privetro.cleanclorine.domain.solution.Solution;
import com.privetro.cleanclorine.domain.solution.Variables;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class EventsTest {

    /** 10 g of substance (58.44 g/mol) in 100 g of solution. */
    private static Solution salt() {
        Map<Variables, Double> data = new HashMap<>();
        data.put(Variables.SUBSTANCE_MOLECULAR_MASS, 0.05844);
        data.put(Variables.SUBSTANCE_MASS, 0.01);
        data.put(Variables.SOLUTION_MASS, 0.1);
        return new Solution(data);
    }

    @Test
    public void evaporateTakesSolventByMassVolumeOrAmount() throws CloneNotSupportedException {
        Solution solution = salt();
        Solution byMass = Evaporate.subtractMass(solution, 0.02);
        // The solvent mass starts at 0.1 − 0.01 = 0.09 kg and loses 0.02. Omega is then 0.01 /
        // 0.08 = 0.125.
        assertEquals(0.07, byMass.getSolventMass(), 1e-9);
        assertEquals(0.08, byMass.getSolutionMass(), 1e-9);
        assertEquals(0.125, byMass.getOmega(), 1e-9);
        assertEquals(0.09, solution.getSolventMass(), 1e-9);

        // No density is given, yet removing 0.02 of volume gives the same masses as removing 0.02
        // kg.
        Solution byVolume = Evaporate.subtractVolume(salt(), 0.02);
        assertEquals(0.07, byVolume.getSolventMass(), 1e-9);
        assertEquals(0.08, byVolume.getSolutionMass(), 1e-9);

        Solution byAmount = Evaporate.subtractAmount(salt(), 1);
        // The test expects one mole of solvent to weigh 0.01801528 kg when no solvent molecular
        // mass is given, taken off both solvent and solution mass.
        assertEquals(0.09 - 0.01801528, byAmount.getSolventMass(), 1e-9);
        assertEquals(0.1 - 0.01801528, byAmount.getSolutionMass(), 1e-9);
    }

    @Test
    public void concentrateAddsSubstanceByMassAmountOrEquivalentAmount() throws CloneNotSupportedException {
        Solution byMass = Concentrate.addSubMass(salt(), 0.005);
        assertEquals(0.015, byMass.getSubstanceMass(), 1e-9);
        assertEquals(0.105, byMass.getSolutionMass(), 1e-9);
        // Adding 0.005 kg raises substance and solution mass by that much while the solvent stays
        // at 0.09 kg.
        assertEquals(0.09, byMass.getSolventMass(), 1e-9);

        Solution byAmount = Concentrate.addSubAmount(salt(), 0.1);
        // The original 0.01 / 0.05844 ≈ 0.1711 mol plus 0.1 mol added. The added 0.1 × 0.05844 =
        // 0.005844 kg gives 0.015844 kg of substance.
        assertEquals(0.01 / 0.05844 + 0.1, byAmount.getSubstanceAmount(), 1e-9);
        assertEquals(0.015844, byAmount.getSubstanceMass(), 1e-9);
        assertEquals(0.105844, byAmount.getSolutionMass(), 1e-9);

        Solution twoEquivalents = salt();
        twoEquivalents.setZ(2);
        twoEquivalents.calc();
        // 0.2 equivalents at z = 2 are 0.1 mol, so the expected masses match the addSubAmount
        // case.
        Solution byEquivalent = Concentrate.addSubEqAmount(twoEquivalents, 0.2);
        assertEquals(0.015844, byEquivalent.getSubstanceMass(), 1e-9);
        assertEquals(0.105844, byEquivalent.getSolutionMass(), 1e-9);
    }

    @Test
    public void concentrateAddsOnlyTheNewSubstanceToTheSolutionMass() throws CloneNotSupportedException {
        // 1 mol/L of substance (58.44 g/mol, z = 2) in 1 L of solution weighing 1.04 kg.
        Map<Variables, Double> data = new HashMap<>();
        data.put(Variables.SUBSTANCE_MOLECULAR_MASS, 0.05844);
        data.put(Variables.Z, 2d);
        data.put(Variables.MOLAR_CONCENTRATION, 1d);
        data.put(Variables.SOLUTION_VOLUME, 1d);
        data.put(Variables.SOLUTION_DENSITY, 1.04);
        Solution brine = new Solution(data);

        Solution byAmount = Concentrate.addSubAmount(brine, 0.1);
        // 1 L at density 1.04 weighs 1.04 kg with 0.05844 kg of substance. Adding 0.1 mol
        // (0.005844 kg) gives 1.045844 kg in a volume the expected density shows is still 1 L, and
        // omega (0.05844 + 0.005844) / 1.045844.
        assertEquals(1.045844, byAmount.getSolutionDensity(), 1e-9);
        assertEquals(0.064284 / 1.045844, byAmount.getOmega(), 1e-9);

        // The same increase is reached through 0.2 equivalents at z = 2.
        Solution byEquivalent = Concentrate.addSubEqAmount(brine, 0.2);
        assertEquals(1.045844, byEquivalent.getSolutionDensity(), 1e-9);
        assertEquals(0.064284 / 1.045844, byEquivalent.getOmega(), 1e-9);
    }

    @Test
    public void evaporateAndDiluteKeepTheSolventDensity() throws CloneNotSupportedException {
        // 1.2 kg of solvent of density 1.2 (1 L) with 0.1 kg of substance.
        Map<Variables, Double> data = new HashMap<>();
        data.put(Variables.SOLVENT_MASS, 1.2);
        data.put(Variables.SOLVENT_DENSITY, 1.2);
        data.put(Variables.SUBSTANCE_MASS, 0.1);
        Solution dense = new Solution(data);

        Solution byVolume = Evaporate.subtractVolume(dense, 0.5);
        // 0.5 L of solvent at density 1.2 is 0.6 kg, leaving 0.6 of the 1.2 kg. The solution keeps
        // its 0.1 kg of substance.
        assertEquals(0.6, byVolume.getSolventMass(), 1e-9);
        assertEquals(0.7, byVolume.getSolutionMass(), 1e-9);
        assertEquals(1.2, byVolume.getSolventDensity(), 1e-9);

        Solution byMass = Evaporate.subtractMass(dense, 0.6);
        // Taking 0.6 kg leaves 0.6 kg, which at the kept density of 1.2 is 0.5 L.
        assertEquals(0.5, byMass.getSolventVolume(), 1e-9);
        assertEquals(1.2, byMass.getSolventDensity(), 1e-9);
        Solution evaporatedByAmount = Evaporate.subtractAmount(dense, 1);
        // The amount case divides the remaining solvent mass by the same density of 1.2.
        assertEquals((1.2 - 0.01801528) / 1.2, evaporatedByAmount.getSolventVolume(), 1e-9);

        Solution dilutedByMass = Dilute.addMass(dense, 0.6);
        // 1.2 + 0.6 = 1.8 kg at density 1.2 is 1.5 L.
        assertEquals(1.5, dilutedByMass.getSolventVolume(), 1e-9);
        assertEquals(1.2, dilutedByMass.getSolventDensity(), 1e-9);
        Solution dilutedByAmount = Dilute.addAmount(dense, 1);
        assertEquals((1.2 + 0.01801528) / 1.2, dilutedByAmount.getSolventVolume(), 1e-9);
    }

    @Test
    public void diluteAddsSolventToAKnownOrAnUnknownSolvent() throws CloneNotSupportedException {
        Solution byMass = Dilute.addMass(salt(), 0.1);
        assertEquals(0.19, byMass.getSolventMass(), 1e-9);
        assertEquals(0.2, byMass.getSolutionMass(), 1e-9);
        assertEquals(0.05, byMass.getOmega(), 1e-9);

        Solution byVolume = Dilute.addVolume(salt(), 0.1);
        assertEquals(0.19, byVolume.getSolventMass(), 1e-9);
        assertEquals(0.2, byVolume.getSolutionMass(), 1e-9);

        Solution byAmount = Dilute.addAmount(salt(), 1);
        assertEquals(0.09 + 0.01801528, byAmount.getSolventMass(), 1e-9);

        // Only the molar concentration is known: the solution volume grows instead.
        Map<Variables, Double> data = new HashMap<>();
        data.put(Variables.MOLAR_CONCENTRATION, 1d);
        data.put(Variables.SOLUTION_VOLUME, 1d);
        // The substance amount stays at 1 × 1 = 1 mol, so doubling the volume to 2 halves the
        // concentration.
        Solution unknownSolvent = Dilute.addVolume(new Solution(data), 1);
        assertEquals(2, unknownSolvent.getSolutionVolume(), 1e-9);
        assertEquals(0.5, unknownSolvent.getMolarConcentration(), 1e-9);
    }

    @Test
    public void gettingMethodsDescriptionCopiesOnlyUnknownSharedValues() {
        Solution original = salt();
        Solution added = new Solution(new HashMap<>());
        added.setZ(2);
        added.setSubstanceMass(0.5);

        // Each side's unknowns are filled from the other. The added solution takes the original's
        // solvent mass and the original takes z, while masses known on both sides keep their own
        // values.
        new GettingMethodsDescription().addingSubstance(original, added);

        assertEquals(0.09, added.getSolventMass(), 1e-9);
        assertEquals(2, original.getZ(), 0);
        assertEquals(0.5, added.getSubstanceMass(), 0);
        assertEquals(0.01, original.getSubstanceMass(), 1e-9);
        // The substance amount is not copied, so it stays 0 here even though the original derives
        // one.
        assertEquals(0, added.getSubstanceAmount(), 0);
    }
}
