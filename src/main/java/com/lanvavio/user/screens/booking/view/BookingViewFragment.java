/*
 * Shows a booking's route on a map, with a bottom sheet that holds the drop stops, a contact entry
 * for each drop, the truck choices and the goods type, and leads the user to the pricing screen.
 * The BookingDetailModel from the arguments is shared with the presenter, and its place list is
 * the same list as dropPlaceList, so editing stops changes the model directly. Once the map is
 * ready, directions are requested; their callback builds the leg rows and asks for the distance
 * matrix, whose callback draws the route and calls loadData to fetch trucks and then prices. Stop,
 * pickup and goods changes come back through onActivityResult, which requests directions and
 * trucks again. onCreate must find the booking model in the arguments, because the model is used
 * without a null check from then on.
 */
package com.lanvavio.user.screens.booking.view;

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
import com.lanvavio.user.databinding.FragmentBookingViewBinding;
import com.lanvavio.user.dialog.TimeDateDialogFragment;
import com.lanvavio.user.googleApi.model.Element;
import com.lanvavio.user.googleApi.model.GoogleApiResponse;
import com.lanvavio.user.googleApi.model.Legs;
import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.googleApi.model.Rows;
import com.lanvavio.user.mapsTask.IPolylineTaskPresenter;
import com.lanvavio.user.mapsTask.MapLocationListener;
import com.lanvavio.user.mapsTask.MapTaskPresenterImpl;
import com.lanvavio.user.mapsTask.MapViewListener;
import com.lanvavio.user.mapsTask.PolylineTaskPresenterImpl;
import com.lanvavio.user.screens.booking.adapter.DropLocationContactInfoAdapter;
import com.lanvavio.user.screens.booking.adapter.SelectedDropLocationAdapter;
import com.lanvavio.user.screens.booking.model.BookingDetailModel;
import com.lanvavio.user.screens.booking.model.TruckTypeInfoModel;
import com.lanvavio.user.screens.booking.presenter.BookingViewPresenterImpl;
import com.lanvavio.user.screens.booking.presenter.IBookingViewPresenter;
import com.lanvavio.user.screens.contactInfo.view.AddContactInfoDialogFragment;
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

public class BookingViewFragment extends Fragment implements MapLocationListener,MapViewListener,View.OnClickListener,BookingViewListener,TimeDateDialogFragment.DialogClickListener, AddContactInfoDialogFragment.AddContactInfoDialogListener {
    /**
     * Bundle key under which newInstance stores the booking model and onCreate reads it back.
     */
    private static final String ARG_BOOKING_DETAIL = "arg_booking_detail";
    private static final String TAG = BookingViewFragment.class.getSimpleName();

    private FragmentBookingViewBinding binding;
    /**
     * Host activity, set in onAttach and cleared in onDetach; checkBookingVisibility uses it to
     * set the toolbar title.
     */
    private OnFragmentInteractionListener mListener;
    private BookingDetailModel bookingDetailModel;
    private MapTaskPresenterImpl mapTaskPresenter;
    /**
     * Starts as the booking's pickup location and is then replaced by each location update; it is
     * passed to every search screen this fragment opens.
     */
    private LatLng currentLatLng;
    IUserSessionManager userSessionManager;
    private BottomSheetBehavior<LinearLayout> bottomSheetBehavior;
    private boolean isPriceListingApiCalled;
    private SelectedDropLocationAdapter selectedLocationAdapter;
    /**
     * Replaced as a whole by each truck list or price list callback, and then handed to the
     * adapter again so the RecyclerView shows the new list.
     */
    private ArrayList<TruckTypeInfoModel> truckTypeInfoModelArrayList = new ArrayList<>();
    private ArrayList<GoodsInfoModel> goodsInfoModelArrayList = new ArrayList<>();
    private TruckTypeAdapter truckTypeAdapter;
    private DropLocationContactInfoAdapter dropLocationContactAdapter;


