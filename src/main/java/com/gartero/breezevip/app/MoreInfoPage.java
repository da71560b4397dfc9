/*
 * Presents an information screen whose cards open bank pages, in-app web pages, a share page and
 * social links. onCreate inflates the layout, binds the views and the click handler through
 * ButterKnife, and sets up the toolbar. onResume reports the screen to analytics. Every bound
 * click is routed to onViewClicked, which logs an analytics event and then opens the chosen
 * destination. The static launch helper lets other screens start this page with optional intent
 * flags.
 */
package com.gartero.breezevip.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartero.breezevip.R;
import com.gartero.breezevip.analytics.AnalyticsControl;
import com.gartero.breezevip.network.config.RemoteConfigManager;
import com.gartero.breezevip.util.CustomTabsUtil;

public class MoreInfoPage extends PassCodeBaseActivity {

    /**
     * Filled in by the generated binding during ButterKnife.bind and set to null on unbind; the
     * same views are also wired to onViewClicked.
     */
    @BindView(R.id.creditCardView)
    CardView                 mCreditCardView;
    @BindView(R.id.memberAgreementView)
    CardView                 mMemberAgreementView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up required views
        // and throws if they are absent.
        setContentView(R.layout.activity_more_info_page);
        ButterKnife.bind(this);
        // setToolbar must run first, because setToolbarName does nothing while the base class has
        // no toolbar reference.
        setToolbar();
        setToolbarName(R.string.more_info_page_title);
        TextView tvVersion = (TextView) findViewById(R.id.tvInfoVersion);
        // The version label is a fixed literal set here rather than read from the installed
        // package.
        tvVersion.setText("3.42.01");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a custom tab or web page reports this screen
        // again.
        AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_more_info));
    }

    @OnClick(
            {R.id.creditCardView,
            R.id.faceBookView,
            R.id.instagramView,
            R.id.nanshanCardView,
            R.id.memberAgreementView,
            R.id.questionView,
            R.id.shareView})
    public void onViewClicked(View view) {
        // Each branch logs one event under this screen's name and a click category, labelled with
        // the item, before opening the target, so the event is already recorded if the launch then
        // fails.
        switch (view.getId()) {
            case R.id.creditCardView:
                AnalyticsControl.logEvent(getString(R.string.ga_more_info),
                                          getString(R.string.ga_click_event),
                                          getString(R.string.ga_credit_card));
                // The bank page URL is read from the remote config manager at click time rather
                // than cached on this page.
                CustomTabsUtil.showCustomTabs(MoreInfoPage.this, RemoteConfigManager.getInstance().getBankUbotUrl());
                break;
            case R.id.nanshanCardView:
                AnalyticsControl.logEvent(getString(R.string.ga_more_info),
                                          getString(R.string.ga_click_event),
                                          getString(R.string.ga_nanshan_card));
                CustomTabsUtil.showCustomTabs(MoreInfoPage.this, RemoteConfigManager.getInstance().getBankEsunUrl());
                break;
            case R.id.memberAgreementView:
                AnalyticsControl.logEvent(getString(R.string.ga_more_info),
                                          getString(R.string.ga_click_event),
                                          getString(R.string.ga_member_agreement));
                // Passes a title string, a link string, an analytics label and a web view style to
                // the in-app web page.
                EmbeddedWebPage.launch(MoreInfoPage.this, getString(R.string.more_info_member_agreement),
                                       getString(R.string.link_breeze_member_rights), getString(R.string.ga_member_agreement),
                                       R.style.WebViewBlack);
                break;
            case R.id.questionView:
                AnalyticsControl.logEvent(getString(R.string.ga_more_info),
                                          getString(R.string.ga_click_event),
                                          getString(R.string.ga_question));
                // mContext is this same activity, set in the base onCreate, so this behaves like
                // the MoreInfoPage.this calls above.
                EmbeddedWebPage.launch(mContext, getString(R.string.more_info_question),
                                       getString(R.string.link_breeze_qa), getString(R.string.ga_question),
                                       R.style.WebViewBlack);
                break;
            case R.id.shareView:
                AnalyticsControl.logEvent(getString(R.string.ga_more_info),
                                          getString(R.string.ga_click_event),
                                          getString(R.string.ga_share_with_friend));
                // A null flag starts the share page without adding any intent flags.
                ShareWithFriendPage.launch(mContext, null);
                break;
            case R.id.faceBookView:
                AnalyticsControl.logEvent(getString(R.string.ga_more_info),
                                          getString(R.string.ga_click_event),
                                          getString(R.string.ga_facebook));
                // ACTION_VIEW with a parsed link lets the system pick the handler, such as the
                // social app or a browser.
                Intent fbIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.link_breeze_fb)));
                startActivity(fbIntent);
                break;
            case R.id.instagramView:
                AnalyticsControl.logEvent(getString(R.string.ga_more_info),
                                          getString(R.string.ga_click_event),
                                          getString(R.string.ga_instagram));
                Intent instagramIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.link_breeze_ig)));
                startActivity(instagramIntent);
                break;
            default:
                break;
        }
    }

    /**
     * A null flag adds nothing; otherwise the value is OR-ed into the intent's flags, for example
     * Intent.FLAG_ACTIVITY_CLEAR_TOP.
     */
    public static void launch(Context context, Integer flag) {
        Intent intent = new Intent(context, MoreInfoPage.class);
        if (flag != null) {
            intent.addFlags(flag);
        }
        context.startActivity(intent);
    }
}
