/*
 * Shows wheel pickers in a full-width dialog anchored at the bottom of the screen.
 * alertBottomWheelOption offers one cyclic wheel over the list. alertCustomWheelOption offers a
 * month wheel linked to a day wheel. Both pass their content view and a submit action to show,
 * which stacks the title bar above the content. The submit action reads the wheels' current items
 * only when confirm is tapped, so the listener gets the final selection rather than the one at
 * opening.
 */
package com.zaltabex.libbasecoreui.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.lvfq.pickerview.lib.WheelView;
import com.zaltabex.libbasecoreui1.databinding.IncludePickerviewTopbarBinding;
import com.zaltabex.libbasecoreui1.databinding.LayoutBottomWheelOptionBinding;
import com.zaltabex.libbasecoreui1.databinding.LayoutCustomWheelOptionBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom wheel pickers with a cancel / title / confirm bar.
 */
public class PickUtil {

    /**
     * The three-argument form is the two-wheel variant; alertBottomWheelOption calls only the
     * two-argument form.
     */
    public interface OnWheelViewClick {
        void onClick(View view, int position);

        void onClick(View view, int position, int position2);
    }

    /** Told the index chosen on the first wheel and the day label chosen on the second. */
    public interface OnCustomWheelViewClick {
        void onClick(View view, int position, String info);
    }

    public static void alertBottomWheelOption(Context context, List<String> list, OnWheelViewClick listener, String title, int index) {
        LayoutBottomWheelOptionBinding wheel = LayoutBottomWheelOptionBinding.inflate(LayoutInflater.from(context));
        wheel.wvOption.setCyclic(true);
        wheel.wvOption.setAdapter(new ArrayWheelAdapter<>(list));
        // index is the entry shown first, and confirming without scrolling returns it.
        wheel.wvOption.setCurrentItem(index);
        show(context, title, wheel.getRoot(), v -> listener.onClick(v, wheel.wvOption.getCurrentItem()));
    }

    /** The first wheel holds the twelve months in order; the second the days of the chosen month this year. */
    public static void alertCustomWheelOption(Context context, List<String> list, OnCustomWheelViewClick listener, String title, int index) {
        LayoutCustomWheelOptionBinding wheel = LayoutCustomWheelOptionBinding.inflate(LayoutInflater.from(context));
        // fillDays and the submit action share this one list. Each refill replaces its contents in
        // place, so the lookup at submit always sees the current month's days.
        List<String> days = new ArrayList<>();
        wheel.wvOption.setCyclic(true);
        wheel.wvOption2.setCyclic(true);
        wheel.wvOption.setAdapter(new ArrayWheelAdapter<>(list));
        wheel.wvOption.setCurrentItem(index);
        // Every month change rebuilds the day wheel, passing the month's 0-based position i.
        wheel.wvOption.setOnItemSelectedListener(i -> fillDays(wheel.wvOption2, days, i));
        // Fills the days for the starting month before the dialog shows, so the day wheel is never
        // empty.
        fillDays(wheel.wvOption2, days, index);
        show(context, title, wheel.getRoot(),
                v -> listener.onClick(v, wheel.wvOption.getCurrentItem(), days.get(wheel.wvOption2.getCurrentItem())));
    }

    private static void fillDays(WheelView wheel, List<String> days, int month) {
        days.clear();
        // month is 0-based, hence + 1, and the year is always the current one. For example, index
        // 1 in a leap year gives count 29 and labels "1" to "29".
        int count = TimeUtils.getMonthOfDay(Calendar.getInstance().get(Calendar.YEAR), month + 1);
        for (int i = 1; i <= count; i++) {
            days.add(String.valueOf(i));
        }
        wheel.setAdapter(new ArrayWheelAdapter<>(days));
    }

    private static void show(Context context, String title, View content, View.OnClickListener onSubmit) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        IncludePickerviewTopbarBinding bar = IncludePickerviewTopbarBinding.inflate(LayoutInflater.from(context));
        bar.tvTitle.setText(title);
        bar.btnCancel.setOnClickListener(v -> dialog.dismiss());
        // The caller's action runs before the dialog is dismissed, while the wheels still hold the
        // chosen items. Cancel dismisses without calling it.
        bar.btnSubmit.setOnClickListener(v -> {
            onSubmit.onClick(v);
            dialog.dismiss();
        });
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar.getRoot());
        root.addView(content);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width and content height, which together with the bottom gravity makes a bottom
        // sheet.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
