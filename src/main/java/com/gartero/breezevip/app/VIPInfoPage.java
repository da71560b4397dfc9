/*
 * Shows the member's profile page (name, masked phone and preferred branch names) from LiveData in
 * VIPInfoViewModel, which is refreshed on resume, on pull-to-refresh and whenever the fragment
 * back stack empties again. Editing screens are fragments stacked into root_container, and the
 * main scroll view is hidden while they are up. isRoot (an empty back stack) decides when the
 * title, analytics screen name, incomplete-profile snackbar and refresh apply. Opening the detail
 * editor first goes through a passcode activity, whose non-cancel result adds the edit fragment. A
 * separate switch manages a screen-lock passcode stored in shared preferences. Gender and category
 * picks are forwarded to the edit fragment by tag, while the date, logout confirmation and
 * more-menu choice are handled here.
 */
package com.gartero.breezevip.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.gartero.breezevip.R;
import com.gartero.breezevip.analytics.AnalyticsControl;
import com.gartero.breezevip.dialog.AlertDialogFragment;
import com.gartero.breezevip.dialog.ArrayDialogFragment;
import com.gartero.breezevip.dialog.ConfirmDialogFragment;
import com.gartero.breezevip.dialog.DatePickerDialogFragment;
import com.gartero.breezevip.dialog.Gender;
import com.gartero.breezevip.dialog.GenderDialogFragment;
import com.gartero.breezevip.dialog.SelectorDialogFragment;
import com.gartero.breezevip.login.LoginActivity;
import com.gartero.breezevip.member.DeleteAccountActivity;
import com.gartero.breezevip.member.EditVIPInfoFragment;
import com.gartero.breezevip.member.MemberPassCodeActivity;
import com.gartero.breezevip.member.MemberPreferBranchFragment;
import com.gartero.breezevip.member.VIPInfoViewModel;
import com.gartero.breezevip.network.vo.SimpleBranch;
import com.gartero.breezevip.util.CommonUtils;
import com.gartero.breezevip.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VIPInfoPage extends AppCompatActivity implements View.OnClickListener,
        EditVIPInfoFragment.OnFragmentInteractionListener,
        MemberPreferBranchFragment.OnFragmentInteractionListener,
        GenderDialogFragment.OnFragmentInteractionListener,
        ArrayDialogFragment.OnInteractionFragmentListener,
        DatePickerDialogFragment.OnInteractionFragmentListener,
        ConfirmDialogFragment.OnInteractionFragmentListener,
        SelectorDialogFragment.OnInteractionFragmentListener {
    private static final String TAG = VIPInfoPage.class.getCanonicalName();
    private View mMainLayout;
    private TextView mTitleTextView, nameTextView, phoneTextView;
    private RecyclerView mPreferBranchRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private PreferBranchAdapter mAdapter;
    private Snackbar mSnackbar;
    /**
     * The adapter holds this same list instance, so updatePreferBranch clears and refills it in
     * place and then notifies the adapter; assigning a new list here would leave the adapter
     * showing stale data.
     */
    private final ArrayList<String> mPreferBranchList = new ArrayList<>();
    private VIPInfoViewModel mViewModel;
    private ImageView moreButton;
    /**
     * Defaults to true until the first user data arrives, and is then passed to
     * MemberPassCodeActivity when detail editing starts.
     */
    private boolean isTaiwan = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipinfo_page);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        mTitleTextView = findViewById(R.id.action_bar_title);
        nameTextView = findViewById(R.id.briefNameTextView);
        phoneTextView = findViewById(R.id.phoneTextView);
        mSwipeRefreshLayout = findViewById(R.id.pull_to_refresh);
        mMainLayout = findViewById(R.id.nested_scrollview);
        moreButton = findViewById(R.id.more_button);
        findViewById(R.id.viewDetailTextView).setOnClickListener(this);
        findViewById(R.id.editIcon).setOnClickListener(this);
        moreButton.setOnClickListener(this);
        mPreferBranchRecyclerView = findViewById(R.id.recycler_view_branch_list);
        mPreferBranchRecyclerView.setAdapter(mAdapter = new PreferBranchAdapter(mPreferBranchList));
        // The cast expects the RecyclerView's layout manager, set outside this code, to be a
        // LinearLayoutManager; the divider follows its orientation.
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this,
                ((LinearLayoutManager) mPreferBranchRecyclerView.getLayoutManager()).getOrientation());
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_horizontal_grey));
        mPreferBranchRecyclerView.addItemDecoration(mDividerItemDecoration);
        setupSetPasscodeView();
        findViewById(R.id.button_logout).setOnClickListener(this);

        mViewModel = new ViewModelProvider(this).get(VIPInfoViewModel.class);

        // The view model's spinner flag drives the pull-to-refresh indicator, so a refresh started
        // from anywhere shows it.
        mViewModel.getSpinner().observe(this, show -> mSwipeRefreshLayout.setRefreshing(show));

        mViewModel.getErrorMsg().observe(this, errorMsg -> {
            // Null or empty messages are skipped, so clearing the error value never opens an empty
            // dialog.
            if (!TextUtils.isEmpty(errorMsg)) {
                AlertDialogFragment.show(getSupportFragmentManager(), "TAG_NO_ACTION", null, errorMsg);
            }
        });

        // User data and branches load independently. Each observer only rebuilds the preferred
        // list once the other value exists, so whichever arrives second fills it.
        mViewModel.getUserData().observe(this, userData -> {
            nameTextView.setText(userData.getName());
            phoneTextView.setText(CommonUtils.getHidePhone(userData.getPhone()));
            // The incomplete-profile prompt is only managed on the main page; it shows when the
            // user is not deductible and is dismissed otherwise.
            if (isRoot()) {
                showSnackbar(!userData.isDeductible());
            }
            isTaiwan = userData.isTaiwan();
            if (mViewModel.getBranches().getValue() != null) {
                updatePreferBranch(userData.getPreferBranch(), mViewModel.getBranches().getValue());
            }
        });

        mViewModel.getBranches().observe(this, preferBranch -> {
            if (mViewModel.getUserData().getValue() == null) return;
            updatePreferBranch(mViewModel.getUserData().getValue().getPreferBranch(), preferBranch);
        });

        // Fires on every push and pop. When the last fragment is popped, this restores the page
        // title and main layout, hides the more button and reloads data that the editor may have
        // changed.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if(isRoot()) {
                AnalyticsControl.setCurrentScreen(VIPInfoPage.this, getString(R.string.ga_vip_info));
                mTitleTextView.setText(getString(R.string.vip_info_page_title));
                mMainLayout.setVisibility(View.VISIBLE);
                mViewModel.refresh();
                moreButton.setVisibility(View.INVISIBLE);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(() -> mViewModel.refresh());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRoot()) {
            AnalyticsControl.setCurrentScreen(VIPInfoPage.this, getString(R.string.ga_vip_info));
        }
        // Runs on every resume, including returns from the passcode and delete-account activities,
        // so the shown data is reloaded each time.
        mViewModel.refresh();
    }

    private SwitchCompat mSwitch;
    /**
     * Request codes distinguish results in onActivityResult.
     */
    private static final int REQUEST_CODE_PREFER_BRANCH = 1;
    private static final int REQUEST_CODE_PASS_CODE = 4;

    private void setupSetPasscodeView() {
        mSwitch = findViewById(R.id.pwdswitch);
        mSwitch.setChecked(SharedPreferenceUtil.isScreenProtected(this));
        mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only user taps open the passcode page; programmatic changes just clear the passcode
            if (buttonView.isPressed()) {
                AnalyticsControl.logEvent(getString(R.string.ga_vip_info),
                        getString(R.string.ga_click_event), getString(R.string.ga_click_pass_code));
                if (isChecked) {
                    Intent it = new Intent(VIPInfoPage.this, PasscodeInputPage.class);
                    startActivityForResult(it, REQUEST_CODE_SCREEN_PASS_CODE);
                }
            }
            // Any change to off clears the stored passcode, including the programmatic
            // setChecked(false) made when the passcode page is cancelled.
            if (!isChecked) {
                SharedPreferenceUtil.cleanScreenProtectedPassCode(VIPInfoPage.this);
            }
        });
    }

    private static final int REQUEST_CODE_SCREEN_PASS_CODE = 3;

    /**
     * Hiding dismisses the snackbar and drops the reference. Showing builds a new indefinite
     * snackbar only when none is on screen, so repeated user-data emissions do not stack prompts.
     */
    private void showSnackbar(boolean isShow) {
        if (!isShow) {
            if (mSnackbar != null) {
                mSnackbar.dismiss();
                mSnackbar = null;
            }
        } else {
            if (mSnackbar == null || !mSnackbar.isShown()) {
                mSnackbar = Snackbar.make(findViewById(R.id.constraintLayout),
                        R.string.prompt_not_fill_all_detail_info, Snackbar.LENGTH_INDEFINITE);
                mSnackbar.getView().setBackgroundColor(getColor(R.color.Black_Transparent));
                mSnackbar.show();
            }
        }
    }

    /**
     * Matches each branch against the comma-separated ids. For example, ids "3,7" with branches [7
     * "A", 3 "B", 5 "C"] give ["A", "B"]: the order follows the branch list, not the id string,
     * and a repeated id adds the name twice.
     */
    private void updatePreferBranch(String preferBranchIds, List<SimpleBranch> branchList) {
        Log.d(TAG, "updatePreferBranch: ");
        String[] preferIds = preferBranchIds.split(",");
        mPreferBranchList.clear();
        for(SimpleBranch branch : branchList) {
            for(String id : preferIds) {
                if (id.equals(branch.getId())) {
                    mPreferBranchList.add(branch.getName());
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * An empty back stack means no edit fragment is covering the main page.
     */
    private boolean isRoot() {
        return getSupportFragmentManager().getBackStackEntryCount() == 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editIcon:
                AnalyticsControl.logEvent(getString(R.string.ga_vip_info), getString(R.string.ga_click_event), getString(R.string.ga_click_edit_info));
                showMemberPreferBranchFragment();
                break;
            case R.id.viewDetailTextView:
                AnalyticsControl.logEvent(getString(R.string.ga_vip_info), getString(R.string.ga_click_event), getString(R.string.ga_click_detail_info));
                launchEditInfoPage();
                break;
            case R.id.button_logout:
                AnalyticsControl.logEvent(getString(R.string.ga_vip_info), getString(R.string.ga_click_event), getString(R.string.ga_click_logout));
                ConfirmDialogFragment.show(getSupportFragmentManager(), TAG_CONFIRM_LOGOUT, null,
                        getString(R.string.logout_tip), getString(R.string.action_logout));
                break;
            // The selector offers a single action. The pick comes back through onItemClicked(List,
            // int), which matches it by its display text.
            case R.id.more_button:
                List<String> actionList = new ArrayList<>();
                actionList.add(getString(R.string.delete_account));
                SelectorDialogFragment.show(getSupportFragmentManager(), getString(R.string.action_selector_title), actionList);
                break;
        }
    }

    /**
     * The detail editor opens only after this activity returns a non-cancel result under
     * REQUEST_CODE_PASS_CODE.
     */
    private void launchEditInfoPage() {
        startActivityForResult(MemberPassCodeActivity.newInstance
                (VIPInfoPage.this, isTaiwan), REQUEST_CODE_PASS_CODE);
    }

    private void showEditVIPFragment() {
        // The more button is shown only over the edit fragment, so account deletion is reachable
        // from there. The back stack listener hides it again once the stack is empty.
        moreButton.setVisibility(View.VISIBLE);
        showSnackbar(false);
        showFragment(EditVIPInfoFragment.newInstance(), "EditVIPInfoDialogFragment");
    }

    private void showMemberPreferBranchFragment() {
        // The branch editor needs no more menu, and the prompt is dismissed so it does not cover
        // the fragment.
        moreButton.setVisibility(View.INVISIBLE);
        showSnackbar(false);
        showFragment(MemberPreferBranchFragment.newInstance(), "MemberPreferBranchFragment");
    }

    /**
     * Adds the fragment to the back stack under its tag, so back pops it and triggers the back
     * stack listener. If a fragment with that tag already exists, no second copy is added, but the
     * main layout is still hidden.
     */
    private void showFragment(Fragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment f = fm.findFragmentByTag(tag);
        if (f == null) {
            fm.beginTransaction()
                    .add(R.id.root_container, fragment, tag)
                    .addToBackStack(tag)
                    .commit();
        }
        mMainLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the screen-lock page turns the switch back off, and the switch listener then
        // clears any stored passcode.
        if (resultCode == RESULT_CANCELED) {
            if (REQUEST_CODE_SCREEN_PASS_CODE == requestCode) {
                mSwitch.setChecked(false);
            }
        } else {
            // Every result that is not RESULT_CANCELED counts as success here.
            switch (requestCode) {
                case REQUEST_CODE_PASS_CODE:
                    Log.d(TAG, "REQUEST_CODE_PASS_CODE");
                    showEditVIPFragment();
                    break;
                case REQUEST_CODE_SCREEN_PASS_CODE:
                    // Resyncs the switch with whatever the passcode page actually stored.
                    mSwitch.setChecked(SharedPreferenceUtil.isScreenProtected(VIPInfoPage.this));
                    break;
            }
        }
    }

    @Override
    public void setup(String nameTitle) {
        mTitleTextView.setText(nameTitle);
        mMainLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSelectedGender(Gender gender) {
        // Dialog callbacks reach the activity, so they are passed to the edit fragment found by
        // the tag used in showEditVIPFragment; if that fragment is not attached, the pick is
        // dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("EditVIPInfoDialogFragment");
        if (fragment instanceof EditVIPInfoFragment) {
            ((EditVIPInfoFragment) fragment).onSelectedGender(gender);
        }
    }

    @Override
    public void onItemClicked(String category, int id) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("EditVIPInfoDialogFragment");
        if (fragment instanceof EditVIPInfoFragment) {
            ((EditVIPInfoFragment) fragment).onItemClicked(category, id);
        }
    }

    @Override
    public void onSelectedDate(Date date) {
        // The date is not forwarded to the edit fragment but posted to the view model's birthday
        // value. postValue delivers it to observers on the main thread later, not immediately.
        mViewModel.getBirthday().postValue(date);
    }

    private static final String TAG_CONFIRM_LOGOUT = "tag_confirm_logout";
    @Override
    public void onConfirmClicked(String tag, Parcelable data) {
        // Confirm dialogs share this callback, so only the logout tag triggers clearing the
        // session and opening the login screen.
        if (TAG_CONFIRM_LOGOUT.equals(tag)) {
            mViewModel.logout();
            LoginActivity.newInstance(this);
        }
    }

    @Override
    public void onItemClicked(List<String> items, int which) {
        // The item is matched by its localized text, so the menu labels and this check must use
        // the same string resource.
        if (items.get(which).equals(getString(R.string.delete_account))) {
            startActivity(new Intent(VIPInfoPage.this, DeleteAccountActivity.class));
        }
    }

    /**
     * Read-only view of the preferred branch names; it reads from the shared list passed in, so
     * changes appear after notifyDataSetChanged.
     */
    private class PreferBranchAdapter extends RecyclerView.Adapter<ViewHolder> {
        private final ArrayList<String> mItems;
        public PreferBranchAdapter(ArrayList<String> items) {
            mItems = items;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bind(mItems.get(position));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches item views itself; the parent is
            // still passed so the row's layout params are built for it.
            super(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.list_item_branch, parent, false));
        }
        public void bind(String name) {
            ((TextView) itemView.findViewById(R.id.primaryText)).setText(name);
        }
    }
    /**
     * A null flag launches with the default intent flags; otherwise that flag value is added
     * before starting.
     */
    public static void launch(Context context, Integer flag) {
        Intent it = new Intent(context, VIPInfoPage.class);
        if (flag != null) {
            it.addFlags(flag);
        }
        context.startActivity(it);
    }
}
