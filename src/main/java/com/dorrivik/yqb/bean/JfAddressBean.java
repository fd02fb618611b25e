/*
 * A reply model made of BaseBean's envelope plus an optional address. The address holds consignee,
 * address line, tel and zipcode, all strings with getters only.
 */
package com.dorrivik.yqb.bean;

public class JfAddressBean extends BaseBean {

    /**
     * Null when the user has no saved address for the category.
     */
    private AddressBean address;

    public AddressBean getAddress() {
        return address;
    }

    public static class AddressBean {
        private String consignee, address, tel, zipcode;

        public String getConsignee() {
            return consignee;
        }

        public String getAddress() {
            return address;
        }

        public String getTel() {
            return tel;
        }

        public String getZipcode() {
            return zipcode;
        }
    }
}
