/*
 * Records wall-clock millisecond timestamps for named steps of the app flow and reports how long
 * ago each was taken. A markX call stores now() in that step's field, and the matching
 * elapsedSinceX returns now() minus that stored value. A mark must therefore come before the read
 * for the result to mean a duration. All timestamps live in one lazily created shared object, so a
 * later mark for the same step overwrites the earlier one.
 */
package com.melsatra.finance.common.monitor;

/**
 * 流程计时器
 */
public class ElapsedTimer {
    /**
     * Created on the first getInstance call; every mark and read goes through this one object.
     */
    private static ElapsedTimer instance;
    /**
     * Each long holds the epoch milliseconds of the last mark for its step, and is 0 until that
     * mark runs.
     */
    private long noviceGuideTime;
    private long repayWayPickerTime;
    private long basicInfoEditTime;
    private long loanPeriodPickerTime;
    private long restartTime;
    private long borrowFaqTime;
    private long auditFaqTime;

    private long makeLoanFaqTime;
    private long repaymentFaqTime;
    private long feeFaqTime;
    private long familyInfoEditTime;
    private long storeInfoEditTime;
    private long storeQualifyEditTime;
    private long operateInfoEditTime;
    private long aboutUsTime;
    private long submitAffirmTime;
    private long qualifyFormTime;
    private long enterpriseBankFormTime;
    private long scrollTime;
    private long idleTime;
    private long yearSalaryInputTime;
    private long frameTime;
    private long requestTime;
    private long personBankFormTime;
    private long personQualifyTime;
    private long cacheTime;

    /**
     * Double-checked creation keeps one shared timer even if two threads make the first call at
     * the same time.
     */
    public static ElapsedTimer getInstance() {
        if (instance == null) {
            synchronized (ElapsedTimer.class) {
                if (instance == null) {
                    instance = new ElapsedTimer();
                }
            }
        }
        return instance;
    }

    /**
     * Single source of the clock: every mark stores this value and every elapsed read subtracts
     * from it, so changing the clock here changes them all together.
     */
    public long now() {
        return System.currentTimeMillis();
    }

    /**
     * Example: markNoviceGuide at 1,000,000 and this call at 1,004,500 returns 4,500 ms. With no
     * prior mark the field is 0 and the result equals now() itself.
     */
    public long elapsedSinceNoviceGuide() {
        return now() - noviceGuideTime;
    }

    /**
     * Overwrites any earlier timestamp, so timing restarts from this call rather than from the
     * first mark.
     */
    public void markNoviceGuide() {
        noviceGuideTime = now();
    }

    public long elapsedSinceBorrowFaq() {
        return now() - borrowFaqTime;
    }

    public void markBorrowFaq() {
        borrowFaqTime = now();
    }

    public long elapsedSinceAuditFaq() {
        return now() - auditFaqTime;
    }

    public void markAuditFaq() {
        auditFaqTime = now();
    }

    public long elapsedSinceMakeLoanFaq() {
        return now() - makeLoanFaqTime;
    }

    public void markMakeLoanFaq() {
        makeLoanFaqTime = now();
    }

    public long elapsedSinceRepaymentFaq() {
        return now() - repaymentFaqTime;
    }

    public void markRepaymentFaq() {
        repaymentFaqTime = now();
    }

    public long elapsedSinceFeeFaq() {
        return now() - feeFaqTime;
    }

    public void markFeeFaq() {
        feeFaqTime = now();
    }

    public long elapsedSinceFamilyInfoEdit() {
        return now() - familyInfoEditTime;
    }

    public void markFamilyInfoEdit() {
        familyInfoEditTime = now();
    }

    public long elapsedSinceStoreInfoEdit() {
        return now() - storeInfoEditTime;
    }

    public void markStoreInfoEdit() {
        storeInfoEditTime = now();
    }

    public long elapsedSinceStoreQualifyEdit() {
        return now() - storeQualifyEditTime;
    }

    public void markStoreQualifyEdit() {
        storeQualifyEditTime = now();
    }

    public long elapsedSinceOperateInfoEdit() {
        return now() - operateInfoEditTime;
    }

    public void markOperateInfoEdit() {
        operateInfoEditTime = now();
    }

    public long elapsedSinceBasicInfoEdit() {
        return now() - basicInfoEditTime;
    }

    public void markBasicInfoEdit() {
        basicInfoEditTime = now();
    }

    public long elapsedSinceAboutUs() {
        return now() - aboutUsTime;
    }

    public void markAboutUs() {
        aboutUsTime = now();
    }

    public long elapsedSinceSubmitAffirm() {
        return now() - submitAffirmTime;
    }

    public void markSubmitAffirm() {
        submitAffirmTime = now();
    }

    public long elapsedSinceEnterpriseBankForm() {
        return now() - enterpriseBankFormTime;
    }

    public void markEnterpriseBankForm() {
        enterpriseBankFormTime = now();
    }

    public long elapsedSinceQualifyForm() {
        return now() - qualifyFormTime;
    }

    public void markQualifyForm() {
        qualifyFormTime = now();
    }

    public long elapsedSinceIdle() {
        return now() - idleTime;
    }

    public long elapsedSinceScroll() {
        return now() - scrollTime;
    }

    public long elapsedSinceYearSalaryInput() {
        return now() - yearSalaryInputTime;
    }

    public void markYearSalaryInput() {
        yearSalaryInputTime = now();
    }

    public long elapsedSinceFrame() {
        return now() - frameTime;
    }

    public long elapsedSincePersonBankForm() {
        return now() - personBankFormTime;
    }

    public void markPersonBankForm() {
        personBankFormTime = now();
    }

    public long elapsedSinceRequest() {
        return now() - requestTime;
    }

    /**
     * Each step has its own field, so overlapping timings of different steps do not interfere, but
     * two overlapping timings of the same step share one field.
     */
    public void markRequest() {
        requestTime = now();
    }

    public void markPersonQualify() {
        personQualifyTime = now();
    }

    public long elapsedSincePersonQualify() {
        return now() - personQualifyTime;
    }

    public void markCache() {
        cacheTime = now();
    }

    public long elapsedSinceCache() {
        return now() - cacheTime;
    }

    public long elapsedSinceLoanPeriodPicker() {
        return now() - loanPeriodPickerTime;
    }

    public void markLoanPeriodPicker() {
        loanPeriodPickerTime = now();
    }

    public void markRestart() {
        restartTime = now();
    }

    public long elapsedSinceRepayWayPicker() {
        return now() - repayWayPickerTime;
    }

    /**
     * Like the other mark methods this is not synchronized, so concurrent marks of one step keep
     * whichever write lands last.
     */
    public void markRepayWayPicker() {
        repayWayPickerTime = now();
    }
}
