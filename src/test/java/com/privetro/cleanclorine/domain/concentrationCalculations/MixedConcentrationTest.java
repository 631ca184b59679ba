/*
 * Runs one table of cases through the same three tests, so every MixedConcentration subclass is
 * checked against identical numbers. The parts have weights 0.1 and 0.2 with values 0.1 and 0.15,
 * and the mixture has weight 0.3 and value 0.04 / 0.3. Each case pairs a constructor with the
 * setter of its weight and the setter and getter of its value. Fresh Solutions are built from an
 * empty map for every call.
 */
package com.privetro.cleanclorine.domain.concentrationCalculations;

import com.privetro.cleanclorine.domain.solution.Solution;

import org.junit.Test;

import java.util.HashMap;
import java.util.function.ObjDoubleConsumer;
import java.util.function.ToDoubleFunction;

import static org.junit.Assert.assertEquals;

public class MixedConcentrationTest {

    /**
     * Matches the three-Solution constructors, so a reference such as Omega::new runs a full
     * mixing when called.
     */
    private interface Mixing {
        void mix(Solution first, Solution second, Solution mixture);
    }

    /** One concentration class with the quantity it weights by and the value it mixes. */
    private static final class Case {
        final Mixing mixing;
        final ObjDoubleConsumer<Solution> setWeight;
        final ObjDoubleConsumer<Solution> setValue;
        final ToDoubleFunction<Solution> value;

        Case(Mixing mixing, ObjDoubleConsumer<Solution> setWeight, ObjDoubleConsumer<Solution> setValue,
             ToDoubleFunction<Solution> value) {
            this.mixing = mixing;
            this.setWeight = setWeight;
            this.setValue = setValue;
            this.value = value;
        }

        Solution solution(double weight, double value) {
            Solution solution = new Solution(new HashMap<>());
            // A zero weight is left unset, so the mixing sees that weight as unknown.
            if (weight > 0) setWeight.accept(solution, weight);
            // The value is written even when 0, which the mixing treats as unknown.
            setValue.accept(solution, value);
            return solution;
        }
    }

    private static final Case[] CASES = {
            new Case(Omega::new, Solution::setSolutionMass, Solution::setOmega, Solution::getOmega),
            new Case(MolarConcentration::new, Solution::setSolutionVolume, Solution::setMolarConcentration,
                    Solution::getMolarConcentration),
            new Case(NormalConcentration::new, Solution::setSolutionVolume, Solution::setNormalConcentration,
                    Solution::getNormalConcentration),
            new Case(Titre::new, Solution::setSolutionVolume, Solution::setTiter, Solution::getTiter),
            new Case(MolalConcentration::new, Solution::setSolventMass, Solution::setMolalConcentration,
                    Solution::getMolalConcentration),
            new Case(MoleFraction::new, (solution, total) -> {
                // MoleFraction weights by substance plus solvent amount and reads 0 unless both
                // are positive, so the total is split into two nonzero parts that add back to it.
                solution.setSubstanceAmount(total / 4);
                solution.setSolventAmount(total * 3 / 4);
            }, Solution::setMoleFraction, Solution::getMoleFraction),
    };

    @Test
    public void mixtureTakesTheMeanWeightedByWhatAddsUp() {
        for (Case c : CASES) {
            Solution mixture = c.solution(0, 0);
            c.mixing.mix(c.solution(0.1, 0.1), c.solution(0.2, 0.15), mixture);
            // 0.1 × 0.1 + 0.15 × 0.2 = 0.04 of weighted value over a total weight of 0.3, about
            // 0.1333.
            assertEquals(0.04 / 0.3, c.value.applyAsDouble(mixture), 1e-9);
        }
    }

    @Test
    public void eitherPartFollowsFromTheMixtureAndTheOtherPart() {
        for (Case c : CASES) {
            Solution second = c.solution(0, 0);
            // The second weight is unknown, so it comes out as 0.3 − 0.1 = 0.2, and then its value
            // is (0.04 − 0.01) / 0.2 = 0.15.
            c.mixing.mix(c.solution(0.1, 0.1), second, c.solution(0.3, 0.04 / 0.3));
            assertEquals(0.15, c.value.applyAsDouble(second), 1e-9);

            Solution first = c.solution(0.1, 0);
            // The first part has weight but no value, and the second has value but no weight. The
            // second weight follows as 0.2 before (0.04 − 0.03) / 0.1 = 0.1 is solved.
            c.mixing.mix(first, c.solution(0, 0.15), c.solution(0.3, 0.04 / 0.3));
            assertEquals(0.1, c.value.applyAsDouble(first), 1e-9);
        }
    }

    @Test
    public void knownValuesStayAndNothingIsWrittenWithoutWeights() {
        for (Case c : CASES) {
            Solution first = c.solution(0.1, 0.1);
            Solution second = c.solution(0.2, 0.15);
            // 0.5 does not match the mean of 0.1333, yet it stays, because only values of zero or
            // below are written.
            Solution mixture = c.solution(0.3, 0.5);
            c.mixing.mix(first, second, mixture);
            assertEquals(0.1, c.value.applyAsDouble(first), 0);
            assertEquals(0.15, c.value.applyAsDouble(second), 0);
            assertEquals(0.5, c.value.applyAsDouble(mixture), 0);

            Solution unweighted = c.solution(0, 0);
            // With the first and mixture weights unknown, the mixture weight becomes 0.2 and the
            // first becomes 0.2 − 0.2 = 0. That stops the constructor before any value is written.
            c.mixing.mix(c.solution(0, 0.1), c.solution(0.2, 0.15), unweighted);
            assertEquals(0, c.value.applyAsDouble(unweighted), 0);
        }
    }
}
