/*
 * Data holder for a three-level tree: a ProvinceBean holds a province name and its cities, each
 * CityListBean a city name and its districts, and each DistrictListBean one district name. There
 * are no setters or constructors, so the values come from whatever parses the JSON into these
 * fields.
 */
package com.dorrivik.yqb.bean;

import java.util.List;

/**
 * One element of the province.json array:
 * {"province": "..", "cityList": [{"city": "..", "districtList": [{"district": ".."}]}]}.
 */
public class ProvinceBean {

    private String province;

    /**
     * Unlike every other field here this list is public, so callers can read or replace it
     * directly. With no initializer, it stays null unless the parser sets it.
     */
    public List<CityListBean> cityList;

    public String getProvince() {
        return province;
    }

    public static class CityListBean {
        private String city;
        private List<DistrictListBean> districtList;

        public String getCity() {
            return city;
        }

        public List<DistrictListBean> getDistrictList() {
            return districtList;
        }

        public static class DistrictListBean {
            private String district;

            public String getDistrict() {
                return district;
            }
        }
    }
}
