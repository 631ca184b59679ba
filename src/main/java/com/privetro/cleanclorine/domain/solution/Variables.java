/*
 * Keys for the map that Solution reads and fills. Each constant carries a display text that
 * toString returns and that Solution.toString uses as its label. Solution reads and writes neither
 * TITLE, TITLE1 nor TITLE2; in the declaration order they precede the substance, solvent and
 * solution groups.
 */
package com.privetro.cleanclorine.domain.solution;

public enum Variables {
    TITLE("Описание расворенного вещества"),
    SUBSTANCE_MOLECULAR_MASS("Dissolved substance molecular mass"),
    SUBSTANCE_MASS("Dissolved substance mass"),
    SUBSTANCE_AMOUNT("Dissolved substance amount"),
    Z("dissolved substance Z"),
    SUBSTANCE_EQUIVALENT_AMOUNT("Dissolved substance equivalent amount"),
    SUBSTANCE_EQUIVALENT__MOLECULAR_MASS("Dissolved substance equivalent molecular mass"),

    TITLE1("Описание растворителя"),
    SOLVENT_MOLECULAR_MASS("Solvent molecular mass"),
    SOLVENT_MASS("Solvent mass"),
    SOLVENT_AMOUNT("Solvent amount"),
    SOLVENT_VOLUME("Solvent volume"),
    SOLVENT_DENSITY("Solvent density"),

    TITLE2("Описание раствора"),
    SOLUTION_VOLUME("Solution volume"),
    SOLUTION_DENSITY("Solution density"),
    SOLUTION_MASS("Solution mass"),
    OMEGA("Omega "),
    MOLAR_CONCENTRATION("Molar concentration"),
    NORMAL_CONCENTRATION("Normal concentration"),
    /**
     * Solution stores its molal concentration under this key.
     */
    MOLE_CONCENTRATION("Mole concentration"),
    TITRE("Titre"),
    MOLE_FRACTION("Mole fraction");


    private final String text;

    Variables(String text) {
        this.text = text;
    }

    /**
     * Returns the display text instead of the constant name.
     */
    @Override
    public String toString() {
        return this.text;
    }

}
