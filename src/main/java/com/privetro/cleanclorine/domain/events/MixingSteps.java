/*
 * Fills in the unknown quantities of a two-input mixing problem held in three Solution objects:
 * first, second and mixture. Any value of zero or below counts as unknown. Shared properties (the
 * molecular masses, equivalent molecular mass and Z) are taken from the first input where it is
 * known, otherwise from the other known solution. That value is then copied to the other two.
 * Additive quantities (masses, amounts and volumes) are summed by from1And2 or subtracted by
 * from3And1Or2. Both methods change their arguments in place in one pass, and the class keeps no
 * state of its own.
 */
package com.privetro.cleanclorine.domain.events;

import com.privetro.cleanclorine.domain.solution.Solution;

public class MixingSteps  {

  /**
   * Derives the mixture from the two inputs. Each additive field is filled only when the mixture's
   * value is unknown and both inputs are positive. If either input is unknown, that mixture field
   * stays unknown for this call.
   */
  public void from1And2(Solution first, Solution second, Solution mixture) {
    // compute the mixture from 1 and 2
    if (mixture.getSubstanceMolecularMass() <= 0 && (first.getSubstanceMolecularMass() > 0 || second.getSubstanceMolecularMass() > 0)) {
      // When both inputs are known, first wins: first 58.44 and second 60.0 leave the mixture and
      // second both at 58.44. The copy into second is unconditional, so a positive value already
      // there is replaced.
      if (first.getSubstanceMolecularMass() > 0) {
        mixture.setSubstanceMolecularMass(first.getSubstanceMolecularMass());
        second.setSubstanceMolecularMass(first.getSubstanceMolecularMass());
      }
      else {
        mixture.setSubstanceMolecularMass(second.getSubstanceMolecularMass());
        first.setSubstanceMolecularMass(second.getSubstanceMolecularMass());
      }
    }
    // A positive mixture mass is kept even if it differs from the sum. Example: first 100, second
    // 50 and mixture 0 gives a mixture of 150.
    if (mixture.getSubstanceMass() <= 0 && first.getSubstanceMass() > 0 && second.getSubstanceMass() > 0) {
      mixture.setSubstanceMass(first.getSubstanceMass() + second.getSubstanceMass());
    }
    if (mixture.getSubstanceAmount() <= 0 && first.getSubstanceAmount() > 0 && second.getSubstanceAmount() > 0) {
      mixture.setSubstanceAmount(first.getSubstanceAmount() + second.getSubstanceAmount());
    }
    // Z follows the same copy rule as the molecular masses, with first taking precedence over
    // second.
    if (mixture.getZ() <= 0 && (first.getZ() > 0 || second.getZ() > 0)) {
      if (first.getZ() > 0) {
        mixture.setZ(first.getZ());
        second.setZ(first.getZ());
      }
      else {
        mixture.setZ(second.getZ());
        first.setZ(second.getZ());
      }
    }
    // The equivalent molecular mass is shared in the same way and is not derived from Z or the
    // molecular mass here.
    if ( mixture.getSubstanceEquivalentMolecularMass() <= 0 &&
            (first.getSubstanceEquivalentMolecularMass() > 0 || second.getSubstanceEquivalentMolecularMass() > 0)) {
      if (first.getSubstanceEquivalentMolecularMass() > 0) {
        mixture.setSubstanceEquivalentMolecularMass(first.getSubstanceEquivalentMolecularMass());
        second.setSubstanceEquivalentMolecularMass(first.getSubstanceEquivalentMolecularMass());
      }
      else {
        mixture.setSubstanceEquivalentMolecularMass(second.getSubstanceEquivalentMolecularMass());
        first.setSubstanceEquivalentMolecularMass(second.getSubstanceEquivalentMolecularMass());
      }
    }
    // Equivalent amounts add like plain amounts, again only when both inputs are positive.
    if (mixture.getSubstanceEquivalentAmount() <= 0 && first.getSubstanceEquivalentAmount() > 0 && second.getSubstanceEquivalentAmount() > 0) {
      mixture.setSubstanceEquivalentAmount(first.getSubstanceEquivalentAmount() + second.getSubstanceEquivalentAmount());
    }
    if (mixture.getSolventMolecularMass() <= 0 && (first.getSolventMolecularMass() > 0 || second.getSolventMolecularMass() > 0)) {
      if (first.getSolventMolecularMass() > 0) {
        mixture.setSolventMolecularMass(first.getSolventMolecularMass());
        second.setSolventMolecularMass(first.getSolventMolecularMass());
      }
      else {
        mixture.setSolventMolecularMass(second.getSolventMolecularMass());
        first.setSolventMolecularMass(second.getSolventMolecularMass());
      }
    }
    if (mixture.getSolventMass() <= 0 && first.getSolventMass() > 0 && second.getSolventMass() > 0) {
      mixture.setSolventMass(first.getSolventMass() + second.getSolventMass());
    }
    if (mixture.getSolventAmount() <= 0 && first.getSolventAmount() > 0 && second.getSolventAmount() > 0) {
      mixture.setSolventAmount(first.getSolventAmount() + second.getSolventAmount());
    }
    // Volumes are added directly, so the solvent and solution volumes of the mixture are the plain
    // sums of the inputs.
    if (mixture.getSolventVolume() <= 0 && first.getSolventVolume() > 0 && second.getSolventVolume() > 0) {
      mixture.setSolventVolume(first.getSolventVolume() + second.getSolventVolume());
    }
    if (mixture.getSolutionMass() <= 0 && first.getSolutionMass() > 0 && second.getSolutionMass() > 0) {
      mixture.setSolutionMass(first.getSolutionMass() + second.getSolutionMass());
    }
    if (mixture.getSolutionVolume() <= 0 && first.getSolutionVolume() > 0 && second.getSolutionVolume() > 0) {
      mixture.setSolutionVolume(first.getSolutionVolume() + second.getSolutionVolume());
    }
  }

