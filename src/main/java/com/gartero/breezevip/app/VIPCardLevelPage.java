/*
 * Shows a terms text fetched from the member API in a text view. The launch intent's extras choose
 * the term type, the language and the toolbar title. A loading dialog covers the request and is
 * hidden when it completes. Failures appear as an alert dialog.
 */
package com.gartero.breezevip.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.gartero.breezevip.R;
import com.gartero.breezevip.analytics.AnalyticsControl;
import com.gartero.breezevip.connection.APIErrHelper;
import com.gartero.breezevip.model.TermType;
import com.gartero.breezevip.network.memberapi.MemberApiManager;
import com.gartero.breezevip.network.memberapi.MemberManagerListener;
import com.gartero.breezevip.network.response.GetUserTermsResponse;
import com.gartero.breezevip.util.DialogUtil;

public class VIPCardLevelPage extends PassCodeBaseActivity {

    private static final String TAG = VIPCardLevelPage.class.getCanonicalName();
    public final static String CITIZEN_FLAG = "CITIZEN_FLAG";
    public final static String TAG_TITLE = "TAG_TITLE";
    public final static String TYPE_FLAG = "TYPE_FLAG";

    private boolean isCitizen;
    private TermType type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipcard_level_page);

        setToolbar();

        // Defaults to true when the extra is absent, so both the two-argument and the TermType
        // launch overloads give the "zh" language and the first title string.
        isCitizen = getIntent().getBooleanExtra(CITIZEN_FLAG, true);
        type = (TermType) getIntent().getSerializableExtra(TYPE_FLAG);
        String title = getIntent().getStringExtra(TAG_TITLE);
        // A non-empty title extra wins. Otherwise the title is chosen by isCitizen, for example
        // false gives the "_en" title string.
        setToolbarTextCenter(TextUtils.isEmpty(title) ? getString((isCitizen ? R.string.vip_card_level_page_title : R.string.vip_card_level_page_title_en)) : title);

        setupViews();
    }

    private void setupViews(){
        final TextView textView = (TextView) findViewById(R.id.agreeTextView);

        showLoadingDialog();

        // For RIGHTS, a local HTML text is shown at once. A successful response replaces it.
        if(TermType.RIGHTS.equals(type)){
            textView.setText(Html.fromHtml(getString(R.string.shopping_agreements)));
        }

        // A missing type extra falls back to TermType.USER. The listener writes to the final
        // textView captured above.
        MemberApiManager.getInstance().getUserTerms((type != null) ? type : TermType.USER, isCitizen ? "zh" : "en", new MemberManagerListener<GetUserTermsResponse>() {
            @Override
            public void onSuccess(GetUserTermsResponse response) {
                if(response.isSuccess()){
                    String terms = response.getContent();
                    // The regex "\n" removes the newline characters from the content before it is
                    // rendered as HTML.
                    terms = terms.replaceAll("\\n","");
                    textView.setText(Html.fromHtml(terms));
                }else{
                    // A response that is not a success is turned into a user message through its
                    // error code.
                    String errCode = response.getError_code();
                    DialogUtil.showAlertDialog(
                            getFragmentManager(),
                            null,
                            APIErrHelper.getMessage(mContext, errCode),
                            null);
                }
            }

            @Override
            public void onError(boolean isApiError, String errorMessage) {
                // Also hidden in onRequestDone. Calling showLoadingDialog with false twice is
                // expected here.
                hideLoadingDialog();
                Log.e(TAG, "error:" + errorMessage);
                DialogUtil.showAlertDialog(
                        getFragmentManager(),
                        null,
                        errorMessage,
                        null);
            }

            @Override
            public void onRequestDone() {
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_card_level));
    }

    @Override
    public void showLoadingDialog(){
        DialogUtil.showLoadingDialog(getFragmentManager(),true);
    }

    @Override
    public void hideLoadingDialog(){
        DialogUtil.showLoadingDialog(getFragmentManager(),false);
    }

    /**
     * Sets only the language flag. The term type falls back to USER, and the title comes from
     * isCitizen.
     */
    public static void launch(final Activity activity, boolean isCitizen, Integer intentFlag) {
        Intent intent = new Intent(activity,VIPCardLevelPage.class);
        if(intentFlag != null)intent.addFlags(intentFlag);
        intent.putExtra(CITIZEN_FLAG, isCitizen);
        activity.startActivity(intent);
    }

    public static void launch(final Activity activity, Integer intentFlag) {
        Intent intent = new Intent(activity,VIPCardLevelPage.class);
        if(intentFlag != null)intent.addFlags(intentFlag);
        activity.startActivity(intent);
    }

    /**
     * Sets the type and title but no citizen flag, so the terms are requested in "zh".
     */
    public static void launch(final TermType type, final Activity activity, Integer intentFlag, String title) {
        Intent intent = new Intent(activity,VIPCardLevelPage.class);
        if(intentFlag != null)intent.addFlags(intentFlag);
        intent.putExtra(TYPE_FLAG, type);
        intent.putExtra(TAG_TITLE, title);
        activity.startActivity(intent);
    }
}
