package com.lorrevo.basic.beans.core.vo;

import java.io.Serializable;

/**
 * VO基类, with the paging of list queries
 */
public class BaseInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final int DEFAULT_PAGE_SIZE = 10;

    private Integer page;

    private Integer size;

    private Integer total;

    /**
     * A missing or non-positive page becomes 1, a missing or non-positive size the default.
     */
    public void checkAndSetPageInfo() {
        if (page == null || page < 1) {
            page = 1;
        }
        if (size == null || size < 1) {
            size = DEFAULT_PAGE_SIZE;
        }
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
