/*
 * Holds a url and a list of line entries. Each entry has a name, an address, further per-line
 * strings and an isChoose flag. Both classes implement Serializable. Gson maps url, lines, name
 * and address by explicit names, while the other fields go by their own names. Every member is a
 * plain accessor with no checks, so a field stays null or false until it is set.
 */
package com.example.newwebtool.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LinesModel implements Serializable {

    @SerializedName("url")
    private String url;
    /**
     * getLines returns this same list, so edits made through it change the model; it is null when
     * absent.
     */
    @SerializedName("lines")
    private List<LinesDTO> lines;

    public List<LinesDTO> getLines() {
        return lines;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLines(List<LinesDTO> lines) {
        this.lines = lines;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Implements Serializable as well, so the entries do not block Java serialization of the
     * model.
     */
    public static class LinesDTO implements Serializable {

        @SerializedName("name")
        private String name;
        @SerializedName("address")
        private String address;
        private String im;
        private String customerUrl;
        private String rtcAppId;
        private String rtcSecret;
        private String wtai;
        private String shareUrl;
        /**
         * Defaults to false. Its accessors are isChoose and setChoose, and Gson would read a JSON
         * key named isChoose.
         */
        private boolean isChoose;

        public String getWtai() {
            return wtai;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getName() {
            return name;
        }

        public String getIm() {
            return im;
        }

        public String getCustomerUrl() {
            return customerUrl;
        }

        public void setWtai(String wtai) {
            this.wtai = wtai;
        }

        public void setRtcSecret(String rtcSecret) {
            this.rtcSecret = rtcSecret;
        }

        public String getRtcAppId() {
            return rtcAppId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setRtcAppId(String rtcAppId) {
            this.rtcAppId = rtcAppId;
        }

        public void setIm(String im) {
            this.im = im;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setCustomerUrl(String customerUrl) {
            this.customerUrl = customerUrl;
        }

        public String getRtcSecret() {
            return rtcSecret;
        }
    }
}
