// Stand-in for CityPicker's HotCity (not served by any registry here): a city offered in the hot list.
package com.zaaach.citypicker.model;

public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
