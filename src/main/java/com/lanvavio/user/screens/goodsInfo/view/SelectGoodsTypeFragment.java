/*
 * Lets the user pick one goods type from a swipe-refreshable list and returns the choice to the
 * fragment that opened it. The list and the current selection can arrive as arguments. When the
 * list is empty, it is fetched through the presenter, which calls back into onSuccessGoodsTypeList
 * or onError. Each list shown is first marked against the current selection by id. A tap selects
 * only that row, sends it to the target fragment's onActivityResult and goes back; the hosting
 * activity must implement OnFragmentInteractionListener, which drives the toolbar.
 */
package com.lanvavio.user.screens.goodsInfo.view;

import android.app.Activity;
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
import com.lanvavio.user.databinding.FragmentSelectGoodsTypeBinding;
import com.lanvavio.user.screens.booking.view.OnFragmentInteractionListener;
import com.lanvavio.user.screens.goodsInfo.adapter.GoodsTypeAdapter;
import com.lanvavio.user.screens.goodsInfo.model.GoodsInfoModel;
import com.lanvavio.user.screens.goodsInfo.presenter.GoodsTypePresenterImpl;
import com.lanvavio.user.screens.goodsInfo.presenter.IGoodsTypePresenter;
import com.lanvavio.user.utils.UserCustomToast;

import java.util.ArrayList;

public class SelectGoodsTypeFragment extends Fragment implements GoodsTypeViewListener {
    private static final String TAG = "SelectGoodsTypeFragment";
    private FragmentSelectGoodsTypeBinding binding;
    /**
     * The item chosen before this screen opened; used to mark the matching row, then replaced by
     * the tapped item.
     */
    private GoodsInfoModel selectedGoodsInfo;
    private GoodsTypeAdapter adapter;
    private OnFragmentInteractionListener mListener;
    private IGoodsTypePresenter presenter;
    /**
     * Starts empty so the fragment works without arguments; it is replaced by the argument list or
     * by each fetched list.
     */
    private ArrayList<GoodsInfoModel> goodsInfoArrayList = new ArrayList<>();

    public SelectGoodsTypeFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the list and selection into the arguments bundle, where onCreate reads them back under
     * the same keys; both must be Parcelable models.
     */
    public static SelectGoodsTypeFragment newInstance(ArrayList<GoodsInfoModel> goodsInfoModelArrayList,
                                                      GoodsInfoModel selectedGoodsInfo) {
        SelectGoodsTypeFragment fragment = new SelectGoodsTypeFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("arg_goods_list", goodsInfoModelArrayList);
        args.putParcelable("arg_selected_goods_model", selectedGoodsInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectedGoodsInfo = getArguments().getParcelable("arg_selected_goods_model");
            // Only a non-null argument list replaces the empty default, so the later size() checks
            // never meet null from this source.
            if (getArguments().getParcelableArrayList("arg_goods_list") != null) {
                goodsInfoArrayList = getArguments().getParcelableArrayList("arg_goods_list");
            }
        }
        // Built here, before onCreateView, because setData may call the presenter to fetch the
        // list.
        presenter = new GoodsTypePresenterImpl(getActivity(), this);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, so initViews can call mListener without a null check.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_goods_type, container, false);
        // The binding must exist before these run, and setData needs the presenter from onCreate.
        initViews();
        initListeners();
        setData();
        return binding.getRoot();
    }

    private void initViews() {
        mListener.setToolbarVisibility(true);
        mListener.setToolbarTitle(getString(R.string.selectGood));
    }

    private void initListeners() {
        binding.srlGoods.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always reloads the full list with an empty search text.
                binding.srlGoods.setRefreshing(true);
                presenter.getGoodsTypeList("");
            }
        });
        binding.srlGoods.setColorSchemeColors(getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.colorText));
        // Shows the spinner at once; setGoodsInfoArrayList or onError turns it off.
        binding.srlGoods.setRefreshing(true);
    }

    private void setData() {
        adapter = new GoodsTypeAdapter(goodsInfoArrayList);
        adapter.setOnItemClickListener(new GoodsTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clears every flag first so that only the tapped item stays selected.
                for (GoodsInfoModel goodsInfoModel : goodsInfoArrayList) {
                    goodsInfoModel.setSelected(false);
                }
                goodsInfoArrayList.get(position).setSelected(true);
                adapter.setGoodsInfoModelArrayList(goodsInfoArrayList);
                selectedGoodsInfo = goodsInfoArrayList.get(position);
                if (null != selectedGoodsInfo) {
                    Intent intent = new Intent();
                    intent.putExtra("arg_selected_goods_model", selectedGoodsInfo);
                    // Returns the choice through the target fragment's onActivityResult with
                    // request code 1420 and RESULT_OK, under the same key used for the argument,
                    // then leaves this screen by a back press.
                    getTargetFragment().onActivityResult(1420, Activity.RESULT_OK, intent);
                    getActivity().onBackPressed();
                }
            }
        });
        binding.rvGoodList.setAdapter(adapter);
        binding.rvGoodList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // An empty list, whether from missing or empty arguments, triggers a fetch with an empty
        // search.
        if (goodsInfoArrayList.size() == 0) {
            presenter.getGoodsTypeList("");
        }
        // Runs even while a fetch is pending, so the preselected row is marked and the empty-state
        // text is set at once.
        setGoodsInfoArrayList(goodsInfoArrayList);
    }

    private void setGoodsInfoArrayList(ArrayList<GoodsInfoModel> goodsInfoArrayList) {
        if (null != selectedGoodsInfo) {
            for (GoodsInfoModel goodsInfoModel : goodsInfoArrayList) {
                // Matches by id rather than by reference, because unparcelled or fetched items are
                // separate objects; rows that do not match keep their current flag.
                if (selectedGoodsInfo.getId().equals(goodsInfoModel.getId())) {
                    goodsInfoModel.setSelected(true);
                }
            }
        }
        this.goodsInfoArrayList = goodsInfoArrayList;
        adapter.setGoodsInfoModelArrayList(goodsInfoArrayList);
        binding.srlGoods.setRefreshing(false);
        // The empty-state text is visible only when the list has zero items.
        binding.tvGoodsText.setVisibility(goodsInfoArrayList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(final String errorMessage) {
        // Stops the spinner and shows the message as a toast; the current list stays on screen.
        binding.srlGoods.setRefreshing(false);
        UserCustomToast.showToast(getActivity(), errorMessage);
    }

    @Override
    public void onSuccessGoodsTypeList(ArrayList<GoodsInfoModel> goodsList) {
        setGoodsInfoArrayList(goodsList);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach, so the fragment no longer holds the activity.
        mListener = null;
    }
}
