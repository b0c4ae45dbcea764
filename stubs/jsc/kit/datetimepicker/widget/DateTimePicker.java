/*
 * Stand-in for jsc's DateTimePicker (jsc.kit.datetimepicker.widget.DateTimePicker), which the build
 * cannot fetch. Written from the app's callers: show(date) opens a dialog with wheels for year, month,
 * day, hour and minute between the start and end dates; confirm hands the chosen time (kept inside
 * start..end) to the ResultHandler. Builder.setLoopScroll makes the wheels wrap around.
 */
package jsc.kit.datetimepicker.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class DateTimePicker {
    private final Context context;
    private final ResultHandler handler;
    private final Date start;
    private final Date end;
    private final boolean loopScroll;

    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;
    private NumberPicker hour;
    private NumberPicker minute;

    public DateTimePicker(Context context, ResultHandler handler, Date start, Date end, Builder builder) {
        this.context = context;
        this.handler = handler;
        this.start = start;
        this.end = end;
        this.loopScroll = builder != null && builder.loopScroll;
    }

    /** Opens the picker on selected (null: on the start date). */
    public void show(Date selected) {
        Calendar shown = Calendar.getInstance();
        shown.setTime(clamp(selected != null ? selected : start));

        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setPadding(pad, pad, pad, pad);
        bar.addView(cancel);
        bar.addView(new TextView(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        root.addView(bar);

        Calendar from = Calendar.getInstance();
        from.setTime(start);
        Calendar to = Calendar.getInstance();
        to.setTime(end);
        LinearLayout wheels = new LinearLayout(context);
        year = wheel(wheels, from.get(Calendar.YEAR), to.get(Calendar.YEAR), shown.get(Calendar.YEAR), "年");
        month = wheel(wheels, 1, 12, shown.get(Calendar.MONTH) + 1, "月");
        day = wheel(wheels, 1, shown.getActualMaximum(Calendar.DAY_OF_MONTH), shown.get(Calendar.DAY_OF_MONTH), "日");
        hour = wheel(wheels, 0, 23, shown.get(Calendar.HOUR_OF_DAY), "时");
        minute = wheel(wheels, 0, 59, shown.get(Calendar.MINUTE), "分");
        root.addView(wheels);
        year.setOnValueChangedListener((p, o, n) -> updateDays());
        month.setOnValueChangedListener((p, o, n) -> updateDays());

        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (handler != null) {
                handler.handle(chosen());
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private NumberPicker wheel(LinearLayout parent, int min, int max, int value, String unit) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setFormatter(v -> v + unit);
        picker.setWrapSelectorWheel(loopScroll);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        day.setMaxValue(days);
        day.setWrapSelectorWheel(loopScroll);
    }

    private Date chosen() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        int dayOfMonth = Math.min(day.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(year.getValue(), month.getValue() - 1, dayOfMonth, hour.getValue(), minute.getValue());
        return clamp(c.getTime());
    }

    private Date clamp(Date date) {
        if (start != null && date.before(start)) {
            return start;
        }
        if (end != null && date.after(end)) {
            return end;
        }
        return date;
    }

    public interface ResultHandler {
        void handle(Date date);
    }

    public static class Builder {
        private boolean loopScroll;

        public Builder(Context context) {
        }

        /** Whether the wheels wrap around from their last value to their first. */
        public Builder setLoopScroll(boolean loopScroll) {
            this.loopScroll = loopScroll;
            return this;
        }
    }
}
