/*
 * Read-only paging counters; only getters exist, so every value stays at whatever it held when the
 * object was built, which is zero by default.
 */
package com.melsatra.finance.common.bean.network;

/**
 * 分页信息
 */
public class Page {

    private int pageNo;//当前页
    private int pageSize;//每页条数
    private int totalPages;//总页数
    private int totalCount;//总条数
    private int nextPage;//下一页

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getNextPage() {
        return nextPage;
    }
}
