/*
 * Shows two invite buttons, one for customers and one for drivers; tapping either records a role
 * and opens a dialog asking for a phone number. The number entered is sent with that role through
 * the presenter, which reports back through the view callbacks at the end. The host activity must
 * implement OnHomeFragmentInteractionListener, which onAttach checks, and it receives
 * changeViews(3) on each resume.
 */
package com.lanvavio.user.screens.inviteReferral.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvavio.user.R;
import com.lanvavio.user.databinding.FragmentInviteReferralBinding;
import com.lanvavio.user.screens.addContact.AddContactNumberDialogFragment;
import com.lanvavio.user.screens.home.view.OnHomeFragmentInteractionListener;
import com.lanvavio.user.screens.inviteReferral.presenter.ISendInvitePresenter;
import com.lanvavio.user.screens.inviteReferral.presenter.SendInvitePresenterImpl;

public class InviteReferralFragment extends Fragment implements InviteReferralViewListener {
    private FragmentInviteReferralBinding binding;
    private ISendInvitePresenter presenter;
    /**
     * Set by whichever button is tapped and read only when the dialog returns a number, so the
     * invite uses the role of the last button pressed.
     */
    private String role = "";
    private OnHomeFragmentInteractionListener mListener;


    public static InviteReferralFragment newInstance() {
        return new InviteReferralFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // getActivity() already returns the host here because onAttach runs before onCreate.
        presenter = new SendInvitePresenterImpl(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invite_referral, container, false);
        // Listeners are attached on every view creation because a recreated view comes with a new
        // binding.
        setListeners();
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnHomeFragmentInteractionListener) {
            mListener = (OnHomeFragmentInteractionListener) context;
        } else {
            // Failing here keeps onResume from calling changeViews on a null listener.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    private void setListeners() {
        binding.tvInvitecustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lowercase role string is sent to the server as is inside the request.
                role = "user";
                addContactNumberDialog(binding.tvInvitecustomer.getText().toString());
            }
        });
        binding.tvInviteDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                role = "driver";
                addContactNumberDialog(binding.tvInviteDriver.getText().toString());
            }
        });
    }

    private void addContactNumberDialog(String title) {
        // A new dialog is built for each tap. setCancelable(false) stops back presses and outside
        // taps from closing it, and onAddNumber dismisses it once the invite has been handed to
        // the presenter.
        final AddContactNumberDialogFragment dialogFragment = AddContactNumberDialogFragment.getInstance("arg_contact_SEND");
        dialogFragment.setTitle(title);
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.OtpDialogTheme);
        dialogFragment.setCancelable(false);
        dialogFragment.setListener(new AddContactNumberDialogFragment.AddContactNumberDialogListener() {
            @Override
            public void onAddNumber(String number) {
                presenter.sendInvitation(number, role);
                dialogFragment.dismiss();
            }
        });
        getFragmentManager().beginTransaction()
                .add(dialogFragment, "Add ContactNumber")
                .commit();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment keeps no reference to the activity.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen, so the host is told again
        // each time this fragment comes back.
        mListener.changeViews(3);
    }

    /**
     * Left empty; the presenter has already dismissed the loader and shown the success toast
     * before calling this.
     */
    @Override
    public void onSuccessInvitation() {
    }

    /**
     * Left empty; the presenter dismisses the loader right after calling this.
     */
    @Override
    public void onError(String error) {
    }
}
