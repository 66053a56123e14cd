/*
 * Shows the user's M-Credits balance and a paged payment history, and starts top-ups from an
 * add-credits dialog. onCreate builds the presenter; onCreateView calls loadData, which shows the
 * cached balance, asks for a fresh one, sets up the list with a pagination scroll listener and
 * requests the first page of 10. The paging state in currentPage, isLoading and isLastPage is
 * shared by the scroll listener and onSuccessPaymentList. A card top-up opens PaymentActivity with
 * the server's URL. A Google Pay top-up opens the Google Pay app with a UPI link and reports the
 * outcome to the presenter, whose reply ends in refreshList.
 */
package com.lanvavio.user.screens.payment.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvavio.user.R;
import com.lanvavio.user.appPreferences.AppPreferencesKey;
import com.lanvavio.user.appPreferences.UserSessionManagerImpl;
import com.lanvavio.user.databinding.FragmentPaymentListBinding;
import com.lanvavio.user.screens.addCredits.AddCreditsDialogFragment;
import com.lanvavio.user.screens.bookingPayment.model.PaymentRequestModel;
import com.lanvavio.user.screens.bookingPayment.view.PaymentActivity;
import com.lanvavio.user.screens.home.view.OnHomeFragmentInteractionListener;
import com.lanvavio.user.screens.payment.adapter.PaymentListAdapter;
import com.lanvavio.user.screens.payment.model.GpayPayment;
import com.lanvavio.user.screens.payment.model.PaymentItemModel;
import com.lanvavio.user.screens.payment.model.PaymentListResponseModel;
import com.lanvavio.user.screens.payment.presenter.IPaymentListPresenter;
import com.lanvavio.user.screens.payment.presenter.PaymentListListPresenterImpl;
import com.lanvavio.user.screens.pricing.model.MCreditsModel;
import com.lanvavio.user.utils.PaginationScrollListener;
import com.lanvavio.user.utils.UserCustomToast;

import java.util.ArrayList;

public class PaymentListFragment extends Fragment implements PaymentListViewListener {

    /**
     * Request code that marks the Google Pay return in onActivityResult, kept apart from 1234,
     * which marks the card payment screen.
     */
    int GOOGLE_PAY_REQUEST_CODE = 123;
    private FragmentPaymentListBinding binding;
    private OnHomeFragmentInteractionListener mListener;

    private IPaymentListPresenter presenter;
    private PaymentListAdapter paymentListAdapter;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Handed to the adapter at creation; its size gives the next page offset and decides, against
     * the server's total, whether more pages remain. refreshList clears it.
     */
    private ArrayList<PaymentItemModel> paymentItemModelArrayList = new ArrayList<>();

    /**
     * currentPage starts here and refreshList resets it here; onSuccessPaymentList compares
     * against it to know whether an earlier page left a loading row to remove.
     */
    public static final int PAGE_START = 1;
    private int totalEntries;
    private boolean isLastPage = false;
    private boolean isLoading = false;
    private int itemCount = 0;
    private int currentPage = PAGE_START;

    public PaymentListFragment() {
        // Required empty public constructor
    }

