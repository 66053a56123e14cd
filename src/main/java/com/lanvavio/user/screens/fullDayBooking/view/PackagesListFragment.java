/*
 * Shows a paged list of full-day packages near the user's location, and opens a package's detail
 * screen when a row is tapped. onCreate builds the booking and map presenters, and onCreateView
 * asks for location updates. The first update in onLocationUpdate requests the first page, and the
 * presenter answers through onSuccessPackageList or onError. Scrolling near the end asks for the
 * next page with the latest location, and pull-to-refresh empties the list and starts again from
 * offset zero. The list, the page counter and the isLoading and isLastPage flags are shared by the
 * scroll listener, the refresh listener and the result callbacks.
 */
package com.lanvavio.user.screens.fullDayBooking.view;

import android.content.IntentSender;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.maps.model.LatLng;
import com.lanvavio.user.R;
import com.lanvavio.user.databinding.FragmentFullDayBookingBinding;
import com.lanvavio.user.mapsTask.IMapTaskPresenter;
import com.lanvavio.user.mapsTask.MapLocationListener;
import com.lanvavio.user.mapsTask.MapTaskPresenterImpl;
import com.lanvavio.user.screens.fullDayBooking.adapter.PackageAdapter;
import com.lanvavio.user.screens.fullDayBooking.model.Package;
import com.lanvavio.user.screens.fullDayBooking.model.PackagesList;
import com.lanvavio.user.screens.fullDayBooking.presenter.FullDayBookingPresenterImpl;
import com.lanvavio.user.screens.fullDayBooking.presenter.IFullDayBookingPresenter;
import com.lanvavio.user.screens.fullDayBooking.presenter.IFullDayBookingViewListener;
import com.lanvavio.user.utils.PaginationScrollListener;
import com.lanvavio.user.utils.UserCustomToast;

import java.util.ArrayList;

public class PackagesListFragment extends Fragment implements IFullDayBookingViewListener, MapLocationListener {

    private FragmentFullDayBookingBinding binding;
    private IFullDayBookingPresenter fullDayBookingPresenter;
    private IMapTaskPresenter mapTaskPresenter;
    /**
     * Overwritten on every location update, so each page request after the first sends the latest
     * position.
     */
    private LatLng selectedLocation;
    /**
     * Lives on the fragment, not the view, so the loaded packages survive while the view is
     * rebuilt after returning from the detail screen.
     */
    private ArrayList<Package> packagesLists = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private PackageAdapter packageAdapter;
    /**
     * Only compared with PAGE_START, to decide whether a loading row must be removed before a page
     * is appended.
     */
    private int currentPage = PAGE_START;
    /**
     * Together with isLoading, read by the scroll listener to decide whether another page may be
     * requested; isLoading is set before a request and cleared in onSuccessPackageList.
     */
    private boolean isLastPage = false;
    private boolean isLoading = false;
    int itemCount = 0;
    public static final int PAGE_START = 1;

    public static PackagesListFragment newInstance() {
        return new PackagesListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenters are made once per fragment instance, so they outlive view re-creation;
        // the fragment is its own view listener, so results come back to onSuccessPackageList and
        // onError.
        setupInstances();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_full_day_booking, container, false);

        loadData();
        setupMap();

        // The click gives a position into packagesLists. The chosen package is passed as a
        // parcelable under "package", and the detail fragment replaces this one with the
        // transaction on the back stack, so Back returns to this list.
        packageAdapter = new PackageAdapter(packagesLists, index -> {

            Package aPackage = packagesLists.get(index);

            Bundle bundle = new Bundle();
            bundle.putParcelable("package", aPackage);

            Fragment fragment = FullDayDetailFragment.newInstance();
            fragment.setArguments(bundle);

            getFragmentManager().beginTransaction()
                    .replace(R.id.fl_full_day_booking_container, fragment, PackagesListFragment.class.getSimpleName())
                    .addToBackStack(PackagesListFragment.class.getSimpleName())
                    .commit();
        });
        // A view made again, after Back, gets a new adapter over the kept list: the loading row at
        // its end is marked as the loader again, so it is not drawn as a blank package.
        if (!isLastPage && !packagesLists.isEmpty()) {
            packageAdapter.removeLoading();
            packageAdapter.addLoading();
        }
        linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvPackageList.setLayoutManager(linearLayoutManager);