    private IPolylineTaskPresenter polylineTaskPresenter;
    private IBookingViewPresenter bookingViewPresenter;
    /**
     * Holds the same list object as the booking model, so changes made here also change the model.
     * While a new stop is being searched for, the list can hold a null placeholder at its end.
     */
    private List<PlaceModel> dropPlaceList = new ArrayList<>();
    /**
     * When not null, a validation dialog is waiting for the user, and validateDistance shows it
     * again instead of re-checking. Each dialog's button sets it back to null.
     */
    private AlertDialog alertDialog;
    /**
     * The index in dropPlaceList that the next drop search result replaces in onActivityResult.
     */
    private int selectedIndex;


    public BookingViewFragment() {
        // Required empty public constructor
    }

    /**
     * @param bookingDetailModel All booking details
     * @return a new fragment holding the given booking details
     */

    public static BookingViewFragment newInstance(BookingDetailModel bookingDetailModel) {
        // Stores the model as a Parcelable so the fragment can be recreated from its arguments.
        BookingViewFragment fragment = new BookingViewFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BOOKING_DETAIL, bookingDetailModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            // The drop list and pickup point come from this model; dropPlaceList keeps a reference
            // to the model's list rather than a copy.
            bookingDetailModel = getArguments().getParcelable(ARG_BOOKING_DETAIL);
            dropPlaceList = bookingDetailModel.getPlaceModelList();
            currentLatLng = bookingDetailModel.getPickLocation();

        }
        mapTaskPresenter = new MapTaskPresenterImpl(getActivity());
        userSessionManager = UserSessionManagerImpl.getInstance(getContext());
        // The goods type saved in the user session replaces any goods type carried by the argument
        // model.
        bookingDetailModel.setGoodsInfoModel(userSessionManager.readGoodsType());
        // The presenter gets the same model instance, and later changes are pushed to it again
        // with setBookingDetailModel.
        bookingViewPresenter = new BookingViewPresenterImpl(getActivity(), this, bookingDetailModel);
        polylineTaskPresenter = new PolylineTaskPresenterImpl(getActivity(), mapTaskPresenter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the interaction listener; any other host fails at once with a
        // RuntimeException.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The order of these calls matters: loadData sets the state of the bottom sheet created in
        // initViews, and through checkBookingVisibility it refreshes the adapters created in
        // setAdapters.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_booking_view, container, false);
        // Inflate the layout for this fragment
        loadMap();
        initViews();
        initListeners();
        setAdapters();
        loadData();
        return binding.getRoot();
    }

    private void loadMap() {
        // Binds the child map fragment so this fragment gets the map-ready and location callbacks,
        // then starts the location client and the location request.
        mapTaskPresenter.initializeMap((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_booking), this);
        mapTaskPresenter.createFusedLocationClient();
        mapTaskPresenter.createLocationRequest(this);
    }

