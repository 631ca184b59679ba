package com.privetro.cleanclorine.domain.events;

import com.privetro.cleanclorine.domain.solution.Solution;

/**
 * Three pairwise mixing steps. Mix passes the same three Solutions to each, in the order first,
 * second, mixture.
 */
public interface Mixable {
    void mixingFirstStepFrom1And2(Solution solution1, Solution solution2, Solution solution3);
    void mixingFirstStepFrom1And3(Solution solution1, Solution solution2, Solution solution3);
    void mixingFirstStepFrom2And3(Solution solution1, Solution solution2, Solution solution3);
}
