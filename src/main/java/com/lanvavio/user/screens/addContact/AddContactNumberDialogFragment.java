/*
 * Shows a dialog for entering a mobile number, either typed in or picked from the device contacts.
 * getInstance puts a screen type into the arguments, onCreate reads it, and onCreateView uses it
 * to choose the title and button text; other types use the title given to setTitle, which must be
 * called before the view is created. The add button validates the number and passes it to the
 * listener set through setListener. The contact icon starts a phone picker whose result returns
 * through onActivityResult into fetchContact, which fills the number field.
 */
package com.lanvavio.user.screens.addContact;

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
import android.view.Window;
import android.view.WindowManager;

import com.lanvavio.user.R;
import com.lanvavio.user.databinding.LayoutAddContactNumberDialogBinding;
import com.lanvavio.user.utils.UserValidation;

public class AddContactNumberDialogFragment extends DialogFragment implements View.OnClickListener {

    public static final String ARG_DIALOG_SCREEN_TYPE = "arg_dialog_screen_type";
    /**
     * A value for the screen type argument, not a bundle key; it selects the add-mobile title and
     * the done button.
     */
    public static final String ARG_CONTACT_ADD = "arg_contact_add";
    private LayoutAddContactNumberDialogBinding binding;
    private AddContactNumberDialogListener listener;
    private String screen_type;
    private String titleText;

    public static AddContactNumberDialogFragment getInstance(String screen_type) {
        AddContactNumberDialogFragment fragment = new AddContactNumberDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DIALOG_SCREEN_TYPE, screen_type);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(AddContactNumberDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            screen_type = getArguments().getString(ARG_DIALOG_SCREEN_TYPE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            getDialog().getWindow().setGravity(Gravity.CENTER);
            // Stretches the dialog window to full width and height.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_add_contact_number_dialog, container, false);
        final Window window = getDialog().getWindow();
        // Opens the keyboard with the dialog, focused on the number field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        binding.etMobile.requestFocus();
        // Expects the fragment to be made through getInstance so screen_type is set.
        if (screen_type.equalsIgnoreCase(ARG_CONTACT_ADD)) {
            binding.tvTitle.setText(getString(R.string.addmobile));
            binding.tvAdd.setText(getString(R.string.done));
        } else {
            binding.tvTitle.setText(titleText);
            binding.tvAdd.setText(getString(R.string.send));
        }
        binding.tvAdd.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.ivAddContact.setOnClickListener(this);
        return binding.getRoot();
    }



    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // An invalid number leaves the dialog open; a valid one goes to the listener, and
                // the dialog is not dismissed here.
                if (UserValidation.validMobile(getActivity(), binding.etMobile)) {
                    listener.onAddNumber(binding.etMobile.getText().toString());
                }
                break;

            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_addContact:
                // Started from the fragment, so the result with request code 1515 comes back to
                // this fragment's onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 1515);
                break;
        }
    }

    public void setTitle(String title) {
        this.titleText = title;
    }

    public interface AddContactNumberDialogListener {
        void onAddNumber(String number);
    }

    private void fetchContact(Intent data) {
        try {
            String phoneNo = null;
            // getData() method will have the Content Uri of the selected contact
            Uri uri = data.getData();
            //Query the content uri
            Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
            // The first row is the phone entry the user picked.
            cursor.moveToFirst();
            // column index of the phone number
            int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            // column index of the contact name
            int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            phoneNo = cursor.getString(phoneIndex);
            if (phoneNo != null) {
                // Strips every non-digit and keeps the last ten digits, e.g. "+91 98765 43210"
                // becomes "919876543210" and then "9876543210"; shorter numbers are kept whole.
                phoneNo = cursor.getString(phoneIndex).replaceAll("[^0-9]", "");
                phoneNo = phoneNo.length() > 10 ? phoneNo.substring(phoneNo.length() - 10) : phoneNo;

                binding.etMobile.setText(phoneNo);
            }
            if (cursor != null)
                cursor.close();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick is ignored; only the contact request code leads to fetchContact.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1515) {
                fetchContact(data);
            }
        }
    }
}
