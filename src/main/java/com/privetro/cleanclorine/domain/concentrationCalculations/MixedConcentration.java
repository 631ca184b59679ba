package com.privetro.cleanclorine.domain.concentrationCalculations;

import com.privetro.cleanclorine.domain.solution.Solution;

/**
 * One concentration on mixing two solutions: the mixture's value is the mean of the parts' values
 * weighted by a quantity that adds up on mixing, and a part's value follows back from the mixture
 * and the other part. As in MixingSteps, a value of zero or below is unknown, only unknown values
 * are written, and the passed Solutions are changed in place.
 */
abstract class MixedConcentration {

    MixedConcentration(Solution first, Solution second, Solution mixture) {
        double firstWeight = weight(first);
        double secondWeight = weight(second);
        double mixtureWeight = weight(mixture);
        // Weights add up on mixing, so one unknown weight follows from the other two.
        if (mixtureWeight <= 0) mixtureWeight = firstWeight + secondWeight;
        if (firstWeight <= 0) firstWeight = mixtureWeight - secondWeight;
        if (secondWeight <= 0) secondWeight = mixtureWeight - firstWeight;
        if (firstWeight <= 0 || secondWeight <= 0 || mixtureWeight <= 0) return;

        double firstValue = value(first);
        double secondValue = value(second);
        double mixtureValue = value(mixture);
        // E.g. omega 0.1 in 0.1 kg mixed with omega 0.15 in 0.2 kg gives 0.04 / 0.3 = 0.1333.
        if (mixtureValue <= 0 && firstValue > 0 && secondValue > 0)
            setValue(mixture, (firstValue * firstWeight + secondValue * secondWeight) / mixtureWeight);
        if (secondValue <= 0 && firstValue > 0 && mixtureValue > 0)
            setValue(second, (mixtureValue * mixtureWeight - firstValue * firstWeight) / secondWeight);
        if (firstValue <= 0 && secondValue > 0 && mixtureValue > 0)
            setValue(first, (mixtureValue * mixtureWeight - secondValue * secondWeight) / firstWeight);
    }

    /**
     * The quantity that adds up on mixing, 0 when unknown.
     */
    abstract double weight(Solution solution);

    abstract double value(Solution solution);

    abstract void setValue(Solution solution, double value);
}
