/*
 * Combines two Solutions into a third by repeating a fixed sequence of pairwise steps and
 * concentration calculations over the same three objects, which every step changes in place. The
 * constructor runs the whole sequence, so creating a Mix is enough to fill mixture.
 */
package com.privetro.cleanclorine.domain.events;

import com.privetro.cleanclorine.domain.concentrationCalculations.MolalConcentration;
import com.privetro.cleanclorine.domain.concentrationCalculations.MolarConcentration;
import com.privetro.cleanclorine.domain.concentrationCalculations.MoleFraction;
import com.privetro.cleanclorine.domain.concentrationCalculations.NormalConcentration;
import com.privetro.cleanclorine.domain.concentrationCalculations.Omega;
import com.privetro.cleanclorine.domain.concentrationCalculations.Titre;
import com.privetro.cleanclorine.domain.solution.Solution;

public class Mix extends MixingSteps implements Mixable {
    public Mix(Solution first, Solution second, Solution mixture) {
        mix(first,second,mixture);

    }

    public void mix(Solution first, Solution second, Solution mixture) {
        // Three passes let a value set by a later step be used by an earlier step on the next
        // pass; the count is fixed, with no check that values have stopped changing.
        for (int i = 0; i < 3; i++) {
            mixingFirstStepFrom1And2(first,second,mixture);
            mixingFirstStepFrom1And3(first,second,mixture);
            mixingFirstStepFrom2And3(first,second,mixture);
            recalculateSolutions(first,second,mixture);
            // Each calculator instance is discarded at once, so only what its constructor does to
            // the three Solutions has any effect.
            new Omega(first,second,mixture);
            new MolarConcentration(first,second,mixture);
            new NormalConcentration(first,second,mixture);
            new MolalConcentration(first,second,mixture);
            new Titre(first,second,mixture);
            new MoleFraction(first,second,mixture);
            recalculateSolutions(first,second,mixture);
        }

    }

    @Override
    public void
    mixingFirstStepFrom1And2(Solution first, Solution second, Solution mixture) {
        // from1And2 and from3And1Or2 are inherited from MixingSteps.
        from1And2(first, second, mixture);
    }

    @Override
    public void mixingFirstStepFrom1And3(Solution first, Solution second, Solution mixture) {
   from3And1Or2(first,second,mixture);
    }


    @Override
    public void mixingFirstStepFrom2And3(Solution first, Solution second, Solution mixture) {
        // The arguments go in as (second, first, mixture), unlike the (first, second, mixture)
        // order above. Changing the order changes which Solution fills which role.
        from3And1Or2(second,first,mixture);
    }


    /**
     * calc() runs on each of the three Solutions, in this order, both after the pairwise steps and
     * at the end of each pass.
     */
    private void recalculateSolutions(Solution first, Solution second, Solution mixture) {
        first.calc();
        second.calc();
        mixture.calc();
    }

}
