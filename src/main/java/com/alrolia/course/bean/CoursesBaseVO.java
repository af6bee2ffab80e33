/*
 * Holds the paging counters of a course list answer: the total number of items, the current page,
 * the page size and the last page number. Unlike most beans here, it has setters, so callers can
 * change the counts after parsing.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;

/**
 * The paging part of a course list answer.
 */
@Keep
public class CoursesBaseVO extends CommonBaseVO {
    private int totalNum;
    private int currentPageNo;
    private int pageSize;
    /**
     * Comparing currentPageNo with maxPageNo tells whether another page is left to request.
     */
    private int maxPageNo;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getMaxPageNo() {
        return maxPageNo;
    }

    public void setMaxPageNo(int maxPageNo) {
        this.maxPageNo = maxPageNo;
    }
}
