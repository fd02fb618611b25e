/*
 * Reads the whole province list from the assets file on each onCreateView, takes the province at
 * the "position1" argument and shows its city names in one ListView. A single item listener serves
 * both steps. cityBean is null until the first tap, and it tells that listener whether a position
 * indexes the province's cities or the chosen city's districts. show swaps the list's adapter
 * between the two name lists. rootView, mContext and act are not declared here and come from the
 * superclass; act.finishSelf runs only after the event is posted.
 */
package com.dorrivik.yqb.ui.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.bean.ProvinceBean;
import com.dorrivik.yqb.event.SelectAddressEvent;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * City, then district, of the province at "position1" in province.json. The chosen district is
 * posted as a SelectAddressEvent, which also closes SelectProvinceFra.
 */
public class SelectCityFra extends TitleFragment {
    @BindView(R.id.listView)
    ListView listView;
    Unbinder unbinder;
    private ProvinceBean provinceBean;
    private ProvinceBean.CityListBean cityBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_select_city, container, false);
        // Binding must come before initView, which reads listView.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        List<ProvinceBean> provinces;
        // try-with-resources closes the reader even when parsing fails. An IOException is rethrown
        // unchecked, so a missing or unreadable asset crashes the screen instead of leaving an
        // empty list.
        try (InputStreamReader reader = new InputStreamReader(mContext.getAssets().open("province.json"))) {
            provinces = new Gson().fromJson(reader, new TypeToken<List<ProvinceBean>>() {
            }.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Arguments must exist: a null Bundle throws here. getInt yields 0 when the key is absent,
        // and an index outside the parsed list throws IndexOutOfBoundsException.
        provinceBean = provinces.get(getArguments().getInt("position1"));
        List<String> cities = new ArrayList<>();
        for (ProvinceBean.CityListBean city : provinceBean.cityList) {
            cities.add(city.getCity());
        }
        show(cities);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, a tap on row 2 stores cityList.get(2) and shows its districts, and
                // the next tap on row 0 reports that city's first district. cityBean is never
                // cleared, so every tap after the first is read as a district choice.
                if (cityBean == null) {
                    cityBean = provinceBean.cityList.get(position);
                    List<String> districts = new ArrayList<>();
                    for (ProvinceBean.CityListBean.DistrictListBean district : cityBean.getDistrictList()) {
                        districts.add(district.getDistrict());
                    }
                    show(districts);
                } else {
                    SelectAddressEvent event = new SelectAddressEvent();
                    event.province = provinceBean.getProvince();
                    event.city = cityBean.getCity();
                    event.area = cityBean.getDistrictList().get(position).getDistrict();
                    EventBus.getDefault().post(event);
                    act.finishSelf();
                }
            }
        });
    }

    private void show(List<String> names) {
        // A new ArrayAdapter per call replaces the whole list, so the district names fully take
        // the place of the city names.
        listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public String getTitleName() {
        return "选择城市";
    }
}
