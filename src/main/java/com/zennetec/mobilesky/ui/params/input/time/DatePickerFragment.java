/*
 * Shows the platform date picker in a dialog fragment and sends the chosen date to a listener.
 * onAttach takes the listener from the parent fragment or, failing that, from the host context,
 * and throws when neither implements it. The starting date comes from saved state after
 * recreation, otherwise from the arguments set by newInstance.
 */
package com.zennetec.mobilesky.ui.params.input.time;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.Calendar;
import java.util.Objects;

public class DatePickerFragment extends DialogFragment {
    public static final String TAG = DatePickerFragment.class.getSimpleName();

    private int year;
    private int month;
    private int day;
    private DatePickerDialog.OnDateSetListener listener;

    public static DatePickerFragment newInstanceToday() {
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, and the picker takes the same form, so the value is passed
        // on unchanged.
        return newInstance(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
    }

    public static DatePickerFragment newInstance(int year, int month, int day) {
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putInt("day", day);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment parent = getParentFragment();
        if (parent instanceof DatePickerDialog.OnDateSetListener) {
            listener = (DatePickerDialog.OnDateSetListener) parent;
        } else if (context instanceof DatePickerDialog.OnDateSetListener) {
            listener = (DatePickerDialog.OnDateSetListener) context;
        } else {
            throw new RuntimeException("OnDateTimeSetListener not found!");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Saved state takes precedence over arguments. With neither present, year, month and day
        // stay 0.
        if (savedInstanceState != null) {
            year = savedInstanceState.getInt("year");
            month = savedInstanceState.getInt("month");
            day = savedInstanceState.getInt("day");
        } else if (args != null) {
            year = args.getInt("year");
            month = args.getInt("month");
            day = args.getInt("day");
        }

        return new DatePickerDialog(Objects.requireNonNull(getContext()), listener, year, month, day);
    }

    /**
     * These fields are set only in onCreateDialog, and this class does not copy picker changes
     * back into them. What gets saved is the starting date.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("year", year);
        outState.putInt("month", month);
        outState.putInt("day", day);
    }
}
