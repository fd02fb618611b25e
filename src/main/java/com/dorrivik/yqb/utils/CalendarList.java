/*
 * Builds the grid from child views: a header row of weekday names, then rows of seven equally wide
 * cells, with blanks before day 1 and after the last day. The state is the shown year and month,
 * which taps report against, and selectedView, the single marked cell. setDate must run before any
 * day appears, and each call rebuilds every row.
 */
package com.dorrivik.yqb.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * A month grid, Sunday first. setDate shows the month of a "yyyy-M-d" date with the given day
 * marked; tapping a day marks it and reports it as "yyyy-M-d" (not zero-padded, like setDate).
 */
public class CalendarList extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = Color.parseColor("#FF9C01");

    private int year;
    private int month;
    private TextView selectedView;
    private OnDateSelected onDateSelected;

    public CalendarList(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * date is "yyyy-M-d" with a 1-based month; day is the day of that month to mark.
     */
    public void setDate(String date, String day) {
        // Only the first two parts are read; a non-numeric part throws NumberFormatException.
        String[] parts = date.split("-");
        year = Integer.parseInt(parts[0]);
        month = Integer.parseInt(parts[1]);
        int selectedDay = Integer.parseInt(day);

        removeAllViews();
        // The old marked cell was just removed, so it is forgotten and select will not recolour a
        // detached view.
        selectedView = null;
        LinearLayout row = newRow();
        for (String week : WEEK) {
            row.addView(newCell(week));
        }

        Calendar calendar = Calendar.getInstance();
        // clear resets every field, time of day included, so set lands exactly on the 1st; month -
        // 1 because Calendar months start at 0.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // A month that starts on a Wednesday gives DAY_OF_WEEK 4 minus SUNDAY 1, which is 3 blank
        // cells.
        int blank = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // This is the actual length of the month, so February gets 28 or 29.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        row = newRow();
        for (int i = 0; i < blank; i++) {
            row.addView(newCell(""));
        }
        for (int d = 1; d <= days; d++) {
            // A new row starts only when a day needs room, so no empty row follows a full last
            // week.
            if (row.getChildCount() == WEEK.length) {
                row = newRow();
            }
            TextView cell = newCell(String.valueOf(d));
            final int cellDay = d;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select((TextView) v);
                    if (onDateSelected != null) {
                        onDateSelected.onSelected(year + "-" + month + "-" + cellDay);
                    }
                }
            });
            row.addView(cell);
            if (d == selectedDay) {
                select(cell);
            }
        }
        // Padding the last week keeps its cells at the same one-seventh width as the rows above.
        while (row.getChildCount() < WEEK.length) {
            row.addView(newCell(""));
        }
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    /**
     * Only one cell is marked at a time, so the previous cell gets its plain colours back first.
     */
    private void select(TextView cell) {
        if (selectedView != null) {
            selectedView.setBackgroundColor(Color.TRANSPARENT);
            selectedView.setTextColor(Color.BLACK);
        }
        cell.setBackgroundColor(SELECTED_COLOR);
        cell.setTextColor(Color.WHITE);
        selectedView = cell;
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView newCell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setTextSize(15);
        cell.setTextColor(Color.BLACK);
        cell.setGravity(Gravity.CENTER);
        int padding = AppUtil.dip2px(getContext(), 8);
        cell.setPadding(0, padding, 0, padding);
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }

    public interface OnDateSelected {
        void onSelected(String date);
    }
}
