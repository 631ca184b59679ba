package com.privetro.cleanclorine.domain.events;

import com.privetro.cleanclorine.domain.concentrationCalculations.MolalConcentration;
import com.privetro.cleanclorine.domain.concentrationCalculations.MolarConcentration;
import com.privetro.cleanclorine.domain.concentrationCalculations.MoleFraction;
import com.privetro.cleanclorine.domain.concentrationCalculations.NormalConcentration;
import com.privetro.cleanclorine.domain.concentrationCalculations.Omega;
import com.privetro.cleanclorine.domain.concentrationCalculations.Titre;
import com.privetro.cleanclorine.domain.solution.Solution;

/**
 * Constructing a Mix runs the whole mixing sequence at once, changing all three Solutions in
 * place.
 */
public class Mix extends MixingSteps implements Mixable {
    public Mix(Solution newSolution, Solution firstSolution, Solution secondSolution) {
        mix(newSolution,firstSolution,secondSolution);

    }

    public void mix(Solution newSolution, Solution firstSolution, Solution secondSolution) {
        // The full sequence runs three times, so values that appear late in one pass are there for
        // the pairwise steps of the next.
        for (int i = 0; i < 3; i++) {
            mixingFirstStepFrom1And2(newSolution,firstSolution,secondSolution);
            mixingFirstStepFrom1And3(newSolution,firstSolution,secondSolution);
            mixingFirstStepFrom2And3(newSolution,firstSolution,secondSolution);
            // All three Solutions are recalculated between the pairwise steps and the
            // concentration classes, and again at the end of each pass.
            recalculateSolutions(newSolution,firstSolution,secondSolution);
            // These instances are not kept. Only their effect on the passed Solutions can matter.
            new Omega(newSolution,firstSolution,secondSolution);
            new MolarConcentration(newSolution,firstSolution,secondSolution);
            new NormalConcentration(newSolution,firstSolution,secondSolution);
            new MolalConcentration(newSolution,firstSolution,secondSolution);
            new Titre(newSolution,firstSolution,secondSolution);
            new MoleFraction(newSolution,firstSolution,secondSolution);
            recalculateSolutions(newSolution,firstSolution,secondSolution);
        }

    }

    @Override
    public void
    mixingFirstStepFrom1And2(Solution newSolution, Solution firstSolution, Solution secondSolution) {
        from1And2(newSolution, firstSolution, secondSolution);
    }

    @Override
    public void mixingFirstStepFrom1And3(Solution newSolution, Solution firstSolution, Solution secondSolution) {
   from3And1Or2(newSolution,firstSolution,secondSolution);
    }


    @Override
    public void mixingFirstStepFrom2And3(Solution newSolution, Solution firstSolution, Solution secondSolution) {
        // The arguments go in as (first, new, second), unlike the (new, first, second) order
        // above. Changing the order changes which Solution fills which role.
        from3And1Or2(firstSolution,newSolution,secondSolution);
    }


    private void recalculateSolutions(Solution newSolution, Solution firstSolution, Solution secondSolution) {
        newSolution.calc();
        firstSolution.calc();
        secondSolution.calc();
    }

}
