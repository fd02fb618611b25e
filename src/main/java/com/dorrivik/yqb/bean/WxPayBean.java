/*
 * Reply bean for a WeChat prepay request. On top of the BaseBean fields it carries body, whose six
 * string getters supply the values a payment request is built from. Nothing here sets the fields,
 * so they come only from parsing.
 */
package com.dorrivik.yqb.bean;

/**
 * A WeChat prepay reply; body holds the fields of the PayReq.
 */
public class WxPayBean extends BaseBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        /**
         * All six are strings, timestamp included, and none has a default, so any value missing
         * from the reply reads as null.
         */
        private String appid, partnerid, prepayid, noncestr, timestamp, sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