        binding.rvPackageList.setAdapter(packageAdapter);
        binding.rvPackageList.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                currentPage += 1;
                // The offset is the list size minus one and the page size is 10; for example, a
                // list of 11 entries asks from offset "10". currentPage was raised first so the
                // result is treated as a later page.
                fullDayBookingPresenter.getPackages(String.valueOf(packagesLists.size() - 1), "10", selectedLocation);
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

        binding.srlPackages.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Everything returns to the first-page state and the adapter is emptied before
                // asking from offset "0", so the new page is not appended to old rows.
                itemCount = 0;
                currentPage = PAGE_START;
                isLastPage = false;
                packagesLists.clear();
                binding.srlPackages.setRefreshing(true);
                packageAdapter.notifyPackagesArrayList(packagesLists);
                fullDayBookingPresenter.getPackages("0", "10", selectedLocation);

            }
        });
        binding.srlPackages.setColorSchemeColors(getResources()
                .getColor(R.color.colorPrimary), getResources()
                .getColor(R.color.colorText));
        // The spinner starts here only until the first fix has asked for packages, and is stopped
        // by onSuccessPackageList or onError.
        binding.srlPackages.setRefreshing(awaitingFirstLocation);

        return binding.getRoot();
    }

    private void loadData() {
    }

    private void setupInstances() {
        fullDayBookingPresenter = new FullDayBookingPresenterImpl(getActivity(), this);
        mapTaskPresenter = new MapTaskPresenterImpl(getActivity());
    }

    @Override
    public void onSuccessPackageList(PackagesList packagesList) {

        binding.srlPackages.setRefreshing(false);
        // When the response holds as many items as the kept list, the adapter is handed the
        // response list whole. Otherwise the items are appended, and on any page past the first
        // the trailing loading row is removed first, so it does not end up between pages.
        if (packagesList.getArrayList().size() == packagesLists.size()) {
            packageAdapter.notifyPackagesArrayList(packagesList.getArrayList());
        } else {
            if (currentPage != PAGE_START)
                packageAdapter.removeLoading();
            packageAdapter.addPackageDetailItems(packagesList.getArrayList());
        }


        // A loading row is added while fewer entries are held than the server total. With a total
        // of 25 and 10 held, a loader is added; once 25 are held, isLastPage stops further
        // requests.
        if (packagesLists.size() < packagesList.getTotalEntries()) {
            packageAdapter.addLoading();
        } else {
            isLastPage = true;
        }
        isLoading = false;
    }

    @Override
    public void onError(String message) {
        // Only the spinner is stopped; the list and the paging counters keep their values.
        binding.srlPackages.setRefreshing(false);
        UserCustomToast.showToast(getActivity(), message);
    }

    @Override
    public void showLocationPermissionDialog(Exception e) {

        // The exception must be a ResolvableApiException or the cast throws; its resolution runs
        // with request code 500, so the result returns to this fragment's onActivityResult.
        ResolvableApiException resolvable = (ResolvableApiException) e;
        try {
            startIntentSenderForResult(resolvable.getResolution().getIntentSender(), 500, null, 0, 0, 0, null);

        } catch (IntentSender.SendIntentException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onLocationUpdate(LatLng latLng) {

        this.selectedLocation = latLng;
        // only the first location fix triggers the initial package load
        if (awaitingFirstLocation) {
            fullDayBookingPresenter.getPackages("0", "10", selectedLocation);
            awaitingFirstLocation = false;
        }
    }

    private boolean awaitingFirstLocation = true;

    /**
     * The fused client is created before the location request, which registers this fragment to
     * receive onLocationUpdate.
     */
    private void setupMap() {
        mapTaskPresenter.createFusedLocationClient();
        mapTaskPresenter.createLocationRequest(this);
    }
}
