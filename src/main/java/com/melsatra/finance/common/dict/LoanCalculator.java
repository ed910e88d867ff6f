/*
 * Computes the total repaid on a loan under several schemes and writes the formatted figure into a
 * TextView. showResult and showResultWithUnit map a pay type code to one calculator, turn the
 * percent rate into a fraction by dividing by 100, and differ only in appending 元. Calculators
 * treat the rate as annual and divide it by 360 for daily periods or by 12 for monthly ones.
 */
package com.melsatra.finance.common.dict;

import android.widget.TextView;

import com.melsatra.commonlib.util.DateUtil;
import com.melsatra.commonlib.util.NumberFormatter;
import com.melsatra.finance.common.manager.AppSettings;

public class LoanCalculator {

    /**
     * 1等额本息
     * A=Σb/(1+r)^i	（i=1,2,3...,n）
     * 其中b为每月等额本息额，r为每月利率，n为总月数。
     *
     * @param number 期数
     * @param payAmount 还款金额
     * @param rate 利率
     * @param isDay 是否为日利率
     * @return
     */
    public static double calcEqualInstallment(int number, double payAmount, double rate, boolean isDay) {
        // Returns number times the annuity payment P·r·(1+r)^n/((1+r)^n−1), i.e. the total repaid.
        // Example: 1200 at 12% yearly over 12 months gives r 0.01, a payment of about 106.62 and a
        // total of about 1279.42.
        double payterm = 0;
        double monthRate;
        if (isDay) {
            monthRate = rate / 360;// 换算成日利率
        } else {
            monthRate = rate / 12;// 换算成月利率
        }
        // With a zero rate the formula would be 0/0, so the principal alone is returned.
        if (monthRate == 0) {
            return payAmount;
        }
        payterm = (payAmount * monthRate * Math.pow(1 + monthRate, number) * number)
                / (Math.pow(1 + monthRate, number) - 1);
        return payterm;
    }

    public static void showResult(TextView descTv, int number, double payAmount, double rate, int payType, boolean isDay) {
        // Codes 0 equal installment, 1 equal principal, 3 flat interest over number periods; 2 and
        // 4 flat interest over days. Other codes leave the text unchanged.
        switch (payType) {
            case 0:
                descTv.setText(NumberFormatter.getInstance().formatDecimal(calcEqualInstallment(number, payAmount, rate / 100, isDay) + ""));
                break;
            case 1:
                descTv.setText(NumberFormatter.getInstance().formatDecimal(calcEqualPrincipal(number, payAmount, rate / 100, isDay) + ""));
                break;
            case 2:
                // For codes 2 and 4, number is turned into the day count from the stored current
                // date to number days later, and the daily rate is forced.
                descTv.setText(NumberFormatter.getInstance().formatDecimal(calcFlatInterest(DateUtil.daysBetween(DateUtil.parseDate(AppSettings.getInstance().getCurrentDate()), DateUtil.daysLater(number)), payAmount, rate / 100, true) + ""));
                break;
            case 4: {
                descTv.setText(NumberFormatter.getInstance().formatDecimal(calcFlatInterest(DateUtil.daysBetween(DateUtil.parseDate(AppSettings.getInstance().getCurrentDate()), DateUtil.daysLater(number)), payAmount, rate / 100, true) + ""));

                break;
            }
            case 3:
                descTv.setText(NumberFormatter.getInstance().formatDecimal(calcFlatInterest(number, payAmount, rate / 100, isDay) + ""));
                break;
        }
    }


    /**
     * 2先息后本
     * MP=P×i
     *
     * @param number   期数
     * @param payAmount 还款金额
     * @param rate   利率
     * @param isDay  是否为日利率
     * @return
     */
    public static double calcFlatInterest(int number, double payAmount, double rate, boolean isDay) {
        // Total equals principal plus principal times periodic rate times number. Example: 10000
        // at 18% yearly, daily, for 30 days gives 10000 × 0.0005 × 30 + 10000 = 10150.
        double payterm = 0;
        double monthRate;
        if (isDay) {
            monthRate = rate / 360;// 换算成日利率
            payterm = number * payAmount * monthRate + payAmount;
        } else {
            monthRate = rate / 12;// 换算成月利率
            payterm = number * payAmount * monthRate + payAmount;
        }
        return payterm;
    }

    /**
     * 3还款方式计算器（等额本金）
     * 总还款额=本金+本金×利率×(期数+1)/2
     *
     * @param number   贷款借款期数(月/天)
     * @param payAmount 贷款金额
     * @param rate   贷款利率
     * @param isDay  是否为日利率
     * @return
     */
    public static double calcEqualPrincipal(int number, double payAmount, double rate, boolean isDay) {
        double payterm = 0;
        double monthRate;
        if (isDay) {
            monthRate = rate / 360;// 换算成日利率
            // Interest on a balance that falls evenly each period averages out to (n+1)/2 periods.
            // Example: 1200 at 12% yearly over 12 months gives 1200 + 13 × 1200 × 0.01 / 2 = 1278.
            payterm = payAmount + (number + 1) * payAmount * monthRate / 2;
        } else {
            monthRate = rate / 12;// 换算成月利率
            payterm = payAmount + (number + 1) * payAmount * monthRate / 2;
        }

        return payterm;
    }

    /**
     * Same mapping of codes to calculators as showResult, with 元 appended after formatting.
     */
    public static void showResultWithUnit(TextView descTv, int number, double payAmount, double rate, int payType, boolean isDay) {
        switch (payType) {
            case 0:
                descTv.setText(NumberFormatter.getInstance().formatDecimal(calcEqualInstallment(number, payAmount, rate / 100, isDay) + ""
                ) + "元");
                break;
            case 1:
                descTv.setText(NumberFormatter.getInstance().formatDecimal(calcEqualPrincipal(number, payAmount, rate / 100, isDay) + ""
                ) + "元");
                break;
            case 2:
                descTv.setText(NumberFormatter.getInstance().formatDecimal(calcFlatInterest(DateUtil.daysBetween(DateUtil.parseDate(AppSettings.getInstance().getCurrentDate()), DateUtil.daysLater(number)), payAmount, rate / 100, true) + ""
                ) + "元");
                break;
            case 4: {
                descTv.setText(NumberFormatter.getInstance().formatDecimal(calcFlatInterest(DateUtil.daysBetween(DateUtil.parseDate(AppSettings.getInstance().getCurrentDate()), DateUtil.daysLater(number)), payAmount, rate / 100, true) + ""
                ) + "元");
                break;
            }
            case 3:
                descTv.setText(NumberFormatter.getInstance().formatDecimal(calcFlatInterest(number, payAmount, rate / 100, isDay) + ""
                ) + "元");
                break;
        }
    }

}
