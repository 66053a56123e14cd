/*
 * Lets the user pick a pickup or drop place. It shows saved recent and favorite places under
 * headers, filters them locally as the user types, and asks the presenter for a remote
 * autocomplete search when nothing local matches. Tapping a saved place returns it at once, while
 * tapping a search result first fetches its geometry and then returns it. The result intent echoes
 * the screen type and the optional drop id and password extras back to the caller.
 * filterSearchList is both what the rows display and what a tap position indexes into.
 */
package com.lanvavio.user.screens.searchLocation.view;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;

import com.google.android.gms.maps.model.LatLng;
import com.lanvavio.user.R;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.databinding.ActivitySearchLocationBinding;
import com.lanvavio.user.googleApi.model.PlaceModel;
import com.lanvavio.user.googleApi.model.Terms;
import com.lanvavio.user.screens.searchLocation.adapter.SearchPlaceAdapter;
import com.lanvavio.user.screens.searchLocation.presenter.ISearchLocationPresenter;
import com.lanvavio.user.screens.searchLocation.presenter.SearchLocationPresenterImpl;
import com.lanvavio.user.utils.LanvaVioUserBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchLocationActivity extends LanvaVioUserBaseActivity implements SearchLocationViewListener {
    private static final String TAG = "SearchLocationActivity";

    private ActivitySearchLocationBinding binding;
    /**
     * All saved places with their headers, built once in loadData; the local filter searches this
     * list.
     */
    private List<PlaceModel> searchPlaceList = new ArrayList<>();
    private ArrayList<PlaceModel> recentSearchPlaceList = new ArrayList<>();
    private ArrayList<PlaceModel> favoriteSearchPlaceList = new ArrayList<>();
    private LatLng pickupLocation;
    private String screenType;
    private SearchPlaceAdapter placeAdapter;
    private ISearchLocationPresenter locationPresenter;
    /**
     * The two header models are made in initViews. selectedPlaceModel keeps the tapped row across
     * the async details call.
     */
    private PlaceModel recentPlaceModel, favoritePlaceModel, selectedPlaceModel;
    private ArrayList<PlaceModel> filterSearchList = new ArrayList<>();

    @Override
    protected void firstLoad() {
        // Screen type and pickup location are read only when the type extra is present. Later code
        // reads the type directly, so callers must pass it; the location is null until home has
        // had a fix.
        if (getIntent().getStringExtra("search_screen_type") != null) {
            screenType = getIntent().getStringExtra("search_screen_type");
            pickupLocation = getIntent().getParcelableExtra("pickup_location");
        }
        locationPresenter = new SearchLocationPresenterImpl(this, this);
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_location);
        setSupportActionBar(binding.tbToolbar);
        // "search_screen_pickup" gives the pickup title, and any other type gives the drop title.
        // The hint in loadData follows the same rule.
        getSupportActionBar().setTitle(screenType.equals("search_screen_pickup") ? R.string.enterpickup : R.string.enterdrop);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        favoritePlaceModel = new PlaceModel();
        // Header-only models: they carry text for the header rows and are skipped by the text
        // filter.
        favoritePlaceModel.setHeader("Favorites");
        recentPlaceModel = new PlaceModel();
        recentPlaceModel.setHeader("Recents");
    }

    @Override
    protected void initListeners() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit reruns the search; appending "" turns the CharSequence into a String.
                searchPlace(s + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void loadData() {
        locationPresenter.setProgressBar(binding.pbPickupProgress);
        binding.etSearch.setHint(screenType.equals("search_screen_pickup") ? R.string.enterpickup : R.string.enterdrop);

        HashMap<String, PlaceModel> recentPlaceModelHashMap = UserSessionManagerImpl.getInstance(this).readRecentPlacesList();
        // Only the map values are kept, in HashMap iteration order, so the saved places have no
        // fixed order.
        recentSearchPlaceList.addAll(recentPlaceModelHashMap.values());

        HashMap<String, PlaceModel> favoritePlaceModelHashMap = UserSessionManagerImpl.getInstance(this).readFavoritePlacesList();
        favoriteSearchPlaceList.addAll(favoritePlaceModelHashMap.values());

        searchPlaceList.clear();
        addAllSavedPlaces(searchPlaceList);
        // filterSearchList starts as a copy of the full saved list and is the list object handed
        // to the adapter.
        filterSearchList.addAll(searchPlaceList);
        placeAdapter = new SearchPlaceAdapter(filterSearchList);
        placeAdapter.setClickListener(new SearchPlaceAdapter.OnSearchPlaceItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Stored so onSuccessPlaceDetail can complete this same model after the details
                // reply.
                selectedPlaceModel = filterSearchList.get(position);
                // Saved places are returned as they are; a search result first needs its geometry
                // fetched by place id.
                if (selectedPlaceModel.isRecent() || selectedPlaceModel.isFavorite()) {
                    sendResultBack(selectedPlaceModel);
                } else {
                    locationPresenter.getPlaceDetails(filterSearchList.get(position).getPlace_id());
                }
            }
        });
        binding.rvPlaceList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPlaceList.setAdapter(placeAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every menu item is reported as handled, not only home.
        return true;
    }

    /**
     * Builds each group as its header followed by its entries, and omits the header of an empty
     * group. With two recents and no favorites, the list becomes [Recents, r1, r2].
     */
    private void addAllSavedPlaces(List<PlaceModel> searchPlaceList) {
        if (recentSearchPlaceList.size() > 0) {
            searchPlaceList.add(recentPlaceModel);
        }
        searchPlaceList.addAll(recentSearchPlaceList);
        if (favoriteSearchPlaceList.size() > 0) {
            searchPlaceList.add(favoritePlaceModel);
        }
        searchPlaceList.addAll(favoriteSearchPlaceList);
    }

    private void searchPlace(String query) {
        // This clears the same list object the adapter is showing, so the refresh below is
        // required.
        filterSearchList.clear();
        if (query.isEmpty()) {
            addAllSavedPlaces(filterSearchList);
        } else if (searchPlaceList.size() > 0) {
            for (int i = 0; i < searchPlaceList.size(); i++) {
                // Matching is a case-insensitive substring test on the description, and header
                // rows are skipped. For example, "air" matches "Airport Road", but no header ever
                // shows for a non-empty query.
                if (searchPlaceList.get(i).getHeader() == null && searchPlaceList.get(i).getDescription().toLowerCase().contains(query.toLowerCase())) {
                    filterSearchList.add(searchPlaceList.get(i));
                }
            }
        }
        // The rows show filterSearchList, the list a tap indexes into. With no local match for a
        // non-empty text, Places is queried with the pickup point as "lat,lng" (none before the
        // first location fix), and the rows stay empty until the reply arrives.
        placeAdapter.setPlaceModelArrayList(filterSearchList);
        if (filterSearchList.isEmpty() && !query.isEmpty()) {
            locationPresenter.searchPlace(query, pickupLocation != null ? pickupLocation.latitude + "," + pickupLocation.longitude : null);
        }
    }

    @Override
    public void onSuccessSearchPlaceList(List<PlaceModel> placeModelList) {
        // The adapter is given the reply list, and filterSearchList holds the same items in the
        // same order, so a tap position resolves to the row that was shown.
        filterSearchList.clear();
        filterSearchList.addAll(placeModelList);
        placeAdapter.setPlaceModelArrayList(placeModelList);
    }

    @Override
    public void onSuccessPlaceDetail(PlaceModel placeModel) {
        // Geometry is copied into the tapped model instead of replacing it, so its description and
        // terms are kept.
        selectedPlaceModel.setGeometry(placeModel.getGeometry());
        ArrayList<Terms> termsList = selectedPlaceModel.getTerms();
        // The state is the second-to-last term. For terms [Main St, Springfield, IL, USA] the
        // state is "IL"; with one term or fewer, no state is set.
        if (termsList.size() > 1) {
            Terms term = termsList.get(termsList.size() - 2);
            selectedPlaceModel.setState(term.getValue());
        }
        sendResultBack(selectedPlaceModel);
    }

    /**
     * Returns the chosen place with RESULT_OK and closes the screen, echoing the caller's routing
     * extras.
     */
    private void sendResultBack(PlaceModel placeModel) {
        Intent intent = new Intent();
        intent.putExtra("arg_selected_place_model", placeModel);
        intent.putExtra("search_screen_type", getIntent().getStringExtra("search_screen_type"));
        if (getIntent().getStringExtra("search_drop_id") != null) {
            intent.putExtra("search_drop_id", getIntent().getStringExtra("search_drop_id"));
        }
        if (getIntent().getStringExtra("screen_password") != null) {
            intent.putExtra("screen_password", getIntent().getStringExtra("screen_password"));
        }
        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // A cancel still returns the drop id when one was given.
        Intent intent = new Intent();
        if (getIntent().getStringExtra("search_drop_id") != null) {
            intent.putExtra("search_drop_id", getIntent().getStringExtra("search_drop_id"));
        }
        setResult(Activity.RESULT_CANCELED, intent);
        super.onBackPressed();
    }
}
