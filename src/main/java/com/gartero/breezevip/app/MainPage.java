/*
 * Runs the home screen, which shows one of three card lists (guest, member or frozen member), a
 * looping banner pager, a row of floating buttons built from server configs, and a bottom button
 * bar. The first mode comes from the stored user id in onCreate, and member data from the view
 * model later switches between member and frozen through updateViews and updateMode. onCreate
 * wires the views and then subscribes to the LiveData streams of MainPageViewModel. onResume asks
 * for a refresh and fetches remote config flags that show or hide the restaurant and take-out
 * cards. Inbox ids from the launch intent or from onNewIntent go through handleInBoxData, which
 * opens the linked web page.
 */
package com.gartero.breezevip.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.rd.PageIndicatorView;
import com.gartero.breezevip.BuildConfig;
import com.gartero.breezevip.GlideApp;
import com.gartero.breezevip.R;
import com.gartero.breezevip.analytics.AnalyticsControl;
import com.gartero.breezevip.bankgif.BankGifActivity;
import com.gartero.breezevip.branch.BranchListActivity;
import com.gartero.breezevip.connection.APIErrHelper;
import com.gartero.breezevip.database.entity.Configs;
import com.gartero.breezevip.dialog.AlertDialogFragment;
import com.gartero.breezevip.dynamiclinks.DynamicLinksManager;
import com.gartero.breezevip.fragment.VIPInfoDialogFragment;
import com.gartero.breezevip.login.LoginActivity;
import com.gartero.breezevip.model.NewsFeed;
import com.gartero.breezevip.network.MemberResponse;
import com.gartero.breezevip.network.config.RemoteConfigManager;
import com.gartero.breezevip.network.vo.EDM;
import com.gartero.breezevip.network.vo.PopNews;
import com.gartero.breezevip.onlinedm.OnlineDMActivity;
import com.gartero.breezevip.store.StoreListActivity;
import com.gartero.breezevip.store.StoreListViewModelKt;
import com.gartero.breezevip.takeout.TakeOutListActivity;
import com.gartero.breezevip.ui.popnews.PopNewsDialogFragment;
import com.gartero.breezevip.util.APIUtil;
import com.gartero.breezevip.util.CustomTabsUtil;
import com.gartero.breezevip.util.DialogUtil;
import com.gartero.breezevip.util.FastBlurUtil;
import com.gartero.breezevip.util.ImageAdapter;
import com.gartero.breezevip.util.NetworkUtil;
import com.gartero.breezevip.util.SharedPreferenceUtil;
import com.gartero.breezevip.view.MainCardButton;
import com.gartero.breezevip.viewmodel.MainPageViewModel;
import com.gartero.breezevip.wallet.WalletHomeActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MainPage extends PassCodeBaseActivity implements VIPInfoDialogFragment.OnFragmentInteractionListener {
    /**
     * onActivityResult compares the returned result code, not the request code, with this value
     * and finishes the home screen on a match.
     */
    public static int REQUEST_LOG_OUT = 1024;

    private static final String TAG = MainPage.class.getName();

    /**
     * updateViews cuts any name of at least this many characters down to its first
     * whitespace-separated word. For example, "Mary Ann Smith" (14 characters) shows as "Mary",
     * while "Tom Lee" (7 characters) is shown whole.
     */
    private static final int MAX_NAME_CHAR = 8;
    /**
     * mMode holds one of these three values, and updateMode shows only the list that matches it.
     * Any value other than normal or guest falls through to the frozen list.
     */
    private static final int GUEST_MODE = 0;
    private static final int NORMAL_MODE = 1;
    private static final int FROZEN_MODE = 2;
    /**
     * These are the root views of the three mode-specific lists. mNormalFeature is an extra block
     * that is shown only in normal mode and only while the first banner page is selected.
     */
    private View mNormalList, mNormalFeature, mGuestList, mFreezeList;
    private MainCardButton mRestaurantCard, mTakeOutCard, mNewsCard, mNameCard, mPointCard, mCouponCard, mFreezeNameCard;
    private FloatBtnAdapter mAdapter;
    private ViewPagerAdapter mViewPagerAdapter;
    private View mEWalletBtn, mOnlineShoppingBtn, mMoreInfoBtn, mCreditCardBtn, mMemberAgreementBtn;

    private ViewPager2 mViewPager;
    private PageIndicatorView mPageIndicator;

    private ArrayList<NewsFeed> mNewsFeedArrayList;
    private String mUserId;

    private MainPageViewModel mViewModel;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * mMode starts as guest. onCreate sets it to normal for any non-guest id before the views are
     * built. After that, updateViews only ever sets it to normal or frozen, so in the shown code
     * it never returns to guest.
     */
    private int mMode = GUEST_MODE;

    /**
     * A null flag starts the activity with no extra flags. Otherwise the value is ORed into the
     * intent's flags.
     */
    public static void launch(Activity activity, Integer flag) {
        Intent intent = new Intent(activity, MainPage.class);
        if (null != flag) {
            intent.addFlags(flag);
        }
        activity.startActivity(intent);
    }

    public static Intent getIntent(Context context, String userId, boolean isFrozen) {
        Intent intent = new Intent(context, MainPage.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("is_frozen", isFrozen);
        return intent;
    }

    /**
     * The ARG_INBOX_ID extra is read once by handleInBoxData, which then removes it so the linked
     * page opens only one time.
     */
    public static Intent getIntent(Context context, String userId, String inboxID, boolean isFrozen) {
        Intent intent = new Intent(context, MainPage.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("is_frozen", isFrozen);
        intent.putExtra("ARG_INBOX_ID", inboxID);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that sets this result code closes the home screen as well.
        if (resultCode == REQUEST_LOG_OUT) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        setContentView(R.layout.activity_main_page);

        // The user id is read before setupViews because setButtonBar reads mMode to decide which
        // buttons a guest sees.
        mUserId = SharedPreferenceUtil.getUserID(this);
        // Any id other than this fixed literal is treated as a signed-in member, including a null
        // id, because equals(null) returns false. Only the literal keeps guest mode.
        if (!"B000000000000000".equals(mUserId)) {
            mMode = NORMAL_MODE;
            AnalyticsControl.setUserId(mUserId);
        }

        setupViews();

        // The numeric flag value is passed to PassCodeProtectedPage as given.
        if (SharedPreferenceUtil.isScreenProtected(this)) {
            PassCodeProtectedPage.launch(mContext, 4194304);
        }

        final TextView logoutView = findViewById(R.id.logout);
        // This logout shortcut is visible only when APIUtil.IS_RELEASE is false.
        logoutView.setVisibility(APIUtil.IS_RELEASE ? View.GONE : View.VISIBLE);
        logoutView.setOnClickListener(v -> launchLoginPage());

        // The adapter is created before the view model observers are attached, because the configs
        // observer calls setItems on it.
        mAdapter = new FloatBtnAdapter();
        RecyclerView recyclerView = findViewById(R.id.recyclerview_floating);
        recyclerView.setAdapter(mAdapter);

        // The ViewModelProvider is scoped to this activity, so the view model survives
        // configuration changes. Each observer below runs only while the activity lifecycle is at
        // least started.
        mViewModel = new ViewModelProvider(this).get(MainPageViewModel.class);
        mViewModel.getSpinner().observe(this, isLoading -> mSwipeRefreshLayout.setRefreshing(isLoading));
        // The network check runs first, so an offline device shows the generic disconnect message
        // and the string is never parsed. Otherwise the string is read as JSON with an
        // "error_code" key. An account-not-exist code forces the login screen, a no-news code is
        // ignored, and any other code is turned into a message by APIErrHelper. Text that is not
        // JSON, or JSON without the key, is caught and sent to Crashlytics, and no dialog is
        // shown.
        mViewModel.getErrorMsg().observe(this, s -> {
            try {
                if (!NetworkUtil.checkNetworkStatus(this)) {
                    DialogUtil.showAlertDialog(getFragmentManager(), null, getString(R.string.error_msg_network_disconnect), null);
                    return;
                }
                JSONObject jsonObject = new JSONObject(s);
                final String errorCode = jsonObject.getString("error_code");
                if (APIErrHelper.ERROR_ACCOUNT_NOT_EXIST.equals(errorCode)) {
                    launchLoginPage();
                } else if (APIErrHelper.ERROR_NO_NEWS.equals(errorCode)) {
                    // do nothing
                } else {
                    DialogUtil.showAlertDialog(getFragmentManager(), null, APIErrHelper.getMessage(MainPage.this, errorCode), null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
        // handleInBoxData runs on every pop news emission, even an empty or null one. The pop news
        // dialog is shown first, and then the inbox page is started.
        mViewModel.getPopNewsList().observe(this, popNews -> {
            if (null != popNews && !popNews.isEmpty()) {
                showPopNews(popNews);
            }
            handleInBoxData(getIntent());
        });
        mViewModel.getUserHome().observe(this, userHome -> {
            Log.d(TAG, "userHome: " + userHome.toString());
            updateViews(userHome);

            // A pending dynamic link is opened only for a member who is enabled and not frozen.
            // The link is then set to null so it opens only once.
            if (userHome.isEnabled() && !userHome.isFrozen() && null != DynamicLinksManager.getInstance().getDeepLink()) {
                DynamicLinksManager.getInstance().intentPage(this, DynamicLinksManager.getInstance().getDeepLink(), false);
                DynamicLinksManager.getInstance().setDeepLink(null);
            }
        });
        mViewModel.getConfigs().observe(this, configs -> mAdapter.setItems(configs));
        // The indicator count is set to the real banner count before the adapter is filled,
        // because onPageSelected uses that count as its modulus.
        mViewModel.getEdmList().observe(this, list -> {
            mPageIndicator.setCount(list.size());
            mViewPagerAdapter.setDMList(list);
        });
        mViewModel.getUnreadDataList().observe(this, unreadDataList -> {
            // A null list hides the restaurant badge. In a non-null list only "promo" entries
            // change the badge: if there are several, the last one wins, and if there are none,
            // the badge keeps its current state.
            if (null == unreadDataList) {
                mRestaurantCard.showNotify(false);
                return;
            }

            for (MemberResponse.CheckUnreadStatusResponse.UnreadData unreadData : unreadDataList) {
                if ("promo".equals(unreadData.getUnreadCode())) {
                    final boolean isDisplay = unreadData.getUnreadCount() > 0;
                    mRestaurantCard.showNotify(isDisplay);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_screen_name_main));

        // Data is reloaded on every resume, so values changed on other screens show up when the
        // user returns here.
        mViewModel.refresh();

        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // fetchAndActivate completes asynchronously. The two card visibilities change only when
        // the task succeeds, so a failed fetch leaves both cards as they were.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    boolean showRestaurant = FirebaseRemoteConfig.getInstance().getBoolean("main_page_restaurant");
                    mRestaurantCard.setVisibility(showRestaurant ? View.VISIBLE : View.GONE);
                    boolean showTakeOut = FirebaseRemoteConfig.getInstance().getBoolean("main_page_takeout");
                    mTakeOutCard.setVisibility(showTakeOut ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    private void setupViews() {
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mNormalList = findViewById(R.id.normal_list);
        mNormalFeature = findViewById(R.id.normal_feature);
        mGuestList = findViewById(R.id.guest_list);
        mFreezeList = findViewById(R.id.freeze_list);
        // All three list roots must be found before updateMode runs, because it sets the
        // visibility of each one.
        setNormalListView();
        setGuestListView();
        setFreezeListView();
        updateMode();

        mViewPagerAdapter = new ViewPagerAdapter();
        mViewPager = findViewById(R.id.viewPager_main);
        mPageIndicator = findViewById(R.id.pageIndicatorView_main);
        mViewPager.setAdapter(mViewPagerAdapter);
        // The callback maps the pager position, which may be inflated, back to the real banner.
        // For example, with 3 banners the adapter reports 300 items, and position 301 gives 301 %
        // 3 = 1, so indicator dot 1 is selected and the feature block is hidden.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                int realPosition = position % mPageIndicator.getCount();
                mPageIndicator.setSelected(realPosition);
                // Guest and frozen modes never show or hide the feature block.
                if (NORMAL_MODE != mMode) {
                    return;
                }
                mNormalFeature.setVisibility(0 == realPosition ? View.VISIBLE : View.GONE);
            }
        });

        // setButtonBar runs last in setup and reads mMode at that moment.
        setButtonBar();
    }

    private void updateMode() {
        if (NORMAL_MODE == mMode) {
            mNormalList.setVisibility(View.VISIBLE);
            mGuestList.setVisibility(View.GONE);
            mFreezeList.setVisibility(View.GONE);
        } else if (GUEST_MODE == mMode) {
            mGuestList.setVisibility(View.VISIBLE);
            mNormalList.setVisibility(View.GONE);
            mFreezeList.setVisibility(View.GONE);
        } else {
            mFreezeList.setVisibility(View.VISIBLE);
            mNormalList.setVisibility(View.GONE);
            mGuestList.setVisibility(View.GONE);
        }
    }

    /**
     * Each button logs an analytics click and then opens its target. The guest-only visibility
     * change at the end runs once here and is not repeated when updateViews later changes the
     * mode.
     */
    private void setButtonBar() {
        View v = findViewById(R.id.branchInfoBtn);
        v.setOnClickListener(v1 -> {
            AnalyticsControl.logEvent(
                    getString(R.string.ga_main_page),
                    getString(R.string.ga_click_event),
                    getString(R.string.ga_click_tab_branch_info));
            BranchListActivity.launch(MainPage.this);
        });

        v = findViewById(R.id.onlineDMBtn);
        v.setOnClickListener(view -> {
            AnalyticsControl.logEvent(
                    getString(R.string.ga_main_page),
                    getString(R.string.ga_click_event),
                    getString(R.string.ga_click_tab_online_dm));
            OnlineDMActivity.launch(MainPage.this);
        });

        mEWalletBtn = findViewById(R.id.eWalletBtn);

        mEWalletBtn.setOnClickListener(view -> {
            // The wallet flag is checked at click time. When it is off, a dialog is shown in place
            // of the wallet screen and no click event is logged.
            if (!RemoteConfigManager.getInstance().checkWalletEnable()) {
                AlertDialogFragment.show(getSupportFragmentManager(), "TAG_NO_ACTION", null, getString(R.string.message_wallet_disable));
                return;
            }

            AnalyticsControl.logEvent(
                    getString(R.string.ga_main_page),
                    getString(R.string.ga_click_event),
                    getString(R.string.ga_click_tab_e_wallet));
            WalletHomeActivity.launch(mContext);
        });

        mOnlineShoppingBtn = findViewById(R.id.onlineShoppingBtn);
        mOnlineShoppingBtn.setOnClickListener(view -> {
            AnalyticsControl.logEvent(
                    getString(R.string.ga_main_page),
                    getString(R.string.ga_click_event),
                    getString(R.string.ga_click_tab_online_shopping));
            // This opens the release or development shop link, chosen by BuildConfig.IS_RELEASE,
            // through an implicit view intent.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BuildConfig.IS_RELEASE ? getString(R.string.link_breeze_online) : getString(R.string.link_dev_breeze_online))));
        });

        mMoreInfoBtn = findViewById(R.id.moreInfoBtn);
        mMoreInfoBtn.setOnClickListener(view -> {
            AnalyticsControl.logEvent(
                    getString(R.string.ga_main_page),
                    getString(R.string.ga_click_event),
                    getString(R.string.ga_click_tab_more_info));
            MoreInfoPage.launch(mContext, null);
        });

        mCreditCardBtn = findViewById(R.id.creditCardBtn);
        mCreditCardBtn.setOnClickListener(view -> {
            AnalyticsControl.logEvent(
                    getString(R.string.ga_main_page),
                    getString(R.string.ga_click_event),
                    getString(R.string.ga_click_tab_credit_card));
            CustomTabsUtil.showCreditCard(mContext);
        });

        mMemberAgreementBtn = findViewById(R.id.memberAgreementBtn);
        mMemberAgreementBtn.setOnClickListener(view -> {
            AnalyticsControl.logEvent(
                    getString(R.string.ga_main_page),
                    getString(R.string.ga_click_event),
                    getString(R.string.ga_click_tab_member_agreement));
            EmbeddedWebPage.launch(MainPage.this, getString(R.string.ga_member_agreement), getString(R.string.link_breeze_member_rights), null, R.style.WebViewBlack);
        });

        // Only guest mode changes visibility here. In the other modes the buttons keep their
        // layout defaults.
        if (GUEST_MODE == mMode) {
            mEWalletBtn.setVisibility(View.GONE);
            mOnlineShoppingBtn.setVisibility(View.GONE);
            mMoreInfoBtn.setVisibility(View.GONE);

            mCreditCardBtn.setVisibility(View.VISIBLE);
            mMemberAgreementBtn.setVisibility(View.VISIBLE);
        }
    }

    private void setNormalListView() {
        mNameCard = findViewById(R.id.card_name);
        mNameCard.setOnClickListener(view -> {
            AnalyticsControl.logEvent(
                    getString(R.string.ga_main_page),
                    getString(R.string.ga_click_event),
                    getString(R.string.ga_click_card_name));
            // When banners exist, the bitmap of the current banner is loaded through Glide,
            // blurred with radius 50, compressed to JPEG at quality 100 and passed as bytes to the
            // VIP info dialog. With no banners, a blurred screenshot at JPEG quality 80 is used
            // instead. The item-count check keeps getItem from taking a modulus by zero.
            if (0 != mViewPagerAdapter.getItemCount()) {
                EDM.Item edm = mViewPagerAdapter.getItem(mViewPager.getCurrentItem());
                String path = edm.getImagePath();
                GlideApp.with(this)
                        .asBitmap()
                        .load(path)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                Bitmap b = FastBlurUtil.doBlur(resource, 50, true);
                                // If the blur returns null, no dialog is shown.
                                if (null != b) {
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    b.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                    VIPInfoDialogFragment.show(getSupportFragmentManager(), stream.toByteArray());
                                }
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                                // do nothing
                            }
                        });
            } else {
                Bitmap bp = FastBlurUtil.takeScreenShot(this);
                bp = FastBlurUtil.doBlur(bp, 50, true);
                if (null != bp) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bp.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                    VIPInfoDialogFragment.show(getSupportFragmentManager(), stream.toByteArray());
                }
            }
        });

        mPointCard = findViewById(R.id.card_point);
        mPointCard.setOnClickListener(view -> {
            AnalyticsControl.logEvent(
                    getString(R.string.ga_main_page),
                    getString(R.string.ga_click_event),
                    getString(R.string.ga_click_card_point));
            // The points page opens in EmbeddedWebPage, using the release or development URL
            // chosen by BuildConfig.IS_RELEASE.
            startActivity(
                    EmbeddedWebPage.getIntent(
                            this,
                            null,
                            BuildConfig.IS_RELEASE ? getString(R.string.link_breezePoint) : getString(R.string.link_breezePoint_dev),
                            null, true, true, R.style.WebViewBlack));
        });

        mCouponCard = findViewById(R.id.card_coupon);
        mCouponCard.setOnClickListener(
                view -> BankGifActivity.newInstance(MainPage.this));

        mRestaurantCard = findViewById(R.id.card_restaurant);
        mRestaurantCard.setOnClickListener(view -> {
            AnalyticsControl.logEvent(
                    getString(R.string.ga_category_button),
                    getString(R.string.ga_action_click),
                    String.format(getString(R.string.ga_label_format), getString(R.string.ga_label_right_bar), getString(R.string.ga_label_order)));
            // The store list opens on the default branch id defined by StoreListViewModelKt.
            startActivity(StoreListActivity.newInstance(this, StoreListViewModelKt.DEFAULT_BRANCH_ID));
        });

        mTakeOutCard = findViewById(R.id.card_takeout);
        mTakeOutCard.setOnClickListener(view -> {
            AnalyticsControl.logEvent(
                    getString(R.string.ga_category_button),
                    getString(R.string.ga_action_click),
                    String.format(getString(R.string.ga_label_format), getString(R.string.ga_label_right_bar), getString(R.string.ga_label_takeout)));
            TakeOutListActivity.launch(this);
        });

        mNewsCard = findViewById(R.id.card_news);
        // The member and guest news cards share navigateToNews, so both log the same event and
        // open the same page.
        mNewsCard.setOnClickListener(view -> {
            navigateToNews();
        });
    }

    private void updateViews(MemberResponse.UserHome userHome) {
        final String name = userHome.getName();
        // A long name is cut to the text before its first whitespace run. A long name with no
        // spaces stays whole, because split then returns a single element.
        if (name.length() >= MAX_NAME_CHAR) {
            String[] names = name.split("\\s+");
            mNameCard.setPrimaryText(names[0]);
        } else {
            mNameCard.setPrimaryText(name);
        }
        // The frozen card always shows the full name, with no length limit.
        mFreezeNameCard.setPrimaryText(userHome.getName());

        String level = userHome.getLevel();
        // Level "A" shows silver and "B" shows golden. "C" and any other value fall through to
        // blue.
        switch (level) {
            case "A":
                mNameCard.setSecondaryText(getString(R.string.nn_card_level_silver));
                break;
            case "B":
                mNameCard.setSecondaryText(getString(R.string.nn_card_level_golden));
                break;
            case "C":
            default:
                mNameCard.setSecondaryText(getString(R.string.nn_card_level_blue));
                break;
        }

        mPointCard.setPrimaryText(String.format(getString(R.string.point_with_unit), userHome.getPoints()));
        mCouponCard.setPrimaryText(String.format(getString(R.string.dollar_with_unit), userHome.getCoupons()));

        // Each user home update re-derives the mode, so a member who becomes frozen, or stops
        // being frozen, switches lists on the next refresh.
        mMode = userHome.isFrozen() ? FROZEN_MODE : NORMAL_MODE;
        updateMode();
    }

    private void setGuestListView() {
        // Login card clicks log their own event and then delegate to this shared listener, which
        // ends in launchLoginPage.
        View.OnClickListener mOnClickListener = view -> launchLoginPage();
        View v = findViewById(R.id.card_guest_login);
        v.setOnClickListener(view -> {
            AnalyticsControl.logEvent(
                    getString(R.string.ga_main_page),
                    getString(R.string.ga_click_event),
                    getString(R.string.ga_click_card_guest_login));
            mOnClickListener.onClick(view);
        });

        v = findViewById(R.id.card_guest_description);
        v.setOnClickListener(view -> {
            AnalyticsControl.logEvent(
                    getString(R.string.ga_main_page),
                    getString(R.string.ga_click_event),
                    getString(R.string.ga_click_card_guest_description));
            VIPCardLevelPage.launch(mContext, null);
        });

        v = findViewById(R.id.card_guest_news);
        v.setOnClickListener(view -> {
            navigateToNews();
        });
    }

    private void setFreezeListView() {
        // mFreezeNameCard is assigned here because updateViews writes the full name into it.
        mFreezeNameCard = findViewById(R.id.card_freeze_name);
        findViewById(R.id.card_freeze_description).setOnClickListener(view -> {
            AnalyticsControl.logEvent(
                    getString(R.string.ga_main_page),
                    getString(R.string.ga_click_event),
                    getString(R.string.ga_click_card_freeze));
            AboutFreezePage.launch(mContext, null);
        });
    }

    /**
     * Both news cards log the same analytics label and open the release or development news URL in
     * EmbeddedWebPage.
     */
    private void navigateToNews() {
        AnalyticsControl.logEvent(
                getString(R.string.ga_main_page),
                getString(R.string.ga_click_event),
                getString(R.string.ga_click_card_news));
        startActivity(
                EmbeddedWebPage.getIntent(
                        this,
                        null,
                        BuildConfig.IS_RELEASE ? getString(R.string.link_breeze_news) : getString(R.string.link_breeze_news_dev),
                        null, true, true, R.style.WebViewBlack));
    }


    private void showPopNews(List<PopNews> popNews) {
        // The dialog is tagged with its class name when added to the support fragment manager.
        PopNewsDialogFragment popNewsDialogFragment = PopNewsDialogFragment.newInstance(popNews);
        popNewsDialogFragment.show(getSupportFragmentManager(), PopNewsDialogFragment.class.getName());
    }

    private void launchLoginPage() {
        // The view model logs out before the login screen starts. finish then removes this screen,
        // so back cannot return to it.
        mViewModel.logout();
        LoginActivity.newInstance(MainPage.this);
        finish();
    }

    @Override
    public void onVIPInfoDismiss() {
        // The refresh is skipped while the activity is finishing, which can happen when the dialog
        // is dismissed as the screen closes.
        if (!isFinishing()) {
            mViewModel.refresh();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an existing instance is reused, the new intent's inbox id is handled right away
        // instead of waiting for a pop news emission.
        handleInBoxData(intent);
    }

    /**
     * Intent.getExtras returns a copy of the extras, so the id is removed from the intent itself.
     * This removal happens before the async request, so a later call with the same intent finds no
     * id and does not fetch again. The callback marks the post as read by its numeric id,
     * converted to a string, and then opens the post's link. It returns null because its callback
     * type expects a return value.
     */
    private void handleInBoxData(Intent intent) {
        Bundle b = intent.getExtras();
        if (null != b) {
            final String inBoxId = b.getString("ARG_INBOX_ID");
            if (!TextUtils.isEmpty(inBoxId)) {
                intent.removeExtra("ARG_INBOX_ID");
                mViewModel.getInboxPushDetail(inBoxId, inboxInfo -> {
                    String linkUrl = inboxInfo.getPost().getLinkUrl();
                    final String msgId = String.valueOf(inboxInfo.getPost().getId());
                    mViewModel.changeInboxStatus(msgId);
                    startActivity(EmbeddedWebPage.getIntent(this, null, linkUrl, null, true, true, R.style.WebViewBlack));
                    return null;
                });
            }
        }
    }

    /**
     * The wallet flag is checked first, and the caller gets a dialog when it is off. Otherwise
     * CLEAR_TOP with SINGLE_TOP brings an existing home screen forward and drops anything above
     * it, and then the wallet screen is started from the same caller so it lands on top of home.
     */
    public static void launchToWalletHome(PassCodeBaseActivity activity) {
        if (!RemoteConfigManager.getInstance().checkWalletEnable()) {
            AlertDialogFragment.show(activity.getSupportFragmentManager(), "TAG_NO_ACTION", null, activity.getString(R.string.message_wallet_disable));
            return;
        }
        Intent intent = new Intent(activity, MainPage.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        WalletHomeActivity.launch(activity);
    }

    @Override
    public void onBackPressed() {
        // Back closes the whole task rather than returning to earlier screens.
        finishAndRemoveTask();
    }

    /**
     * Each holder stores its Configs as the item view's tag in bind, and the click listener set in
     * the constructor reads that tag. This lets one listener per holder serve whatever item is
     * currently bound.
     */
    private class FloatBtnAdapter extends RecyclerView.Adapter<FloatBtnAdapter.FloatBtnViewHolder> {
        public ArrayList<Configs> items = new ArrayList<>();

        class FloatBtnViewHolder extends RecyclerView.ViewHolder {

            public FloatBtnViewHolder(@NonNull ViewGroup parent) {
                super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_floating_btn, parent, false));
                itemView.setOnClickListener(view -> {
                    Configs config = (Configs) view.getTag();
                    String url = config.getLink();
                    // The stored FCM token is appended directly to the end of the link, so the
                    // link must already end where the token belongs.
                    if (config.getNeedFcmToken()) {
                        final String token = SharedPreferenceUtil.getFcmToken(MainPage.this);
                        url += token;
                    }

                    // The "webview" action opens the link inside the app. Any other action goes to
                    // an implicit view intent, and a toast is shown when no installed app can
                    // handle it.
                    if ("webview".equals(config.getAction())) {
                        EmbeddedWebPage.launch(MainPage.this, config.getTitle(), url, config.getGa(), R.style.WebViewBlack);
                        return;
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        Toast.makeText(mContext, "Please install browser.", Toast.LENGTH_LONG).show();
                    }
                });
            }

            public void bind(Configs config) {
                ImageView btn = itemView.findViewById(R.id.button);
                ImageAdapter.loadImageWithSpecialSize(itemView.getContext(), config.getImageUrl(),
                        R.drawable.all_round_shape_placeholder_64dp,
                        itemView.getContext().getResources().getDimension(R.dimen.main_floating_button_size),
                        btn);
                itemView.setTag(config);
            }
        }

        /**
         * setItems replaces the list by copying the given entries into the adapter's own list,
         * then redraws every row.
         */
        public void setItems(List<Configs> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public FloatBtnAdapter.FloatBtnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FloatBtnAdapter.FloatBtnViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull FloatBtnAdapter.FloatBtnViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Backs the banner pager with a list that appears endless when there is more than one item.
     */
    private class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.MyViewHolder> {
        private final ArrayList<EDM.Item> mDMList = new ArrayList<>();

        public void setDMList(List<EDM.Item> list) {
            mDMList.clear();
            mDMList.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            holder.bind(getItem(position));
        }

        @Override
        public int getItemCount() {
            // More than one banner reports 100 times the real count so the user can keep swiping
            // through repeats. For example, 3 banners give 300 positions. A single banner gives 1
            // and does not loop, and an empty list gives 0.
            return mDMList.size() > 1 ? mDMList.size() * 100 : mDMList.size();
        }

        public EDM.Item getItem(int position) {
            // The position wraps around the real list, so with 3 banners position 299 gives 299 %
            // 3 = 2. It must not be called while the list is empty, because the modulus would then
            // divide by zero.
            return mDMList.get(position % mDMList.size());
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            /**
             * The same hash key is used in bind and in the long-click listener, so the listener
             * reads back the item that was last bound to this holder.
             */
            private static final String TAG_KEY = "tag_key";

            public MyViewHolder(@NonNull ViewGroup parent) {
                super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
                // A long press shows a confirm dialog with the banner's title and link and logs an
                // event that includes the title. Returning false leaves the long press unconsumed.
                itemView.findViewById(R.id.imageView).setOnLongClickListener(view -> {
                    EDM.Item item = (EDM.Item) itemView.getTag(TAG_KEY.hashCode());
                    DialogUtil.showConfirmDialog(getFragmentManager(),
                            item.getTitle(), item.getLink());
                    AnalyticsControl.logEvent(
                            getString(R.string.ga_notification),
                            getString(R.string.ga_click_event),
                            getString(R.string.ga_click_main_page_edm) + ":" + item.getTitle());
                    return false;
                });
            }

            public void bind(EDM.Item item) {
                itemView.setTag(TAG_KEY.hashCode(), item);
                ImageView imageView = itemView.findViewById(R.id.imageView);
                ImageAdapter.load(itemView.getContext(), item.getImagePath(), imageView);
            }
        }
    }
}
