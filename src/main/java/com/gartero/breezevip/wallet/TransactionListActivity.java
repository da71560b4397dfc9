/*
 * Shows the signed-in user's transactions for the last 7, 30 or 60 days in a RecyclerView, with an
 * empty view when there are none. callApi fetches member API records first and starts the EC API
 * request from the member listener's onRequestDone, so both result sets collect in one shared list
 * before it reaches the adapter. Branch names are filled in from the BranchViewModel's map,
 * records are sorted newest first, and tapping a row opens TransactionDetailActivity for that
 * record. The date button reopens a range picker that reruns the same chain.
 */
package com.gartero.breezevip.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.gartero.breezevip.R;
import com.gartero.breezevip.analytics.AnalyticsControl;
import com.gartero.breezevip.app.PassCodeBaseActivity;
import com.gartero.breezevip.comment.Utility;
import com.gartero.breezevip.database.entity.Branch;
import com.gartero.breezevip.model.wallet.TransactionInfo;
import com.gartero.breezevip.network.ecapi.ECApiManager;
import com.gartero.breezevip.network.ecapi.ECManagerListener;
import com.gartero.breezevip.network.memberapi.MemberApiManager;
import com.gartero.breezevip.network.memberapi.MemberManagerListener;
import com.gartero.breezevip.network.response.GetECTransactionResponse;
import com.gartero.breezevip.network.response.GetTransactionResponse;
import com.gartero.breezevip.util.DialogUtil;
import com.gartero.breezevip.util.SharedPreferenceUtil;
import com.gartero.breezevip.viewmodel.BranchViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TransactionListActivity extends PassCodeBaseActivity {

    /**
     * Intent extra key that the two-argument launch writes and onCreate reads back into cardid.
     */
    public static String CARDID = "cardid";

    /**
     * Stays empty when the activity is started without the CARDID extra, as the one-argument
     * launch does.
     */
    private String cardid = "";

    private TransactionAdapter mAdapter;
    private BranchViewModel mViewModel;
    private ConstraintLayout emptyView;
    private TextView dateButton;
    private RecyclerView recyclerView;

    /**
     * Day counts that line up by index with the first three labels in date_list_str; the picker's
     * fourth label (cancel) has no matching entry here.
     */
    private Integer[] date_list = new Integer[]{};
    private String[] date_list_str = new String[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transaction_list);
        setToolbar();
        setToolbarTextCenter(getString(R.string.transactionlist_title));
        setToolbarBackground(R.color.light_Gold);

        emptyView = findViewById(R.id.emptyView);
        dateButton = findViewById(R.id.date);
        dateButton.setOnClickListener(view -> {
            selectDate();
        });

        mAdapter = new TransactionAdapter();
        recyclerView = findViewById(R.id.listView);
        recyclerView.setAdapter(mAdapter);

        if (getIntent().getStringExtra(CARDID) != null) {
            cardid = getIntent().getStringExtra(CARDID);
        }
        // Order must match date_list: labels 0 to 2 map to 7, 30 and 60 days, and the last label
        // is cancel.
        date_list_str = new String[]{
                getString(R.string.transactionlist_date, "7"),
                getString(R.string.transactionlist_date, "30"),
                getString(R.string.transactionlist_date, "60"),
                getString(R.string.action_cancel)};
        date_list = new Integer[]{7, 30, 60};

        mViewModel = new ViewModelProvider(this).get(BranchViewModel.class);

        // Branch sync is started before the first request; if the branch map is still empty when a
        // response arrives, convertBranchName leaves that response's branch names untouched.
        mViewModel.syncBranchList();

        // The initial range is index 1, i.e. 30 days.
        callApi(date_list[1]);
    }

    private void callApi(int date) {

        // The button label shows the day count currently requested, so it changes with each picker
        // choice.
        dateButton.setText(String.format(getString(R.string.label_consumption_time_and_date), date));

        DialogUtil.showLoadingDialog(getFragmentManager(), true);
        // Local to this call and captured by both listeners: member records go in first and EC
        // records are appended, so a new range never mixes with an older call's list.
        List<TransactionInfo> items = new ArrayList<>();
        MemberApiManager.getInstance().getTransaction(SharedPreferenceUtil.getUserID(this), date, new MemberManagerListener<GetTransactionResponse>() {
            @Override
            public void onSuccess(GetTransactionResponse response) {
                // When the member response is not successful, nothing is added and the list stays
                // empty for the EC step.
                if (response.isSuccess()) {
                    items.clear();
                    convertBranchName(response.getRecord());
                    items.addAll(response.getRecord());
                }
            }

            @Override
            public void onError(boolean isApiError, String errorMessage) {
                // Only this listener's error path hides the loading dialog and shows the message
                // here; the EC request is started solely from onRequestDone below.
                DialogUtil.showLoadingDialog(getFragmentManager(), false);
                Utility.showCommonDialog(mContext, errorMessage);
            }

            @Override
            public void onRequestDone() {
                // This request uses the member ID, while the member API call above uses the user
                // ID, and its results are merged into the same items list.
                ECApiManager.getInstance().getECTransaction(SharedPreferenceUtil.getMemberID(TransactionListActivity.this), date, new ECManagerListener() {
                    @Override
                    public void onSuccess(Object object) {


                        GetECTransactionResponse response = (GetECTransactionResponse) object;
                        if (response.isSuccess()) {
                            // Sorting happens only when EC data is present; with member records
                            // alone, the list keeps the order the member API returned.
                            if (response.getData() != null && response.getData().size() > 0) {
                                convertBranchName(response.getData());
                                items.addAll(response.getData());
                                // Orders by descending timestamp: for 2000 versus 1000 the
                                // comparator returns -1, so the 2000 record comes first; dates
                                // that are empty or fail to parse become 0 and therefore fall to
                                // the end.
                                Collections.sort(items, (transactionInfo, t1) -> {

                                    if (convertDate(transactionInfo.getInvoice_datetime()) > convertDate(t1.getInvoice_datetime())) {
                                        return -1;
                                    } else if (convertDate(transactionInfo.getInvoice_datetime()) < convertDate(t1.getInvoice_datetime())) {
                                        return 1;
                                    } else {

                                        return 0;
                                    }
                                });
                            }
                        }

                        // The adapter copies the list, so later changes to items do not touch what
                        // is displayed.
                        mAdapter.setItems(items);
                        showListView();

                    }

                    @Override
                    public void onError(boolean isApiError, String errorMessage) {
                        DialogUtil.showLoadingDialog(getFragmentManager(), false);
                        Utility.showCommonDialog(mContext, errorMessage);
                        // Member records collected so far are still shown for the selected range.
                        mAdapter.setItems(items);
                        showListView();
                    }

                    @Override
                    public void onRequestDone() {
                        // Hides the loading dialog after the EC request finishes, whether it
                        // succeeded or failed.
                        DialogUtil.showLoadingDialog(getFragmentManager(), false);
                    }
                });
            }
        });
    }

    /**
     * Updates the given records in place by looking up each branch_id in the view model's map;
     * records whose branch is not found keep their current branch name.
     */
    private void convertBranchName(List<TransactionInfo> ecTransaction) {
        if (mViewModel.getBranchMap().isEmpty()) {
            return;
        }
        for (TransactionInfo transactionInfo : ecTransaction) {
            Branch branch = mViewModel.getBranchMap().get(transactionInfo.getBranch_id());
            if (branch != null) {
                transactionInfo.setBranchName(branch.getTransName());
            }
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone into epoch milliseconds, creating a
     * new formatter on each call; returns 0 for empty input and also when parsing throws
     * ParseException.
     */
    private long convertDate(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        long timeInTimestamps = 0;
        if (!TextUtils.isEmpty(time)) {
            try {

                Date date = format.parse(time);
                timeInTimestamps = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return timeInTimestamps;
    }

    /**
     * 交易資訊為空的話，展示空畫面。反之
     */
    private void showListView() {
        if (mAdapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen name to analytics on every resume, not only on first creation.
        AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_screen_name_transaction_list));
    }

    private void selectDate() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.transactionlist_title));
        // The clicked index selects from date_list_str; the cancel row is recognised by its label
        // text, so date_list, which holds three entries, is only indexed for the first three rows.
        builder.setItems(date_list_str, (dialogInterface, i) -> {
            if (!date_list_str[i].equals(getString(R.string.action_cancel))) {
                callApi(date_list[i]);
            }
        });
        builder.show();
    }

    /**
     * Starts the list with no card ID extra, so cardid stays an empty string.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, TransactionListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Puts the given ID under CARDID for onCreate to read.
     */
    public static void launch(Activity activity, String carID) {
        Intent intent = new Intent(activity, TransactionListActivity.class);
        intent.putExtra(CARDID, carID);
        activity.startActivity(intent);
    }

    private class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {

        /**
         * Owned by the adapter; setItems replaces its whole contents and refreshes every row with
         * notifyDataSetChanged.
         */
        final ArrayList<TransactionInfo> mItems = new ArrayList<>();

        public void setItems(List<TransactionInfo> items) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TransactionViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull TransactionViewHolder holder, int position) {
            holder.bind(mItems.get(position));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        class TransactionViewHolder extends RecyclerView.ViewHolder {

            private final TextView description;
            private final TextView branch;
            private final TextView type;
            private final TextView price;
            private final TextView date;

            public TransactionViewHolder(ViewGroup parent) {
                // The row is inflated against the parent for layout parameters but not attached;
                // RecyclerView attaches it itself.
                super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transcation_list, parent, false));

                description = itemView.findViewById(R.id.description);
                branch = itemView.findViewById(R.id.branch);
                type = itemView.findViewById(R.id.type);
                price = itemView.findViewById(R.id.price);
                date = itemView.findViewById(R.id.date);

                // 點擊後導向交易明細頁
                itemView.setOnClickListener(v -> {
                    // The tag is set in bind, so a recycled row always opens the record it is
                    // currently showing.
                    TransactionInfo transactionInfo = (TransactionInfo) v.getTag();
                    // An empty trans_id selects the detail launch overload without a transaction
                    // ID, and a non-empty one selects the overload that passes it.
                    if (TextUtils.isEmpty(transactionInfo.getTrans_id())) {
                        TransactionDetailActivity.launch(mContext, transactionInfo.getInvoice_number(), transactionInfo.getInvoice_datetime());
                    } else {
                        TransactionDetailActivity.launch(mContext, transactionInfo.getInvoice_number(), transactionInfo.getInvoice_datetime(), transactionInfo.getTrans_id());
                    }
                });
            }

            // 塞入資料
            public void bind(TransactionInfo Info) {
                itemView.setTag(Info);
                date.setText(Info.getInvoice_datetime());
                description.setText(Info.getDescription());
                description.setText(Info.getDescription());
                branch.setText(Info.getBranchName());
                // Visibility and the enabled state are reset on every bind because rows are
                // recycled and the TRANSACTION_FAIL case changes both.
                price.setVisibility(View.VISIBLE);
                itemView.setEnabled(true);
                // priceStr stays empty for TRANSACTION_FAIL and for any type this switch does not
                // handle, which sends it to the plain setText branch below.
                String typeStr = "";
                String priceStr = "";
                switch (Info.getType()) {
                    case TRANSACTION: {
                        typeStr = getString(R.string.transactionlist_transaction);
                        // An empty dollars_paid is shown as 0; any other value has to be an
                        // integer string because Integer.parseInt reads it.
                        priceStr = String.format(getString(R.string.label_pay_price), TextUtils.isEmpty(Info.getDollars_paid()) ? 0 : Integer.parseInt(Info.getDollars_paid()));
                    }
                    break;

                    case REFUND: {
                        typeStr = getString(R.string.transactionlist_refund);
                        priceStr = String.format(getString(R.string.label_refund_price), TextUtils.isEmpty(Info.getDollars_paid()) ? 0 : Integer.parseInt(Info.getDollars_paid()));
                    }
                    break;

                    // Failed transactions show no price and cannot be clicked, so they never open
                    // the detail page.
                    case TRANSACTION_FAIL: {
                        typeStr = getString(R.string.transactionlist_fail_transaction);
                        price.setVisibility(View.GONE);
                        itemView.setEnabled(false);
                    }
                    break;
                    case REFUND_FAIL: {
                        typeStr = getString(R.string.transactionlist_fail_refund);
                        priceStr = String.format(getString(R.string.label_refund_price), TextUtils.isEmpty(Info.getDollars_paid()) ? 0 : Integer.parseInt(Info.getDollars_paid()));
                    }
                    break;
                }
                type.setText(typeStr);

                // The formatted price is split on single spaces to find the word boundaries that
                // the spans use.
                String[] textSplit = priceStr.split(" ");

                // With three or more words, the first word is 13dp black, the second 18dp bold
                // gold and the rest 13dp black; for "A 120 B" the spans cover 0–1, 2–5 ("120") and
                // 6–7.
                if (textSplit.length > 2) {
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(priceStr);
                    stringBuilder.setSpan(new AbsoluteSizeSpan(convertDpToPixel(13)), 0, textSplit[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new AbsoluteSizeSpan(convertDpToPixel(18)), textSplit[0].length() + 1, textSplit[0].length() + textSplit[1].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new AbsoluteSizeSpan(convertDpToPixel(13)), textSplit[0].length() + textSplit[1].length() + 2, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.Black_Text_Color)), 0, textSplit[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.light_Gold)), textSplit[0].length() + 1, textSplit[0].length() + textSplit[1].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.Black_Text_Color)), textSplit[0].length() + textSplit[1].length() + 2, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), textSplit[0].length() + 1, textSplit[0].length() + textSplit[1].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    price.setText(stringBuilder);
                } else {
                    // Prices with fewer than three words, including an empty one, are shown
                    // without styling.
                    price.setText(priceStr);
                }
            }
        }
    }
}
