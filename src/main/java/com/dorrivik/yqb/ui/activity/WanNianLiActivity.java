/*
 * Shows a perpetual calendar: three pickers choose year, month and day, a CalendarList view shows
 * the month, and each chosen date goes to the calendar query endpoint. The endpoint's answer fills
 * in the lunar date, the ganzhi year, the zodiac and the yi and ji lists. The fields year, month
 * and day hold the current selection. Each picker callback updates one of them and keeps day
 * within the month's length via getMonthOfDay, then calls calendarList.setDate and calendarQuery
 * with the same unpadded year-month-day string. Selecting a date inside CalendarList also triggers
 * calendarQuery with the string it reports.
 */
package com.dorrivik.yqb.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.utils.CalendarList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class WanNianLiActivity extends BaseFragAct implements View.OnClickListener {
    @BindView(R.id.vitool)
    View vitool;
    @BindView(R.id.imFinish)
    ImageView imFinish;
    @BindView(R.id.group)
    LinearLayout group;
    @BindView(R.id.llNian)
    LinearLayout llNian;
    @BindView(R.id.llYue)
    LinearLayout llYue;
    @BindView(R.id.llRi)
    LinearLayout llRi;
    @BindView(R.id.tvNian)
    TextView tvNian;
    @BindView(R.id.tvYue)
    TextView tvYue;
    @BindView(R.id.tvRi)
    TextView tvRi;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvYi)
    TextView tvYi;
    @BindView(R.id.tvJi)
    TextView tvJi;
    private CalendarList calendarList;
    private int year;
    private int month;
    private int day;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wan_nian_li);
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        // The spacer view vitool is sized to the system status bar height so content starts below
        // the transparent status bar; if the platform dimension is not found, the spacer gets
        // height 0.
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // The cast requires vitool's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vitool.getLayoutParams();
        layoutParams.height = statusBarHeight;
        vitool.setLayoutParams(layoutParams);
        calendarList = new CalendarList(this);
        year = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get 1 to 12, the range that
        // getMonthOfDay and the month picker use.
        month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        tvNian.setText(year + " 年");
        tvYue.setText(month + " 月");
        tvRi.setText(day + " 日");

        // Dates are built without zero padding, so year Y, month 3, day 5 gives "Y-3-5"; the
        // second argument is the day alone as a string.
        calendarList.setDate(year+"-"+month + "-" + day, day + "");
        group.addView(calendarList);
        calendarList.setOnDateSelected(s -> {
            Log.e("TAG", "selected: " + s);
            calendarQuery(s);
        });
        calendarQuery(year+"-"+month + "-" + day);
        llNian.setOnClickListener(this);
        llYue.setOnClickListener(this);
        llRi.setOnClickListener(this);
        imFinish.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.imFinish:
                finish();
                break;
            case R.id.llNian:
                setNian();
                break;
            case R.id.llYue:
                setYue();
                break;
            case R.id.llRi:
                setRi();
                break;
        }
    }
    /**
     * Posts the date as JSON under "date". On success, the day label is taken from the response
     * rather than the local field. The yi and ji lists are joined with a space after each entry,
     * so [a, b] becomes "a b " and an empty list gives an empty label.
     */
    private void calendarQuery(String date) {
        Map<String, Object> map = new HashMap<>();
        map.put("date", date);
        OkHttpHelper.getInstance().post_json(this, Url.calendarQuery, map, new SpotsCallBack<ResultBean>(this) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                tvRi.setText(resultBean.data.day + " 日");
                tvTitle.setText(resultBean.data.lunarmonth + resultBean.data.lunarday);
                tvContent.setText(resultBean.data.ganzhi + "年 " + resultBean.data.shengxiao);
                String yi = "";
                for (int i = 0; i < resultBean.data.huangli.yi.size(); i++) {
                    yi = yi + resultBean.data.huangli.yi.get(i) + " ";
                }
                tvYi.setText(yi);
                String ji = "";
                for (int i = 0; i < resultBean.data.huangli.ji.size(); i++) {
                    ji = ji + resultBean.data.huangli.ji.get(i) + " ";
                }
                tvJi.setText(ji);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
    private void setNian() {
        List<String> list = new ArrayList<>();
        // Years run from 1970 through the current year inclusive, then are reversed so option 0 is
        // the current year and the last option is 1970.
        for (int i = 1970; i < Calendar.getInstance().get(Calendar.YEAR) + 1; i++) {
            list.add(i + "");
        }
        Collections.reverse(list);
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {//条件选择器初始化
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the reversed list, so the year is read from the list rather
                // than computed from the index.
                year = Integer.parseInt(list.get(options1));
                tvNian.setText(list.get(options1) + " 年");
                // A year change only matters for February: a selected day 29 in a non-leap year
                // exceeds 28, so day falls back to 1 rather than to the month's last day.
                if (day > getMonthOfDay(year,month)) {
                    day = 1;
                    tvRi.setText(1 + " 日");
                    calendarList.setDate(year + "-" + month + "-" + day, 1 + "");
                    calendarQuery(year + "-" + month + "-" + day);
                }else {
                    calendarList.setDate(year + "-" + month + "-" + day, day + "");
                    calendarQuery(year + "-" + month + "-" + day);
                }
            }
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        //条件选择器的item选项赋值
        pvCustomOptions.setPicker(list);
        pvCustomOptions.show();
    }
    private void setYue() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            list.add(i + "");
        }
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {//条件选择器初始化
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                month = Integer.parseInt(list.get(options1));
                tvYue.setText(list.get(options1) + " 月");
                // Switching month can shorten it: day 31 followed by month 4, which has 30 days,
                // resets day to 1; otherwise the day is kept.
                if (day > getMonthOfDay(year,month)) {
                    day = 1;
                    tvRi.setText(1 + " 日");
                    calendarList.setDate(year + "-" + month + "-" + day, 1 + "");
                    calendarQuery(year + "-" + month + "-" + day);
                }else {
                    calendarList.setDate(year + "-" + month + "-" + day, day + "");
                    calendarQuery(year + "-" + month + "-" + day);
                }
            }
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        //条件选择器的item选项赋值
        pvCustomOptions.setPicker(list);
        pvCustomOptions.show();
    }
    private void setRi() {
        List<String> list = new ArrayList<>();
        // Offers 1 through the length of the currently selected month, so the chosen day is always
        // valid for that year and month.
        for (int i = 1; i < getMonthOfDay(year,month)+1; i++) {
            list.add(i + "");
        }
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {//条件选择器初始化
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                day = Integer.parseInt(list.get(options1));
                tvRi.setText(list.get(options1) + " 日");
                calendarList.setDate(year + "-" + month + "-" + day, day + "");
                calendarQuery(year + "-" + month + "-" + day);
            }
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        //条件选择器的item选项赋值
        pvCustomOptions.setPicker(list);
        pvCustomOptions.show();
    }

    /**
     * Returns the number of days in a 1-based month, with February following the Gregorian leap
     * rule; any month outside 1 to 12 yields 0.
     */
    public static int getMonthOfDay(int year, int month) {
        int day = 0;
        boolean leayyear = false;
        // && binds tighter than ||, so this reads as (divisible by 4 and not by 100) or divisible
        // by 400: 1900 is not a leap year, 2000 is.
        leayyear = year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                if (leayyear) {
                    day = 29;
                } else {
                    day = 28;
                }
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                day = 30;
                break;
        }
        return day;
    }
}
