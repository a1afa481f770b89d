/*
 * Offers dial and SMS actions for one phone number in a bottom sheet. newInstance wraps the Phone
 * with Parceler into the arguments. onCreateDialog inflates a NavigationView menu, hides the SMS
 * item for landlines, and lets the base class configure the sheet. A tap maps the menu id to an
 * OptionType, passes it with the phone to the listener found in onAttach, and dismisses.
 */
package com.zennetec.mobilesky.ui.documents;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.zennetec.mobilesky.databinding.PhoneNumberOptionsBinding;
import com.zennetec.mobilesky.ui.documents.templates.form.BaseBottomSheetDialogFragment;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.general.Phone;

import java.util.Objects;

import org.parceler.Parcels;

public class PhoneNumberOptionsFragment extends BaseBottomSheetDialogFragment implements
        NavigationView.OnNavigationItemSelectedListener {

    public static final String TAG = PhoneNumberOptionsFragment.class.getSimpleName();

    private PhoneNumberOptionListener listener;

    /**
     * Unwraps a new Phone from the arguments on every call; it throws if arguments are missing.
     */
    private Phone getPhone() {
        return Parcels.unwrap(Objects.requireNonNull(getArguments(), "Arguments not found")
                .getParcelable("phone_number"));
    }

    public static PhoneNumberOptionsFragment newInstance(Phone phone) {
        PhoneNumberOptionsFragment fragment = new PhoneNumberOptionsFragment();
        Bundle args = new Bundle();
        args.putParcelable("phone_number", Parcels.wrap(phone));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // A menu id other than the two known ones leaves optionType null, and that null still goes
        // to the listener.
        OptionType optionType = null;
        switch (item.getItemId()) {
            case R.id.option_dial_number:
                optionType = OptionType.DIAL_NUMBER;
                break;
            case R.id.option_send_sms:
                optionType = OptionType.SEND_SMS;
                break;
        }
        // With no listener, a tap only dismisses the sheet.
        if(listener != null) {
            listener.onOptionSelected(optionType, getPhone());
        }
        dismiss();
        return true;
    }

    public interface PhoneNumberOptionListener {
        void onOptionSelected(OptionType optionType, Phone phone);
    }

    public enum OptionType {
        DIAL_NUMBER,
        SEND_SMS
    }

    /**
     * Checks the parent fragment first, then the context. If neither implements the listener, only
     * an error is logged and the dialog still opens.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        final Fragment parent = getParentFragment();
        if (parent instanceof PhoneNumberOptionListener) {
            listener = (PhoneNumberOptionListener) parent;
        } else if (context instanceof PhoneNumberOptionListener) {
            listener = (PhoneNumberOptionListener) context;
        } else {
            timber.log.Timber.tag(TAG).e("PhoneNumberOptionListener not found!");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        PhoneNumberOptionsBinding binding = DataBindingUtil
                .inflate(layoutInflater, R.layout.fragment_phone_number_options, null, false);
        binding.navigationView.setNavigationItemSelectedListener(this);
        // Hides the item at index SEND_SMS.ordinal(), which is 1, so this relies on the menu's
        // item order matching the enum order.
        if(getPhone().getType() == Phone.Type.LANDLINE) {
            binding.navigationView.getMenu().getItem(OptionType.SEND_SMS.ordinal()).setVisible(false);
        }

        BottomSheetDialog dialog  = new BottomSheetDialog(Objects
                .requireNonNull(getContext(), "Context not available in onCreateDialog"));
        dialog.setContentView(binding.getRoot());
        // Sheet behaviour comes from BaseBottomSheetDialogFragment's configureBottomSheet.
        configureBottomSheet(dialog);
        return dialog;
    }
}
