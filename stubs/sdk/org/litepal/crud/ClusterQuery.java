/*
 * Stand-in for LitePal's ClusterQuery (the LitePal ORM is served by no registry here): the query that
 * DataSupport.where(...) starts; order and limit go to SQLite as they are, find reads the rows.
 */
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {

    String[] conditions;

    private String orderBy;

    private String limit;

    public ClusterQuery order(String column) {
        orderBy = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, conditions, orderBy, limit);
    }
}
