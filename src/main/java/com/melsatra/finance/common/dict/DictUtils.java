/*
 * Turns the Chinese option labels used for selection into integer codes, and supplies the label
 * arrays to choose from. Each get...Code method switches on the exact label text, so a label must
 * match character for character. An empty or null label returns its own value, usually 0, and an
 * unknown label falls back to a per-method default. Bank codes are first looked up in the bank
 * list cached in AppData and then in a built-in table. Bank names likewise fall back to a fixed
 * list when the cache is empty.
 */
package com.melsatra.finance.common.dict;

import android.text.TextUtils;

import com.melsatra.finance.common.bean.network.Bank;
import com.melsatra.finance.common.manager.AppData;

import java.util.List;

public class DictUtils {

    /**
     * Empty input gives 0, which no label uses; an unrecognised label gives 1, the same as the
     * first option.
     */
    public static int getHouseholdSizeCode(String householdSize) {
        if (TextUtils.isEmpty(householdSize)) {
            return 0;
        }

        switch (householdSize) {
            case "3人以下":
                return 1;

            case "3-4人":
                return 2;

            case "4人以上":
                return 3;

            default:
                return 1;
        }
    }

    public static String[] getHouseholdSizeOptions() {
        return new String[]{"3人以下", "3-4人", "4人以上"};
    }

