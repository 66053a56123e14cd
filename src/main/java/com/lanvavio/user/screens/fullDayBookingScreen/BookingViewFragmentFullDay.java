/*
 * Runs the full-day booking screen: a map with the route, plus a bottom sheet listing drop
 * contacts, truck types and goods, until the user confirms and moves on to pricing. Creating the
 * view binds the layout, starts the map and location client, and asks the presenter for trucks and
 * goods types. Presenter callbacks then fill the shared bookingDetailModel and the truck list. A
 * place picked in the search screen leads to directions, then a distance matrix, then drawn routes
 * and a data reload. checkBookingVisibility turns the current selections into the toolbar title
 * and which booking rows are shown.
 */
package com.lanvavio.user.screens.fullDayBookingScreen;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.lanvavio.user.R;
import com.lanvavio.user.appPreferences.IUserSessionManager;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.databinding.FragmentBookingViewFullDayBinding;
import com.lanvavio.user.dialog.TimeDateDialogFragment;
import com.lanvavio.user.googleApi.model.GoogleApiResponse;
import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.googleApi.model.Rows;
import com.lanvavio.user.mapsTask.IPolylineTaskPresenter;
import com.lanvavio.user.mapsTask.MapLocationListener;
import com.lanvavio.user.mapsTask.MapTaskPresenterImpl;
import com.lanvavio.user.mapsTask.MapViewListener;
import com.lanvavio.user.mapsTask.PolylineTaskPresenterImpl;
import com.lanvavio.user.screens.booking.adapter.DropLocationContactInfoAdapter;
import com.lanvavio.user.screens.booking.model.BookingDetailModel;
import com.lanvavio.user.screens.booking.model.TruckTypeInfoModel;
import com.lanvavio.user.screens.booking.presenter.BookingViewPresenterImpl;
import com.lanvavio.user.screens.booking.presenter.IBookingViewPresenter;
import com.lanvavio.user.screens.booking.view.BookingViewListener;
import com.lanvavio.user.screens.booking.view.OnFragmentInteractionListener;
import com.lanvavio.user.screens.contactInfo.view.AddContactInfoDialogFragment;
import com.lanvavio.user.screens.fullDayPricing.PricingScreenFragmentFullDay;
import com.lanvavio.user.screens.goodsInfo.model.GoodsInfoModel;
import com.lanvavio.user.screens.goodsInfo.view.SelectGoodsTypeFragment;
import com.lanvavio.user.screens.home.adapter.TruckTypeAdapter;
import com.lanvavio.user.screens.pricing.view.PricingScreenFragment;
import com.lanvavio.user.screens.searchLocation.view.SearchLocationActivity;
import com.lanvavio.user.utils.UserCustomToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BookingViewFragmentFullDay extends Fragment implements MapLocationListener, MapViewListener,
        View.OnClickListener, BookingViewListener, TimeDateDialogFragment.DialogClickListener,
        AddContactInfoDialogFragment.AddContactInfoDialogListener {


    private static final String TAG = BookingViewFragmentFullDay.class.getSimpleName();
    private static final String ARG_BOOKING_DETAIL = "arg_booking_detail";
    private static final String ARG_PACKAGE_DETAIL = "arg_package_detail";


    /**
     * Package chosen for the full-day booking; its id is copied into bookingDetailModel in
     * onCreate and it drives the first truck-list request.
     */
    private com.lanvavio.user.screens.fullDayBooking.model.Package selectedPackage;
    private OnFragmentInteractionListener mListener;
    private MapTaskPresenterImpl mapTaskPresenter;
    private IPolylineTaskPresenter polylineTaskPresenter;
    private BottomSheetBehavior<LinearLayout> bottomSheetBehavior;
    private FragmentBookingViewFullDayBinding binding;
    /**
     * Presenter that makes the network calls; it answers through the BookingViewListener callbacks
     * on this fragment.
     */
    private IBookingViewPresenter bookingViewPresenter;
    /**
     * Booking state shared by every step, from the arguments through the presenter callbacks to
     * the pricing screen it is handed to.
     */
    private BookingDetailModel bookingDetailModel;
    private DropLocationContactInfoAdapter dropLocationContactAdapter;
    private TruckTypeAdapter truckTypeAdapter;
    /**
     * Latest known location, first the booking's pickup location and later each location update;
     * it is sent to the search screen as "pickup_location".
     */
    private LatLng currentLatLng;

    /**
     * Cached validation dialog; while it is non-null, validateDistance shows it again rather than
     * building a new one, and each positive button sets it back to null.
     */
    private AlertDialog alertDialog;
    /**
     * Position in dropPlaceList that the next drop result from the search screen replaces in
     * onActivityResult.
     */
    private int selectedIndex;

    /**
     * Drop stops; onCreate sets it to the list from the booking model, and it is what
     * checkBookingVisibility and validateDistance read.
     */
    private List<PlaceModel> dropPlaceList = new ArrayList<>();

    /**
     * Trucks shown in the horizontal list; each truck callback swaps in a new list and passes it
     * to the adapter.
     */
    private ArrayList<TruckTypeInfoModel> truckTypeInfoModelArrayList = new ArrayList<>();

    /**
     * Goods types from the presenter, passed to the goods picker; stays empty until
     * onSuccessGoodsTypeList runs.
     */
    private ArrayList<GoodsInfoModel> goodsInfoModelArrayList = new ArrayList<>();

    private boolean isPriceListingApiCalled;

    private ArrayList<Rows> rowsArrayList;


    IUserSessionManager userSessionManager;


    public BookingViewFragmentFullDay() {

    }

    /**
     * Packs the booking and package as parcelables into the arguments, which is where onCreate
     * reads them back, so they are kept when the fragment is re-created.
     */
    public static BookingViewFragmentFullDay newInstance(BookingDetailModel bookingDetail, com.lanvavio.user.screens.fullDayBooking.model.Package selectedPackage) {
        BookingViewFragmentFullDay bookingViewFragment = new BookingViewFragmentFullDay();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BOOKING_DETAIL, bookingDetail);
        args.putParcelable(ARG_PACKAGE_DETAIL, selectedPackage);
        bookingViewFragment.setArguments(args);
        return bookingViewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bookingDetailModel = getArguments().getParcelable(ARG_BOOKING_DETAIL);
            selectedPackage = getArguments().getParcelable(ARG_PACKAGE_DETAIL);
            dropPlaceList = bookingDetailModel.getPlaceModelList();
            currentLatLng = bookingDetailModel.getPickLocation();
        }
        mapTaskPresenter = new MapTaskPresenterImpl(getActivity());

        userSessionManager = UserSessionManagerImpl.getInstance(getContext());

        bookingDetailModel.setGoodsInfoModel(userSessionManager.readGoodsType());

        bookingDetailModel.setPackageID(selectedPackage.get_id());

        bookingViewPresenter = new BookingViewPresenterImpl(getActivity(), this, bookingDetailModel);

        polylineTaskPresenter = new PolylineTaskPresenterImpl(getActivity(), mapTaskPresenter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_booking_view_full_day, container, false);
        loadMap();
        initViews();
        initListeners();
        setAdapters();
        loadData();
        return binding.getRoot();
    }

    /**
     * Finds the map in the child fragment manager by R.id.map_booking and registers this fragment
     * for map and location callbacks; the fused client is created before the location request that
     * uses it.
     */
    private void loadMap() {
        mapTaskPresenter.initializeMap((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_booking), this);
        mapTaskPresenter.createFusedLocationClient();
        mapTaskPresenter.createLocationRequest(this);
    }

    /**
     * Links the bottom sheet to ll_bottom and keeps the expand arrow in step with it: rotation 0
     * when expanded and 180 when collapsed. Other states leave the arrow as it was.
     */
    private void initViews() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.inBottom.llBottom);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.inBottom.ivExpand.setRotation(0);
                } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.inBottom.ivExpand.setRotation(180);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    private void initListeners() {
        binding.etPickup.setOnClickListener(this);
        binding.inBottom.tvConfirm.setOnClickListener(this);
        binding.inBottom.ivExpand.setOnClickListener(this);
        binding.inBottom.rlGoods.setOnClickListener(this);
    }

    /**
     * If the booking has no drops, the adapter gets its own one-item list holding a blank
     * PlaceModel, so one contact row still shows. dropPlaceList stays empty in that case, so
     * checkBookingVisibility's loop never runs and booking stays not ready.
     */
    private void setAdapters() {
        if (bookingDetailModel.getPlaceModelList().size() < 1) {
            List<PlaceModel> placeModelList = new ArrayList<>();
            PlaceModel blankPlace = new PlaceModel();
            placeModelList.add(blankPlace);
            dropLocationContactAdapter = new DropLocationContactInfoAdapter(placeModelList);
        } else {
            dropLocationContactAdapter = new DropLocationContactInfoAdapter(bookingDetailModel.getPlaceModelList());
        }

        dropLocationContactAdapter.setClickListener(new DropLocationContactInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                AddContactInfoDialogFragment dialogFragment = AddContactInfoDialogFragment.getBlankInstance();
                dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.OtpDialogTheme);
                dialogFragment.setCancelable(false);
                dialogFragment.setListener(BookingViewFragmentFullDay.this);
                getFragmentManager().beginTransaction().add(dialogFragment, "Add Contact Info").commit();
            }
        });
        binding.inBottom.rvDropContactList.setAdapter(dropLocationContactAdapter);
        binding.inBottom.rvDropContactList.setLayoutManager(new LinearLayoutManager(getActivity()));

        truckTypeAdapter = new TruckTypeAdapter(truckTypeInfoModelArrayList);
        truckTypeAdapter.setClickListener(new TruckTypeAdapter.OnItemClickListener() {
            @Override
            public void onTruckItemClick(int position) {
                for (TruckTypeInfoModel truckTypeInfoModel : truckTypeInfoModelArrayList) {
                    truckTypeInfoModel.setSelected(false);
                }
                truckTypeInfoModelArrayList.get(position).setSelected(true);
                bookingDetailModel.setTruckTypeModel(truckTypeInfoModelArrayList.get(position));
                truckTypeAdapter.setTruckTypeInfoModelArrayList(truckTypeInfoModelArrayList);
                checkBookingVisibility();
            }

            @Override
            public void onTruckInfoClick(View view, ImageView ivDown, int position) {
                View popupOptionsView = getLayoutInflater().inflate(R.layout.truck_info_popup_layout, null);

                TextView dimension = popupOptionsView.findViewById(R.id.truck_dimension_text_view);
                dimension.setText("Dimension: " + truckTypeInfoModelArrayList.get(position).getDimension());

                TextView capacity = popupOptionsView.findViewById(R.id.truck_capacity_text_view);
                capacity.setText("Capacity: " + truckTypeInfoModelArrayList.get(position).getCapacity() + " kg");
                // Creating the PopupWindow.
                PopupWindow popupOptions = new PopupWindow(popupOptionsView, WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
                popupOptions.setOutsideTouchable(true);

                // Displaying the popup below the anchor view.
                popupOptions.showAsDropDown(view);

                // Once measured, re-show the popup above the anchor view.
                popupOptionsView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        popupOptionsView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        popupOptions.dismiss();
                        popupOptions.showAsDropDown(view, 0,
                                -(popupOptionsView.getHeight() + view.getHeight() - 2));
                        ivDown.setVisibility(View.VISIBLE);
                    }
                });

                popupOptions.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivDown.setVisibility(View.GONE);
                    }
                });
            }
        });

        binding.inBottom.rvTruckList.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        binding.inBottom.rvTruckList.setAdapter(truckTypeAdapter);
    }


    /**
     * The first call has an empty truck list, so trucks are fetched by package id and
     * onSuccessTruckTypeList then asks for prices. Later calls, such as the one after the distance
     * matrix, ask for prices directly. Goods types are fetched only while none are held.
     * executePendingBindings pushes the model to both layouts at once, before the sheet is
     * expanded.
     */
    private void loadData() {
        if (!truckTypeInfoModelArrayList.isEmpty()) {
            isPriceListingApiCalled = true;
            bookingViewPresenter.getTruckPriceListing();
        } else {
            bookingViewPresenter.getTruckListWithPackageID(selectedPackage);
        }

        if (goodsInfoModelArrayList.size() == 0) {
            bookingViewPresenter.getGoodsTypeList("");
        }
        binding.setBookingDetial(bookingDetailModel);
        binding.inBottom.setBookingDetial(bookingDetailModel);
        binding.executePendingBindings();

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Also sets the toolbar title once a truck is chosen and picks the truck-list or empty-list
     * rows from the size of the truck list.
     */
    private void checkBookingVisibility() {
        // Booking is ready only when goods are chosen and every drop has contact info.
        boolean isBookingReady = false;

        if (bookingDetailModel.getGoodsInfoModel() != null) {
            // With drops [A with contact, B without], A sets ready to true and B sets it back to
            // false and breaks. Only a list where every drop has a contact ends true.
            for (PlaceModel placeModel : dropPlaceList) {
                // Any drop without contact info ends the check with booking not ready; the toolbar
                // and the booking rows are still updated below.
                if (placeModel.getContactInfoModel() == null) {
                    isBookingReady = false;
                    break;
                }
                if (placeModel.getContactInfoModel() == null) {
                    isBookingReady = false;
                } else {
                    isBookingReady = true;
                }
            }
        }
        truckTypeAdapter.setTruckTypeInfoModelArrayList(truckTypeInfoModelArrayList);
        // A booking date gives "Confirm Your Booking". Without one, the title is the truck name
        // passed through the bold_tag string resource, then ", ", the estimated time and " min
        // away". An estimated time of 12 gives "…, 12 min away".
        if (bookingDetailModel.getTruckTypeModel() != null) {
            if (bookingDetailModel.getBookingDate()!= null){
                mListener.setToolbarTitle("Confirm Your Booking");}
            else {
            String truckType = getString(R.string.bold_tag, bookingDetailModel.getTruckTypeModel().getName());
            String toolbarTitle = truckType + ", " + bookingDetailModel.getTruckTypeModel().getEstimatedTime() + " min away";

            mListener.setToolbarTitle(toolbarTitle);
            }
        }
        binding.inBottom.llBook.setVisibility(isBookingReady ? View.VISIBLE : View.GONE);
        binding.inBottom.tvTruckVisibity.setVisibility(truckTypeInfoModelArrayList.size() == 0 ? View.VISIBLE : View.GONE);
        binding.inBottom.llBooking.setVisibility(truckTypeInfoModelArrayList.size() == 0 ? View.GONE : View.VISIBLE);
    }


    /**
     * Returns true when confirmation may go ahead. Otherwise it shows a dialog and returns false.
     * Requires dropPlaceList to hold at least one place, because the pickup is compared with the
     * first drop. Descriptions are compared ignoring case.
     */
    private boolean validateDistance() {

        if (alertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setCancelable(false);

            alertDialog = null;

            // Pickup equals the first drop: the button sets selectedIndex to 0, so the place
            // picked next replaces the first drop.
            if (bookingDetailModel.getPickupPlace().getDescription().equalsIgnoreCase(dropPlaceList.get(0).getDescription()))    // Pickup and drop are same
            {
                builder.setTitle("Same Location");
                builder.setMessage("Pickup and Drop location cannot be the same.");
                builder.setPositiveButton("Change Location", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                        alertDialog = null;
                        selectedIndex = 0;
                        Intent intent = new Intent(getActivity(), SearchLocationActivity.class);
                        intent.putExtra("pickup_location", currentLatLng);
                        intent.putExtra("search_screen_type", "search_screen_drop");
                        startActivityForResult(intent, 1203);
                    }
                });
                alertDialog = builder.create();
            } else if (bookingDetailModel.getGoogleApiResponse() != null) {
                int index = 0;
                // Records the last i whose stop matches the stop just before it. For [A, B, B, C]
                // index becomes 2, and for [A, A, B, B] it becomes 3. Since i starts at 1, index >
                // 0 means a match was found.
                for (int i = 1; i <= dropPlaceList.size() - 1; i++) {
                    if (dropPlaceList.get(i - 1).getDescription().equalsIgnoreCase(dropPlaceList.get(i).getDescription())) {
                        index = i;
                    }
                }
                if (index > 0) {
                    // The flagged position becomes selectedIndex, so the place picked after "Edit
                    // Route" replaces that stop.
                    selectedIndex = index;
                    builder.setTitle("Stops have same location");
                    builder.setMessage("2 or more immediate stops have same location. Please remove or change the location.");

                    builder.setPositiveButton("Edit Route", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                            alertDialog = null;

                            Intent intent = new Intent(getActivity(), SearchLocationActivity.class);
                            intent.putExtra("pickup_location", currentLatLng);
                            intent.putExtra("search_screen_type", "search_screen_drop");
                            startActivityForResult(intent, 1203);
                        }
                    });
                    alertDialog = builder.create();
                }
            }
        }
        // A dialog that already exists, whether built now or kept from an earlier call, is only
        // re-shown if hidden, and confirmation is blocked.
        if (alertDialog != null) {
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
            return false;
        }
        return true;
    }

    @Override
    public void onMapMarkerClick(String markerTitle) {

    }

    @Override
    public void onMapCameraChange() {

    }

    @Override
    public void onMapCameraIdle(LatLng currentLatLong) {

    }

    @Override
    public void onMapMapReady(GoogleMap googleMap) {
        polylineTaskPresenter.setGoogleMap(googleMap);
    }

    @Override
    public void onLocationUpdate(LatLng currentLatLng) {
        this.currentLatLng = currentLatLng;
    }

    @Override
    public void showLocationPermissionDialog(Exception exception) {
    }

    @Override
    public void onSuccessTruckTypeList(ArrayList<TruckTypeInfoModel> truckTypeInfoModelArrayList) {
        this.truckTypeInfoModelArrayList = truckTypeInfoModelArrayList;
        binding.inBottom.tvTruckVisibity.setVisibility(truckTypeInfoModelArrayList.size() == 0 ? View.VISIBLE : View.GONE);
        binding.inBottom.llBooking.setVisibility(truckTypeInfoModelArrayList.size() == 0 ? View.GONE : View.VISIBLE);
        truckTypeAdapter.setTruckTypeInfoModelArrayList(this.truckTypeInfoModelArrayList);
        isPriceListingApiCalled = true;
        bookingViewPresenter.getTruckPriceListing();
        if (this.truckTypeInfoModelArrayList != null && this.truckTypeInfoModelArrayList.size() > 0) {
            this.truckTypeInfoModelArrayList.get(0).setSelected(true);
        }
    }

    @Override
    public void onSuccessTruckPriceList(ArrayList<TruckTypeInfoModel> truckTypeInfoModelArrayList) {
        this.truckTypeInfoModelArrayList = truckTypeInfoModelArrayList;
        binding.inBottom.tvTruckVisibity.setVisibility(truckTypeInfoModelArrayList.size() == 0 ? View.VISIBLE : View.GONE);
        binding.inBottom.llBooking.setVisibility(truckTypeInfoModelArrayList.size() == 0 ? View.GONE : View.VISIBLE);
        truckTypeAdapter.setTruckTypeInfoModelArrayList(this.truckTypeInfoModelArrayList);
        checkBookingVisibility();
    }

    @Override
    public void onSuccessGoogleDirections(GoogleApiResponse googleApiResponse) {
        bookingDetailModel.setGoogleApiResponse(googleApiResponse);
        bookingViewPresenter.getDistanceMatrix(bookingDetailModel);
    }

    @Override
    public void onSuccessDistanceMatrix(GoogleApiResponse googleApiResponse) {
        bookingDetailModel.setRowsArrayList(googleApiResponse.getRowsArrayList());
        bookingDetailModel.setGoogleElement(googleApiResponse.getRowsArrayList().get(0).getElements().get(googleApiResponse.getRowsArrayList().get(0).getElements().size() - 1));
        polylineTaskPresenter.drawRoutes(bookingDetailModel.getGoogleApiResponse().getRoutesArrayList(), bookingDetailModel.getPickupPlace().getDescription());
        loadData();
    }

    @Override
    public void onSuccessGoodsTypeList(ArrayList<GoodsInfoModel> goodsInfoModelArrayList) {
        this.goodsInfoModelArrayList = goodsInfoModelArrayList;
    }

    @Override
    public void onError(String errorMessage) {
        UserCustomToast.showToast(getActivity(), errorMessage);
    }

    @Override
    public void onDateTimeSelect(Date selectedDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        bookingDetailModel.setBookingDate(format.format(selectedDate));
        PricingScreenFragment pricingScreenFragment = PricingScreenFragment.newInstance(bookingDetailModel);
        getFragmentManager().beginTransaction().replace(R.id.fl_booking_contatiner, pricingScreenFragment)
                .addToBackStack(null).commit();
    }

    @Override
    public void onContactAdded(PlaceModel placeInfoModel) {
        dropPlaceList.clear();
        dropPlaceList.add(placeInfoModel);
        dropLocationContactAdapter.setPlaceModelArrayList(dropPlaceList);
        bookingViewPresenter.setBookingDetailModel(bookingDetailModel);
        checkBookingVisibility();
    }

    @Override
    public void onClick(View v) {
        // Request code 1203 returns a place from the search screen. Request code 1420 returns the
        // goods choice through the target fragment. Both are handled in onActivityResult.
        switch (v.getId()) {
            case R.id.et_pickup:
                Intent intent = new Intent(getActivity(), SearchLocationActivity.class);
                intent.putExtra("pickup_location", currentLatLng);
                intent.putExtra("search_screen_type", "search_screen_pickup");
                startActivityForResult(intent, 1203);
                break;
            case R.id.cv_back:
                getActivity().onBackPressed();
                break;
            case R.id.iv_expand:
                // Tapping the arrow switches only between expanded and collapsed; in any other
                // state it does nothing.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case R.id.rl_goods:
                // Passes the goods types held so far and the current choice; the list is empty if
                // the goods request has not answered yet.
                SelectGoodsTypeFragment selectGoodsTypeFragment = SelectGoodsTypeFragment.newInstance(goodsInfoModelArrayList, bookingDetailModel.getGoodsInfoModel());
                selectGoodsTypeFragment.setTargetFragment(BookingViewFragmentFullDay.this, 1420);
                getFragmentManager().beginTransaction().replace(R.id.fl_booking_contatiner, selectGoodsTypeFragment).addToBackStack(null).commit();
                break;
            case R.id.tv_confirm:
                // Moves to full-day pricing only when validateDistance finds no problem; otherwise
                // its dialog stays on screen.
                if (validateDistance()) {
                    PricingScreenFragmentFullDay pricingScreenFragment = PricingScreenFragmentFullDay.newInstance(bookingDetailModel);
                    getFragmentManager().beginTransaction().replace(R.id.fl_booking_contatiner, pricingScreenFragment)
                            .addToBackStack(null).commit();
                }
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapTaskPresenter.onDisconnect();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapTaskPresenter.stopLocationUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapTaskPresenter.startLocationUpdates();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 500, a result other than RESULT_OK builds the location request again;
        // RESULT_OK starts location updates.
        if (requestCode == 500) {
            if (Activity.RESULT_OK != resultCode) {
                mapTaskPresenter.createLocationRequest(this);
            } else {
                mapTaskPresenter.startLocationUpdates();
            }
        } else if (requestCode == 1420) {
            if (resultCode == Activity.RESULT_OK) {
                // Stores the picked goods type and passes the model to the presenter; readiness is
                // not checked again here.
                GoodsInfoModel goodsInfoModel = data.getParcelableExtra("arg_selected_goods_model");
                bookingDetailModel.setGoodsInfoModel(goodsInfoModel);
                bookingViewPresenter.setBookingDetailModel(bookingDetailModel);
            }
        } else if (requestCode == 1203) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.getParcelableExtra("arg_selected_place_model") != null) {
                    PlaceModel placeModel = data.getParcelableExtra("arg_selected_place_model");
                    // The search type comes back as an extra. A pickup result replaces the pickup.
                    // A drop result replaces the stop at selectedIndex and asks for trucks for the
                    // new stops. Both then clear the old route and request new directions, which
                    // restarts the directions, matrix and reload chain.
                    if (data.getStringExtra("search_screen_type").equals("search_screen_pickup")) {
                        bookingDetailModel.setPickupPlace(placeModel);
                    } else {
                        dropPlaceList.remove(selectedIndex);
                        dropPlaceList.add(selectedIndex, placeModel);
                        bookingDetailModel.setPlaceModelList(dropPlaceList);
                        dropLocationContactAdapter.setPlaceModelArrayList(dropPlaceList);
                        bookingViewPresenter.getTruckListMultipleLocale(dropPlaceList);
                    }
                    polylineTaskPresenter.clearOldPolyLine();
                    bookingViewPresenter.setBookingDetailModel(bookingDetailModel);
                    bookingViewPresenter.getDirections(bookingDetailModel);
                }
            } else {
                // On cancel, removes the first null entry from the drop list, if there is one.
                dropPlaceList.remove(null);
            }
        }
    }
}
