/*
 * Shows the app's dialogs as DialogFragments added to a caller's FragmentManager, with one fixed
 * tag per dialog class. Apart from the two loading helpers, each show helper looks its tag up,
 * adds a new fragment only when none is found, commits with commitAllowingStateLoss, and logs any
 * exception without rethrowing it. The two loading helpers either add or remove their fragment and
 * let exceptions propagate. Most inner fragments receive their text and listeners through static
 * fields that newInstance writes and that onCreateDialog or onCreateView reads later. So
 * newInstance must run before the fragment builds its dialog, and the latest call decides what
 * every instance of that class shows.
 */
package com.gartero.breezevip.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gartero.breezevip.R;
import com.gartero.breezevip.analytics.AnalyticsControl;
import com.gartero.breezevip.coupon.SelectSpecDialog;
import com.gartero.breezevip.model.ECCouponQRCodeData;
import com.gartero.breezevip.model.ProductSpec;
import com.gartero.breezevip.model.ProductSpecData;
import com.gartero.breezevip.mycoupon.ShipInfoDialog;
import com.gartero.breezevip.mycoupon.ShowCouponQRCodeDialog;
import com.gartero.breezevip.refund.RefundConfirmDialog;
import com.gartero.breezevip.wallet.PayConfirmDialog;
import com.gartero.breezevip.wallet.ShowInvoiceDialog;

import java.util.List;

/**
 * Holds only static helpers and nested fragment classes. Each helper keys on a fragment class's
 * TAG, so a second call while that fragment is attached leaves the shown dialog, and its static
 * values, unchanged.
 */
public class DialogUtil {
  /**
   * Uses the fully qualified class name, and only the helper methods' catch blocks log with it;
   * the fragments' show overrides pass their own literal tags.
   */
  private final static String TAG = DialogUtil.class.getName();

  /**
   * A message dialog with a single OK button and an optional title. Its state lives in static
   * fields, so it is shared by all instances and is not kept in the fragment's arguments.
   */
  public static class AlertDialogFragment extends DialogFragment {

    public static final String TAG = "AlertDialogFragment";

    /**
     * When newInstance stores null here, onCreateDialog replaces it with a no-op listener. That
     * listener stays stored until the next newInstance call overwrites it.
     */
    private static DialogInterface.OnClickListener mOnClickListener;

    private static String mTitle;

    private static String message;

    /**
     * Writes the three statics and then returns a plain instance, so the values reach the dialog
     * only when onCreateDialog reads them later.
     */
    public static AlertDialogFragment newInstance(String title, String msg, DialogInterface.OnClickListener onClickListener) {

      mTitle = title;

      message = msg;

      mOnClickListener = onClickListener;

      return new AlertDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // A null listener becomes a no-op, which leaves the OK click to the AlertDialog's default
        // behaviour of dismissing after a button press.
        if (mOnClickListener == null) {

            mOnClickListener = new DialogInterface.OnClickListener() {

              @Override
              public void onClick(DialogInterface dialog, int which) {

              }
            };
        }

        // With a null title the dialog is built without setTitle and has no title area. With a
        // title such as "Notice", the same builder chain adds it above the message.
        return mTitle == null ?
                new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, mOnClickListener)
                .create() :

