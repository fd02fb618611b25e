/*
 * Builds a province picker from a JSON array in the app's assets. initView reads the file with
 * getJson, turns each array element into a ProvinceBean with Gson and shows the list in a
 * RecyclerView. Tapping a row opens SelectCityFra with the row index under "position1". While its
 * view exists the fragment is registered with EventBus, and any SelectAddressEvent calls
 * act.finishSelf, so a later step can close this screen by posting that event.
 */
package com.dorrivik.yqb.ui.fragment.login;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ProvinceBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.event.SelectAddressEvent;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.login.adapter.ProvinceAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectProvinceFra extends TitleFragment {
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ProvinceAdapter areaAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_select_area, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private ArrayList<ProvinceBean> list;

    private void initView() {
        // Registered here and unregistered in onDestroyView, so the subscription lasts exactly as
        // long as the view; EventBus throws if the same object is registered twice without
        // unregistering in between.
        EventBus.getDefault().register(this);
        list = new ArrayList<>();
        //获取assets目录下的json文件数据
        String listdata = getJson("province.json", mContext);
        //json文件数据转换成数组
        JsonArray jsonArray = new JsonParser().parse(listdata).getAsJsonArray();

        Gson gson = new Gson();
        // Elements are added in array order, so an index into list is the same as an index into
        // the JSON array.
        for (JsonElement city : jsonArray) {
            ProvinceBean provinceBean = gson.fromJson(city, ProvinceBean.class);
            list.add(provinceBean);
        }

        areaAdapter = new ProvinceAdapter(mContext, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(new ProvinceAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("position1", position);
                // position is the tapped row's index into list, e.g. tapping the third row sends
                // 2.
                ActivitySwitcher.startFragment(act, SelectCityFra.class, bundle);

            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAddress(SelectAddressEvent eventMsg) {
        act.finishSelf();
    }

    /**
     * 获取assets目录下的json文件数据
     */
    public String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                // readLine drops line terminators, so lines are joined with nothing between them,
                // which JSON parsing accepts because whitespace between tokens is optional.
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            // On an IOException the trace is printed and whatever was read before the failure is
            // returned, and initView parses that as it is.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getTitleName() {
        return "选择地区";
    }
}
