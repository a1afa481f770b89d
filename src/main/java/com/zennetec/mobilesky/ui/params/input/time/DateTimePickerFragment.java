/*
 * Shows date and time tabs in a dialog fragment and, on confirm, passes the picked values to an
 * OnDateTimeSetListener. The year-to-minute fields hold the current choice. onCreateView loads
 * them from saved state or arguments, the picker listeners update them, updateDisplay formats them
 * into the tab labels, and onSaveInstanceState stores them. DateTimePickerState holds the
 * observable values the layout binds to, including which tab is visible. onAttach must run before
 * onCreateView because it stores the colors that showDate and showTime apply.
 */
package com.zennetec.mobilesky.ui.params.input.time;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zennetec.mobilesky.utils.KeyboardUtils;
import com.zennetec.mobilesky.databinding.DateTimePickerBindingBase;
import com.zennetec.requestor.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateTimePickerFragment extends DialogFragment {
    public static final String TAG = DateTimePickerFragment.class.getSimpleName();

    /**
     * Both patterns use the default locale. The time pattern is an unpadded 24-hour hour with
     * two-digit minutes, so hour 9 and minute 5 read "9:05".
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMM d", Locale.getDefault());
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("H:mm", Locale.getDefault());
    private DateTimePickerState state = new DateTimePickerState();
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    /**
     * Set in onAttach from the parent fragment, or else from the host context.
     */
    private OnDateTimeSetListener listener;

    public static DateTimePickerFragment newInstance() {
        Calendar cal = Calendar.getInstance();
        return newInstance(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
    }

    public static DateTimePickerFragment newInstance(int year, int month, int day, int hour, int minute) {
        DateTimePickerFragment fragment = new DateTimePickerFragment();
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putInt("day", day);
        args.putInt("hour", hour);
        args.putInt("minute", minute);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent instanceof OnDateTimeSetListener) {
            listener = (OnDateTimeSetListener) parent;
        } else if (context instanceof OnDateTimeSetListener) {
            listener = (OnDateTimeSetListener) context;
        } else {
            throw new RuntimeException("OnDateTimeSetListener not found!");
        }

        // The colors are stored here so that showDate and showTime, called later from
        // onCreateView, apply these values rather than 0.
        state.setDarkTextColor(ContextCompat.getColor(context, R.color.date_time_picker_text_dark));
        state.setLightTextColor(ContextCompat.getColor(context, R.color.date_time_picker_text_light));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DateTimePickerBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.dialog_date_time_picker, container, false);
        // The 24-hour view matches the H:mm label and the hour field, which holds HOUR_OF_DAY in
        // the range 0 to 23.
        binding.timePicker.setIs24HourView(true);
        Bundle args = getArguments();
        if (savedInstanceState != null) {
            year = savedInstanceState.getInt("year");
            month = savedInstanceState.getInt("month");
            day = savedInstanceState.getInt("day");
            hour = savedInstanceState.getInt("hour");
            minute = savedInstanceState.getInt("minute");
            // The saved tab is restored by calling showDate or showTime, so visibility and colors
            // are set along with the mode.
            PickerMode mode = (PickerMode) savedInstanceState.getSerializable("mod");
            if (mode != null) {
                switch (mode) {
                    case DATE:
                        state.showDate();
                        break;
                    case TIME:
                        state.showTime();
                        break;
                }
            }
        } else if (args != null) {
            year = args.getInt("year");
            month = args.getInt("month");
            day = args.getInt("day");
            hour = args.getInt("hour");
            minute = args.getInt("minute");
            // A newly created dialog always opens on the date tab.
            state.showDate();
        }

        binding.setState(state);

        binding.dateTabText.setOnClickListener(v -> state.showDate());
        binding.timeTabText.setOnClickListener(v -> state.showTime());

        // The lambda parameters shadow the fields, so the fields are written through
        // DateTimePickerFragment.this. The month stays zero-based, as Calendar uses it.
        binding.datePicker.init(year, month, day, (view, year, monthOfYear, dayOfMonth) -> {
            DateTimePickerFragment.this.year = year;
            DateTimePickerFragment.this.month = monthOfYear;
            DateTimePickerFragment.this.day = dayOfMonth;
            updateDisplay();
        });

        // setHour and setMinute exist only from API level 23 (M). Older devices use setCurrentHour
        // and setCurrentMinute.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            binding.timePicker.setCurrentHour(hour);
            binding.timePicker.setCurrentMinute(minute);
        } else {
            binding.timePicker.setHour(hour);
            binding.timePicker.setMinute(minute);
        }

        binding.timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            DateTimePickerFragment.this.hour = hourOfDay;
            DateTimePickerFragment.this.minute = minute;
            updateDisplay();
        });

        // The listener receives the fields, which hold the latest picker changes, and then the
        // dialog closes. Cancel closes the dialog without calling the listener.
        binding.confirmButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDateTimeSet(year, month, day, hour, minute);
            }
            dismiss();
        });

        binding.cancelButton.setOnClickListener(v -> dismiss());

        // Fills both tab labels from the loaded fields before the user changes anything.
        updateDisplay();

        // On a landscape device that is not a tablet, the time picker is scaled down to 90
        // percent.
        if (KeyboardUtils.isLandscape(getContext()) && !KeyboardUtils.isTablet(getContext())) {
            binding.timePicker.setScaleX(0.9f);
            binding.timePicker.setScaleY(0.9f);
        }

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("year", year);
        outState.putInt("month", month);
        outState.putInt("day", day);
        outState.putInt("hour", hour);
        outState.putInt("minute", minute);
        // The mode is saved as a Serializable enum under the key "mod", and onCreateView reads it
        // back under that key.
        outState.putSerializable("mod", state.getMode());
    }

    /**
     * Builds a calendar from the fields with seconds and milliseconds cleared, then formats the
     * same instant into both labels.
     */
    private void updateDisplay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        state.dateText.set(dateFormat.format(calendar.getTime()));
        state.timeText.set(timeFormat.format(calendar.getTime()));
    }

    private enum PickerMode {
        DATE, TIME
    }

    public interface OnDateTimeSetListener {
        void onDateTimeSet(int year, int month, int day, int hour, int minute);
    }

    /**
     * Switching tabs shows one picker and hides the other. The active tab's label gets the dark
     * color and the inactive one gets the light color.
     */
    public static class DateTimePickerState {
        public final ObservableField<String> dateText = new ObservableField<>();
        public final ObservableField<String> timeText = new ObservableField<>();
        public final ObservableInt dateTextColor = new ObservableInt();
        public final ObservableInt timeTextColor = new ObservableInt();
        public final ObservableInt dateVisibility = new ObservableInt();
        public final ObservableInt timeVisibility = new ObservableInt();
        private PickerMode mode = PickerMode.DATE;
        private int darkTextColor;
        private int lightTextColor;

        PickerMode getMode() {
            return mode;
        }

        void setDarkTextColor(int darkTextColor) {
            this.darkTextColor = darkTextColor;
        }

        void setLightTextColor(int lightTextColor) {
            this.lightTextColor = lightTextColor;
        }

        void showDate() {
            mode = PickerMode.DATE;
            dateVisibility.set(View.VISIBLE);
            timeVisibility.set(View.GONE);
            dateTextColor.set(darkTextColor);
            timeTextColor.set(lightTextColor);
        }

        void showTime() {
            mode = PickerMode.TIME;
            timeVisibility.set(View.VISIBLE);
            dateVisibility.set(View.GONE);
            timeTextColor.set(darkTextColor);
            dateTextColor.set(lightTextColor);
        }
    }
}
