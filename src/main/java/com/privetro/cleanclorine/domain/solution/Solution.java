/*
 * Derives the unknown properties of a solution from whichever ones a caller supplies in a map
 * keyed by Variables: the dissolved substance, the solvent and the whole solution. The constructor
 * loads the map into fields, where 0 means unknown. It then runs calc three times. Each calc pass
 * applies a fixed sequence of formulas, and each formula fires only when its inputs are positive.
 * The pass ends by writing every field back into the caller's map through setData. Setters only
 * store a value, so a caller who changes one calls calc again and then reads the result through
 * the getters or getData.
 */
package com.privetro.cleanclorine.domain.solution;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import static com.privetro.cleanclorine.domain.solution.Variables.*;

public class Solution implements Serializable, Cloneable {

    /**
     * This is the caller's own map. setData() writes into it, so the caller sees every computed
     * value, and the map must accept put(). A clone writes into a copy of it.
     */
    private Map<Variables, Double> data;

    /**
     * Each field holds 0 while unknown, and calc treats only values above 0 as known. Masses are
     * in kg and volumes in litres, so a density or titer computed as kg/l has the same number as
     * the g/ml the comments name. For example, 1.1 kg in 1 l gives 1.1.
     */
    private Double substanceMolecularMass;      // масса молекулы растворенного вещества (кг/моль)
    private Double substanceMass;               // масса вещества (кг)
    private Double substanceAmount;             // количество растворенного вещества (моль)
    private Double z;                           // z растворенного вещества
    private Double substanceEquivalentMolecularMass;    // молярная масса эквивалента растворенного вещества (кг/моль)
    private Double substanceEquivalentAmount;   // молярный эквивалент растворенного вещества (моль)
    private Double solventMolecularMass;        // масса молекулы растворителя (кг/моль)
    private Double solventMass;                 // масса растворителя (кг)
    private Double solventAmount;               // количество растворителя (моль)
    private Double solventVolume;               // объем растворителя (л)
    private Double solventDensity;              // плотность растворителя (г/мл)
    private Double omega;                       // массовая доля растворенного вещества (десятичные доли)
    private Double molarConcentration;          // молярная концентрация (моль/л)
    private Double normalConcentration;         // нормальная концентрация (моль/л)
    private Double molalConcentration;          // моляльная концентрация (моль/кг)
    private Double titer;                       // титр г/мл
    private Double solutionMass;                // масса р-ра (кг)
    private Double solutionVolume;              // объем р-ра (л)
    private Double solutionDensity;             // плотность р-ра (г/мл)
    private Double moleFraction;                // мольная доля


    // Получение значения параметра или значения по умолчанию, если параметра нет в карте
    private static <K, V> V getOrDefault(Map<K, V> map, K key, V defaultValue) {
        // An absent key yields the default, which every caller here passes as 0, so a missing
        // input simply counts as unknown.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone carries over every computed field, so the copy starts from the same derived
        // state without running calc again.
        Solution copy = (Solution) super.clone();
        copy.data = new HashMap<>(data);
        return copy;
    }