  /**
   * Derives the second input from the first input and the mixture. A second field is filled only
   * when it is unknown and both the first and mixture values are positive.
   */
  public void from3And1Or2(Solution first, Solution second, Solution mixture) {
    // solve for the second solution using the first one and the mixture
    if (second.getSubstanceMolecularMass() <= 0 && (first.getSubstanceMolecularMass() > 0 || mixture.getSubstanceMolecularMass() > 0)) {
      // First takes precedence over mixture. When first is known, its value also replaces the
      // mixture's. Otherwise the mixture's value is copied into both second and first.
      if (first.getSubstanceMolecularMass() > 0) {
        second.setSubstanceMolecularMass(first.getSubstanceMolecularMass());
        mixture.setSubstanceMolecularMass(first.getSubstanceMolecularMass());
      }
      else {
        second.setSubstanceMolecularMass(mixture.getSubstanceMolecularMass());
        first.setSubstanceMolecularMass(mixture.getSubstanceMolecularMass());
      }
    }
    // The difference is not range-checked: mixture 100 and first 120 stores -20. Because later
    // calls treat values of zero or below as unknown, such a result will be recomputed rather than
    // kept.
    if (second.getSubstanceMass() <= 0 && first.getSubstanceMass() > 0 && mixture.getSubstanceMass() > 0) {
      second.setSubstanceMass(mixture.getSubstanceMass() - first.getSubstanceMass());
    }
    if (second.getSubstanceAmount() <= 0 && first.getSubstanceAmount() > 0 && mixture.getSubstanceAmount() > 0) {
      second.setSubstanceAmount(mixture.getSubstanceAmount() - first.getSubstanceAmount());
    }
    // Z is shared across all three solutions with the same precedence: first, then mixture.
    if (second.getZ() <= 0 && (first.getZ() > 0 || mixture.getZ() > 0)) {
      if (first.getZ() > 0) {
        second.setZ(first.getZ());
        mixture.setZ(first.getZ());
      }
      else {
        second.setZ(mixture.getZ());
        first.setZ(mixture.getZ());
      }
    }
    if ( second.getSubstanceEquivalentMolecularMass() <= 0 &&
            (first.getSubstanceEquivalentMolecularMass() > 0 || mixture.getSubstanceEquivalentMolecularMass() > 0)) {
      if (first.getSubstanceEquivalentMolecularMass() > 0) {
        second.setSubstanceEquivalentMolecularMass(first.getSubstanceEquivalentMolecularMass());
        mixture.setSubstanceEquivalentMolecularMass(first.getSubstanceEquivalentMolecularMass());
      }
      else {
        second.setSubstanceEquivalentMolecularMass(mixture.getSubstanceEquivalentMolecularMass());
        first.setSubstanceEquivalentMolecularMass(mixture.getSubstanceEquivalentMolecularMass());
      }
    }
    // Equivalent amounts subtract like plain amounts. Example: mixture 0.5 and first 0.2 gives
    // second 0.3.
    if (second.getSubstanceEquivalentAmount() <= 0 && first.getSubstanceEquivalentAmount() > 0 && mixture.getSubstanceEquivalentAmount() > 0) {
      second.setSubstanceEquivalentAmount(mixture.getSubstanceEquivalentAmount() - first.getSubstanceEquivalentAmount());
    }
    if (second.getSolventMolecularMass() <= 0 && (first.getSolventMolecularMass() > 0 || mixture.getSolventMolecularMass() > 0)) {
      if (first.getSolventMolecularMass() > 0) {
        second.setSolventMolecularMass(first.getSolventMolecularMass());
        mixture.setSolventMolecularMass(first.getSolventMolecularMass());
      }
      else {
        second.setSolventMolecularMass(mixture.getSolventMolecularMass());
        first.setSolventMolecularMass(mixture.getSolventMolecularMass());
      }
    }
    // Each additive field is handled on its own, so a known solvent mass does not help derive the
    // solvent amount in this pass.
    if (second.getSolventMass() <= 0 && first.getSolventMass() > 0 && mixture.getSolventMass() > 0) {
      second.setSolventMass(mixture.getSolventMass() - first.getSolventMass());
    }
    if (second.getSolventAmount() <= 0 && first.getSolventAmount() > 0 && mixture.getSolventAmount() > 0) {
      second.setSolventAmount(mixture.getSolventAmount() - first.getSolventAmount());
    }
    if (second.getSolventVolume() <= 0 && first.getSolventVolume() > 0 && mixture.getSolventVolume() > 0) {
      second.setSolventVolume(mixture.getSolventVolume() - first.getSolventVolume());
    }
    if (second.getSolutionMass() <= 0 && first.getSolutionMass() > 0 && mixture.getSolutionMass() > 0) {
      second.setSolutionMass(mixture.getSolutionMass() - first.getSolutionMass());
    }
    // Solution volume is subtracted independently of the solvent volume computed above. Example:
    // mixture 250 and first 100 gives second 150.
    if (second.getSolutionVolume() <= 0 && first.getSolutionVolume() > 0 && mixture.getSolutionVolume() > 0) {
      second.setSolutionVolume(mixture.getSolutionVolume() - first.getSolutionVolume());
    }
  }

}
