/*
 * Shows a dialog holding a CalendarView and passes each day the user picks to an optional
 * OnCalenderSelect callback.
 */
package com.drarorel.eduteachsys.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.CalendarView;

import com.drarorel.eduteachsys.R;

import io.reactivex.annotations.NonNull;


public class CalendarDialog extends Dialog {

    public interface OnCalenderSelect {
        void selectDate(int year, int month, int day);
    }

    private OnCalenderSelect onCalenderSelect;

    public void setOnCalenderSelect(OnCalenderSelect onCalenderSelect) {
        this.onCalenderSelect = onCalenderSelect;
    }

    public CalendarDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_calendar);
        initView();
    }

    private void initView() {
        CalendarView calendarView = (CalendarView) findViewById(R.id.calendarView);
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView calendarView, int i, int i1, int i2) {
                // The callback may be set after construction; picks made while it is unset are
                // dropped.
                if (onCalenderSelect != null) {
                    // CalendarView months are zero-based, so adding 1 reports January as 1 and
                    // December as 12, while year and day pass through unchanged.
                    onCalenderSelect.selectDate(i, i1 + 1, i2);
                }
            }
        });
    }

}