    /**
     * Maps a comma-separated list of medicine type labels to a comma-separated list of codes in
     * the same order, with no trailing comma. For example, the first and third labels of
     * getMedicineTypeNames joined by a comma give "1,3". split drops trailing empty pieces, but an
     * empty piece in the middle becomes 0. A piece with a leading space matches no label and
     * becomes 1.
     */
    public static String toMedicineTypeCodes(String medicineTypes) {
        if (TextUtils.isEmpty(medicineTypes)) {
            return "";
        }
        String[] mtypes = medicineTypes.split(",");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mtypes.length; i++) {
            if (i == mtypes.length - 1) {
                sb.append(getMedicineTypeCode(mtypes[i]));
            } else {
                sb.append(getMedicineTypeCode(mtypes[i]) + ",");
            }
        }
        return sb.toString();
    }

    public static String[] getMedicineTypeNames() {
        return new String[]{"处方药", "非处方药", "中药材", "保健食品", "医疗器械"};
    }

    /**
     * Empty input gives 0; an unknown label gives 1, the code of the smallest band.
     */
    public static int getAreaCode(String areaName) {
        if (TextUtils.isEmpty(areaName)) {
            return 0;
        }
        switch (areaName) {
            case "40平米以下":
                return 1;

            case "40-60平米":
                return 2;

            case "61-80平米":
                return 3;

            case "81-100平米":
                return 4;

            case "100平米以上":
                return 5;

            default:
                return 1;
        }
    }

    public static String[] getAreaOptions() {
        return new String[]{"40平米以下", "40-60平米", "61-80平米", "81-100平米", "100平米以上"};
    }

    public static int getRelationCode(String relationName) {
        if (TextUtils.isEmpty(relationName)) {
            return 0;
        }

        switch (relationName) {
            case "父亲":
                return 1;
            case "母亲":
                return 2;
            case "配偶":
                return 3;
            case "子女":
                return 4;
            case "兄弟姐妹":
                return 5;
            case "同学":
                return 6;
            case "朋友":
                return 7;
            case "亲戚":
                return 8;
            case "其他":
                return 9;
            default:
                // An unknown label counts as the first option, not as the catch-all last option
                // coded 9.
                return 1;
        }
    }

    public static String[] getRelationOptions() {
        return new String[]{"父亲", "母亲", "配偶", "子女", "兄弟姐妹", "同学", "朋友", "亲戚", "其他"};
    }

    public static int getMaritalStatusCode(String maritalStatus) {
        if (TextUtils.isEmpty(maritalStatus)) {
            return 0;
        }

        switch (maritalStatus) {
            case "已婚":
                return 1;
            case "未婚":
                return 2;
            case "离异":
                return 3;
            case "丧偶":
                return 4;
            default:
                return 1;
        }
    }

    public static String[] getMaritalStatusOptions() {
        return new String[]{"已婚", "未婚", "离异", "丧偶"};
    }

    /**
     * Unlike most lookups here, empty input, an unknown label and the first label all give 0, so a
     * 0 result cannot tell them apart.
     */
    public static int getEducationCode(String education) {
        if (TextUtils.isEmpty(education)) {
            return 0;
        }

        switch (education) {
            case "小学":
                return 0;
            case "初中":
                return 1;
            case "高中":
                return 2;
            case "中专":
                return 3;
            case "大专":
                return 4;
            case "本科":
                return 5;
            case "硕士":
                return 6;
            case "博士":
                return 7;
            case "其他":
                return 8;

            default:
                return 0;
        }
    }

    /**
     * The labels run from the highest level down, in a different order from the codes, so a
     * label's index here is not its code; the first label gives 7.
     */
    public static String[] getEducationOptions() {
        return new String[]{"博士", "硕士", "本科", "大专", "其他"};
    }

    /**
     * Empty and unknown labels both give 0; codes 1 to 11 follow the order of
     * getOccupationOptions.
     */
    public static int getOccupationCode(String userTitle) {
        if (TextUtils.isEmpty(userTitle)) {
            return 0;
        }
        switch (userTitle) {
            case "个体工商户":
                return 1;
            case "企业实际控制人":
                return 2;
            case "管理层人员":
                return 3;
            case "一般员工":
                return 4;
            case "营业员/服务员":
                return 5;
            case "销售/中介/业务员":
                return 6;
            case "工人":
                return 7;
            case "临时工":
                return 8;
            case "无业人员":
                return 9;
            case "企业法人":
                return 10;
            case "其他":
                return 11;

            default:
                return 0;
        }
    }

    public static String[] getOccupationOptions() {
        return new String[]{"个体工商户", "企业实际控制人", "管理层人员", "一般员工", "营业员/服务员", "销售/中介/业务员", "工人", "临时工", "无业人员", "企业法人", "其他"};
    }

    /**
     * Codes 1 to 6 follow the order of getHospitalLevelOptions; empty or unknown labels give 0.
     */
    public static int getHospitalLevelCode(String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        switch (name) {
            case "三级甲等医院或特级医院":
                return 1;

            case "三级乙等医院":
                return 2;

            case "三级丙等医院":
                return 3;

            case "二级医院":
                return 4;

            case "一级医院或社康中心":
                return 5;
            case "其他":
                return 6;

            default:
                return 0;
        }
    }

    public static String[] getHospitalLevelOptions() {
        return new String[]{"三级甲等医院或特级医院", "三级乙等医院", "三级丙等医院", "二级医院", "一级医院或社康中心", "其他"};
    }

    /**
     * Codes 1 to 7 follow the order of getTitleOptions; empty or unknown labels give 0.
     */
    public static int getTitleCode(String titleDesc) {
        if (TextUtils.isEmpty(titleDesc)) {
            return 0;
        }

        switch (titleDesc) {
            case "初级护士":
                return 1;

            case "初级护师":
                return 2;

            case "主管护师或住院医师":
                return 3;

            case "副主任护师或主治医师":
                return 4;

            case "主任护师或副主任医师":
                return 5;

            case "主任医师、护士长或科室主任":
                return 6;

            case "其他":
                return 7;

            default:
                return 0;
        }
    }

    public static String[] getTitleOptions() {
        return new String[]{"初级护士", "初级护师", "主管护师或住院医师", "副主任护师或主治医师",
                "主任护师或副主任医师", "主任医师、护士长或科室主任", "其他"};
    }

    /**
     * Empty input gives 999, a value outside the 0 to 2 range of the labels. An unknown label
     * gives 0, the same as the last option. The option order is the reverse of the code order: the
     * first option gives 2 and the last gives 0.
     */
    public static int getDebtCountCode(String desc) {
        if (TextUtils.isEmpty(desc)) {
            return 999;
        }
        switch (desc) {
            case "2个及以上":
                return 2;
            case "1个":
                return 1;
            case "无":
                return 0;
            default:
                return 0;
        }
    }

    public static String[] getDebtCountOptions() {
        return new String[]{"2个及以上", "1个", "无"};
    }

    /**
     * The cached list is scanned to its end, so if two entries share a name the last match wins.
     * Its code string goes through Integer.parseInt, which throws NumberFormatException if the
     * string is not a plain integer.
     */
    public static int getBankCode(String bank) {
        if (TextUtils.isEmpty(bank)) {
            return 0;
        }
        int code = 0;
        List<Bank> banks = AppData.getInstance().getBanks();
        if (banks != null && banks.size() > 0) {
            for (int i = 0; i < banks.size(); i++) {
                Bank b = banks.get(i);
                if (bank.equals(b.getBankName())) {
                    code = Integer.parseInt(b.getBankCode());
                }
            }
        }
        // Fall back to the built-in table when the cached list has no match
        if (code == 0) {
            code = getDefaultBankCode(bank);
        }
        return code;

    }

    /**
     * Builds a new array on each call, from the cached list when it has entries. Otherwise it uses
     * the fixed list of eight names, each of which getDefaultBankCode also maps.
     */
    public static String[] getBankNames() {
        List<Bank> banks = AppData.getInstance().getBanks();
        String[] bankNames = null;
        if (banks != null && banks.size() > 0) {
            bankNames = new String[banks.size()];
            for (int i = 0; i < banks.size(); i++) {
                bankNames[i] = banks.get(i).getBankName();
            }
        }
        if (bankNames == null || bankNames.length == 0) {
            bankNames = new String[]{"中国工商银行", "中国农业银行", "中国建设银行", "交通银行", "光大银行", "中国民生银行", "平安银行", "兴业银行"};
        }
        return bankNames;
    }

    /**
     * Switching on a null String throws NullPointerException, so a null name must not reach here;
     * getBankCode screens out empty names before calling. Unknown names give 0.
     */
    public static int getDefaultBankCode(String bank) {
        switch (bank) {
            case "中国工商银行":
                return 102;
            case "中国银行":
                return 104;
            case "招商银行":
                return 308;
            case "中国农业银行":
                return 103;
            case "中国建设银行":
                return 105;
            case "交通银行":
                return 301;
            case "光大银行":
                return 303;
            case "中国邮政储蓄银行":
                return 403;
            case "华夏银行":
                return 304;
            case "广东发展银行":
                return 306;
            case "中信银行":
                return 302;
            case "上海浦东银行":
                return 310;
            case "兴业银行":
                return 309;
            case "中国民生银行":
                return 305;
            case "平安银行":
                return 783;
            case "上海银行":
                return 4012900;
            default:
                return 0;
        }
    }

    /**
     * Used by toMedicineTypeCodes. Empty input gives 0, an unknown label gives 1, and codes 1 to 5
     * follow the order of getMedicineTypeNames.
     */
    private static int getMedicineTypeCode(String medicineType) {
        if (TextUtils.isEmpty(medicineType)) {
            return 0;
        }
        switch (medicineType) {
            case "处方药":
                return 1;

            case "非处方药":
                return 2;

            case "中药材":
                return 3;

            case "保健食品":
                return 4;

            case "医疗器械":
                return 5;
            default:
                return 1;
        }
    }
}
