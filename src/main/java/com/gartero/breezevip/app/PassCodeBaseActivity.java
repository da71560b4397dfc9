/*
 * Provides a common base for screens. onCreate stores the activity itself and the framework
 * fragment manager for subclasses to use. Helpers build and restyle a shared toolbar that is found
 * by id. Those helpers depend on setToolbar or showToolbarBack having run after the layout is set;
 * otherwise mToolbar is null and they do nothing. setFragment and onBackPressed work together
 * through the framework back stack, and setStatusBarColor saves the first status bar color it
 * replaces in a static field shared across the process.
 */
package com.gartero.breezevip.app;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.gartero.breezevip.R;
import com.gartero.breezevip.util.DialogUtil;

abstract public class PassCodeBaseActivity extends AppCompatActivity {

    private static final String TAG = PassCodeBaseActivity.class.getName();

    /**
     * Set to this activity in onCreate; subclasses use it wherever a Context is needed.
     */
    protected PassCodeBaseActivity    mContext;
    protected FragmentManager         mFragmentManager;
    private   boolean                 isWindowFocused    = false;
    private   Toolbar                 mToolbar;
    private   View                    splashLayout;
    /**
     * -1 means no original color has been saved yet; because the field is static, it is shared by
     * every subclass instance in the process.
     */
    private static int                orgStatusBarColor = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentManager = getFragmentManager();
        mContext = this;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 顯示一般的Toolbar
     */
    protected void setToolbar() {
        // Returns quietly when the layout has no layoutToolbar view, leaving mToolbar null so the
        // later toolbar helpers do nothing.
        mToolbar = (Toolbar) findViewById(R.id.layoutToolbar);

        if (mToolbar == null) {
            return;
        }
        setSupportActionBar(mToolbar);
        mToolbar.setTitle(R.string.breeze_rewards);
        // The navigation button goes through onBackPressed, so a subclass override or a pending
        // fragment pop decides what back does.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 顯示一般Toolbar並選擇是否需要返回鍵
     */
    protected void setToolbar(boolean isBackKeyShown) {
        mToolbar = (Toolbar) findViewById(R.id.layoutToolbar);

        if (mToolbar == null) {
            return;
        }
        setSupportActionBar(mToolbar);
        mToolbar.setTitle(R.string.breeze_rewards);
        // With false, no navigation listener is set, so tapping the navigation icon does nothing
        // here.
        if (isBackKeyShown) {
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * 設定Toolbar名稱
     *
     * @param StringId
     */
    public void setToolbarName(int StringId) {
        if (mToolbar != null) {
            mToolbar.setTitle(StringId);
        }
    }

    /**
     * 設定Toolbar名稱
     *
     * @param title
     */
    public void setToolbarName(String title) {
        if (mToolbar != null) {
            mToolbar.setTitle(title);
        }
    }

    public void setToolbarBackgroundColor(int color) {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(color);
            for (int i = 0; i < mToolbar.getChildCount(); i++) {
                View view = mToolbar.getChildAt(i);
                // Also paints TextView children, such as the title text, so they match the new
                // background color.
                if (view != null && view instanceof TextView) {
                    ((TextView) view).setBackgroundColor(color);
                }
            }
        }
    }

    public void setToolbarBackground(int resourceId) {
        if (mToolbar != null) {
            mToolbar.setBackgroundResource(resourceId);
            // resourceId must name a color resource, because it is used as the toolbar background
            // and also read with getColor for the status bar.
            setStatusBarColor(this, getColor(resourceId));
        }
    }

    public void setToolbarBackground(Drawable background) {
        if (mToolbar != null) {
            mToolbar.setBackground(background);
        }
    }

    /**
     * 浸沒狀態列設定Sample
     * @param activity
     * @param statusBarColor
     */
    public static void setStatusBarColor(Activity activity, int statusBarColor) {
        // The current color is captured before it is overwritten, so the first call in the process
        // records the color that was in place.
        keepOrgStatusBarColor(activity);
        final Window window = activity.getWindow();
        window.setStatusBarColor(statusBarColor);
    }

    private static void keepOrgStatusBarColor(Activity activity) {
        // Only the first call saves a value; nothing in this class sets the field back to -1, so
        // later calls keep that first color.
        if (orgStatusBarColor != -1) {
            return;
        }
        final Window window = activity.getWindow();
        orgStatusBarColor = window.getStatusBarColor();
    }

    /**
     * 設定Toolbar Title至Center
     *
     * @param title
     */
    public void setToolbarTextCenter(String title) {
        if (mToolbar != null) {
            // Blanks the built-in title so that only the centered toolbar_title view shows the
            // text; the layout must contain that view, or findViewById returns null and setText
            // throws.
            mToolbar.setTitle("");
            TextView textTitle = (TextView) findViewById(R.id.toolbar_title);
            textTitle.setText(title);
            textTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 設定titile text color Center(setToolbarTextCenter收才看見)
     *
     * @param colorid
     */
    public void setToolbarTextColorCenter(int colorid) {
        if (mToolbar != null) {
            TextView textTitle = (TextView) findViewById(R.id.toolbar_title);
            textTitle.setTextColor(ContextCompat.getColor(this, colorid));
        }
    }

    /**
     * 設定Toolbar返回按鈕圖片
     *
     * @param resourceId
     */
    public void setBackIcon(int resourceId) {
        if (mToolbar != null) {
            mToolbar.setNavigationIcon(resourceId);
        }
    }

    /**
     * 顯示返回鍵
     *
     * @param isBackkeyShown
     */
    public void showToolbarBack(boolean isBackkeyShown) {
        mToolbar = (Toolbar) findViewById(R.id.layoutToolbar);
        if (mToolbar == null) {
            return;
        }
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(isBackkeyShown);
        getSupportActionBar().setDisplayShowHomeEnabled(isBackkeyShown);
    }

    /**
     * Fragment insert設定
     *
     * @param fragment
     * @param tag
     * @param isFirstFragment
     */
    protected void setFragment(Fragment fragment, String tag,
                               boolean isFirstFragment) {
        if (mFragmentManager == null) {
            return;
        }

        FragmentTransaction ft = mFragmentManager.beginTransaction();

        // The first fragment is added without a back stack entry, so back from it falls through to
        // the activity's default back handling. Later fragments replace it and are pushed onto the
        // back stack, so back returns to the previous fragment.
        if (isFirstFragment) {
            ft.add(R.id.fragment_content, fragment, tag);
        } else {
            ft.replace(R.id.fragment_content, fragment, tag);
            ft.addToBackStack(null);
        }

        // commitAllowingStateLoss avoids the exception a plain commit throws after state is saved;
        // an activity that is finishing skips the commit entirely.
        if (!isFinishing()) {
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        // Only the framework fragment manager is checked, so fragments held by the support manager
        // don't affect this.
        if (mFragmentManager != null
                && mFragmentManager.getBackStackEntryCount() > 0) {
            mFragmentManager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    public void showLoadingDialog() {
        DialogUtil.showLoadingDialog(getFragmentManager(), true);
    }

    public void hideLoadingDialog() {
        DialogUtil.showLoadingDialog(getFragmentManager(), false);
    }

    public int convertDpToPixel(float dp) {
        // The result is truncated toward zero: 10 dp at density 2.75 gives 27.5, which is returned
        // as 27. This reads mContext, so call it only after onCreate.
        return (int) (dp * getDensity(mContext));
    }

    public float getDensity(Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return scale;
    }

}