                new AlertDialog.Builder(getActivity())
                        .setTitle(mTitle)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, mOnClickListener)
                        .create();

    }

    /**
     * Empty and does not call super, so this fragment writes nothing into outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Framework show calls can throw IllegalStateException once the host has saved its state. Here
     * the exception is logged and dropped, so the dialog simply does not appear.
     */
    @Override
    public void show(FragmentManager manager, String tag) {

      try {

        super.show(manager, tag);

      } catch (IllegalStateException e) {

        Log.w("AlertDialog", "IllegalStateException: " + e.toString());
      }
    }

    /**
     * On that exception this returns -1 instead of the transaction's commit identifier, so a
     * caller using the result must expect -1.
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {

      try {

        return super.show(transaction, tag);

      } catch (IllegalStateException e) {

        Log.w("AlertDialog", "IllegalStateException: " + e.toString());

        return -1;
      }
    }

  }

  /**
   * Adds the fragment through a transaction rather than the fragment's own show overrides. Because
   * commitAllowingStateLoss only schedules the add, two calls in the same main-thread pass can
   * both find no fragment under the tag.
   */
  public static void showAlertDialog(FragmentManager fragmentManager, String title, String msg, DialogInterface.OnClickListener onClickListener) {

    try {

      AlertDialogFragment alertDialogFragment = (AlertDialogFragment) fragmentManager.findFragmentByTag(AlertDialogFragment.TAG);

      if (alertDialogFragment == null) {

        alertDialogFragment = AlertDialogFragment.newInstance(title, msg, onClickListener);

        fragmentManager.beginTransaction()
                .add(alertDialogFragment, AlertDialogFragment.TAG)
                .commitAllowingStateLoss();
      }

    } catch (Exception e) {

      // Any exception from the lookup, the cast or the commit ends here and is only logged.
      Log.e(TAG, "show alert dialog:" + e.toString());
    }


  }

  /**
   * Two buttons: OK opens this app's page in the system settings, and Cancel only closes the
   * dialog. Title and message are static, while the context belongs to each instance.
   */
  public static class PermissionRequestDialog extends DialogFragment {

    public static final String TAG = "PermissionRequestDialog";

    /**
     * The context is kept by this instance only.
     */
    private Context mContext;

    private static String mTitle;

    private static String message;

    /**
     * Only the context is set on the new instance; title and message go into the shared statics.
     * An instance created any other way keeps a null mContext.
     */
    public static PermissionRequestDialog newInstance(Context context, String title, String msg) {

      PermissionRequestDialog dialog = new PermissionRequestDialog();

      dialog.mContext = context;

      mTitle = title;

      message = msg;

      return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Builds with the platform Material light dialog theme without an action bar, unlike the
        // other dialogs here, which use the activity's default.
        return new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_Dialog_NoActionBar)
                .setTitle(mTitle)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                  @Override
                  public void onClick(DialogInterface dialog, int which) {

                    // Without a context there is no package name for the settings link, so OK then
                    // only dismisses.
                    if (mContext != null) {

                      Intent intent = new Intent();
                      // The settings action together with a "package:" URI carrying this app's
                      // package name opens the details screen for this app, not the general
                      // settings list.
                      intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                      intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                      startActivity(intent);
                    }

                    // The allowing-state-loss variant lets the dismissal go through even after the
                    // host has saved its state, where a plain dismiss could throw.
                    dismissAllowingStateLoss();
                  }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {

                    dismissAllowingStateLoss();
                  }
                })
                .create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void show(FragmentManager manager, String tag) {

      try {

        super.show(manager, tag);

      } catch (IllegalStateException e) {

        Log.w("PermissionRequestDialog", "IllegalStateException: " + e.toString());
      }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {

      try {

        return super.show(transaction, tag);

      } catch (IllegalStateException e) {

        Log.w("PermissionRequestDialog", "IllegalStateException: " + e.toString());

        return -1;
      }
    }

  }

  /**
   * Same lookup-then-add pattern; the context is handed to newInstance and kept on the new
   * fragment.
   */
  public static void showPermissionRequestDialog(FragmentManager fragmentManager, Context context, String title, String msg) {

    try {

      PermissionRequestDialog permissionRequestDialog = (PermissionRequestDialog) fragmentManager.findFragmentByTag(PermissionRequestDialog.TAG);

      if (permissionRequestDialog == null) {

        permissionRequestDialog = PermissionRequestDialog.newInstance(context, title, msg);

        fragmentManager.beginTransaction()
                .add(permissionRequestDialog, PermissionRequestDialog.TAG)
                .commitAllowingStateLoss();
      }

    } catch (Exception e) {

      Log.e(TAG, "show permission request dialog:" + e.toString());
    }


  }

  /**
   * A two-button dialog whose OK and Cancel labels are chosen by the caller. The title is
   * optional, and title, message, labels and listeners are held in static fields.
   */
  public static class WarningDialogFragment extends DialogFragment {

    public static final String TAG = "WarningDialogFragment";

    private static DialogInterface.OnClickListener mOnClickListener;

    /**
     * The five-argument overload clears this field and the six-argument overload sets it, so each
     * dialog gets its own cancel listener or the default built below.
     */
    private static DialogInterface.OnClickListener mOnCancelListener;

    private static String mTitle;

    private static String mMsg;

    private static String mOKString;

    private static String mCancelString;

    /**
     * Clears mOnCancelListener; see the field above.
     */
    public static WarningDialogFragment newInstance(String title, String message, String okString, String cancelString, DialogInterface.OnClickListener onClickListener) {

      mTitle = title;

      mMsg = message;

      mOKString = okString;

      mCancelString = cancelString;

      mOnClickListener = onClickListener;

      mOnCancelListener = null;

      return new WarningDialogFragment();
    }

    /**
     * The six-argument form stores the given cancel listener as is. Passing null here gives the
     * same result as the five-argument form.
     */
    public static WarningDialogFragment newInstance(String title, String message, String okString, String cancelString, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onCandelListener) {

      mTitle = title;

      mMsg = message;

      mOKString = okString;

      mCancelString = cancelString;

      mOnClickListener = onClickListener;

      mOnCancelListener = onCandelListener;

      return new WarningDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

      // Without a stored cancel listener, Cancel gets one that dismisses this fragment; that
      // default is not stored.
      DialogInterface.OnClickListener onCancelListener = mOnCancelListener;
      if (onCancelListener == null) {

        onCancelListener = new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {

            dismiss();
          }
        };
      }
      // Both branches attach the same positive and negative buttons and differ only in whether
      // setTitle is called when mTitle is not null.
      return mTitle == null ?
              new AlertDialog.Builder(getActivity())
                      .setMessage(mMsg)
                      .setPositiveButton(mOKString, mOnClickListener)
                      .setNegativeButton(mCancelString, onCancelListener)
                      .create() :
              new AlertDialog.Builder(getActivity())
                      .setTitle(mTitle)
                      .setMessage(mMsg)
                      .setPositiveButton(mOKString, mOnClickListener)
                      .setNegativeButton(mCancelString, onCancelListener)
                      .create();

    }

    /**
     * Empty and does not call super, so nothing is written into outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Logs and drops the IllegalStateException from a show after the host has saved its state, so
     * nothing is displayed.
     */
    @Override
    public void show(FragmentManager manager, String tag) {

      try {

        super.show(manager, tag);

      } catch (IllegalStateException e) {

        Log.w("WarningDialogFragment", "IllegalStateException: " + e.toString());
      }
    }

    /**
     * Returns -1 in place of the commit identifier when the show fails.
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {

      try {

        return super.show(transaction, tag);

      } catch (IllegalStateException e) {

        Log.w("WarningDialogFragment", "IllegalStateException: " + e.toString());

        return -1;
      }
    }
  }

  /**
   * Stores no cancel listener; the negative button gets the default that dismisses the dialog.
   */
  public static void showWarningDialog(FragmentManager fragmentManager, String title, String msg, String okString, String cancelString, DialogInterface.OnClickListener onClickListener) {

    try {

      WarningDialogFragment warningDialogFragment = (WarningDialogFragment) fragmentManager.findFragmentByTag(WarningDialogFragment.TAG);

      if (warningDialogFragment == null) {

        warningDialogFragment = WarningDialogFragment.newInstance(title, msg, okString, cancelString, onClickListener);

        fragmentManager.beginTransaction()
                .add(warningDialogFragment, WarningDialogFragment.TAG)
                .commitAllowingStateLoss();
      }

    } catch (Exception e) {

      Log.e(TAG, "show warning dialog:" + e.toString());
    }


  }

  /**
   * Passes the cancel listener through to the six-argument newInstance. If a warning fragment is
   * already attached, neither listener is stored and the shown dialog is kept.
   */
  public static void showWarningDialog(FragmentManager fragmentManager, String title, String msg, String okString, String cancelString, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onCancelListener) {

    try {

      WarningDialogFragment warningDialogFragment = (WarningDialogFragment) fragmentManager.findFragmentByTag(WarningDialogFragment.TAG);

      if (warningDialogFragment == null) {

        warningDialogFragment = WarningDialogFragment.newInstance(title, msg, okString, cancelString, onClickListener, onCancelListener);

        fragmentManager.beginTransaction()
                .add(warningDialogFragment, WarningDialogFragment.TAG)
                .commitAllowingStateLoss();
      }

    } catch (Exception e) {

      Log.e(TAG, "show warning dialog:" + e.toString());
    }


  }

  /**
   * Asks the user to open mLink. OK logs an analytics event and then starts a view intent for the
   * link, and Cancel dismisses. OK adds no explicit dismiss because AlertDialog buttons dismiss on
   * their own after a click.
   */
  public static class ConfirmDialogFragment extends DialogFragment {

    public static final String TAG = "ConfirmDialogFragment";

    private static String mMsg;

    private static String mLink;

    public static ConfirmDialogFragment newInstance(String message, String link) {

      // Both values are static, so a ConfirmDialogFragment rebuilt after a later newInstance call
      // opens the newer link.
      mLink = link;

      mMsg = message;

      return new ConfirmDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


      return new AlertDialog.Builder(getActivity())
              .setTitle(R.string.prompt_open_link)
              .setMessage(mMsg)
              .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  // The event is logged before the intent is started, so it is recorded even when
                  // no app can handle the link; the link itself is the third argument.
                  AnalyticsControl.logEvent(getString(R.string.ga_open_link),
                          getString(R.string.ga_click_event),
                          mLink);

                  try {
                    Uri uri = Uri.parse(mLink);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);

                  } catch (ActivityNotFoundException ex) {
                    Log.e(TAG, "ActivityNotFoundException, " + ex);
                  }
                }
              })
              .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  dismiss();
                }
              })
              .create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void show(FragmentManager manager, String tag) {

      try {

        super.show(manager, tag);

      } catch (IllegalStateException e) {

        Log.w("ConfirmDialog", "IllegalStateException: " + e.toString());
      }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {

      try {

        return super.show(transaction, tag);

      } catch (IllegalStateException e) {

        Log.w("ConfirmDialog", "IllegalStateException: " + e.toString());

        return -1;
      }
    }

  }

  /**
   * Same lookup-then-add pattern; msg and link reach the dialog through the statics set in
   * newInstance.
   */
  public static void showConfirmDialog(FragmentManager fragmentManager, String msg, String link) {

    try {

      ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) fragmentManager.findFragmentByTag(ConfirmDialogFragment.TAG);

      if (confirmDialogFragment == null) {

        confirmDialogFragment = ConfirmDialogFragment.newInstance(msg, link);

        fragmentManager.beginTransaction()
                .add(confirmDialogFragment, ConfirmDialogFragment.TAG)
                .commitAllowingStateLoss();
      }

    } catch (Exception e) {

      Log.e(TAG, "showConfirmDialog:" + e.toString());
    }


  }

  /**
   * A spinner-only dialog with no static state and no overrides of show or onSaveInstanceState. It
   * is added and removed only through the two-argument showLoadingDialog.
   */
  public static class LoadingDialogFragment extends DialogFragment {

    public static final String TAG = LoadingDialogFragment.class.getName();

    public static LoadingDialogFragment newInstance() {

      return new LoadingDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

      super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

      // Build the dialog with a transparent background around the progress bar
      final AlertDialog dialog = new AlertDialog.Builder(getActivity())
              .setView(R.layout.progress_bar)
              .create();


      // The window is cleared to transparent so only the progress_bar layout is visible, without
      // the usual dialog frame.
      dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

      // Blocks dismissal by the back key and by touches outside; the helper also marks the
      // fragment itself as not cancelable.
      dialog.setCancelable(false);


      return dialog;

    }
  }

  /**
   * Toggles the spinner instead of only adding it: true adds one if none is attached, false
   * removes the attached one. Nothing is caught here, so exceptions reach the caller.
   */
  public static void showLoadingDialog(FragmentManager fragmentManager, boolean isShow) {

    // Runs queued transactions before the lookup so that a recent add or remove is visible. For
    // example, after a true call and then a false call in the same pass, the false call would
    // otherwise find nothing and the spinner would stay.
    fragmentManager.executePendingTransactions();
    LoadingDialogFragment loadingDialogFragment = (LoadingDialogFragment) fragmentManager.findFragmentByTag(LoadingDialogFragment.TAG);

    if (isShow) {

      if (loadingDialogFragment == null) {

        loadingDialogFragment = LoadingDialogFragment.newInstance();

        loadingDialogFragment.setCancelable(false);

        fragmentManager.beginTransaction().add(loadingDialogFragment, LoadingDialogFragment.TAG).commitAllowingStateLoss();
      }


    } else {

      // A hide request with no attached spinner does nothing.
      if (loadingDialogFragment !=null) {

        fragmentManager.beginTransaction().remove(loadingDialogFragment).commitAllowingStateLoss();
      }
    }
  }

  /**
   * An indeterminate spinner with a message. The message is static and is read when the dialog is
   * built.
   */
  public static class ProgressDialogFragment extends DialogFragment {

    public static final String TAG = "ProgressDialogFragment";

    private static String mMessage;

    public static ProgressDialogFragment newInstance(String msg) {

      mMessage = msg;

      return new ProgressDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

      super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

      // getTheme() returns the DialogFragment's theme id, which stays at its default here because
      // setStyle is never called in this class.
      ProgressDialog dialog = new ProgressDialog(getActivity(), getTheme());
      dialog.setMessage(mMessage);
      dialog.setIndeterminate(true);
      dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void show(FragmentManager manager, String tag) {

      try {

        super.show(manager, tag);

      } catch (IllegalStateException e) {

        Log.w("ProgressDialogFragment", "IllegalStateException: " + e.toString());
      }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {

      try {

        return super.show(transaction, tag);

      } catch (IllegalStateException e) {

        Log.w("ProgressDialogFragment", "IllegalStateException: " + e.toString());

        return -1;
      }
    }

  }

  /**
   * Uses ProgressDialogFragment under its own tag, so this overload and the two-argument one never
   * find or remove each other's dialog.
   */
  public static void showLoadingDialog(FragmentManager fragmentManager, boolean isShow, String msg) {

    fragmentManager.executePendingTransactions();
    ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) fragmentManager.findFragmentByTag(ProgressDialogFragment.TAG);

    if (isShow) {

      if (progressDialogFragment == null) {

        // msg is used only when a new fragment is created; if one is already attached, a different
        // message is ignored.
        progressDialogFragment = ProgressDialogFragment.newInstance(msg);

        progressDialogFragment.setCancelable(false);

        fragmentManager.beginTransaction().add(progressDialogFragment, ProgressDialogFragment.TAG).commitAllowingStateLoss();
      }


    } else {

      if (progressDialogFragment !=null) {

        fragmentManager.beginTransaction().remove(progressDialogFragment).commitAllowingStateLoss();
      }
    }
  }

  /**
   * A custom-layout dialog with a title, a message and one OK button. It inflates its view in
   * onCreateView instead of building an AlertDialog.
   */
  public static class GiftDialogFragment extends DialogFragment {

    public static final String TAG = "GiftDialogFragment";

    private static String mMessage;

    private static String mTitle;

    private static View.OnClickListener mOnClickListener;

    public static GiftDialogFragment newInstance(String title, String msg, View.OnClickListener onClickListener) {

      mMessage = msg;

      mTitle = title;

      mOnClickListener = onClickListener;

      return new GiftDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

      super.onCreate(savedInstanceState);

      // setStyle has to run before the dialog is created, which is why it is called in onCreate;
      // it removes the title bar and applies the transparent theme.
      setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogThemeTransparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_gift_dialog, container, false);

      // Widgets
      TextView dialogTitle = view.findViewById(R.id.gift_dialog_title);
      TextView dialogMsg = view.findViewById(R.id.gift_dialog_msg);
      Button okBtn = view.findViewById(R.id.gift_ok_btn);

      // Marks the fragment as not cancelable, so back presses and outside touches leave the dialog
      // open and only the OK handler can close it.
      setCancelable(false);

      // Each widget is filled only if the layout contains its id, so a layout without one of them
      // skips that part instead of failing.
      if (dialogTitle != null) {

        dialogTitle.setText(mTitle);
      }

      if (dialogMsg != null) {

        dialogMsg.setText(mMessage);
      }

      if (okBtn != null) {

        // A caller-supplied listener replaces the default dismissal entirely. Since the dialog is
        // not cancelable, that listener must dismiss it or the dialog stays on screen.
        if (mOnClickListener != null) {

          okBtn.setOnClickListener(mOnClickListener);

        } else {

          okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dismiss();
            }
          });
        }
      }

      return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void show(FragmentManager manager, String tag) {

      try {

        super.show(manager, tag);

      } catch (IllegalStateException e) {

        Log.w("GiftDialogFragment", "IllegalStateException: " + e.toString());
      }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {

      try {

        return super.show(transaction, tag);

      } catch (IllegalStateException e) {

        Log.w("GiftDialogFragment", "IllegalStateException: " + e.toString());

        return -1;
      }
    }
  }

  /**
   * Same lookup-then-add pattern; the listener goes to newInstance and is stored in the fragment's
   * static field.
   */
  public static void showGiftDialog(FragmentManager fragmentManager, String title, String msg, View.OnClickListener onClickListener) {

    try {

      GiftDialogFragment giftDialogFragment = (GiftDialogFragment) fragmentManager.findFragmentByTag(GiftDialogFragment.TAG);

      if (giftDialogFragment == null) {

        giftDialogFragment = GiftDialogFragment.newInstance(title, msg, onClickListener);

        fragmentManager.beginTransaction()
                .add(giftDialogFragment, GiftDialogFragment.TAG)
                .commitAllowingStateLoss();
      }

    } catch (Exception e) {

      Log.e(TAG, "showGiftDialog:" + e.toString());
    }
  }

  /**
   * Looks up PayConfirmDialog by its own TAG and adds a new one only when none is attached,
   * handing msg and the listener to its newInstance.
   */
  public static void showPayConfirmDialog(FragmentManager fragmentManager, String msg, PayConfirmDialog.PayConfirmDialogListener payConfirmDialogListener) {

    try {

      PayConfirmDialog payConfirmDialog = (PayConfirmDialog) fragmentManager.findFragmentByTag(PayConfirmDialog.TAG);

      if (payConfirmDialog == null) {

        payConfirmDialog = PayConfirmDialog.newInstance(msg, payConfirmDialogListener);

        fragmentManager.beginTransaction()
                .add(payConfirmDialog, PayConfirmDialog.TAG)
                .commitAllowingStateLoss();
      }

    } catch (Exception e) {

      Log.e(TAG, "showPayConfirmDialog:" + e.toString());
    }
  }

  /**
   * Same pattern for ShowInvoiceDialog, passing the code and the activity to its newInstance.
   */
  public static void showInvoiceDialog(FragmentManager fragmentManager, String code, Activity activity) {

    try {

      ShowInvoiceDialog showInvoiceDialog = (ShowInvoiceDialog) fragmentManager.findFragmentByTag(ShowInvoiceDialog.TAG);

      if (showInvoiceDialog == null) {

        showInvoiceDialog = ShowInvoiceDialog.newInstance(code, activity);

        fragmentManager.beginTransaction()
                .add(showInvoiceDialog, ShowInvoiceDialog.TAG)
                .commitAllowingStateLoss();
      }

    } catch (Exception e) {

      Log.e(TAG, "showInvoiceDialog:" + e.toString());
    }
  }

  /**
   * Same pattern for SelectSpecDialog. The spec data, spec list, price and listener are passed to
   * its newInstance unchanged.
   */
  public static void showSelectSpecDialog(FragmentManager fragmentManager, ProductSpecData productSpecData, List<ProductSpec> productSpecList, int price, Activity activity, SelectSpecDialog.SelectSpecDialogListener selectSpecDialogListener) {

    try {

      SelectSpecDialog selectSpecDialog = (SelectSpecDialog) fragmentManager.findFragmentByTag(SelectSpecDialog.TAG);

      if (selectSpecDialog == null) {

        selectSpecDialog = SelectSpecDialog.newInstance(productSpecData, productSpecList, price, activity, selectSpecDialogListener);

        fragmentManager.beginTransaction()
                .add(selectSpecDialog, SelectSpecDialog.TAG)
                .commitAllowingStateLoss();
      }

    } catch (Exception e) {

      Log.e(TAG, "showSelectSpecDialog:" + e.toString());
    }
  }

  /**
   * Same pattern for ShowCouponQRCodeDialog, passing the QR data, the image string, the activity
   * and the listener.
   */
  public static void showCouponQRCodeDialog(FragmentManager fragmentManager, ECCouponQRCodeData qrCodeData, String image, Activity activity, ShowCouponQRCodeDialog.ShowCouponQRCodeDialogListener listener) {

    try {

      ShowCouponQRCodeDialog couponQRCodeDialog = (ShowCouponQRCodeDialog) fragmentManager.findFragmentByTag(ShowCouponQRCodeDialog.TAG);

      if (couponQRCodeDialog == null) {

        couponQRCodeDialog = ShowCouponQRCodeDialog.newInstance(qrCodeData, image, activity, listener);

        fragmentManager.beginTransaction()
                .add(couponQRCodeDialog, ShowCouponQRCodeDialog.TAG)
                .commitAllowingStateLoss();
      }

    } catch (Exception e) {

      Log.e(TAG, "ShowCouponQRCodeDialog:" + e.toString());
    }
  }

  /**
   * Same pattern for RefundConfirmDialog, which is created from the listener alone.
   */
  public static void showRefundConfirmDialog(FragmentManager fragmentManager, RefundConfirmDialog.RefundConfirmDialogListener listener) {

    try {

      RefundConfirmDialog refundConfirmDialog = (RefundConfirmDialog) fragmentManager.findFragmentByTag(RefundConfirmDialog.TAG);

      if (refundConfirmDialog == null) {

        refundConfirmDialog = RefundConfirmDialog.newInstance(listener);

        fragmentManager.beginTransaction()
                .add(refundConfirmDialog, RefundConfirmDialog.TAG)
                .commitAllowingStateLoss();
        // Runs the add right away, so the fragment is attached when this returns and an immediate
        // second call finds it by tag instead of adding another.
        fragmentManager.executePendingTransactions();
      }

    } catch (Exception e) {

      Log.e(TAG, "ShowRefundConfirmDialog:" + e.toString());
    }
  }

  /**
   * Same pattern for ShipInfoDialog, passing the ship list and the activity to its newInstance.
   */
  public static void showShipInfoDialog(FragmentManager fragmentManager, List<String > shipList, Activity activity) {

    try {

      ShipInfoDialog shipInfoDialog = (ShipInfoDialog) fragmentManager.findFragmentByTag(ShipInfoDialog.TAG);

      if (shipInfoDialog == null) {

        shipInfoDialog = ShipInfoDialog.newInstance(shipList, activity);

        fragmentManager.beginTransaction()
                .add(shipInfoDialog, ShipInfoDialog.TAG)
                .commitAllowingStateLoss();
      }

    } catch (Exception e) {

      Log.e(TAG, "ShowShipInfoDialog:" + e.toString());
    }
  }
}
