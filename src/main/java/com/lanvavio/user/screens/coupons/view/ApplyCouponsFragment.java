/*
 * Lists available coupons and lets the user type a code. Picking a listed coupon, or a code the
 * server accepts, sends the chosen CouponDetailsBean to the target fragment through
 * onActivityResult and then closes this screen with a back press. onCreate builds the presenter
 * first, so onCreateView can wire the adapter and request the list straight away. Presenter
 * results come back through the ApplyCouponsViewListener methods. The host activity must implement
 * OnFragmentInteractionListener, which this fragment uses on every resume to set the toolbar.
 */
package com.lanvavio.user.screens.coupons.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvavio.user.R;
import com.lanvavio.user.databinding.FragmentApplyCouponsBinding;
import com.lanvavio.user.screens.booking.model.BookingDetailModel;
import com.lanvavio.user.screens.booking.view.OnFragmentInteractionListener;
import com.lanvavio.user.screens.coupons.adapter.CouponsAdapter;
import com.lanvavio.user.screens.coupons.model.CouponDetailsBean;
import com.lanvavio.user.screens.coupons.presenter.CouponsPresenterImpl;
import com.lanvavio.user.screens.coupons.presenter.ICouponsPresenter;
import com.lanvavio.user.utils.UserCustomToast;

import java.util.ArrayList;

public class ApplyCouponsFragment extends Fragment implements ApplyCouponsViewListener {

    /**
     * Set in onAttach and cleared in onDetach, so it is only valid while the fragment is attached.
     */
    private OnFragmentInteractionListener mListener;
    private BookingDetailModel bookingDetailModel;

    private FragmentApplyCouponsBinding binding;
    private ICouponsPresenter presenter;
    private CouponsAdapter couponsAdapter;

    /**
     * Starts empty so the adapter has a list before the server answers. The tap handler indexes
     * this field, so it must stay the same list the adapter shows.
     */
    private ArrayList<CouponDetailsBean> couponDetailsBeanArrayList = new ArrayList<>();

    public ApplyCouponsFragment() {
        // Required empty public constructor
    }

    /**
     * The booking model goes into the arguments under "booking_details", which onCreate reads
     * back; arguments also come back when the framework recreates the fragment.
     */
    public static ApplyCouponsFragment newInstance(BookingDetailModel bookingDetailModel) {
        ApplyCouponsFragment fragment = new ApplyCouponsFragment();
        Bundle args = new Bundle();
        args.putParcelable("booking_details", bookingDetailModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bookingDetailModel = getArguments().getParcelable("booking_details");
        }

        // Must exist before onCreateView, which calls loadData and through it
        // presenter.getCouponList.
        presenter = new CouponsPresenterImpl(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_apply_coupons, container,
                false);

        // The adapter and click handlers need the inflated binding, so they are set up after
        // inflation and before the root is returned.
        loadData();
        initListeners();
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time rather than later in onResume, where mListener is used without
        // a check.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    private void initListeners() {
        binding.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is ignored; the text is not trimmed, so input of two spaces
                // is still sent for validation.
                if(!binding.etCouponCode.getText().toString().isEmpty()){
                    presenter.validCouponCode(binding.etCouponCode.getText().toString());
                }
            }
        });
    }

    /**
     * The adapter is attached with the empty list first; the fetched list replaces it in
     * onSuccessCouponsList.
     */
    private void loadData() {

        couponsAdapter = new CouponsAdapter(couponDetailsBeanArrayList);
        couponsAdapter.setOnItemClickListener(new CouponsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // A tap does something only when a target fragment is set; without one it is
                // ignored.
                if (getTargetFragment() != null){

                    Intent intent = new Intent();
                    // The same extra key and request code 1112 are used in onSuccessValidCoupon,
                    // so the receiver gets a tapped coupon and a validated code in the same form.
                    intent.putExtra("apply_coupon_data", couponDetailsBeanArrayList.get(i));
                    getTargetFragment().onActivityResult(1112, Activity.RESULT_OK,
                            intent);
                    // The result is delivered before this screen is popped, so the target already
                    // has the coupon when it becomes visible again.
                    getActivity().onBackPressed();
                }
            }
        });

        binding.rvCouponsList.setAdapter(couponsAdapter);
        binding.rvCouponsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        presenter.getCouponList();
    }

    @Override
    public void onSuccessCouponsList(ArrayList<CouponDetailsBean> couponDetails) {
        // The field and the adapter now point to the same new list, so a tapped position indexes
        // the data that is on screen.
        couponDetailsBeanArrayList = couponDetails;
        couponsAdapter.setCouponDetailsBeanArrayList(couponDetails);

        // The header depends on the count: for example 3 coupons show availableCoupon, and 0 show
        // noAvailableCoupons.
        if(couponDetails.size()>0){
            binding.tvText.setText(R.string.availableCoupon);
        }else{
            binding.tvText.setText(R.string.noAvailableCoupons);
        }
    }

    @Override
    public void onSuccessValidCoupon(CouponDetailsBean data) {
        // Same hand-back as a list tap, but with the coupon returned by the server for the typed
        // code.
        if (getTargetFragment() != null){

            Intent intent = new Intent();
            intent.putExtra("apply_coupon_data", data);
            getTargetFragment().onActivityResult(1112, Activity.RESULT_OK,
                    intent);
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onError(String error) {
        // Errors are only shown as a toast; the list and the typed code stay as they are.
        UserCustomToast.showToast(getActivity(), error);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the toolbar title is restored when the user returns from
        // another screen.
        mListener.setToolbarVisibility(true);
        mListener.setToolbarTitle(getString(R.string.applycoupon));
    }
}
