/*
 * Lets the user set a pickup place and an ordered set of drop places, then opens the booking
 * screen with them. The drop fields live in hashMap, keyed by field position, with null for an
 * empty field; selectedIndex names the field that the next chosen place fills. Places come either
 * from the list in rvPlaceList, which shows recent places or search results, or from
 * SearchLocationActivity through onActivityResult. The Done button drops the empty fields, orders
 * the rest by key and passes them on in a BookingDetailModel.
 */
package com.lanvavio.user.screens.locationPicker.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.maps.model.LatLng;
import com.lanvavio.user.R;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.databinding.ActivityDropLocationBinding;
import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.screens.booking.model.BookingDetailModel;
import com.lanvavio.user.screens.booking.view.BookingActivity;
import com.lanvavio.user.screens.locationPicker.adapter.DropLocationAdapter;
import com.lanvavio.user.screens.locationPicker.adapter.SearchPlaceAdapter;
import com.lanvavio.user.screens.locationPicker.presenter.DropLocationPresenterImpl;
import com.lanvavio.user.screens.locationPicker.presenter.IDropLocationPresenter;
import com.lanvavio.user.screens.searchLocation.view.SearchLocationActivity;
import com.lanvavio.user.utils.LanvaVioUserBaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DropLocationActivity extends LanvaVioUserBaseActivity implements  DropLocationViewListener{

    private static final String TAG = "DropLocationActivity";

    private ActivityDropLocationBinding binding;
    private IDropLocationPresenter locationPresenter;

    private SearchPlaceAdapter searchPlaceAdapter;
    private DropLocationAdapter dropLocationAdapter;

    /**
     * Starts as the stored recent places and is replaced by each search result list; the list's
     * click handler reads from it, so a tapped index refers to whichever list is shown.
     */
    private List<PlaceModel> recentSearchPlaceList = new ArrayList<>();
    /**
     * Drop fields: the key is the field's position and the value is its chosen place, or null
     * while the field is empty.
     */
    private HashMap<Integer, PlaceModel> hashMap = new HashMap<>();
    private ArrayList<PlaceModel> dropPlaceList = new ArrayList<>();

    private String pickupAddress;
    private String searchType;
    private LatLng pickupLocation;
    private PlaceModel pickupPlaceModel;
    /**
     * Key of the field the next chosen place goes into; it starts at 0, the first field.
     */
    private int selectedIndex;

    private BookingDetailModel bookingDetailModel;


    @Override
    protected void firstLoad() {
        // The extras are optional; without them the pickup address, location and place stay null.
        if (getIntent().getBundleExtra("location_extras") != null) {
            pickupAddress = getIntent().getBundleExtra("location_extras").getString("pickup_address");
            pickupLocation = getIntent().getBundleExtra("location_extras").getParcelable("pickup_location");
            pickupPlaceModel = getIntent().getBundleExtra("location_extras").getParcelable("pickup_place_model");
        }

        // The activity serves both as the context and as the listener that receives search
        // results.
        locationPresenter = new DropLocationPresenterImpl(this,this);
        bookingDetailModel = new BookingDetailModel();
    }

    @Override
    protected void initViews() {
        //set the view
        binding = DataBindingUtil.setContentView(this, R.layout.activity_drop_location);
        //set the toolBar
        setSupportActionBar(binding.tbToolbar);
        //set the title
        getSupportActionBar().setTitle(R.string.locationPickerTitle);
        //display the home button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //set navigation icon
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
    }



    @Override
    protected void initListeners() {

        ///Click listener for pickup field in search
        binding.etPickup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DropLocationActivity.this, SearchLocationActivity.class);
                intent.putExtra("pickup_location", pickupLocation);
                intent.putExtra("search_screen_type", "search_screen_pickup");
                // Pickup and drop searches share request code 1203; onActivityResult tells them
                // apart by the "search_screen_type" extra of the returned intent.
                startActivityForResult(intent, 1203);
            }
        });


    }

    @Override
    protected void loadData() {
        binding.etPickup.setText((pickupAddress != null)?pickupAddress:"");

        //Set adapter of place list for recent searches
        HashMap<String, PlaceModel> recentSearch = UserSessionManagerImpl.getInstance(this).readRecentPlacesList();
        // HashMap values come in no fixed order, so the recent places are listed in no particular
        // order.
        recentSearchPlaceList.addAll(recentSearch.values());
        searchPlaceAdapter = new SearchPlaceAdapter(recentSearchPlaceList);
        searchPlaceAdapter.setClickListener(new SearchPlaceAdapter.OnSearchPlaceItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // A tapped place fills the selected field and replaces any place it already had;
                // Done then becomes visible.
                hashMap.put(selectedIndex, recentSearchPlaceList.get(index));
                dropLocationAdapter.setHashMap(hashMap);
                binding.ivDone.setVisibility(View.VISIBLE);


            }
        });
        binding.rvPlaceList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPlaceList.setAdapter(searchPlaceAdapter);

        //Set adapter of first field for drop location
        if(hashMap.size() == 0)
        hashMap.put(0, null);
        dropLocationAdapter = new DropLocationAdapter(hashMap);
        dropLocationAdapter.setClickListener(new DropLocationAdapter.OnItemButtonClickListener() {
            @Override
            public void onButtonClick(int index) {

                // The button at index 0 adds a field. The button on any other index removes that
                // field; the fields after it move up one key, so keys stay the field positions and
                // the selected field stays the same one (or, if removed, the next one to add).
                if(index!=0){
                    hashMap.remove(index);
                    // Worked case: with keys 0, 1 and 2, removing index 1 moves key 2 to key 1,
                    // and the loop stops at key 3. A selectedIndex of 2 then drops to 1, and a
                    // selectedIndex of 1 becomes the size, 2, the key a new field would take.
                    for (int key = index + 1; hashMap.containsKey(key); key++)
                        hashMap.put(key - 1, hashMap.remove(key));
                    if (selectedIndex > index)
                        selectedIndex--;
                    else if (selectedIndex == index)
                        selectedIndex = hashMap.size();
                } else {
                    // Checks every field for an empty one; the loop does not stop early and only
                    // records whether any null was seen.
                    boolean dropValid = true;
                    Iterator<PlaceModel> iterator = hashMap.values().iterator();
                    while (iterator.hasNext()){
                        PlaceModel next = iterator.next();
                        if(next == null)
                            dropValid = false;
                    }

                    // A new field is added only when every field already has a place, so at most
                    // one empty field is added at a time. As on the home map, the new field takes
                    // the key after the highest: with fields 0 and 1 filled, the new empty field
                    // gets key 2 and becomes selected.
                    if(dropValid){

                    selectedIndex = Collections.max(hashMap.keySet()) + 1;
                    hashMap.put(selectedIndex, null);}

                }

                // The adapter is given the map after every change so it redraws the fields.
                dropLocationAdapter.setHashMap(hashMap);
            }

            @Override
            public void onTextSearch(int index, String query, EditText editText) {
                // An empty query or a negative index starts no search. Typing does not change
                // selectedIndex, so a tapped result fills the field selected before, not
                // necessarily the one typed in.
                if(!query.isEmpty() && index>=0){
                    searchType = "drop";
                    // The search is centred on the pickup location as "lat,lng", so pickupLocation
                    // must already be set, either from the extras or from a pickup result.
                    locationPresenter.searchPlace(query, pickupLocation.latitude+","+pickupLocation.longitude, binding.pbPickupProgress);
                }
            }

            @Override
            public void onTextClick(int index) {
                // Tapping a field's text selects it, so the place picked on the search screen
                // lands in this field.
                selectedIndex = index;
                Intent intent = new Intent(DropLocationActivity.this, SearchLocationActivity.class);
                intent.putExtra("pickup_location", pickupLocation);
                intent.putExtra("search_screen_type", "search_screen_drop");
                startActivityForResult(intent, 1203);
            }
        });
        binding.rvDropList.setAdapter(dropLocationAdapter);
        binding.rvDropList.setLayoutManager(new LinearLayoutManager(this));


        //On selecting pick done, return to booking activity
        binding.ivDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dropPlaceList.clear();


                while (hashMap.values().remove(null));

                // A TreeMap orders by key, so the drop places follow the field order: keys 0, 1
                // and 2 give the places in that order.
                Map<Integer, PlaceModel> sortedDropMap = new TreeMap<Integer, PlaceModel>(hashMap);
                dropPlaceList.addAll(sortedDropMap.values());





                bookingDetailModel.setPickLocation(pickupLocation);
                bookingDetailModel.setPickupAddress(pickupAddress);
                bookingDetailModel.setPlaceModelList(dropPlaceList);
                bookingDetailModel.setPickupPlace(pickupPlaceModel);

                Intent intent = new Intent(DropLocationActivity.this, BookingActivity.class);
                intent.putExtra("booking_details", bookingDetailModel);
                startActivity(intent);

                // The screen closes, so going back from booking does not return here.
                finish();            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }

        // Every menu item is reported as handled, not only the home button.
        return true;
    }

    @Override
    public void onSuccessSearchPlaceList(List<PlaceModel> placeModelList) {
        // The results replace the list the click handler reads, so a tapped index always matches
        // the row shown.
        recentSearchPlaceList = placeModelList;
        searchPlaceAdapter.setPlaceModelArrayList(recentSearchPlaceList);
    }

    /**
     * On fetching data from search location activity
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored, as is a result without a selected
        // place.
        if(resultCode == RESULT_OK && requestCode == 1203) {
            if(data.getParcelableExtra("arg_selected_place_model")!=null) {
                PlaceModel place = data.getParcelableExtra("arg_selected_place_model");

                // A pickup result replaces the pickup place, its address and its location, which
                // all go into the booking, and the shown text.
                if(data.getStringExtra("search_screen_type").equals("search_screen_pickup")) {
                    pickupPlaceModel = place;
                    pickupAddress = place.getDescription();
                    pickupLocation = new LatLng(place.getGeometry().getGoogleLocation().getLat(), place.getGeometry().getGoogleLocation().getLng());
                    binding.etPickup.setText(pickupPlaceModel.getDescription());
                } else{
                    // A drop result fills the selected field and replaces any place that field
                    // already had.
                    hashMap.put(selectedIndex, place);
                    dropLocationAdapter.setHashMap(hashMap);
                    binding.ivDone.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
