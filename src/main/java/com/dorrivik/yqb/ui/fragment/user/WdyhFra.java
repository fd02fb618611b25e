/*
 * Shows the user's referral counts: today's and total numbers, a two-column grid and a pie chart
 * of counts per category, and two tabs that each list users. One request, made when the view is
 * created, feeds all of it. Its success callback fills the grid list, builds the chart from that
 * same list, and then creates the tab pages with counts in their titles. chartDataSet and
 * getPercent read yhBeans, so they must run after the list is filled.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.bean.WdyhBean;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.user.adapter.WdyhAdpter;
import com.dorrivik.yqb.utils.BigDecimalUtils;
import com.dorrivik.yqb.view.PieChart02View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.xclcharts.chart.PieData;

public class WdyhFra extends TitleFragment {

    @BindView(R.id.tvTodayNum)
    TextView tvTodayNum;
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.activity_main)
    CoordinatorLayout activityMain;
    @BindView(R.id.chartView)
    PieChart02View chartView;
    Unbinder unbinder;

    WdyhAdpter adpter;
    /**
     * Category rows for the grid. A category is added only when its count is non-null and not "0",
     * and the categories are added in a fixed order.
     */
    List<WdyhBean> yhBeans;

    /**
     * Pie slices, reused across calls. The list is cleared on each chartDataSet call so that
     * slices are not duplicated.
     */
    private LinkedList<PieData> chartData = new LinkedList<PieData>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_wdyh, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {

        yhBeans = new ArrayList<>();
        adpter = new WdyhAdpter(mContext, yhBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(adpter);
        myUserList();
    }

    private void myUserList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("type", "0");
        map.put("pageNo", "1");
        // Requests page 1 of type 0. The response also carries the category counts and tab totals
        // used below.
        mOkHttpHelper.post_json(getContext(), Url.myUserList, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // tvTodayNum is null once the view is unbound, so a late response does nothing and
                // builds no tabs.
                if (tvTodayNum == null) {
                    return;
                }
                tvTodayNum.setText(resultBean.todayNum);
                tvTotalNum.setText(resultBean.totalNum);
                // A count of "0" is skipped, so an empty category gets neither a grid cell nor a
                // zero-size slice.
                if (resultBean.zcyhNum!=null&&!resultBean.zcyhNum.equals("0")){
                    yhBeans.add(new WdyhBean("注册用户", resultBean.zcyhNum));
                }
                if (resultBean.dzNum!=null&&!resultBean.dzNum.equals("0")){
                    yhBeans.add(new WdyhBean("普通用户", resultBean.dzNum));
                }
                if (resultBean.pfsNum!=null&&!resultBean.pfsNum.equals("0")){
                    yhBeans.add(new WdyhBean("服务商", resultBean.pfsNum));
                }
                if (resultBean.operateNum!=null&&!resultBean.operateNum.equals("0")){
                    yhBeans.add(new WdyhBean("运营中心", resultBean.operateNum));
                }
                adpter.notifyDataSetChanged();
                // The chart is built only after the list is complete, because each slice's percent
                // is taken over the whole list.
                chartDataSet();
                List<Fragment> list = new ArrayList<>();
                // Tab titles embed wdyhNum and qtNum as returned, so a missing value shows as
                // "null".
                String[] titles = {"我的用户(" + resultBean.wdyhNum + ")", "其他(" + resultBean.qtNum + ")"};
                Bundle bundle = new Bundle();

                // Each page gets its own Bundle with "type" set to 0 or 1, which WdyhListFra sends
                // as its list type.
                bundle.putString("type", "0");
                WdyhListFra wdyhFra = new WdyhListFra();
                wdyhFra.setArguments(bundle);

                Bundle mBundle = new Bundle();
                mBundle.putString("type", "1");
                WdyhListFra wdyhFra1 = new WdyhListFra();
                wdyhFra1.setArguments(mBundle);

                list.add(wdyhFra);
                list.add(wdyhFra1);
                // A new pager adapter is made for each successful response. It uses the child
                // fragment manager because the pages are nested in this fragment.
                viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), list, titles));
                tabLayout.setViewPager(viewPager);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    private void chartDataSet() {
        chartData.clear();
        for (int i = 0; i < yhBeans.size(); i++) {
            // The switch on the label picks the slice colour. A label with no matching case gets
            // no slice.
            switch (yhBeans.get(i).name) {
                case "服务商":
                    PieData sevTypePie = new PieData(yhBeans.get(i).name, getPercent(yhBeans.get(i).num), mContext.getResources().getColor(R.color.color_dz));
                    chartData.add(sevTypePie);
                    break;
                case "注册用户":
                    PieData sevCountPie = new PieData(yhBeans.get(i).name, getPercent(yhBeans.get(i).num), mContext.getResources().getColor(R.color.color_zcyh));
                    chartData.add(sevCountPie);
                    break;
                case "普通用户":
                    PieData stuTypePie = new PieData(yhBeans.get(i).name, getPercent(yhBeans.get(i).num), mContext.getResources().getColor(R.color.color_hyyh));
                    chartData.add(stuTypePie);
                    break;
                case "运营中心":
                    PieData userCountPie = new PieData(yhBeans.get(i).name, getPercent(yhBeans.get(i).num), mContext.getResources().getColor(R.color.color_pfs));
                    chartData.add(userCountPie);
                    break;
                case "县级用户":
                    PieData tdyhCountPie = new PieData(yhBeans.get(i).name, getPercent(yhBeans.get(i).num), mContext.getResources().getColor(R.color.color_xjyh));
                    chartData.add(tdyhCountPie);
                    break;
                case "市级用户":
                    PieData stuCountPie = new PieData(yhBeans.get(i).name, getPercent(yhBeans.get(i).num), mContext.getResources().getColor(R.color.color_shijyh));
                    chartData.add(stuCountPie);
                    break;
                case "省级用户":
                    PieData jfCountPie = new PieData(yhBeans.get(i).name, getPercent(yhBeans.get(i).num), mContext.getResources().getColor(R.color.color_shengjyh));
                    chartData.add(jfCountPie);
                    break;
            }
        }
        chartView.chartDataSet(chartData);
    }

    /**
     * Returns a category's share of the sum of all counts as a percentage, recomputing the sum on
     * every call. For example, counts 30, 10 and 60 give a total of 100.0, so "30" yields about
     * 30, with any rounding left to BigDecimalUtils.divide. Every count must parse as a double, or
     * parseDouble throws.
     */
    private double getPercent(String data) {
        double total = 0;
        for (int i = 0; i < yhBeans.size(); i++) {
            total = total + Double.parseDouble(yhBeans.get(i).num);
        }
        // The total is passed as text, for example "100.0", to match the string argument data.
        return BigDecimalUtils.divide(data, "" + total) * 100;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and the null check in the response callback depends on
        // that.
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "我的用户";
    }
}
