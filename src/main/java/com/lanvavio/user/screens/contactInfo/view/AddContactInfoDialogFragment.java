package com.lanvavio.user.screens.contactInfo.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvavio.user.R;
import com.lanvavio.user.databinding.LayoutAddContactInfoDialogBinding;
import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.screens.contactInfo.model.ContactInfoModel;
import com.lanvavio.user.utils.UserValidation;

/**
 * Dialog asking for the receiver at a drop: a name and a mobile number, typed or picked from the
 * contacts app. Done puts the contact on the place and hands the place back to the listener; the
 * place keeps its id, so the booking screen can match it to its stop. setListener must be called
 * before Done is tapped.
 */
public class AddContactInfoDialogFragment extends DialogFragment implements View.OnClickListener {

    private static final String ARG_PLACE_MODEL = "arg_place_model";
    private static final int REQUEST_PICK_CONTACT = 1515;
    private LayoutAddContactInfoDialogBinding binding;
    private AddContactInfoDialogListener listener;
    private PlaceModel placeModel;

    /**
     * For an existing drop: its address is shown and a contact it already has fills the fields.
     */
    public static AddContactInfoDialogFragment getInstance(PlaceModel placeModel) {
        AddContactInfoDialogFragment fragment = new AddContactInfoDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PLACE_MODEL, placeModel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without a drop: Done hands back a new place that holds only the contact.
     */
    public static AddContactInfoDialogFragment getBlankInstance() {
        return new AddContactInfoDialogFragment();
    }

    public void setListener(AddContactInfoDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            placeModel = getArguments().getParcelable(ARG_PLACE_MODEL);
        }
        if (placeModel == null) {
            placeModel = new PlaceModel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_add_contact_info_dialog, container, false);
        if (placeModel.getDescription() != null) {
            binding.tvAddress.setText(placeModel.getDescription());
        } else {
            binding.tvAddress.setVisibility(View.GONE);
        }
        ContactInfoModel contactInfoModel = placeModel.getContactInfoModel();
        if (contactInfoModel != null) {
            binding.etName.setText(contactInfoModel.getName());
            binding.etMobile.setText(contactInfoModel.getMobileNumber());
        }
        binding.tvPickContact.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvDone.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pickContact:
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_PICK_CONTACT);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_done:
                // The place changes only when both fields pass; the validators show the error on
                // the field.
                if (UserValidation.validFullName(getActivity(), binding.etName)
                        && UserValidation.validMobile(getActivity(), binding.etMobile)) {
                    ContactInfoModel contactInfoModel = new ContactInfoModel();
                    contactInfoModel.setName(binding.etName.getText().toString().trim());
                    contactInfoModel.setMobileNumber(binding.etMobile.getText().toString().trim());
                    placeModel.setContactInfoModel(contactInfoModel);
                    listener.onContactAdded(placeModel);
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick is ignored.
        if (requestCode == REQUEST_PICK_CONTACT && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null) {
            fetchContact(data.getData());
        }
    }

    /**
     * Reads the name and number of the picked phone entry into the fields.
     */
    private void fetchContact(Uri uri) {
        Cursor cursor = getActivity().getContentResolver().query(uri,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String phoneNo = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                if (name != null) {
                    binding.etName.setText(name);
                }
                if (phoneNo != null) {
                    // Keeps digits only, then the last 10, e.g. "+91 98765 43210" gives
                    // "9876543210".
                    phoneNo = phoneNo.replaceAll("[^0-9]", "");
                    phoneNo = phoneNo.length() > 10 ? phoneNo.substring(phoneNo.length() - 10) : phoneNo;
                    binding.etMobile.setText(phoneNo);
                }
            }
        } finally {
            cursor.close();
        }
    }

    public interface AddContactInfoDialogListener {
        void onContactAdded(PlaceModel placeModel);
    }
}
