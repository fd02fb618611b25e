/*
 * A bottom-anchored dialog for picking a start and an end date on year, month and day wheels. type
 * chooses which date the wheels edit: 0 writes startDate and 1 writes endDate. Each wheel listener
 * updates its value, rebuilds the lower wheels so no day after today can be picked, and calls
 * setData to rebuild the edited date. onResume calls initData, which sets the wheels and endDate
 * to today. Done acts only once a start date exists and falls before the end date.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.utils.AppUtil;
import com.dorrivik.yqb.utils.DateUtil;
import com.dorrivik.yqb.utils.TimeUtil;
import com.dorrivik.yqb.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TimeChooseDialogFra extends DialogFragment implements View.OnClickListener {

    View frView;
    Unbinder unbinder;

    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvDone)
    TextView tvDone;
    @BindView(R.id.wheelMonth)
    WheelView wheelMonth;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.wheelViewYear)
    WheelView wheelViewYear;
    @BindView(R.id.wheelViewDay)
    WheelView wheelViewDay;
    @BindView(R.id.tvStartTimeShow)
    TextView tvStartTimeShow;
    @BindView(R.id.tvEndTimeShow)
    TextView tvEndTimeShow;
    @BindView(R.id.startView)
    View startView;
    @BindView(R.id.endView)
    View endView;
    @BindView(R.id.llStartTime)
    LinearLayout llStartTime;
    @BindView(R.id.llEndTime)
    LinearLayout llEndTime;
    Window window;
    /**
     * The current wheel values as strings. month is unpadded, for example "3", while day is
     * padded, for example "03".
     */
    private String year, month, day;
    /**
     * Both are in yyyy-MM-dd form. startDate stays null until a start is picked, and Done and
     * setData treat null as no start.
     */
    private String startDate, endDate;
    /**
     * The wheel contents. A list is replaced, not edited, when a higher wheel changes, and the
     * listeners index into the current list.
     */
    List<String> years, months, days;
    OnConfirmClick onConfirmClick;
    private int type = 1; //0 start,1 end

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_choose_time, null);
        unbinder = ButterKnife.bind(this, frView);

        llStartTime.setOnClickListener(this::onClick);
        llEndTime.setOnClickListener(this::onClick);
        tvDone.setOnClickListener(this::onClick);
        tvReset.setOnClickListener(this::onClick);

        return frView;
    }

    /**
     * Returns this for chaining. It must be called before Done can succeed, because onConform is
     * invoked on this field.
     */
    public TimeChooseDialogFra setOnConfirmClick(OnConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
        return this;
    }

    /**
     * Selects the last entry on every wheel, which is today: years end at the current year, months
     * at the current month, and days at today because getDay shortens the current month. year must
     * be set before getDay runs, since getDay compares it with the current year.
     */
    private void initData() {
        year = DateUtil.getYear()+"";
        month = DateUtil.getMonth()+"";
        days = getDay(DateUtil.getMonth());
        years = getYears();
        months = getMonths(DateUtil.getYear()+"");
        // The last entry of the current month's list is today's day.
        day = days.get(days.size()-1);
        endDate = DateUtil.getCurrentDate("yyyy-MM-dd");
        tvEndTimeShow.setText(endDate);

        wheelViewDay.setCyclic(false);
        wheelViewYear.setCyclic(false);
        wheelMonth.setCyclic(false);

        wheelViewDay.setItemsVisibleCount(5);
        wheelViewYear.setItemsVisibleCount(5);
        wheelMonth.setItemsVisibleCount(5);

        wheelViewYear.setAdapter(new ArrayWheelAdapter<>(years));
        wheelViewYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A past year gets 12 months. The current year stops at the current month.
                year = years.get(index);
                months = getMonths(years.get(index));
                wheelMonth.setAdapter(new ArrayWheelAdapter<>(months));

                // For example, if month is 11 and the user moves to the current year in month 5,
                // months has 5 entries. The wheel jumps to index 4, and onItemSelected pushes that
                // index to the month listener, which sets month and rebuilds days.
                if (Integer.parseInt(month) > months.size()) {
                    wheelMonth.setCurrentItem(months.size() - 1);
                    wheelMonth.onItemSelected();
                }

                // Recomputed because February's length and the cut-off at today both depend on the
                // year.
                days = getDay(Integer.parseInt(month));
                wheelViewDay.setAdapter(new ArrayWheelAdapter<>(days));

                Log.e("day",""+wheelViewDay.getCurrentItem());

                // Clamps the day when the new month is shorter. For example, index 30 (the 31st)
                // in a 30-day month becomes 29. Both branches fire the day listener, so day is
                // read again from the new list.
                if(wheelViewDay.getCurrentItem()>=days.size()){
                    wheelViewDay.setCurrentItem(days.size() - 1);
                    wheelViewDay.onItemSelected();
                }else{
                    wheelViewDay.setCurrentItem(wheelViewDay.getCurrentItem());
                    wheelViewDay.onItemSelected();
                }


                setData();
            }
        });
        wheelMonth.setAdapter(new ArrayWheelAdapter<>(months));
        wheelMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                month = months.get(index);
                // Rebuilds the days for the new month; the day index is then clamped the same way
                // as in the year listener.
                days = getDay(Integer.parseInt(months.get(index)));
                wheelViewDay.setAdapter(new ArrayWheelAdapter<>(days));

                Log.e("day",""+wheelViewDay.getCurrentItem());

                if(wheelViewDay.getCurrentItem()>=days.size()){
                    wheelViewDay.setCurrentItem(days.size() - 1);
                    wheelViewDay.onItemSelected();
                }else{
                    wheelViewDay.setCurrentItem(wheelViewDay.getCurrentItem());
                    wheelViewDay.onItemSelected();
                }


                setData();
            }
        });
        wheelViewDay.setAdapter(new ArrayWheelAdapter<>(days));
        wheelViewDay.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The index is read from the current days list, which the year and month listeners
                // keep up to date.
                day = days.get(index);
                setData();
            }
        });

        wheelViewYear.setCurrentItem(years.size() - 1);
        wheelMonth.setCurrentItem(months.size() - 1);
        wheelViewDay.setCurrentItem(days.size() - 1);

        doSelect();
    }

    private void setData() {
        if(type == 0){
            // The month is zero-padded to two digits, so "3" becomes "03". The day is already
            // padded by getDay.
            startDate = year + "-" + (Integer.parseInt(month) > 9 ? Integer.parseInt(month) : ("0" + Integer.parseInt(month)))
                    + "-" + (day);
        }else{
            endDate = year + "-" + (Integer.parseInt(month) > 9 ? Integer.parseInt(month) : ("0" + Integer.parseInt(month)))
                    + "-" + (day);
        }
        // While startDate is null, the start row shows a placeholder label.
        if(startDate != null)
            tvStartTimeShow.setText(startDate);
        else
            tvStartTimeShow.setText("开始日期");
        tvEndTimeShow.setText(endDate);
    }

    /**
     * Lists zero-padded days from "01". For the current year and month the list stops at today.
     * Months 1, 3, 5, 7, 8, 10 and 12 get 31 entries, February gets 28 or 29 by leap year, and all
     * others get 30.
     */
    private List<String> getDay(int month) {
        List<String> days = new ArrayList<>();
        // Checks the year field, not a parameter, so callers must update year before calling this.
        if(Integer.parseInt(year) == DateUtil.getYear()&& month == DateUtil.getMonth()){
            int maxDay = DateUtil.getDay();
            for (int i = 1; i <= maxDay; i++) {
                if (i < 10)
                    days.add("0" + i);
                else
                    days.add(i + "");
            }
        }else
        if (month == 1 || month == 3 || month == 5 || month == 10 || month == 12 || month == 7 || month == 8) {
            for (int i = 1; i <= 31; i++) {
                if (i < 10)
                    days.add("0" + i);
                else
                    days.add(i + "");
            }
        } else {
            int y = Integer.parseInt(year);
            // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400. So 1900
            // gives 28 days and 2000 gives 29.
            int maxDay = month != 2 ? 30 : (((y % 4 == 0 && y % 100 != 0) || y % 400 == 0) ? 29 : 28);
            for (int i = 1; i <= maxDay; i++) {
                if (i < 10)
                    days.add("0" + i);
                else
                    days.add(i + "");
            }
        }

        return days;
    }
    /**
     * Five years ending at the current one, oldest first, so the last index is the current year.
     */
    private List<String> getYears() {
        List<String> years = new ArrayList<>();

        int year = DateUtil.getYear();
        for (int i = 4; i >= 0; i--) {
            years.add((year - i) + "");
        }

        return years;
    }

    /**
     * Returns unpadded month numbers. For the current year the list stops at the current month.
     */
    private List<String> getMonths(String year) {
        List<String> months = new ArrayList<>();
        if (Integer.parseInt(year) == DateUtil.getYear()) {
            int mon = DateUtil.getMonth();
            for (int i = 1; i <= mon; i++) {
                months.add(i + "");
            }
        } else {
            for (int i = 1; i <= 12; i++) {
                months.add(i + "");
            }
        }
        return months;
    }

    @Override
    public void onResume() {
        super.onResume();
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(layoutParams);

        // Runs on every resume, so the wheels and endDate go back to today while startDate keeps
        // its value.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvDone:
                // Done does nothing until a start date exists.
                try {
                    if(startDate!= null){
                        // Both dates are converted to timestamps with the same pattern so they can
                        // be compared as numbers.
                        long startTime = Long.parseLong(TimeUtil.dateToStamp(startDate, "yyyy-MM-dd"));
                        long endTime = Long.parseLong(TimeUtil.dateToStamp(endDate, "yyyy-MM-dd"));
                        // Equal dates are rejected as well, so the end must be at least one day
                        // after the start.
                        if (endTime <= startTime) {
                            ToastUtil.show("结束日期不得早于开始日期");
                            return;
                        }
                        onConfirmClick.onConform(startDate, endDate);
                        dismiss();
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.tvReset:
                // Reset goes back to editing the end date, clears the start, and rebuilds all
                // three wheels with their last entry selected.
                type = 1;
                startDate = null;
                days = getDay(DateUtil.getMonth());
                years = getYears();
                months = getMonths(DateUtil.getYear() + "");
                wheelViewYear.setAdapter(new ArrayWheelAdapter<>(years));
                wheelMonth.setAdapter(new ArrayWheelAdapter<>(months));
                wheelViewDay.setAdapter(new ArrayWheelAdapter<>(days));
                wheelViewYear.setCurrentItem(years.size() - 1);
                wheelMonth.setCurrentItem(months.size() - 1);
                wheelViewDay.setCurrentItem(days.size() - 1);
                // The listeners fire in year, month, day order. Because type is 1, this writes
                // year, month, day and endDate back from the wheels.
                wheelViewYear.onItemSelected();
                wheelMonth.onItemSelected();
                wheelViewDay.onItemSelected();
                doSelect();
                break;
            case R.id.llStartTime:
                type = 0;
                doSelect();
                break;
            case R.id.llEndTime:
                type = 1;
                doSelect();
                break;
        }
    }

    /**
     * Marks the row being edited with the main colour and its underline view, and dims the other
     * row.
     */
    private void doSelect() {
        if (type == 0) {
            tvStartTimeShow.setTextColor(getResources().getColor(R.color.main_color));
            tvEndTimeShow.setTextColor(getResources().getColor(R.color.txt_lv4));
            startView.setVisibility(View.VISIBLE);
            endView.setVisibility(View.INVISIBLE);
        } else {
            tvEndTimeShow.setTextColor(getResources().getColor(R.color.main_color));
            tvStartTimeShow.setTextColor(getResources().getColor(R.color.txt_lv4));
            startView.setVisibility(View.INVISIBLE);
            endView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives both dates as yyyy-MM-dd strings, start first and then end.
     */
    public interface OnConfirmClick {
        void onConform(String start, String end);
    }
}
