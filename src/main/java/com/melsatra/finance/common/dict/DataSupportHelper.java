/*
 * Static wrappers over LitePal's DataSupport for bulk updates by condition, lookup by ids, and
 * fetching one record by condition and order.
 */
package com.melsatra.finance.common.dict;

import android.content.ContentValues;

import java.util.List;

import org.litepal.crud.DataSupport;

public class DataSupportHelper {
    public static <T extends DataSupport> int updateRecords(Class<T> tClass,ContentValues contentValues,
                                                             String... conditions) {
            return DataSupport.updateAll(tClass, contentValues, conditions);
    }

    public static <T extends DataSupport> List<T> findRecords(final Class<T> tClass, final long... ids) {

            return DataSupport.findAll(tClass, ids);

    }

    /**
     * Queries with limit 1 under the given order, so the first row in that order is returned; null
     * when nothing matches.
     */
    public static <T extends DataSupport> T findFirstRecord(String orderCondition, Class<T> tClass,
                                                                     String... conditions) {

            List<T> records = DataSupport.where(conditions)
                    .order(orderCondition).limit(1).find(tClass);

            if (records == null || records.size() == 0) {

                    return null;

            }

            return records.get(0);

    }

}
