/*
 * Shows banner items in a vertical list and opens a tapped banner's link in an embedded web page.
 * A caller either passes the list in the launching Intent, which is shown as is, or launches
 * without it. In that case the activity fetches store banners for the saved member ID and fills
 * the adapter only when the request succeeds with data.
 */
package com.gartero.breezevip.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartero.breezevip.R;
import com.gartero.breezevip.app.EmbeddedWebPage;
import com.gartero.breezevip.app.PassCodeBaseActivity;
import com.gartero.breezevip.comment.Utility;
import com.gartero.breezevip.model.BannerItem;
import com.gartero.breezevip.model.BannerType;
import com.gartero.breezevip.network.ecapi.ECApiManager;
import com.gartero.breezevip.network.ecapi.ECManagerListener;
import com.gartero.breezevip.network.response.GetBannerResponse;
import com.gartero.breezevip.util.SharedPreferenceUtil;

import java.io.Serializable;
import java.util.List;

public class AllBannerActivity extends PassCodeBaseActivity {

    private static final String KEY_BANNER_LIST = "KEY_BANNER_LIST";


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private BannerItemAdapter adapter;
    private List<BannerItem> bannerItemList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_banner);
        // Must follow setContentView, because the binding looks up R.id.recycler_view among the
        // window's views. recyclerView stays null until this runs.
        ButterKnife.bind(this);

        setToolbar();
        setToolbarTextCenter(getString(R.string.label_all_activity));
        setToolbarBackground(R.color.light_Gold);

        if (getIntent() != null) {
            // getSerializableExtra returns null when the extra is absent, as with the no-list
            // launch overload, and that null selects the network fetch below.
            bannerItemList = (List<BannerItem>) getIntent().getSerializableExtra(KEY_BANNER_LIST);
        }

        adapter = new BannerItemAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The click handler passes the item's desc and link straight through, so a banner with no
        // link reaches the web page launcher unchanged.
        adapter.setOnItemClickedListener(item -> EmbeddedWebPage.launch(mContext, item.getDesc(), item.getLink(), null, R.style.PageTheme));

        if (bannerItemList != null) {
            adapter.setBannerItemList(bannerItemList);
        } else {
            ECApiManager.getInstance().getBanner(BannerType.STORE, SharedPreferenceUtil.getMemberID(this), new ECManagerListener<GetBannerResponse>() {
                @Override
                public void onSuccess(GetBannerResponse response) {
                    if (response.isSuccess()) {
                        // A null or empty data list means the adapter is not updated at all.
                        if (response.getData() != null && response.getData().size() > 0) {
                            adapter.setBannerItemList(response.getData());
                        }
                    }

                }

                @Override
                public void onError(boolean isApiError, String errMsg) {
                    // Only server-reported errors show a dialog; other failures end silently with
                    // no items loaded.
                    if (isApiError) {
                        Utility.showCommonDialog(mContext, errMsg);
                    }
                }

                @Override
                public void onRequestDone() {

                }
            });
        }

    }

    public static void launch(Activity activity, List<BannerItem> bannerItemList) {
        Intent intent = new Intent(activity, AllBannerActivity.class);
        // The cast lets the List go into the Intent. It throws ClassCastException if the list
        // implementation is not Serializable, and each BannerItem must be serializable too for the
        // extra to be written.
        intent.putExtra(KEY_BANNER_LIST, (Serializable) bannerItemList);
        activity.startActivity(intent);
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, AllBannerActivity.class);
        activity.startActivity(intent);
    }
}
