/*
 * A read-only reply model made of BaseBean's envelope plus info. Info holds a chaxun string and a
 * cat_list of entries that each carry an id and a name.
 */
package com.dorrivik.yqb.bean;

import java.util.List;

public class BankDetailBean extends BaseBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String chaxun;
        private List<CatListBean> cat_list;

        public String getChaxun() {
            return chaxun;
        }

        public List<CatListBean> getCat_list() {
            return cat_list;
        }

        public static class CatListBean {
            private String id, name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
