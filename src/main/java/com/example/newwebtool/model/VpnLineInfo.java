/*
 * Holds a response made of a message, an integer code and a paged data block whose records
 * describe individual lines. Each field in all three classes has only a matching getter and setter
 * with no checks or logic, so values are exactly what a caller stores. DataBean carries the paging
 * counters and the record list. RecordsBean carries each record's host, port, protocol, naming,
 * audit strings and an isChoose flag. Unlike HttpData, this type has no success test, so callers
 * must read getCode and judge it themselves.
 */
package com.example.newwebtool.model;

import java.util.List;

public class VpnLineInfo {

    private String msg;
    private int code;
    /**
     * Stays null until setData stores a block, so getData can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Nothing ties total, size, current and pages together: setting one does not recompute the
     * others, so a caller that changes size must also update pages.
     */
    public static class DataBean {

        private String countId;
        private int total;
        private int size;
        private int current;
        private boolean optimizeCountSql;
        private boolean searchCount;
        /**
         * Shares the plain accessor pattern of the paging fields and defaults to false.
         */
        private boolean isChoose;
        /**
         * A wildcard list, so elements come back as Object and callers must cast them. getOrders
         * returns the stored reference itself.
         */
        private List<?> orders;
        /**
         * Kept as a String rather than a number, so comparing it with size needs parsing first.
         */
        private String maxLimit;
        private int pages;
        /**
         * Null until setRecords is called; getRecords returns it as stored, so check for null
         * before iterating.
         */
        private List<RecordsBean> records;

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public int getCurrent() {
            return current;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setCountId(String countId) {
            this.countId = countId;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public int getTotal() {
            return total;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public String getMaxLimit() {
            return maxLimit;
        }

        public void setMaxLimit(String maxLimit) {
            this.maxLimit = maxLimit;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public List<?> getOrders() {
            return orders;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getPages() {
            return pages;
        }

        public String getCountId() {
            return countId;
        }

        /**
         * Each field has exactly one getter and one setter, and neither validates or converts the
         * value.
         */
        public static class RecordsBean {

            private int id;
            private String uuid;
            /**
             * The create and update times are plain Strings, not parsed dates, so their format is
             * whatever was stored.
             */
            private String createTime;
            private String updateTime;
            private String createBy;
            private String updateBy;
            private String remark;
            private String searchValue;
            /**
             * An int that is 0 until set.
             */
            private int serverPort;
            private int type;
            private String lineKey;
            private String lineName;
            private String lineNameEn;
            /**
             * An int rather than a boolean; getIsOnline returns the raw value, and nothing in this
             * class gives specific values a meaning.
             */
            private int isOnline;
            private String lineHost;
            /**
             * A String, so it must be parsed before any arithmetic, and it is null until set.
             */
            private String onlineUsersNum;
            /**
             * A single String; nothing here splits it into separate tags.
             */
            private String tags;
            private String image;
            /**
             * protocol is a raw int and vmess is stored as given; no code in this class links the
             * two or checks one against the other.
             */
            private int protocol;
            private String vmess;
            /**
             * Defaults to false. The getter is named isChoose and the setter setChoose, as in
             * DataBean and LinesModel.LinesDTO.
             */
            private boolean isChoose;

            public void setId(int id) {
                this.id = id;
            }

            public void setLineKey(String lineKey) {
                this.lineKey = lineKey;
            }

            public String getLineNameEn() {
                return lineNameEn;
            }

            public String getLineHost() {
                return lineHost;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setVmess(String vmess) {
                this.vmess = vmess;
            }

            public void setIsOnline(int isOnline) {
                this.isOnline = isOnline;
            }

            public String getLineName() {
                return lineName;
            }

            public void setLineHost(String lineHost) {
                this.lineHost = lineHost;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUuid() {
                return uuid;
            }

            public int getServerPort() {
                return serverPort;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getTags() {
                return tags;
            }

            public String getVmess() {
                return vmess;
            }

            public void setSearchValue(String searchValue) {
                this.searchValue = searchValue;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public int getType() {
                return type;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getLineKey() {
                return lineKey;
            }

            public void setServerPort(int serverPort) {
                this.serverPort = serverPort;
            }

            public void setProtocol(int protocol) {
                this.protocol = protocol;
            }

            public void setLineName(String lineName) {
                this.lineName = lineName;
            }

            public int getIsOnline() {
                return isOnline;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public boolean isChoose() {
                return isChoose;
            }

            public void setOnlineUsersNum(String onlineUsersNum) {
                this.onlineUsersNum = onlineUsersNum;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getSearchValue() {
                return searchValue;
            }

            public String getOnlineUsersNum() {
                return onlineUsersNum;
            }

            public String getRemark() {
                return remark;
            }

            public String getImage() {
                return image;
            }

            /**
             * Only stores the flag; other records' flags are not cleared, so keeping a single
             * choice is up to the caller.
             */
            public void setChoose(boolean choose) {
                isChoose = choose;
            }

            public int getId() {
                return id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public void setLineNameEn(String lineNameEn) {
                this.lineNameEn = lineNameEn;
            }

            /**
             * Returns the stored code unchanged, 0 if never set.
             */
            public int getProtocol() {
                return protocol;
            }

            /**
             * Returns the stored text as is, or null if never set.
             */
            public String getCreateTime() {
                return createTime;
            }

        }
    }
}
