/*
 * Specializes HttpData so that the payload is a ListBean page, which holds the items plus the
 * paging counters.
 */
package com.example.newwebtool.model;

import java.util.List;

/**
 *         desc   : 带分页的网络请求
 */
public class HttpListData<T> extends HttpData<HttpListData.ListBean<T>> {

    public static class ListBean<T> {

        /** 列表数据 */
        private List<T> items;
        /** 页大小(每页多少数据) */
        private int pageSize;
        /** 总条数 */
        private int totalNumber;
        /** 当前页 */
        private int pageIndex;

        public List<T> getItems() {
            return items;
        }

        public int getPageSize() {
            return pageSize;
        }

        public boolean isLastPage() {
            // The page count is the total divided by the page size and rounded up. For example, 25
            // items at 10 per page give ceil(2.5) = 3, so pageIndex 3 is the last page and
            // pageIndex 2 is not. A pageSize of 0 gives Infinity, or NaN when the total is also 0,
            // and then the result is false.
            return Math.ceil((float) totalNumber / pageSize) <= pageIndex;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getTotalNumber() {
            return totalNumber;
        }
    }
}