    private void initParams() {
        // Every key is read with 0 as its default, so a partial map is enough; the constructor
        // relies on this running before the first calc.
        substanceMolecularMass = getOrDefault(data, SUBSTANCE_MOLECULAR_MASS, 0d);  // масса молекулы растворенного вещества
        substanceMass = getOrDefault(data, SUBSTANCE_MASS, 0d);                     // масса вещества (кг)
        substanceAmount = getOrDefault(data, SUBSTANCE_AMOUNT, 0d);                 // количество растворенного вещества (моль)
        z = getOrDefault(data, Z, 0d);                                              // z растворенного вещества
        substanceEquivalentMolecularMass = getOrDefault(data, SUBSTANCE_EQUIVALENT__MOLECULAR_MASS, 0d);    // молярная масса эквивалента растворенного вещества (кг/моль)
        substanceEquivalentAmount = getOrDefault(data, SUBSTANCE_EQUIVALENT_AMOUNT, 0d); // молярный эквивалент растворенного вещества (моль)
        solventMolecularMass = getOrDefault(data, SOLVENT_MOLECULAR_MASS, 0d);      // масса молекулы растворителя (кг/моль)
        solventMass = getOrDefault(data, SOLVENT_MASS, 0d);                         // масса растворителя (кг)
        solventAmount = getOrDefault(data, SOLVENT_AMOUNT, 0d);                     // количество растворителя (моль)
        solventVolume = getOrDefault(data, SOLVENT_VOLUME, 0d);                     // объем растворителя (л)
        solventDensity = getOrDefault(data, SOLVENT_DENSITY, 0d);                   // плотность растворителя (г/мл)
        omega = getOrDefault(data, OMEGA, 0d);                                      // массовая доля растворенного вещества (десятичные доли)
        molarConcentration = getOrDefault(data, MOLAR_CONCENTRATION, 0d);           // молярная концентрация (моль/л)
        normalConcentration = getOrDefault(data, NORMAL_CONCENTRATION, 0d);         // нормальная концентрация (моль/л)
        molalConcentration = getOrDefault(data, MOLE_CONCENTRATION, 0d);            // моляльная концентрация (моль/кг)
        // The map holds titer in g/l but the field holds it in g/ml, so the value is divided here
        // and multiplied back in setData. For example, 5 g/l becomes 0.005.
        titer = getOrDefault(data, TITRE, 0d) / 1000;                          // титр г/мл (в data г/л)
        moleFraction = getOrDefault(data, MOLE_FRACTION, 0d);                       // мольная доля
        solutionMass = getOrDefault(data, SOLUTION_MASS, 0d);                       // масса р-ра (кг)
        solutionVolume = getOrDefault(data, SOLUTION_VOLUME, 0d);                   // объем р-ра (л)
        solutionDensity = getOrDefault(data, SOLUTION_DENSITY, 0d);                 // плотность р-ра (г/мл)
    }


    public Solution(Map<Variables, Double> data) {
        this.data = data;
        initParams();
        calc();
        calc();
        calc();
    }


    /**
     * Получаем обновленные параметры раствора (расчитываем нулевые, как возможно)
     * @return Map<Variables, Double>
     */
    public Map<Variables, Double> getData() {
        // setData runs again so that values changed through setters after the last calc reach the
        // map. Nothing is recomputed here, and the returned map is the same object that was passed
        // to the constructor.
        setData();
        return data;
    }


    /**
     * записывает параметры в data
     */
    private void setData() {
        // All twenty property keys are overwritten, so a key missing from the input appears
        // afterwards with 0. TITLE, TITLE1 and TITLE2 are never written.
        data.put(SUBSTANCE_MOLECULAR_MASS, substanceMolecularMass);
        data.put(SUBSTANCE_MASS, substanceMass);
        data.put(SUBSTANCE_AMOUNT, substanceAmount);
        data.put(SUBSTANCE_EQUIVALENT__MOLECULAR_MASS, substanceEquivalentMolecularMass);
        data.put(SUBSTANCE_EQUIVALENT_AMOUNT, substanceEquivalentAmount);
        data.put(Z, z);
        data.put(SOLVENT_MASS, solventMass);
        data.put(SOLVENT_DENSITY, solventDensity);
        data.put(SOLVENT_AMOUNT, solventAmount);
        data.put(SOLVENT_MOLECULAR_MASS, solventMolecularMass);
        data.put(SOLVENT_VOLUME,solventVolume);
        data.put(SOLUTION_MASS, solutionMass);
        data.put(SOLUTION_DENSITY, solutionDensity);
        data.put(SOLUTION_VOLUME, solutionVolume);
        data.put(OMEGA, omega);
        data.put(MOLAR_CONCENTRATION, molarConcentration);
        data.put(MOLE_CONCENTRATION, molalConcentration);
        data.put(MOLE_FRACTION, moleFraction);
        // The reverse of the conversion in initParams: a field value of 0.005 g/ml is stored as 5
        // g/l.
        data.put(TITRE, titer * 1000);  // титр г/л
        data.put(NORMAL_CONCENTRATION, normalConcentration);
    }

    public double getMoleFraction() {
        return moleFraction;
    }

    /**
     * Every setter turns a negative argument into 0, which calc then reads as unknown again. A
     * difference such as solutionMass minus a larger substanceMass therefore ends as "unknown"
     * instead of a negative mass.
     */
    public void setMoleFraction(double moleFraction) {
        this.moleFraction = moleFraction < 0 ? 0 : moleFraction;
    }

    public double getSubstanceEquivalentMolecularMass() {
        return substanceEquivalentMolecularMass;
    }

    public void setSubstanceEquivalentMolecularMass(double substanceEquivalentMolecularMass) {
        this.substanceEquivalentMolecularMass = substanceEquivalentMolecularMass < 0 ? 0 : substanceEquivalentMolecularMass;
    }

