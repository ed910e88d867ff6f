package com.melsatra.finance.common.dict;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LoanCalculatorTest {

    @Test
    public void equalInstallmentIsTheAnnuityTotal() {
        // 12 months, 12000 at 12% a year: 1066.19 a month, 12794.23 in all
        assertEquals(12794.23, LoanCalculator.calcEqualInstallment(12, 12000, 0.12, false), 0.01);
        // by day: 30 days, 3600 at 36% a year
        double dayRate = 0.36 / 360;
        double expected = 3600 * dayRate * Math.pow(1 + dayRate, 30) * 30 / (Math.pow(1 + dayRate, 30) - 1);
        assertEquals(expected, LoanCalculator.calcEqualInstallment(30, 3600, 0.36, true), 1e-9);
        // no interest: the principal alone
        assertEquals(12000.0, LoanCalculator.calcEqualInstallment(12, 12000, 0, false), 1e-9);
    }

    @Test
    public void equalPrincipalAndFlatInterestTotals() {
        // 12000 + 12000 * 1% * (12 + 1) / 2
        assertEquals(12780.0, LoanCalculator.calcEqualPrincipal(12, 12000, 0.12, false), 1e-9);
        // 30 days of 0.1% a day on 3600, then the principal
        assertEquals(3708.0, LoanCalculator.calcFlatInterest(30, 3600, 0.36, true), 1e-9);
        assertEquals(12000 + 6 * 120.0, LoanCalculator.calcFlatInterest(6, 12000, 0.12, false), 1e-9);
    }
}
