/*
 * Shows the signed-in user's profile from the stored session and sends edits through the
 * presenter. The name field, the two gender radio buttons and image picking each trigger a
 * presenter call. Each also updates the stored session value right away, without waiting for the
 * server. A picked image is previewed at once and then uploaded. When the upload succeeds, its
 * returned id is sent as a profile update and stored as the profile picture. Errors from any
 * request appear as a toast. The host activity must implement OnHomeFragmentInteractionListener.
 */
package com.lanvavio.user.screens.profile.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvavio.user.R;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.databinding.FragmentProfileBinding;
import com.lanvavio.user.screens.home.view.OnHomeFragmentInteractionListener;
import com.lanvavio.user.screens.profile.model.ProfileResponseModel;
import com.lanvavio.user.screens.profile.presenter.IProfilePresenter;
import com.lanvavio.user.screens.profile.presenter.ProfilePresenterImpl;
import com.lanvavio.user.utils.UserAppUtility;
import com.lanvavio.user.utils.UserCustomToast;

import java.io.File;

/**
 * Fragment for managing ui elements and events of profile page
 * A {@link Fragment} subclass.
 * Use the {@link ProfileFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ProfileFragment extends Fragment implements ProfileViewListener{

    /**
     * Assigned in onCreateView; initViews and initListeners read it, so both must run after
     * inflation.
     */
    private FragmentProfileBinding binding;
    /**
     * Set in onAttach and cleared in onDetach; onResume relies on it being non-null.
     */
    private OnHomeFragmentInteractionListener mListener;
    private IProfilePresenter presenter;

    public ProfileFragment() {
    }

    /**
     * Create a new instance of fragment
     *
     * @return A new instance of fragment Profile fragment.
     */
    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before onCreateView wires the listeners that call it.
        presenter = new ProfilePresenterImpl(getActivity(),this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        // initViews runs before initListeners, so checking a radio button from the stored gender
        // does not fire a change listener and resend the gender.
        initViews();
        initListeners();
        return binding.getRoot();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host activity does not implement the
        // listener.
        if (context instanceof OnHomeFragmentInteractionListener) {
            mListener = (OnHomeFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Method to initialize ui components
     */
    private void initViews() {

        binding.tvName.setText(UserSessionManagerImpl.getFullName());
        binding.tvEmail.setText(UserSessionManagerImpl.getEmail());
        binding.tvMobile.setText(UserSessionManagerImpl.getContactNumber());
        // An empty stored value skips loading and leaves the layout's own image. After an upload
        // on this screen the stored value is the image id, which getMediaUrl turns into a loadable
        // address.
        if (!UserSessionManagerImpl.getProfilePictureUrl().isEmpty())
            Glide.with(getActivity())
                    .load(UserAppUtility.getMediaUrl(UserSessionManagerImpl.getProfilePictureUrl()))
                    .into(binding.civUserImage);

        // With no stored gender neither button is touched; otherwise the comparison ignores case,
        // so "MALE" checks rbMale.
        if (!UserSessionManagerImpl.getGender().isEmpty()) {
            binding.rbFemale.setChecked(UserSessionManagerImpl.getGender().equalsIgnoreCase("female"));
            binding.rbMale.setChecked(UserSessionManagerImpl.getGender().equalsIgnoreCase("male"));
        }
    }

    /**
     * Method to initialize listeners
     */
    private void initListeners() {
        binding.civUserImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserAppUtility.showImagePickerDialogForUpload(getActivity(),ProfileFragment.this);
            }
        });

        binding.tvName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Sent when the keyboard's done action ends the edit, like the gender buttons.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    presenter.updateName(textView.getText().toString());
                    // The session name is stored as soon as the request is sent, before the server
                    // answers, so a failed update still leaves the new name stored locally.
                    UserSessionManagerImpl.setFullName(textView.getText().toString());
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });

        binding.rbFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Unchecking reports isChecked as false and is ignored, so only a new selection
                // sends a request and stores the gender.
                if(isChecked){
                    presenter.updateGender("female");
                    UserSessionManagerImpl.setGender("female");
                }
            }
        });
        binding.rbMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    presenter.updateGender("male");
                    UserSessionManagerImpl.setGender("male");
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the activity after detaching.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so the host updates its views each time this screen comes back
        // to the foreground.
        mListener.changeViews(6);
    }

    /*
     ********************************
     * OVERRIDDEN PRESENTER LISTENER
     * *******************************
     */

    @Override
    public void onSuccessProfileUpdated() {

    }

    @Override
    public void onSuccessProfileImageUploaded(ProfileResponseModel profileResponseModel) {
        // The returned id becomes both the profile update payload and the stored picture value,
        // which initViews later passes to getMediaUrl.
        presenter.updateImage(profileResponseModel.get_id());
        UserSessionManagerImpl.setProfilePictureUrl(profileResponseModel.get_id());
    }

    @Override
    public void onError(String message) {
        UserCustomToast.showToast(getActivity(), message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1888 and 1122 are the image picker's camera and gallery request codes
        if (resultCode == Activity.RESULT_OK &&
                (requestCode == 1888 ||
                        requestCode == 1122)) {
            // The chosen image's path comes in the "filePath" extra. A missing path or a file that
            // does not exist is ignored without any message.
            String path = data.getStringExtra("filePath");
            if (path != null) {
                File file = new File(path);
                if (file.exists()) {
                    // The preview is set locally before the upload starts, so it shows even if the
                    // upload later fails.
                    binding.civUserImage.setImageURI(Uri.fromFile(file));
                    presenter.uploadFile(file);
                }
            }
        }
    }

}