    public double getSubstanceEquivalentAmount() {
        return substanceEquivalentAmount;
    }

    public void setSubstanceEquivalentAmount(double substanceEquivalentAmount) {
        this.substanceEquivalentAmount = substanceEquivalentAmount < 0 ? 0 : substanceEquivalentAmount;
    }

    public double getSubstanceMolecularMass() {
        return substanceMolecularMass;
    }

    public void setSubstanceMolecularMass(double substanceMolecularMass) {
        this.substanceMolecularMass = substanceMolecularMass < 0 ? 0 : substanceMolecularMass;
    }

    public double getSubstanceMass() {
        return substanceMass;
    }

    public void setSubstanceMass(double substanceMass) {
        this.substanceMass = substanceMass < 0 ? 0 : substanceMass;
    }

    public double getSubstanceAmount() {
        return substanceAmount;
    }

    public void setSubstanceAmount(double substanceAmount) {
        this.substanceAmount = substanceAmount < 0 ? 0 : substanceAmount;
    }

    public double getZ() {
        return z;
    }

    public void setZ(double z) {
        this.z = z < 0 ? 0 : z;
    }


    public double getSolventMolecularMass() {
        return solventMolecularMass;
    }

    public void setSolventMolecularMass(double solventMolecularMass) {
        this.solventMolecularMass = solventMolecularMass < 0 ? 0 : solventMolecularMass;
    }

    public double getSolventMass() {
        return solventMass;
    }

    public void setSolventMass(double solventMass) {
        this.solventMass = solventMass < 0 ? 0 : solventMass;
    }

    public double getSolventAmount() {
        return solventAmount;
    }

    public void setSolventAmount(double solventAmount) {
        this.solventAmount = solventAmount < 0 ? 0 : solventAmount;
    }

    public double getSolventVolume() {
        return solventVolume;
    }

    public void setSolventVolume(double solventVolume) {
        this.solventVolume = solventVolume < 0 ? 0 : solventVolume;
    }

    public double getSolventDensity() {
        return solventDensity;
    }

    public void setSolventDensity(double solventDensity) {
        this.solventDensity = solventDensity < 0 ? 0 : solventDensity;
    }

    public double getOmega() {
        return omega;
    }

    public void setOmega(double omega) {
        this.omega = omega < 0 ? 0 : omega;
    }

    public double getMolarConcentration() {
        return molarConcentration;
    }

    public void setMolarConcentration(double molarConcentration) {
        this.molarConcentration = molarConcentration < 0 ? 0 : molarConcentration;
    }

    public double getNormalConcentration() {
        return normalConcentration;
    }

    public void setNormalConcentration(double normalConcentration) {
        this.normalConcentration = normalConcentration < 0 ? 0 : normalConcentration;
    }

    public double getMolalConcentration() {
        return molalConcentration;
    }

    public void setMolalConcentration(double molalConcentration) {
        this.molalConcentration = molalConcentration < 0 ? 0 : molalConcentration;
    }

    public double getTiter() {
        return titer;
    }

    /**
     * Takes g/ml, the same unit getTiter returns, not the g/l held in the map. For example, 0.005
     * here reaches the map as 5 after setData.
     */
    public void setTiter(double titer) {
        this.titer = titer < 0 ? 0 : titer;
    }

    public double getSolutionMass() {
        return solutionMass;
    }

    public void setSolutionMass(double solutionMass) {
        this.solutionMass = solutionMass < 0 ? 0 : solutionMass;
    }

    public double getSolutionVolume() {
        return solutionVolume;
    }

    public void setSolutionVolume(double solutionVolume) {
        this.solutionVolume = solutionVolume < 0 ? 0 : solutionVolume;
    }

    public double getSolutionDensity() {
        return solutionDensity;
    }

    /**
     * This setter is private, so solution density enters only through the map or as derived from
     * mass and volume in calc.
     */
    private void setSolutionDensity(double solutionDensity) {
        this.solutionDensity = solutionDensity < 0 ? 0 : solutionDensity;
    }