    public static PaymentListFragment newInstance() {
        return new PaymentListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, before onCreateView, because loadData uses it straight away.
        presenter = new PaymentListListPresenterImpl(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_list, container, false);
        loadData();
        initListeners();

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnHomeFragmentInteractionListener; any other host makes
        // attaching throw a RuntimeException.
        if (context instanceof OnHomeFragmentInteractionListener) {
            mListener = (OnHomeFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    private void loadData() {

        // Shows the last balance saved by onSuccessUserBalance at once, so a value is on screen
        // until the fresh balance arrives.
        binding.tvMCredits.setText(getString(R.string.rs) + " " + UserSessionManagerImpl.getInstance(getActivity()).readPreference(AppPreferencesKey.USER_M_CREDITS));
        presenter.getUserBalance();

        // A new adapter and layout manager are made on every run, so refreshList starts from a
        // fresh list view state.
        paymentListAdapter = new PaymentListAdapter(paymentItemModelArrayList);
        linearLayoutManager = new LinearLayoutManager(getActivity());

        paymentListAdapter.setOnItemClickListener(new PaymentListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        binding.rvPaymentList.setAdapter(paymentListAdapter);
        binding.rvPaymentList.setLayoutManager(linearLayoutManager);
        // A refresh runs this again, so the earlier page listener is dropped first.
        binding.rvPaymentList.clearOnScrollListeners();
        binding.rvPaymentList.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // isLoading stays true until onSuccessPaymentList or onError clears it, so further
                // scrolling sends no overlapping page requests.
                isLoading = true;
                // With 10 items plus the loading row the list holds 11 entries, so the next
                // request asks for 10 items from offset 10; currentPage only tells later pages
                // from the first.
                currentPage += 1;
                // Offset excludes the trailing loading row
                presenter.getPaymentList("10", "" + (paymentItemModelArrayList.size() - 1));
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

        presenter.getPaymentList("10", "0");
    }

    private void initListeners() {
        binding.tvAddCredits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AddCreditsDialogFragment dialogFragment = AddCreditsDialogFragment.getInstance();
                dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.OtpDialogTheme);
                dialogFragment.setCancelable(false);
                dialogFragment.setListener(new AddCreditsDialogFragment.AddCreditsDialogListener() {

                    @Override
                    public void onAddCredits(String amount, int paymentMethod) {
                        // The order id is the prefix followed by the current time in milliseconds;
                        // the presenter rounds the amount and picks card or Google Pay from the
                        // chosen method id.
                        presenter.initiatePayment(amount, paymentMethod, "M-TU" + System.currentTimeMillis());
                        // The dialog is not cancelable, so it closes here, only after the payment
                        // has been started.
                        dialogFragment.dismiss();
                    }
                });
                getFragmentManager().beginTransaction().add(dialogFragment, "Add Credits").commit();
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mListener.changeViews(2);
    }

    @Override
    public void onSuccessPaymentList(PaymentListResponseModel paymentListResponseModel) {

        totalEntries = paymentListResponseModel.getTotal_count();

        // If the page holds as many items as the list already has, the items go through
        // notifyPaymentListArrayList; otherwise they are appended, after removing the loading row
        // unless this is the first page. With an empty list and an empty first page, both sizes
        // are 0, so the first branch runs.
        if (paymentListResponseModel.getItems().size() == paymentItemModelArrayList.size()) {
            paymentListAdapter.notifyPaymentListArrayList(paymentListResponseModel.getItems());
        } else {
            if (currentPage != PAGE_START)
                paymentListAdapter.removeLoading();
            paymentListAdapter.addPaymentListItems(paymentListResponseModel.getItems());
        }

        // With a total of 25, pages of 10, 10 and 5 give list sizes of 10, 20 and 25; after the
        // first two a loading row is added, and after the third isLastPage is set.
        if (paymentItemModelArrayList.size() < paymentListResponseModel.getTotal_count()) {
            paymentListAdapter.addLoading();
        } else {
            isLastPage = true;
        }
        isLoading = false;
        binding.tvPaymentText.setText(paymentItemModelArrayList.size() > 0 ? R.string.recent : R.string.norecent);
    }

    @Override
    public void onSuccessUserBalance(MCreditsModel mCreditsModel) {
        // Two decimals are shown, so 150.5 becomes 150.50, and the same text is saved so that the
        // next loadData can show it before the request returns.
        binding.tvMCredits.setText(getString(R.string.rs) + " " + String.format("%.2f", mCreditsModel.getAmount()));
        UserSessionManagerImpl.getInstance(getActivity()).savePreference(AppPreferencesKey.USER_M_CREDITS, String.format("%.2f", mCreditsModel.getAmount()));
    }

    @Override
    public void onError(String message) {
        // A failed page load may be asked for again on the next scroll.
        isLoading = false;
        UserCustomToast.showToast(getActivity(), message);
    }

    @Override
    public void paymentInitiatedSuccess(String url) {
        // PaymentActivity loads the server's payment URL; request code 1234 makes onActivityResult
        // reload the balance when it returns RESULT_OK.
        Intent intent = new Intent(getActivity(), PaymentActivity.class);
        intent.putExtra("payment_url", url);
        intent.putExtra("payment_type", "payment_credits");
        startActivityForResult(intent, 1234);
    }

    @Override
    public void callGooglePay(double amount, String note, PaymentRequestModel paymentModel) {
        Uri uri = new Uri.Builder()
                .scheme("upi")
                .authority("pay")
                .appendQueryParameter("pa", "payee@upi")
                .appendQueryParameter("pn", "Test Merchant")
                .appendQueryParameter("tr", paymentModel.getOrderId())
                .appendQueryParameter("tn", note)
                .appendQueryParameter("am", String.valueOf(amount))
                .appendQueryParameter("cu", "INR")
                .appendQueryParameter("url", "https://merchant.example")
                .build();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);

        // Restricting the intent to the Google Pay package keeps other UPI apps from handling it;
        // if that app is missing, startActivityForResult throws ActivityNotFoundException and a
        // toast is shown instead.
        intent.setPackage("com.google.android.apps.nbu.paisa.user");
        try {
            startActivityForResult(intent, GOOGLE_PAY_REQUEST_CODE);
        } catch (android.content.ActivityNotFoundException e) {
            UserCustomToast.showToast(getContext(), "Google Pay app not found on your device!");
        }
    }

    @Override
    public void refreshList() {
        // Resets paging to the first page and runs loadData again, which fetches the balance and
        // page one anew.
        paymentItemModelArrayList.clear();
        paymentListAdapter = null;
        isLastPage = false;
        currentPage = PAGE_START;
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Only RESULT_OK is handled; a cancelled return from either payment screen changes
        // nothing.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 1234) {
                presenter.getUserBalance();
            }
            else if (requestCode == GOOGLE_PAY_REQUEST_CODE) {
                if (intent != null) {
                    // Each Google Pay return extra is logged; a missing extra is printed as null.
                    Log.e("Gpay_Status", String.valueOf(intent.getStringExtra("Status")));
                    Log.e("Gpay_txnId", String.valueOf(intent.getStringExtra("txnId")));
                    Log.e("Gpay_responseCode", String.valueOf(intent.getStringExtra("responseCode")));
                    Log.e("Gpay_ApprovalRefNo", String.valueOf(intent.getStringExtra("ApprovalRefNo")));
                    Log.e("Gpay_txnRef", String.valueOf(intent.getStringExtra("txnRef")));
                    // Only a Status of exactly SUCCESS counts as paid; any other value, or none,
                    // is reported as failed.
                    if ("SUCCESS".equals(intent.getStringExtra("Status"))) {
                        presenter.getUserBalance();
                        // The balance is fetched again, and the success is recorded with the
                        // transaction reference, approval number and transaction id that the app
                        // returned.
                        presenter.googlePayPaymentResult(new GpayPayment(intent.getStringExtra("txnRef"),
                                "credit", intent.getStringExtra("ApprovalRefNo"),
                                intent.getStringExtra("txnId")));
                    }
                    else {
                        presenter.googlePayPaymentResult(new GpayPayment(intent.getStringExtra("txnRef"),
                                "failed", intent.getStringExtra("ApprovalRefNo"),
                                intent.getStringExtra("txnId")));
                        // After the failure is reported, an alert that must be closed with OK
                        // tells the user the payment failed.
                        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                        alert.setCancelable(false);
                        alert.setTitle(R.string.app_title);
                        alert.setMessage(R.string.paymentfailed);
                        alert.setPositiveButton(android.R.string.ok, null);
                        alert.create().show();
                    }
                }
            }
        }
    }
}
