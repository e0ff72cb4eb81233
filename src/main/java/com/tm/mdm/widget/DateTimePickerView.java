/*
 * Shows a date, time or date-time form value as tappable text and edits it through the platform
 * date and time dialogs. setData must run first: it binds the item, shows its first value and
 * parses that value into mCalendar. mCalendar is the one piece of state that the dialogs and save
 * share. A tap runs pick, which opens DatePickerDialog, TimePickerDialog or both in turn,
 * depending on the item code, and each dialog writes its fields into mCalendar. save then formats
 * mCalendar with getFormat and stores the text on the item as a one-element list flagged as
 * changed.
 */
package com.tm.mdm.widget;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.mdm.entity.MdmFormValueEntity;
import com.tm.mdm.utils.DimenUtil;
import com.tm.mdm.utils.MdmCmnUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Form field for DatePicker / TimePicker / DateTimePicker items: a title and a value line that
 * opens the system pickers. The picked value is written back to the item as text in the item's
 * format (MdmCmnUtils.getFormat; a time-only item without one uses HH:mm).
 */
public class DateTimePickerView extends LinearLayout {

    private BaseTitleView mBaseTitleView;
    private TextView mValue;
    private MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item mItem;
    /**
     * Seeds both dialogs and collects their picks; it starts at the current time and keeps any
     * field a dialog does not set.
     */
    private final Calendar mCalendar = Calendar.getInstance();

    public DateTimePickerView(Context context) {
        this(context, null);
    }

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        mBaseTitleView = new BaseTitleView(context);
        addView(mBaseTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mValue = new TextView(context);
        int h = (int) DimenUtil.dp2px(16, context);
        int v = (int) DimenUtil.dp2px(12, context);
        mValue.setPadding(h, v, h, v);
        mValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mValue.setTextColor(Color.parseColor("#333333"));
        mValue.setHintTextColor(Color.parseColor("#BBBBBB"));
        addView(mValue, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mValue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                pick();
            }
        });
    }

    public void setData(MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item item) {
        MdmCmnUtils.setWidgetVisible(item, this);
        MdmCmnUtils.setBaseTitle(item, mBaseTitleView);
        this.mItem = item;
        // An empty or missing placeholder falls back to a fixed hint.
        mValue.setHint(TextUtils.isEmpty(item.getExtraData().getPlaceholder()) ? "请选择" : item.getExtraData().getPlaceholder());
        // Only the first value is used; a null or empty list clears the text but leaves mCalendar
        // as it was, so the dialogs open on whatever it last held.
        if (item.getValue() != null && item.getValue().size() > 0) {
            String value = item.getValue().get(0);
            mValue.setText(value);
            try {
                // Parsed with the same pattern that save writes, so a saved value reads back into
                // the dialogs; a value that does not match is shown as text but leaves mCalendar
                // unchanged.
                mCalendar.setTime(new SimpleDateFormat(getFormat(), Locale.CHINA).parse(value));
            } catch (ParseException | RuntimeException e) {
                // An unreadable value leaves the pickers at today.
            }
        } else {
            mValue.setText("");
        }
        // A disabled TextView does not deliver clicks, so a non-editable item cannot open the
        // pickers.
        mValue.setEnabled(item.getExtraData().isModifyEditable());
    }

    /**
     * Any item code other than "TimePicker" has a date part, so an unknown code gets both date and
     * time.
     */
    private boolean hasDate() {
        return !"TimePicker".equals(mItem.getItemCode());
    }

    private boolean hasTime() {
        return !"DatePicker".equals(mItem.getItemCode());
    }

    /**
     * The item's own format wins; otherwise both parts give yyyy-MM-dd HH:mm, a DatePicker gives
     * yyyy-MM-dd and a TimePicker gives HH:mm.
     */
    private String getFormat() {
        String format = MdmCmnUtils.getFormat(mItem);
        if (!TextUtils.isEmpty(format)) {
            return format;
        }
        if (hasDate() && hasTime()) {
            return "yyyy-MM-dd HH:mm";
        }
        return hasDate() ? "yyyy-MM-dd" : "HH:mm";
    }

    private void pick() {
        // Guards against taps that arrive before setData has bound an item.
        if (mItem == null) {
            return;
        }
        if (hasDate()) {
            new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // Only year, month and zero-based day-of-month change here, so the earlier
                    // hour and minute become pickTime's starting values.
                    mCalendar.set(year, month, dayOfMonth);
                    if (hasTime()) {
                        // A date-time item chains into the time dialog and saves only after both
                        // dialogs are set; if the time dialog is cancelled, the new date stays in
                        // mCalendar but nothing is written to the item.
                        pickTime();
                    } else {
                        save();
                    }
                }
            }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();
        } else {
            pickTime();
        }
    }

    private void pickTime() {
        // Opens a 24-hour dialog seeded from mCalendar; seconds are left as they were, and the
        // default formats drop them.
        new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                mCalendar.set(Calendar.MINUTE, minute);
                save();
            }
        }, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), true).show();
    }

    private void save() {
        // Uses the same pattern that setData parses, so the stored text round-trips.
        String value = new SimpleDateFormat(getFormat(), Locale.CHINA).format(mCalendar.getTime());
        mValue.setText(value);
        ArrayList<String> values = new ArrayList<>();
        values.add(value);
        // Replaces the whole value list with the single formatted string, then flags the item as
        // edited.
        mItem.setValue(values);
        mItem.setValueHasChanged(true);
    }
}