    /**
     *  Расчитываем нулевые неизвестные по известным параметрам
     */
    public void calc() {
        // Each group of three rules closes a triangle such as n = m / M: once any two of the
        // values are known, the third is computed and the other two are recomputed from it. For
        // example, a mass of 0.116 kg and a molar mass of 0.058 kg/mol give 2 mol.
        if (substanceMolecularMass > 0 && substanceMass > 0) setSubstanceAmount(getSubstanceMass() / getSubstanceMolecularMass());                     // количество растворенного вещества (моль)
        if (substanceMolecularMass > 0 && substanceAmount > 0) setSubstanceMass(getSubstanceMolecularMass() * getSubstanceAmount());                  // масса вещества (кг)
        if (substanceAmount > 0 && substanceMass > 0) setSubstanceMolecularMass(substanceMass / substanceAmount);                                     // масса молекулы растворенного вещества (кг/моль)
        // The equivalent molar mass is M / z. For example, 0.098 kg/mol with z = 2 gives 0.049,
        // and the next rules use it to get equivalent amounts from the mass.
        if (substanceMolecularMass > 0 && z > 0) setSubstanceEquivalentMolecularMass(substanceMolecularMass / z);                                    // молярная масса эквивалента растворенного вещества (кг/моль)
        if (substanceEquivalentMolecularMass > 0 && z > 0) setSubstanceMolecularMass(substanceEquivalentMolecularMass * z);                           // масса молекулы растворенного вещества (кг/моль)
        if (substanceMolecularMass > 0 && substanceEquivalentMolecularMass > 0) setZ(substanceMolecularMass / substanceEquivalentMolecularMass);                 // z растворенного вещества
        if (substanceMass > 0 && substanceEquivalentMolecularMass > 0) setSubstanceEquivalentAmount(substanceMass / substanceEquivalentMolecularMass);               // молярный эквивалент растворенного вещества (моль)
        if (substanceEquivalentAmount > 0 && substanceEquivalentMolecularMass > 0) setSubstanceMass(substanceEquivalentAmount * substanceEquivalentMolecularMass);     // масса вещества (кг)
        if (substanceMass > 0 && substanceEquivalentAmount > 0) setSubstanceEquivalentMolecularMass(substanceMass / substanceEquivalentAmount);                      // молярная масса эквивалента растворенного вещества (кг/моль)
        // The same triangle for the solvent: a solvent mass of 0.18 kg and a molar mass of 0.018
        // kg/mol give 10 mol.
        if (solventMolecularMass > 0 && solventMass > 0) setSolventAmount(solventMass / solventMolecularMass);                                      // количество растворителя (моль)
        if (solventMolecularMass > 0 && solventAmount > 0) setSolventMass(solventAmount * solventMolecularMass);                                    // масса растворителя (кг)
        if (solventAmount > 0 && solventMass > 0) setSolventMolecularMass(solventMass / solventAmount);                                         // масса молекулы растворителя (кг/моль)
        // Density, mass and volume of the solvent form a triangle, computed as kg/l.
        if (solventMass > 0 && solventVolume > 0) setSolventDensity(solventMass / solventVolume);                                               // плотность растворителя (г/мл)
        if (solventDensity > 0 && solventVolume > 0) setSolventMass(solventDensity * solventVolume);                                            // масса растворителя (кг)
        if (solventMass > 0 && solventDensity > 0) setSolventVolume(solventMass / solventDensity);                                              // объем растворителя (л)
        // The same density triangle for the whole solution.
        if (solutionMass > 0 && solutionVolume > 0) setSolutionDensity(solutionMass / solutionVolume);                                          // плотность р-ра (г/мл)
        if (solutionDensity > 0 && solutionVolume > 0) setSolutionMass(solutionDensity * solutionVolume);                                       // масса р-ра (кг)
        if (solutionMass > 0 && solutionDensity > 0) setSolutionVolume(solutionMass / solutionDensity);                                         // объем р-ра (л)
        // The sum of the parts is computed first, so when all three masses are given the solution
        // mass is replaced by substanceMass + solventMass before either difference below is used.
        if (substanceMass > 0 && solventMass > 0) setSolutionMass(substanceMass + solventMass);                                                 // масса р-ра (кг)
        if (substanceMass > 0 && solutionMass > 0) setSolventMass(solutionMass - substanceMass);                                                // масса растворителя (кг)
        if (solutionMass > 0 && solventMass > 0) setSubstanceMass(solutionMass - solventMass);                                                  // масса вещества (кг)
        // The mass fraction is a plain ratio. For example, 0.02 kg in 0.1 kg gives 0.2.
        if (substanceMass > 0 && solutionMass > 0) setOmega(substanceMass / solutionMass);                                                      // массовая доля растворенного вещества (десятичные доли)
        // These three rules run in order, and each can overwrite substanceMass or solutionMass.
        // When solventMass is known, the last rule decides substanceMass.
        if (omega > 0) {
            if (solutionMass > 0) setSubstanceMass(omega * solutionMass);                                                   // масса вещества
            if (substanceMass > 0) setSolutionMass(substanceMass / omega);                                                  // масса р-ра
            // m = ω·m_solvent / (1 − ω). For example, ω 0.2 and a solvent mass of 8 give 0.2·8 /
            // 0.8 = 2.
            if (solventMass > 0) setSubstanceMass((omega * solventMass) / (1 - omega));                                     // масса вещества
        }
        // Molarity is n / V in mol/l. For example, 2 mol in 4 l gives 0.5, and the next two rules
        // invert the same relation.
        if (substanceAmount > 0 && solutionVolume > 0) setMolarConcentration(substanceAmount / solutionVolume);                                 // молярная концентрация (моль/л)
        if (substanceAmount > 0 && molarConcentration > 0) setSolutionVolume(substanceAmount / molarConcentration);                             // объем р-ра (л)
        if (molarConcentration > 0 && solutionVolume > 0) setSubstanceAmount(molarConcentration * solutionVolume);                              // количество растворенного вещества (моль)
        // Molality is n per kg of solvent. For example, 0.5 mol in 0.25 kg gives 2 mol/kg.
        if (substanceAmount > 0 && solventMass > 0) setMolalConcentration(substanceAmount / solventMass);                                       // моляльная концентрация (моль/кг)
        if (substanceAmount > 0 && molalConcentration > 0) setSolventMass(substanceAmount / molalConcentration);                                // масса растворителя (кг)
        if (molalConcentration > 0 && solventMass > 0)setSubstanceAmount(molalConcentration * solventMass);                                     // количество растворенного вещества (моль)
        if (solutionVolume > 0 && substanceEquivalentAmount > 0) setNormalConcentration(substanceEquivalentAmount / solutionVolume);           // нормальная концентрация (моль/л)
        if (solutionVolume > 0 && normalConcentration > 0)setSubstanceEquivalentAmount(normalConcentration * solutionVolume);                    // молярный эквивалент растворенного вещества (моль)
        if (normalConcentration > 0 && substanceEquivalentAmount > 0) setSolutionVolume(substanceEquivalentAmount / normalConcentration);        // объем р-ра (л)
        // kg/l equals g/ml numerically. For example, 0.01 kg in 2 l gives a titer of 0.005, which
        // the map receives as 5.
        if (substanceMass > 0 && solutionVolume > 0) setTiter(substanceMass / solutionVolume);                                                 // титр (г/мл)
        if (titer > 0 && solutionVolume > 0) setSubstanceMass(titer * solutionVolume);                                                          // масса вещества (кг)
        if (titer > 0 && substanceMass > 0) setSolutionVolume(substanceMass / titer);                                                           // объем р-ра (л)
        // x = n / (n + N). For example, 1 mol of substance and 9 mol of solvent give 0.1. The next
        // two rules invert it: 0.1·9 / 0.9 = 1 and (1 − 0.1)·1 / 0.1 = 9.
        if (substanceAmount > 0 && solventAmount > 0) setMoleFraction(substanceAmount / (substanceAmount + solventAmount));                     // мольная доля
        if (moleFraction > 0 && solventAmount > 0) setSubstanceAmount((moleFraction * solventAmount) / (1 - moleFraction));                     // количество растворенного вещества (моль)
        if (moleFraction > 0 && substanceAmount > 0) setSolventAmount((substanceAmount - moleFraction * substanceAmount) / moleFraction);        // количество растворителя (моль)
        // ω = C·M / ρ is unitless with these units. For example, 2 mol/l, 0.04 kg/mol and 1.0 kg/l
        // give 0.08. Of these three rules, the last one whose inputs are positive sets omega.
        if (molarConcentration > 0 && substanceMolecularMass > 0 && solutionDensity > 0) setOmega(molarConcentration * substanceMolecularMass / solutionDensity);     // омега (десятичные доли)
        if (normalConcentration > 0 && substanceEquivalentMolecularMass > 0 && solutionDensity > 0) setOmega(normalConcentration * substanceEquivalentMolecularMass / solutionDensity);  // омега (десятичные доли)
        if (titer > 0 && solutionDensity > 0) setOmega(titer / solutionDensity);                                                                // омега (десятичные доли)
        // Here too a later applicable rule overrides an earlier one, so the titer-based molarity
        // (kg/l divided by kg/mol gives mol/l) takes precedence.
        if (omega > 0 && substanceMolecularMass > 0 && solutionDensity > 0) setMolarConcentration(omega * solutionDensity / substanceMolecularMass);    // молярная концентрация (моль/л)
        // C_M = C_N / z. For example, 2 mol/l with z = 2 gives 1.
        if (normalConcentration > 0 && substanceMolecularMass > 0 && z > 0) setMolarConcentration(normalConcentration * (1 / z));               // молярная концентрация (моль/л)
        if (titer > 0 && substanceMolecularMass > 0) setMolarConcentration(titer / substanceMolecularMass);                                     // молярная концентрация (моль/л)
        if (omega > 0 && substanceEquivalentMolecularMass > 0 && solutionDensity > 0) setNormalConcentration(omega * solutionDensity / substanceEquivalentMolecularMass);     // нормальная концентрация (моль/л)
        // C_N = C_M·z. For example, 0.5 mol/l with z = 2 gives 1.
        if (molarConcentration > 0 && z > 0) setNormalConcentration(molarConcentration * z);                                            // нормальная концентрация (моль/л)
        if (titer > 0 && substanceEquivalentMolecularMass > 0) setNormalConcentration(titer / substanceEquivalentMolecularMass);                // нормальная концентрация (моль/л)
        // Titer from ω·ρ, for example 0.08·1.0 = 0.08 g/ml. The two rules that follow overwrite it
        // when molarity or normality are known.
        if (omega > 0 && solutionDensity > 0) setTiter(omega * solutionDensity);                                                                // титр (г/мл)
        if (molarConcentration > 0 && substanceMolecularMass > 0) setTiter(molarConcentration * substanceMolecularMass);                        // титр (г/мл)
        if (normalConcentration > 0 && substanceEquivalentMolecularMass > 0) setTiter(normalConcentration * substanceEquivalentMolecularMass);                 // титр (г/мл)
        // b = ω / ((1 − ω)·M). For example, ω 0.2 and M 0.05 kg/mol give 0.2 / (0.8·0.05) = 5
        // mol/kg.
        if (omega > 0 && substanceMolecularMass > 0) setMolalConcentration(omega / ((1 - omega) * substanceMolecularMass));                // моляльная концентрация (моль/кг)
        // Writing back at the end of every pass keeps the caller's map current, including after
        // each of the constructor's three passes.
        setData();
    }


