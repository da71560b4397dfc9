/*
 * Lets the user share a fixed promotional text through another installed app. Each onResume
 * rebuilds the shared static mShareAppList from the activities that accept a plain-text
 * ACTION_SEND. The share button opens ChooseShareAppDialogFragment, which lists those entries.
 * Each row is tagged with its app tag and routed back to this activity's onClick. onClick logs an
 * analytics event, starts the matching send intent and removes the dialog. The list and the share
 * text are static, so the activity and the static nested fragment read the same data.
 */
package com.gartero.breezevip.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gartero.breezevip.R;
import com.gartero.breezevip.analytics.AnalyticsControl;
import com.gartero.breezevip.util.ForegroundUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ShareWithFriendPage extends PassCodeBaseActivity implements View.OnClickListener {

    private static final String TAG = ShareWithFriendPage.class.getCanonicalName();

    /**
     * Static so the static dialog fragment can read it. It is rebuilt on every onResume, so it
     * reflects apps installed or removed while the page was in the background. It holds at most
     * one entry per app tag, in the order the package manager reported them.
     */
    private static ArrayList<ShareAppInfo> mShareAppList = new ArrayList<>();
    /**
     * Filled from a string resource in onCreate. Every share method reads it, so it must be set
     * before any share click is handled.
     */
    private static String SHARE_STRING = "";

    /**
     * App tags stored as view tags on dialog rows. onClick tells them apart from the share
     * button's own tag, R.id.shareBtn, by comparing values with equals.
     */
    private final int TAG_APP_FACEBOOK = 1 ;
    private final int TAG_APP_LINE     = 2 ;
    private final int TAG_APP_WHATSAPP = 3 ;
    private final int TAG_APP_TWITTER  = 4 ;
    private final int TAG_APP_EMAIL    = 5 ;
    private final int TAG_APP_MESSAGE  = 6 ;
    private final int TAG_APP_FB_MESSAGE = 7 ;

    private Button mShareBtn;

    /**
     * One selectable share target. The package and class names let the Facebook and Line paths
     * address an exact activity. appTag picks which share method onClick calls.
     */
    public class ShareAppInfo
    {
        public String packageName;
        public String className;
        public String appName ;
        public int    appIconRes ;
        public int    appTag ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_with_friend_page);
        // Must come before any share intent is built, because every doShareVia method puts this
        // text in its extras.
        SHARE_STRING = getString(R.string.prompt_share_to_friend);

        setToolbar();
        setToolbarName(R.string.share_with_friend_title);

        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsControl.setCurrentScreen(this, getString(R.string.ga_share_with_friend));
        // Reset on each resume. The mail, SMS and tweet paths set it to true right after handing
        // off to another app.
        ForegroundUtil.get(this).setSFlag(false);

        // Rebuilding here, not in onCreate, means the dialog opened after this always lists the
        // apps installed now.
        shareTest();
    }

    private void setupViews(){
        mShareBtn = (Button) findViewById(R.id.shareBtn);
        // The button's own id is its tag, so onClick can route it with the same tag comparison
        // used for dialog rows.
        mShareBtn.setTag(R.id.shareBtn);
        mShareBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v == null) {
            return ;
        }

        if(v.getTag() == null) {
            return ;
        }

        // An int constant is boxed to Integer for equals, so the match is by value. For example, a
        // row tagged 5 equals TAG_APP_EMAIL and takes the mail branch. Each share branch logs its
        // event, fires its intent, then removes the dialog.
        Object obj = v.getTag();

        if (obj.equals(R.id.shareBtn)) {
            AnalyticsControl.logEvent(getString(R.string.ga_share_with_friend), getString(R.string.ga_click_event), getString(R.string.ga_click_share));
            showShareDialog();
        } else if (obj.equals(TAG_APP_EMAIL)) {
            AnalyticsControl.logEvent(getString(R.string.ga_share_with_friend), getString(R.string.ga_click_event), getString(R.string.ga_click_event_send_mail));
            doShareViaMail();
            dismissShareDialog();
        } else if (obj.equals(TAG_APP_MESSAGE)) {
            AnalyticsControl.logEvent(getString(R.string.ga_share_with_friend), getString(R.string.ga_click_event), getString(R.string.ga_click_event_send_sms));
            doShareViaMessage();
            dismissShareDialog();
        } else if (obj.equals(TAG_APP_FB_MESSAGE)) {
            AnalyticsControl.logEvent(getString(R.string.ga_share_with_friend), getString(R.string.ga_click_event), getString(R.string.ga_click_event_send_fb_message));
            doShareViaFacebookMessage();
            dismissShareDialog();
        } else if (obj.equals(TAG_APP_TWITTER)) {
            AnalyticsControl.logEvent(getString(R.string.ga_share_with_friend), getString(R.string.ga_click_event), getString(R.string.ga_click_event_send_twitter));
            doShareViaTwitter();
            dismissShareDialog();
        } else if (obj.equals(TAG_APP_WHATSAPP)) {
            AnalyticsControl.logEvent(getString(R.string.ga_share_with_friend), getString(R.string.ga_click_event), getString(R.string.ga_click_event_send_whatsapp));
            doShareViaWhatsapp();
            dismissShareDialog();
        } else if (obj.equals(TAG_APP_LINE)) {
            AnalyticsControl.logEvent(getString(R.string.ga_share_with_friend), getString(R.string.ga_click_event), getString(R.string.ga_click_event_send_line));
            doShareViaLine();
            dismissShareDialog();
        } else if (obj.equals(TAG_APP_FACEBOOK)) {
            AnalyticsControl.logEvent(getString(R.string.ga_share_with_friend), getString(R.string.ga_click_event), getString(R.string.ga_click_event_send_fb));
            doShareViaFacebook();
            dismissShareDialog();
        } else {
            // Any unknown tag only closes the dialog, with no event logged and no intent sent.
            dismissShareDialog();
        }
    }

    private void doShareViaFacebookMessage() {
    }

    private void doShareViaMail(){

        // The mailto: data with ACTION_SENDTO limits the match to apps that handle mail addresses.
        // The body travels in EXTRA_TEXT.
        Intent i = new Intent(Intent.ACTION_SENDTO);
        i.setType("text/plain");
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        i.setData(Uri.parse("mailto:"));
        i.putExtra(Intent.EXTRA_EMAIL, "");
        i.putExtra(Intent.EXTRA_TEXT, SHARE_STRING);

        // startActivity runs only when some activity resolves the intent. Otherwise the click just
        // closes the dialog, and there is no exception when no handler exists.
        if (i.resolveActivity(getPackageManager()) != null) {
            startActivity(i);
        }

        // Set even when no activity resolved and nothing was launched.
        ForegroundUtil.get(this).setSFlag(true);
    }

    private void doShareViaMessage(){
        Uri uri = Uri.parse("smsto:");
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        // "sms_body" is the extra key that SMS apps read for the pre-filled message on an smsto:
        // intent.
        i.putExtra("sms_body", SHARE_STRING);
        if (i.resolveActivity(getPackageManager()) != null) {
            startActivity(i);
        }

        ForegroundUtil.get(this).setSFlag(true);
    }

    private void doShareViaTwitter(){
        // Opens the public tweet intent URL, so a browser can handle it when no dedicated app is
        // installed. The text is form-encoded to fit in the query string, for example spaces
        // become '+'.
        String tweetUrl = String.format("https://twitter.com/intent/tweet?text=%s", urlEncode(SHARE_STRING));
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(tweetUrl));

        if (i.resolveActivity(getPackageManager()) != null) {
            startActivity(i);
        }

        ForegroundUtil.get(this).setSFlag(true);
    }

    private void doShareViaWhatsapp(){
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        // The fixed package narrows ACTION_SEND to that one app. The resolve check below skips the
        // launch if it is not installed.
        i.setPackage("com.whatsapp");
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, SHARE_STRING);

        if (i.resolveActivity(getPackageManager()) != null) {
            startActivity(i);
        }
    }

    private void doShareViaLine(){
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        String packageName = "" ;
        String className = "" ;
        // Takes the exact package and activity found by shareTest for this tag. If no entry
        // exists, both names stay empty and the intent is built with them as they are.
        for(ShareAppInfo info: mShareAppList){
            if(info.appTag == TAG_APP_LINE){
                packageName = info.packageName ;
                className   = info.className ;
                break;
            }
        }
        i.setClassName(packageName, className);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, SHARE_STRING);

        if (i.resolveActivity(getPackageManager()) != null) {
            startActivity(i);
        }
    }

    /**
     * Form-encodes text as UTF-8 with URLEncoder, for example "a b&c" gives "a+b%26c".
     */
    public static String urlEncode(String s)
    {
        try
        {
            return URLEncoder.encode(s, "UTF-8");
        }
        catch (UnsupportedEncodingException wtf)
        {
            return null;
        }
    }

    private void doShareViaFacebook(){
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        String packageName = "" ;
        String className = "" ;
        for(ShareAppInfo info: mShareAppList){
            if(info.appTag == TAG_APP_FACEBOOK){
                packageName = info.packageName ;
                className   = info.className ;
                break;
            }
        }
        i.setClassName(packageName, className);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, SHARE_STRING);

        if (i.resolveActivity(getPackageManager()) != null) {
            startActivity(i);
        }
    }

    private void dismissShareDialog() {
        try {

            // Looks up the dialog by the same tag showShareDialog used to add it. The remove
            // transaction is committed in either case.
            ChooseShareAppDialogFragment chooseShareAppDialog = (ChooseShareAppDialogFragment) getFragmentManager().findFragmentByTag(ChooseShareAppDialogFragment.TAG);

            if (chooseShareAppDialog == null) {
                chooseShareAppDialog = ChooseShareAppDialogFragment.newInstance(this, this);
            }

            // commitAllowingStateLoss lets this run after the activity has saved its state without
            // throwing. The dialog is not restored later anyway.
            getFragmentManager().beginTransaction().remove(chooseShareAppDialog).commitAllowingStateLoss();
        } catch (Exception e) {
            Log.e(TAG, "showConfirmDialog:" + e.toString());
        }
    }

    private void showShareDialog() {

        try {
            // Adds a dialog only when none with this tag exists, so a repeated tap on the share
            // button does not stack a second copy.
            ChooseShareAppDialogFragment chooseShareAppDialog = (ChooseShareAppDialogFragment) getFragmentManager().findFragmentByTag(ChooseShareAppDialogFragment.TAG);

            if (chooseShareAppDialog == null) {
                chooseShareAppDialog = ChooseShareAppDialogFragment.newInstance(this, this);
                getFragmentManager().beginTransaction().add(chooseShareAppDialog, ChooseShareAppDialogFragment.TAG).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            Log.e(TAG, "showConfirmDialog:" + e.toString());
        }
    }

    /**
     * Lists the entries of mShareAppList in a list dialog. It forwards row clicks to a
     * View.OnClickListener, normally the host activity, and has no click handling of its own.
     */
    public static class ChooseShareAppDialogFragment extends DialogFragment {
        public static final String TAG = ChooseShareAppDialogFragment.class.getCanonicalName();

        /**
         * Per-instance context and listener, set by newInstance or taken from the host activity
         * when the fragment is recreated.
         */
        private Context mContext;
        private View.OnClickListener mListener;

        public ChooseShareAppDialogFragment() {
        }

        /**
         * Fields are set directly, not passed in arguments, so a fragment the system recreates
         * starts with both null; onAttach then fills them in.
         */
        public static ChooseShareAppDialogFragment newInstance(Context context, View.OnClickListener listener) {
            ChooseShareAppDialogFragment fragment = new ChooseShareAppDialogFragment();
            fragment.mContext = context;
            fragment.mListener = listener;
            return fragment;
        }

        /**
         * Falls back to the host activity for context and listener when they are null. If the host
         * is not a View.OnClickListener, mListener stays null.
         */
        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            if (mContext == null) {
                mContext = activity;
            }
            if (mListener == null && activity instanceof View.OnClickListener) {
                mListener = (View.OnClickListener) activity;
            }
        }

        // State is deliberately not saved
        @Override
        public void onSaveInstanceState(Bundle outState) {
        }

        /**
         * Builds rows from the current static list. The names go into the ArrayAdapter, while
         * getView reads icons and tags from mShareAppList by the same position. So the list must
         * not change while the dialog is showing.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ////////////////////////   Part1: build the adapter item list ////////////////////
            ArrayList<String> itemList  = new ArrayList<>() ;

            for(ShareAppInfo info: mShareAppList){
                itemList.add(info.appName) ;
            }

            ////////////////////////   Part2: build the adapter ////////////////////
            ArrayAdapter<String> itemsAdapter = new ArrayAdapter<String>(
                    mContext, R.layout.share_list_item,
                    R.id.app_name,
                    itemList) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // The superclass inflates or reuses the row layout and binds the name. The
                    // code below then overwrites the name, icon, tag and listener, so a recycled
                    // row never keeps stale values.
                    View view = super.getView(position, convertView, parent);

                    View container = (View) view.findViewById(R.id.share_list_item);
                    TextView nameText = (TextView) view.findViewById(R.id.app_name);
                    ImageButton iconBtn = (ImageButton) view.findViewById(R.id.app_icon);


                    nameText.setText(mShareAppList.get(position).appName);
                    iconBtn.setImageResource(mShareAppList.get(position).appIconRes) ;
                    // The row container, not the whole item, carries the app tag and click
                    // listener. That is why setAdapter below takes a null item listener.
                    container.setTag(mShareAppList.get(position).appTag);
                    container.setOnClickListener(mListener);

                    return view;
                }
            };

            // Theme 0 makes the builder use the default alert dialog theme of the context.
            return new AlertDialog.Builder(mContext, 0)
                    .setAdapter(itemsAdapter, null)
                    .create();
        }

        /**
         * Removes the fragment itself whenever its dialog closes. Without this, the fragment would
         * stay in the manager, and showShareDialog would find it by tag and never add a new one.
         */
        @Override
        public void onDismiss(DialogInterface dialog) {
            dismissAllowingStateLoss();
        }

        /**
         * Showing after state has been saved throws IllegalStateException. Here it is logged and
         * the dialog is simply not shown.
         */
        @Override
        public void show(FragmentManager manager, String tag) {
            try {
                super.show(manager, tag);
            } catch (IllegalStateException ex) {
                Log.w(TAG, "IllegalStateException: " + ex.toString());
            }
        }

        @Override
        public int show(FragmentTransaction transaction, String tag) {
            try {
                return super.show(transaction, tag);
            } catch (IllegalStateException ex) {
                Log.w(TAG, "IllegalStateException: " + ex.toString());
            }
            // Reached only after the exception above, in place of the back-stack id the superclass
            // would return.
            return -1;
        }
    }

    /**
     * Asks the package manager for every activity that accepts a plain-text ACTION_SEND, then
     * sorts each one into an app tag by substring tests on its package and class names.
     */
    private void shareTest() {
        PackageManager pm = this.getPackageManager();

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");

        // Cleared first, so apps no longer installed drop out of the list.
        mShareAppList.clear();

        List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities(share, 0);
        if (!resInfos.isEmpty())
        {
            for (ResolveInfo resInfo : resInfos)
            {
                ActivityInfo activity = resInfo.activityInfo;
                String appName = activity.loadLabel(pm).toString();

                // Branches are tested in this order and the first match wins. For example, a
                // package containing both "whatsapp" and "sms" is tagged TAG_APP_WHATSAPP. An
                // activity matching no branch is not listed at all.
                if (activity.packageName.toLowerCase().contains("com.facebook.katana"))
                {
                    updateMappingList(appName, activity.packageName, activity.name, R.drawable.ic_app_facebook, TAG_APP_FACEBOOK);
                }
                else if (activity.packageName.toLowerCase().contains("jp.naver.line.android") &&
                        activity.name.toLowerCase().contains("line")) {
                    updateMappingList(appName, activity.packageName, activity.name, R.drawable.ic_app_line, TAG_APP_LINE);
                }
                else if (activity.packageName.toLowerCase().contains("whatsapp") ||
                        activity.name.toLowerCase().contains("whatsapp")) {
                    updateMappingList(appName, activity.packageName, activity.name, R.drawable.ic_app_whatsapp, TAG_APP_WHATSAPP);
                }
                else if (activity.packageName.toLowerCase().contains("com.twitter.android")) {
                    updateMappingList(appName, activity.packageName, activity.name, R.drawable.ic_app_twitter, TAG_APP_TWITTER);
                }
                else if (activity.packageName.toLowerCase().contains("mail") ||
                        activity.packageName.toLowerCase().contains("gm") ||
                        activity.packageName.toLowerCase().contains("inbox")){
                    updateMappingList(appName, activity.packageName, activity.name, R.drawable.ic_app_email, TAG_APP_EMAIL);
                }
                else if(activity.packageName.toLowerCase().contains("mms") ||
                        activity.name.toLowerCase().contains("mms") ||
                        activity.packageName.toLowerCase().contains("sms") ||
                        activity.name.toLowerCase().contains("sms") ||
                        activity.packageName.toLowerCase().contains("messaging") ||
                        activity.name.toLowerCase().contains("messaging") ||
                        activity.packageName.toLowerCase().contains("conversations") ||
                        activity.name.toLowerCase().contains("conversations"))
                {
                    updateMappingList(appName, activity.packageName, activity.name, R.drawable.ic_app_message, TAG_APP_MESSAGE);
                }
            }
        }
    }

    /**
     * Keeps the first activity reported for each tag and ignores later ones. For example, if two
     * activities both match TAG_APP_EMAIL, only the first one found stays in the list.
     */
    private void updateMappingList(String appName, String packageName, String className, int iconRes, int appTag){
        for(ShareAppInfo info: mShareAppList){
            if(info.appTag == appTag){
                return ;
            }
        }

        ShareAppInfo newInfo = new ShareAppInfo() ;

        newInfo.packageName = packageName;
        newInfo.className   = className ;
        newInfo.appName     = appName;
        newInfo.appIconRes  = iconRes ;
        newInfo.appTag      = appTag ;

        mShareAppList.add(newInfo) ;
    }

    /**
     * A null intentFlag adds no flags. Any non-null value is OR-ed into the intent's existing
     * flags.
     */
    public static void launch(final Activity activity, Integer intentFlag) {
        Intent intent = new Intent(activity,ShareWithFriendPage.class);
        if(intentFlag != null)intent.addFlags(intentFlag);
        activity.startActivity(intent);
    }

}
