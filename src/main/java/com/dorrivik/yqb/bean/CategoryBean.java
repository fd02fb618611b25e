/*
 * A reply model made of BaseBean's envelope plus an info block. The block holds name, kefu_url,
 * HTML content, sign_type and product rows, each row with name, unit, price and limits. Every
 * value is kept as a string.
 */
package com.dorrivik.yqb.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryBean extends BaseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Travels in a Bundle, so it and its product rows are Serializable.
     */
    public static class InfoBean implements Serializable {
        private String kefu_url, name, content, sign_type;
        private List<ProductListBean> product_list;

        public String getKefu_url() {
            return kefu_url;
        }

        public String getName() {
            return name;
        }

        /**
         * HTML shown in the web view.
         */
        public String getContent() {
            return content;
        }

        /**
         * "1", "2" or "3"; only "3" shows the address button.
         */
        public String getSign_type() {
            return sign_type;
        }

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public static class ProductListBean implements Serializable {
            /**
             * Values stay strings, so a price such as "12.50" has to be parsed before any
             * arithmetic.
             */
            private String limits, name, unit, price;

            public String getLimits() {
                return limits;
            }

            public String getName() {
                return name;
            }

            public String getUnit() {
                return unit;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