    @Override
    public String toString() {
        // Prints the fields as held, so titer appears in g/ml rather than the map's g/l. The
        // labels come from Variables.toString.
        return  SUBSTANCE_MOLECULAR_MASS + " : " + substanceMolecularMass + "кг/моль" + '\n' +
                SUBSTANCE_MASS + " : " + substanceMass + "кг" + '\n' +
                SUBSTANCE_AMOUNT + " : " + substanceAmount + "моль" + '\n' +
                Z + " : " + z + '\n' +
                SUBSTANCE_EQUIVALENT__MOLECULAR_MASS + " : " + substanceEquivalentMolecularMass + "кг/моль" + '\n' +
                SUBSTANCE_EQUIVALENT_AMOUNT + " : " + substanceEquivalentAmount + "моль" + '\n' +
                SOLVENT_MOLECULAR_MASS + " : " + solventMolecularMass + "кг/моль" + '\n' +
                SOLVENT_MASS + " : " + solventMass + "кг" + '\n' +
                SOLVENT_AMOUNT + " : " + solventAmount + "моль" + '\n' +
                SOLVENT_VOLUME + " : " + solventVolume + "л" + '\n' +
                SOLVENT_DENSITY + " : " + solventDensity + "г/мл" + '\n' +
                OMEGA + " : " + omega + "десят.доли" + '\n' +
                MOLAR_CONCENTRATION + " : " + molarConcentration + "моль/л" + '\n' +
                NORMAL_CONCENTRATION + " : " + normalConcentration + "моль-экв/л" + '\n' +
                MOLE_CONCENTRATION + " : " + molalConcentration + '\n' +
                TITRE + " : " + titer + '\n' +
                MOLE_FRACTION + ": " + moleFraction + '\n' +
                SOLUTION_MASS + " : " + solutionMass + "кг" + '\n' +
                SOLUTION_VOLUME + " : " + solutionVolume + "л" + '\n' +
                SOLUTION_DENSITY + " : " + solutionDensity + "г/мл";
    }
}
