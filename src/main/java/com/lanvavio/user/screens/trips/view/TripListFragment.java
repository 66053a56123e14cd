/*
 * Lists the user's trips with pull-to-refresh and paging. The fragment builds its adapter from the
 * tripDetailsModels list. The presenter is created in onCreate, views and listeners are set up in
 * onCreateView, and onResume issues the fetch. Every list reply, whether from resume, refresh or
 * the scroll listener, goes to onSuccessTripList. That method replaces or extends the adapter's
 * items and uses totalEntries to decide between adding a loading row and marking the last page.
 * Tapping a row opens the details screen with that trip's id.
 */
package com.lanvavio.user.screens.trips.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvavio.user.R;
import com.lanvavio.user.databinding.FragmentTripListBinding;
import com.lanvavio.user.screens.bookingConfirmation.model.ConfirmedTripDetailModel;
import com.lanvavio.user.screens.cancelBooking.CancelRideReasonModel;
import com.lanvavio.user.screens.home.view.OnHomeFragmentInteractionListener;
import com.lanvavio.user.screens.trips.adapter.TripsAdapter;
import com.lanvavio.user.screens.trips.model.TripDetailsModel;
import com.lanvavio.user.screens.trips.presenter.ITripDetailsPresenter;
import com.lanvavio.user.screens.trips.presenter.TripDetailsPresenterImpl;
import com.lanvavio.user.utils.PaginationScrollListener;
import com.lanvavio.user.utils.UserCustomToast;

import java.util.ArrayList;

public class TripListFragment extends Fragment implements TripDetailsViewListener {
    public static final int PAGE_START = 1;
    int itemCount = 0;
    private FragmentTripListBinding binding;
    private TripsAdapter tripsAdapter;
    private ArrayList<ConfirmedTripDetailModel> tripDetailsModels = new ArrayList<>();
    private ITripDetailsPresenter detailsPresenter;

    /**
     * totalEntries is given the total entry count. currentPage only matters when
     * compared with PAGE_START.
     */
    private int currentPage = PAGE_START, totalEntries;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Read by the scroll listener to hold back page requests; onSuccessTripList and onError both
     * clear isLoading.
     */
    private boolean isLastPage = false;
    private boolean isLoading = false;
    private OnHomeFragmentInteractionListener mListener;

    // Required empty public constructor
    public TripListFragment() {

    }

    public static TripListFragment newInstance() {

        return new TripListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupInstances();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trip_list, container, false);
        loadData();

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnHomeFragmentInteractionListener) {
            mListener = (OnHomeFragmentInteractionListener) context;
        } else {
            // The host must implement OnHomeFragmentInteractionListener, because onResume calls
            // changeViews on it.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");

        }
    }

    private void setupInstances() {
        detailsPresenter = new TripDetailsPresenterImpl(getActivity(), this);

    }

    private void loadData() {

        tripsAdapter = new TripsAdapter(tripDetailsModels);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        tripsAdapter.setOnItemClickListener(new TripsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), TripDetailsActivity.class);
                // The id is read from tripDetailsModels at the clicked position, the list the
                // adapter was built with.
                intent.putExtra("trip_transit_id", tripDetailsModels.get(position).get_id());
                startActivity(intent);
            }


        });

        binding.rvTripList.setAdapter(tripsAdapter);
        binding.rvTripList.setLayoutManager(linearLayoutManager);
        binding.rvTripList.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                currentPage++;
                // The offset is the list size minus one and the page size is five: with 10 entries
                // loaded the request is getTripList("9", "5").
                detailsPresenter.getTripList(tripDetailsModels.size() - 1 + "", "5");
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }


            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
        binding.srlTrips.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging state and empties the list before asking for the first five
                // entries. The reply then takes the add path in onSuccessTripList with no loading
                // row removed, since currentPage is back at PAGE_START.
                itemCount = 0;
                currentPage = PAGE_START;
                isLastPage = false;

                tripDetailsModels.clear();
                binding.srlTrips.setRefreshing(true);
                tripsAdapter.notifyTripDetailsArrayList(tripDetailsModels);
                detailsPresenter.getTripList("0", 5 + "");

            }
        });

        binding.srlTrips.setColorSchemeColors(getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.colorText));

        // The spinner runs until onSuccessTripList or onError stops it.
        binding.srlTrips.setRefreshing(true);

    }

    @Override
    public void onError(String error) {
        // A failed page stops the spinner and lets the scroll listener ask again.
        binding.srlTrips.setRefreshing(false);
        isLoading = false;
        UserCustomToast.showToast(getActivity(), error);
    }

    @Override
    public void onSuccessTripList(TripDetailsModel tripDetailsModel) {

        binding.srlTrips.setRefreshing(false);
        // The empty-list message shows only when the server reports zero entries in total.
        binding.tvTrips.setVisibility(tripDetailsModel.getTotalEntries() == 0 ? View.VISIBLE : View.GONE);
        totalEntries = tripDetailsModel.getTotalEntries();

        // If the result is the same size as the current list, the current list is replaced: this
        // happens after a resume reload. Otherwise the result is handed to
        // addTripDetailsItems, with the loading row dropped first if a later page was
        // requested.
        if (tripDetailsModel.getArrayList().size() == tripDetailsModels.size()) {
            tripsAdapter.notifyTripDetailsArrayList(tripDetailsModel.getArrayList());
        } else {
            // Only a later page has a loading row at the end; after a refresh or first load
            // currentPage equals PAGE_START and nothing is removed.
            if (currentPage != PAGE_START) tripsAdapter.removeLoading();

            tripsAdapter.addTripDetailsItems(tripDetailsModel.getArrayList());

        }

        // check weather is last page or not
        if (tripDetailsModels.size() < tripDetailsModel.getTotalEntries()) {
            // Example: with totalEntries 12 and 10 entries in tripDetailsModels, a loading row is
            // appended; at 12 the last page is marked and the scroll listener stops asking.
            tripsAdapter.addLoading();
        } else {
            isLastPage = true;
        }
        isLoading = false;


    }

    @Override
    public void onSuccessTransitsDetails(ConfirmedTripDetailModel transitsModel) {

    }

    @Override
    public void onSuccessCancelReasonList(ArrayList<CancelRideReasonModel> cancelRideReasonModelArrayList) {

    }

    @Override
    public void onSuccessCancelRide() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override

    public void onResume() {
        super.onResume();
        // Notifies the host through changeViews(1) each time this list comes back into view.
        mListener.changeViews(1);
        // Reloads from offset zero with a limit equal to the current list size, at least five.
        // With 15 entries loaded it requests getTripList("0", "15"), and a 15-entry reply replaces
        // the list. On first resume the list is empty, so five are requested and the reply is
        // added.
        detailsPresenter.getTripList("0", tripDetailsModels.size() == 0 ? "5" : tripDetailsModels.size() + "");

    }
}