    private void initViews() {
        // The expand arrow rotates to 0 degrees when the sheet is expanded and to 180 when
        // collapsed. Dragging and settling states leave the rotation as it is.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.inBottom.llBottom);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.inBottom.ivExpand.setRotation(0);
                } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.inBottom.ivExpand.setRotation(180);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
    }

    private void initListeners() {
        binding.etPickup.setOnClickListener(this);
        binding.inBottom.tvConfirm.setOnClickListener(this);
        binding.inBottom.ivExpand.setOnClickListener(this);
        binding.inBottom.rlGoods.setOnClickListener(this);
    }

    private void setAdapters() {
        // Both stop adapters are built on the model's list, which is the same object as
        // dropPlaceList, until they are given a list again.
        selectedLocationAdapter = new SelectedDropLocationAdapter(bookingDetailModel.getPlaceModelList());
        selectedLocationAdapter.setClickListener(new SelectedDropLocationAdapter.OnItemButtonClickListener() {
            @Override
            public void onButtonClick(int pos) {
                // Position 0 is the add-stop button and any other position removes that stop. With
                // stops [A, B], selectedIndex becomes 2 and a null placeholder is appended, then
                // the search opens. If the search is cancelled, onActivityResult removes the
                // placeholder. With [A, null] nothing happens.
                if (pos == 0) {
                    // A new stop is only added when the last stop already has a place
                    boolean isLimitReached = false;
                    for (PlaceModel model : dropPlaceList) {
                        if (model == null) {
                            isLimitReached = false;
                        } else {
                            isLimitReached = true;
                        }
                    }
                    if (isLimitReached) {
                        selectedIndex = dropPlaceList.size();
                        dropPlaceList.add(dropPlaceList.size(), null);
                        Intent searchLocationIntent = new Intent(getActivity(), SearchLocationActivity.class);
                        searchLocationIntent.putExtra("pickup_location", currentLatLng);
                        searchLocationIntent.putExtra("search_screen_type", "search_screen_drop");
                        startActivityForResult(searchLocationIntent, 1203);
                    }

                } else {
                    // After removing a stop, both adapters get the list again, the confirm row is
                    // rechecked, the old route is cleared and requested again, and the truck list
                    // is fetched for the new stops.
                    dropPlaceList.remove(pos);
                    dropLocationContactAdapter.setPlaceModelArrayList(dropPlaceList);
                    selectedLocationAdapter.setPlaceModelArrayList(dropPlaceList);
                    checkBookingVisibility();
                    polylineTaskPresenter.clearOldPolyLine();
                    bookingViewPresenter.getDirections(bookingDetailModel);
                    isPriceListingApiCalled = false;
                    bookingViewPresenter.getTruckListMultipleLocale(dropPlaceList);
                }
            }

            @Override
            public void onTextClick(int pos) {
                // Tapping a stop's text makes its slot the one that the search result replaces.
                selectedIndex = pos;
                Intent searchLocationIntent = new Intent(getActivity(), SearchLocationActivity.class);
                searchLocationIntent.putExtra("pickup_location", currentLatLng);
                searchLocationIntent.putExtra("search_screen_type", "search_screen_drop");
                startActivityForResult(searchLocationIntent, 1203);
            }
        });
        binding.rvDropList.setAdapter(selectedLocationAdapter);
        binding.rvDropList.setLayoutManager(new LinearLayoutManager(getActivity()));
        dropLocationContactAdapter = new DropLocationContactInfoAdapter(bookingDetailModel.getPlaceModelList());
        dropLocationContactAdapter.setClickListener(new DropLocationContactInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Opens the contact form for the tapped drop; onContactAdded receives the result
                // because this fragment is set as its listener.
                AddContactInfoDialogFragment fragment = AddContactInfoDialogFragment.getInstance(dropPlaceList.get(pos));
                fragment.setStyle(DialogFragment.STYLE_NORMAL,
                        R.style.OtpDialogTheme);
                fragment.setCancelable(false);
                fragment.setListener(BookingViewFragment.this);
                getFragmentManager().beginTransaction().add(fragment, "Add Contact Info").commit();
            }
        });
        binding.inBottom.rvDropContactList.setAdapter(dropLocationContactAdapter);
        binding.inBottom.rvDropContactList.setLayoutManager(new LinearLayoutManager(getActivity()));
        truckTypeAdapter = new TruckTypeAdapter(truckTypeInfoModelArrayList);
        truckTypeAdapter.setClickListener(new TruckTypeAdapter.OnItemClickListener() {
            @Override
            public void onTruckItemClick(int pos) {
                // Clears every selection before marking the tapped truck, so at most one truck
                // stays selected; the model then takes that truck.
                for (TruckTypeInfoModel infoModel : truckTypeInfoModelArrayList){
                    infoModel.setSelected(false);
                }
                truckTypeInfoModelArrayList.get(pos).setSelected(true);
                bookingDetailModel.setTruckTypeModel(truckTypeInfoModelArrayList.get(pos));
                truckTypeAdapter.setTruckTypeInfoModelArrayList(truckTypeInfoModelArrayList);
                checkBookingVisibility();
            }

            @Override
            public void onTruckInfoClick(View view, ImageView imageView, int position) {

                // The popup is shown once below the anchor so it can be measured, then shown again
                // above it. With a popup 120 px high and an anchor 80 px high, yoff is -120 - 80 +
                // 2 = -198, so the popup's bottom ends 2 px below the anchor's top.
                LayoutInflater inflater = getLayoutInflater();
                View popupView = inflater.inflate(R.layout.truck_info_popup_layout, null);
                TextView dimensionTextView = popupView.findViewById(R.id.truck_dimension_text_view);
                dimensionTextView.setText("Dimension: "+truckTypeInfoModelArrayList.get(position).getDimension());
                TextView capacityTextView = popupView.findViewById(R.id.truck_capacity_text_view);
                capacityTextView.setText("Capacity: " + truckTypeInfoModelArrayList.get(position).getCapacity() + " kg");

                // Create the popup window
                PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);
                popupWindow.showAsDropDown(view);

                // Invoke the ViewTreeObserver to get the height of the popup view.
                popupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first stops the re-show from triggering this
                        // callback again. dismiss also runs the dismiss listener, which hides the
                        // indicator, so the indicator is shown again only after the popup is
                        // re-shown.
                        popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        popupWindow.dismiss();
                        int popupHeight = popupView.getHeight();
                        popupWindow.showAsDropDown(view, 0, -popupHeight - view.getHeight() + 2);
                        imageView.setVisibility(View.VISIBLE);
                    }
                });

                // Hides the indicator image whenever the popup closes, including when the user
                // touches outside it.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        imageView.setVisibility(View.GONE);
                    }
                });
            }
        });
        // Trucks scroll horizontally in the bottom sheet.
        binding.inBottom.rvTruckList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.inBottom.rvTruckList.setAdapter(truckTypeAdapter);
    }

    /**
     * Trucks are loaded only when the stops pass validation. An empty truck list is fetched first,
     * which in turn requests prices; a list that is already loaded only gets its prices refreshed.
     * The goods types are requested with an empty string, and only while none are loaded.
     */
    private void loadData() {
        if (validateDistance()) {
            if (truckTypeInfoModelArrayList.isEmpty()) {
                bookingViewPresenter.getTruckListMultipleLocale(dropPlaceList);
            } else {
                isPriceListingApiCalled = true;
                bookingViewPresenter.getTruckPriceListing();
            }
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
     * The confirm row is shown only when goods and a truck are chosen and every drop has contact
     * info. With goods and a truck chosen but no drops, the loop does not run and the row stays
     * hidden.
     */
    private void checkBookingVisibility() {
        boolean isConfirmVisible = false;
        if (bookingDetailModel.getGoodsInfoModel() != null && bookingDetailModel.getTruckTypeModel() != null) {
            for (PlaceModel placeModel : dropPlaceList) {
                if (placeModel.getContactInfoModel() != null) {
                    isConfirmVisible = placeModel.getContactInfoModel() != null;
                } else {
                    // One drop without contact info hides the confirm row; truck selection,
                    // toolbar title and the rows below are still updated.
                    isConfirmVisible = false;
                    break;
                }
            }
        }
        // Selection is matched by truck name, so a newly loaded list shows the truck already
        // chosen in the booking; with none chosen yet, no row is selected.
        for (TruckTypeInfoModel model: truckTypeInfoModelArrayList){
            model.setSelected(bookingDetailModel.getTruckTypeModel() != null && bookingDetailModel.getTruckTypeModel().getName().equals(model.getName()));
        }
        truckTypeAdapter.setTruckTypeInfoModelArrayList(truckTypeInfoModelArrayList);
        if (bookingDetailModel.getTruckTypeModel() != null) {
            // A booking date means the pricing step was reached, so the title reads "Confirm Your
            // Booking". Otherwise the title is the bold truck name from R.string.bold_tag followed
            // by ", <estimated time> min away".
            mListener.setToolbarTitle(bookingDetailModel.getBookingDate() != null ? "Confirm Your Booking" : getString(R.string.bold_tag, bookingDetailModel.getTruckTypeModel().getName()) + ", " + bookingDetailModel.getTruckTypeModel().getEstimatedTime() + " min away");
        }
        binding.inBottom.llBook.setVisibility(isConfirmVisible ? View.VISIBLE : View.GONE);
        // The no-trucks message and the booking section swap places, depending on whether the
        // truck list is empty.
        binding.inBottom.tvTruckVisibity.setVisibility(truckTypeInfoModelArrayList.size() == 0 ? View.VISIBLE : View.GONE);
        binding.inBottom.llBooking.setVisibility(truckTypeInfoModelArrayList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns true only when no dialog exists after the checks. A pending dialog is shown again
     * without checking again. Stop 0 matching the pickup description, ignoring case, gives the
     * "Same Location" dialog. The adjacent-duplicate check runs only after directions have
     * arrived. Reading stop 0 needs at least one stop.
     */
    private boolean validateDistance() {
        if (alertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setCancelable(false);
            alertDialog = null;
            if (!bookingDetailModel.getPickupPlace().getDescription().equalsIgnoreCase(dropPlaceList.get(0).getDescription())) {
                if (bookingDetailModel.getGoogleApiResponse() != null) {
                    int index = 0;
                    // Keeps the last i where stop i-1 equals stop i. For [A, B, B, C, C], i = 2
                    // and i = 4 both match, so index is 4 and that stop becomes the one to
                    // replace. Since i starts at 1, index 0 means no duplicates.
                    for (int i = 1; i <= dropPlaceList.size() - 1; i++) {
                        if (dropPlaceList.get(i - 1).getDescription().equalsIgnoreCase(dropPlaceList.get(i).getDescription())) {
                            index = i;
                        }
                    }
                    if (index > 0) {
                        selectedIndex = index;
                        builder.setTitle("Stops have same location");
                        builder.setMessage("2 or more immediate stops have same location. Please remove or change the location.");
                        builder.setPositiveButton("Edit Route", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                alertDialog.dismiss();
                                alertDialog = null;
                                Intent searchLocationIntent = new Intent(getActivity(), SearchLocationActivity.class);
                                searchLocationIntent.putExtra("pickup_location", currentLatLng);
                                searchLocationIntent.putExtra("search_screen_type", "search_screen_drop");
                                startActivityForResult(searchLocationIntent, 1203);
                            }
                        });
                        alertDialog = builder.create();
                    }
                }
            } else {
                builder.setTitle("Same Location");
                builder.setMessage("Pickup and Drop location cannot be the same.");
                builder.setPositiveButton("Change Location", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        alertDialog.dismiss();
                        alertDialog = null;
                        // The pickup conflict is always fixed by replacing the first drop.
                        selectedIndex = 0;
                        Intent searchLocationIntent = new Intent(getActivity(), SearchLocationActivity.class);
                        searchLocationIntent.putExtra("pickup_location", currentLatLng);
                        searchLocationIntent.putExtra("search_screen_type", "search_screen_drop");
                        startActivityForResult(searchLocationIntent, 1203);
                    }
                });
                alertDialog = builder.create();
            }
        }
        // An existing dialog is shown unless it is already on screen, and validation fails until
        // its button clears it.
        if (alertDialog != null) {
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onLocationUpdate(LatLng location) {
        // Only the position is stored; it is used as the search screen's reference point.
        currentLatLng = location;
    }

    @Override
    public void onMapCameraChange() {

    }

    @Override
    public void onMapCameraIdle(LatLng latLng) {

    }

    @Override
    public void onMapMarkerClick(String markerTitle) {

    }

    @Override
    public void showLocationPermissionDialog(Exception exception) {

    }

    @Override
    public void onMapMapReady(GoogleMap googleMap) {
        // The polyline presenter needs the map before it can draw. Directions are requested only
        // when the model has none yet.
        polylineTaskPresenter.setGoogleMap(googleMap);

        if (bookingDetailModel.getGoogleApiResponse() == null) {
            bookingViewPresenter.getDirections(bookingDetailModel);
        }

    }

    @Override
    public void onSuccessTruckTypeList(ArrayList<TruckTypeInfoModel> truckTypeInfoModelArrayList) {
        this.truckTypeInfoModelArrayList = truckTypeInfoModelArrayList;
        checkBookingVisibility();
        binding.inBottom.tvTruckVisibity.setVisibility(truckTypeInfoModelArrayList.size() == 0 ? View.VISIBLE : View.GONE);
        binding.inBottom.llBooking.setVisibility(truckTypeInfoModelArrayList.size() == 0 ? View.GONE : View.VISIBLE);
        truckTypeAdapter.setTruckTypeInfoModelArrayList(this.truckTypeInfoModelArrayList);
        checkBookingVisibility();
        isPriceListingApiCalled = true;
        bookingViewPresenter.getTruckPriceListing();
    }

    @Override
    public void onSuccessTruckPriceList(ArrayList<TruckTypeInfoModel> truckTypeInfoModelArrayList) {
        this.truckTypeInfoModelArrayList = truckTypeInfoModelArrayList;
        checkBookingVisibility();
        binding.inBottom.tvTruckVisibity.setVisibility(truckTypeInfoModelArrayList.size() == 0 ? View.VISIBLE : View.GONE);
        binding.inBottom.llBooking.setVisibility(truckTypeInfoModelArrayList.size() == 0 ? View.GONE : View.VISIBLE);
        truckTypeAdapter.setTruckTypeInfoModelArrayList(this.truckTypeInfoModelArrayList);
        checkBookingVisibility();
    }

    @Override
    public void onSuccessGoogleDirections(GoogleApiResponse googleApiResponse) {
        // Converts the first route's legs into one Rows of Elements, one for each leg, in the
        // shape of a distance-matrix response. A pickup with two drops gives two legs, and the
        // second leg's element becomes googleElement. The response must contain at least one route
        // with at least one leg.
        ArrayList<Rows> rowsArrayList = new ArrayList<>();
        Rows rows = new Rows();
        ArrayList<Element> elementArrayList = new ArrayList<>();
        for (Legs legs : googleApiResponse.getRoutesArrayList().get(0).getLegsArrayList()) {
            Element element = new Element();
            element.setDistance(legs.getDistance());
            element.setDuration(legs.getDuration());
            elementArrayList.add(element);
        }
        rows.setElements(elementArrayList);
        rowsArrayList.add(rows);
        bookingDetailModel.setRowsArrayList(rowsArrayList);
        bookingDetailModel.setGoogleElement(rowsArrayList.get(0).getElements().get(rowsArrayList.get(0).getElements().size() - 1));
        bookingDetailModel.setGoogleApiResponse(googleApiResponse);
        // The distance matrix is requested only after the model holds the directions and leg rows.
        bookingViewPresenter.getDistanceMatrix(bookingDetailModel);
    }

    @Override
    public void onSuccessDistanceMatrix(GoogleApiResponse googleApiResponse) {
        // Draws the routes stored in the model from the directions call, not the matrix response
        // passed in, and labels them with the pickup description. loadData then fetches trucks or
        // prices.
        polylineTaskPresenter.drawRoutes(bookingDetailModel.getGoogleApiResponse().getRoutesArrayList(), bookingDetailModel.getPickupPlace().getDescription());
        loadData();
    }

    @Override
    public void onSuccessGoodsTypeList(ArrayList<GoodsInfoModel> goodsInfoModelArrayList) {
        // Kept so the goods picker opened from rl_goods can list them.
        this.goodsInfoModelArrayList = goodsInfoModelArrayList;
    }

    @Override
    public void onError(String errorMessage) {
        UserCustomToast.showToast(getActivity(), errorMessage);
    }

    @Override
    public void onDateTimeSelect(Date date) {
        // The date is stored as text in the pattern yyyy-MM-dd HH:mm. Once it is set,
        // checkBookingVisibility shows the confirm title.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        bookingDetailModel.setBookingDate(simpleDateFormat.format(date));
        PricingScreenFragment pricingScreenFragment = PricingScreenFragment.newInstance(bookingDetailModel);
        getFragmentManager().beginTransaction().replace(R.id.fl_booking_contatiner, pricingScreenFragment).addToBackStack(null).commit();
    }

    @Override
    public void onContactAdded(PlaceModel placeWithContact) {
        // Matches drops by place_id, so if the same place appears more than once, every copy gets
        // the contact. The updated model is then pushed to the presenter and the confirm row is
        // checked again.
        for (PlaceModel dropPlace : dropPlaceList) {
            if (dropPlace.getPlace_id().equals(placeWithContact.getPlace_id())) {
                dropPlace.setContactInfoModel(placeWithContact.getContactInfoModel());
            }
        }
        dropLocationContactAdapter.setPlaceModelArrayList(dropPlaceList);
        bookingViewPresenter.setBookingDetailModel(bookingDetailModel);
        checkBookingVisibility();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_back:
                getActivity().onBackPressed();
                break;
            // Uses the pickup search type, which onActivityResult reads back to replace the pickup
            // instead of a drop.
            case R.id.et_pickup:
                Intent searchLocationIntent = new Intent(getActivity(), SearchLocationActivity.class);
                searchLocationIntent.putExtra("pickup_location", currentLatLng);
                searchLocationIntent.putExtra("search_screen_type", "search_screen_pickup");
                startActivityForResult(searchLocationIntent, 1203);
                break;
            case R.id.iv_expand:
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case R.id.rl_goods:
                // Passes the loaded goods list and the current choice. The target request code
                // sends the picked goods back through onActivityResult.
                SelectGoodsTypeFragment fragment = SelectGoodsTypeFragment.newInstance(goodsInfoModelArrayList, bookingDetailModel.getGoodsInfoModel());
                fragment.setTargetFragment(BookingViewFragment.this, 1420);
                getFragmentManager().beginTransaction().replace(R.id.fl_booking_contatiner, fragment).addToBackStack(null).commit();
                break;
            case R.id.tv_confirm:
                // Confirm goes to pricing only when the stop checks pass; otherwise the dialog
                // from validateDistance is shown.
                if (validateDistance()) {
                    PricingScreenFragment pricingScreenFragment = PricingScreenFragment.newInstance(bookingDetailModel);
                    getFragmentManager().beginTransaction().replace(R.id.fl_booking_contatiner, pricingScreenFragment).addToBackStack(null).commit();
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Location updates run only while the fragment is resumed, and the location client is
        // disconnected when the fragment is destroyed.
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
        // For code 500, RESULT_OK restarts location updates; any other result creates the location
        // request again.
        if (requestCode == 500) {
            if (Activity.RESULT_OK == resultCode) {
                mapTaskPresenter.startLocationUpdates();
            } else {
                mapTaskPresenter.createLocationRequest(this);
            }
        } else if (requestCode == 1420) {
            if (resultCode == Activity.RESULT_OK) {
                GoodsInfoModel selectedGoods = data.getParcelableExtra("arg_selected_goods_model");
                // The chosen goods are stored in the model and pushed to the presenter. The
                // confirm row is not rechecked here.
                bookingDetailModel.setGoodsInfoModel(selectedGoods);
                bookingViewPresenter.setBookingDetailModel(bookingDetailModel);
            }
        } else if (requestCode == 1203) {
            if (resultCode == Activity.RESULT_OK) {
                // A pickup result replaces the pickup place. A drop result replaces the slot at
                // selectedIndex, which is either the null placeholder or an existing stop, and
                // then the trucks are fetched again. In both cases the route is cleared and
                // requested again. An OK result without a place leaves everything unchanged.
                if (data.getParcelableExtra("arg_selected_place_model") != null) {
                    PlaceModel placeModel = data.getParcelableExtra("arg_selected_place_model");
                    if (data.getStringExtra("search_screen_type").equals("search_screen_pickup")) {
                        bookingDetailModel.setPickupPlace(placeModel);
                    } else {
                        dropPlaceList.remove(selectedIndex);
                        dropPlaceList.add(selectedIndex, placeModel);
                        bookingDetailModel.setPlaceModelList(dropPlaceList);
                        dropLocationContactAdapter.setPlaceModelArrayList(dropPlaceList);
                        selectedLocationAdapter.setPlaceModelArrayList(dropPlaceList);
                        bookingViewPresenter.getTruckListMultipleLocale(dropPlaceList);
                    }
                    polylineTaskPresenter.clearOldPolyLine();
                    bookingViewPresenter.setBookingDetailModel(bookingDetailModel);
                    bookingViewPresenter.getDirections(bookingDetailModel);
                }
            } else {
                // A cancelled search removes the first null placeholder. If there is none, the
                // list is unchanged.
                dropPlaceList.remove(null);
            }
        }
    }
}
