/*
 * Shows the freeze information screen, which has one button that leads to the activation screen.
 * It reports the screen to analytics on resume and logs the button tap. When a child screen
 * returns the log-out result, it passes that result to its own caller and closes, so a log-out
 * unwinds the whole stack of screens.
 */
package com.gartero.breezevip.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gartero.breezevip.R;
import com.gartero.breezevip.analytics.AnalyticsControl;

public class AboutFreezePage extends PassCodeBaseActivity {
    public static final String TAG = "com.gartero.breezevip.app.AboutFreezePage";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The logout code is checked against resultCode, not requestCode, because children report
        // it through setResult.
        if (resultCode == MainPage.REQUEST_LOG_OUT) {
            // The logout result is re-emitted so that whatever opened this page also sees it and
            // can close in turn.
            setResult(MainPage.REQUEST_LOG_OUT);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_freeze_page);
        setToolbar();
        setToolbarName(R.string.about_freeze_page_title);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_about_freeze));
    }

    private void setupViews() {
        View activativeBtn = findViewById(R.id.activateItem);
        activativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsControl.logEvent(getString(R.string.ga_about_freeze), getString(R.string.ga_click_event),
                        getString(R.string.ga_click_event_freeze_activate));
                launchActivatePage();
            }
        });
    }

    private void launchActivatePage() {
        // CLEAR_TOP reuses an existing activation screen already in the task instead of stacking a
        // second copy.
        ActivateFreezePage.launch(mContext, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Starts the page for a result with request code 0, so onActivityResult in the caller gets the
     * log-out code; a null flags value adds no intent flags.
     */
    public static void launch(Activity activity, Integer flags) {
        Intent intent = new Intent(activity, AboutFreezePage.class);
        if (flags != null) {
            intent.addFlags(flags);
        }
        activity.startActivityForResult(intent, 0);
    }
}
