/*
 * Checks that a Solution built from a map of known Variables derives the remaining quantities in
 * both directions between masses and concentrations. It also checks that titre is kept in grams
 * per litre and that an impossible result stays unknown.
 */
package com.privetro.cleanclorine.domain.solution;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class SolutionTest {

    private static Solution solution(Variables[] keys, double... values) {
        Map<Variables, Double> data = new HashMap<>();
        for (int i = 0; i < keys.length; i++) data.put(keys[i], values[i]);
        return new Solution(data);
    }

    @Test
    public void derivesAmountsAndConcentrationsFromMassesAndDensity() {
        Solution s = solution(new Variables[]{Variables.SUBSTANCE_MOLECULAR_MASS, Variables.SUBSTANCE_MASS,
                Variables.SOLUTION_MASS, Variables.SOLUTION_DENSITY}, 0.05844, 0.01, 0.1, 1.07);

        // The expected values follow amount = mass / molecular mass and volume = mass / density.
        double amount = 0.01 / 0.05844;
        double volume = 0.1 / 1.07;
        assertEquals(amount, s.getSubstanceAmount(), 1e-9);
        assertEquals(0.09, s.getSolventMass(), 1e-9);
        assertEquals(0.1, s.getOmega(), 1e-9);
        assertEquals(volume, s.getSolutionVolume(), 1e-9);
        assertEquals(amount / volume, s.getMolarConcentration(), 1e-9);
        assertEquals(0.01 / volume, s.getTiter(), 1e-9);
        // Molality is the amount over the 0.1 − 0.01 = 0.09 kg of solvent.
        assertEquals(amount / 0.09, s.getMolalConcentration(), 1e-9);
        // The map ends with 20 entries, so derived values are stored in it alongside the four
        // given.
        assertEquals(20, s.getData().size());
    }

    @Test
    public void derivesAmountsBackFromConcentrationsAndFractions() {
        Solution s = solution(new Variables[]{Variables.MOLAR_CONCENTRATION, Variables.SOLUTION_VOLUME,
                Variables.SUBSTANCE_MOLECULAR_MASS, Variables.Z, Variables.MOLE_FRACTION,
                Variables.SOLVENT_MOLECULAR_MASS}, 2, 0.5, 0.1, 2, 0.2, 0.018);

        // 2 mol/L × 0.5 L = 1 mol weighing 1 × 0.1 = 0.1 kg. With z = 2 the equivalent mass is
        // 0.05 and there are 2 equivalents, so the normal concentration is 2 / 0.5 = 4.
        assertEquals(1, s.getSubstanceAmount(), 1e-9);
        assertEquals(0.1, s.getSubstanceMass(), 1e-9);
        assertEquals(0.05, s.getSubstanceEquivalentMolecularMass(), 1e-9);
        assertEquals(2, s.getSubstanceEquivalentAmount(), 1e-9);
        assertEquals(4, s.getNormalConcentration(), 1e-9);
        // A mole fraction of 0.2 makes 1 mol a fifth of 5 mol, leaving 4 mol of solvent, or 4 ×
        // 0.018 = 0.072 kg.
        assertEquals(4, s.getSolventAmount(), 1e-9);
        assertEquals(0.072, s.getSolventMass(), 1e-9);
        assertEquals(0.172, s.getSolutionMass(), 1e-9);
    }

    @Test
    public void readsAndWritesTitreInGramsPerLitre() {
        Solution fromTitre = solution(new Variables[]{Variables.TITRE, Variables.SOLUTION_VOLUME}, 80, 0.25);
        Solution fromMass = solution(new Variables[]{Variables.SUBSTANCE_MASS, Variables.SOLUTION_VOLUME}, 0.02, 0.25);

        // 80 g/L × 0.25 L = 20 g, which is 0.02 kg.
        assertEquals(0.02, fromTitre.getSubstanceMass(), 1e-9);
        // 0.02 kg in 0.25 L is stored back in the map as 80 g/L.
        assertEquals(80, fromMass.getData().get(Variables.TITRE), 1e-9);
    }

    @Test
    public void aNegativeResultStaysUnknown() {
        Solution s = solution(new Variables[]{Variables.SUBSTANCE_MASS, Variables.SOLUTION_MASS}, 0.2, 0.1);

        // 0.1 − 0.2 would give a negative solvent mass, so it stays at 0, unknown.
        assertEquals(0, s.getSolventMass(), 0);
    }
}
