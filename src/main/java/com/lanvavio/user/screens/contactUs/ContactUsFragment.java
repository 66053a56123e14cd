/*
 * Inflates a fixed contact-us layout through data binding and keeps a reference to its host, which
 * must implement OnHomeFragmentInteractionListener. The host is stored in onAttach, cleared in
 * onDetach and called back in onResume.
 */
package com.lanvavio.user.screens.contactUs;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvavio.user.R;
import com.lanvavio.user.databinding.FragmentContactUsBinding;
import com.lanvavio.user.screens.home.view.OnHomeFragmentInteractionListener;

/**
 * Contact-us page of the side menu. It shows its layout and, on every resume, tells the host to
 * mark the contact row and title (position 5).
 */
public class ContactUsFragment extends Fragment {
    private FragmentContactUsBinding binding;
    private OnHomeFragmentInteractionListener mListener;

    public static ContactUsFragment newInstance() {
        return new ContactUsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_us, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host of any other type fails at once with a RuntimeException rather than later with a
        // null listener.
        if (context instanceof OnHomeFragmentInteractionListener) {
            mListener = (OnHomeFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment does not keep hold of the old activity once it is detached.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onAttach, so mListener is set here; this repeats each time the page comes
        // back to the front.
        mListener.changeViews(5);
    }
}
