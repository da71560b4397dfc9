/*
 * Holds two unrelated sets of static methods. logError writes to Logcat and appends a time-stamped
 * line to a bounded in-memory list, which getErrorLog joins on demand under the same lock.
 * applyStyles walks a view tree and styles each view by id or tag. It delegates to applyButton and
 * applyFont, which screens such as SSBindCardActivity also call directly.
 */
package my.com.elnefen.SSMobileWalletKit.util.helper;

import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.gartero.breezevip.R;
import my.com.elnefen.SSMobileWalletKit.vo.SSButton;
import my.com.elnefen.SSMobileWalletKit.vo.SSDesignVO;
import my.com.elnefen.SSMobileWalletKit.vo.SSFont;
import my.com.elnefen.SSMobileWalletKit.vo.SSTopBar;

/**
 * Error log of the SDK (kept in memory for retrieveMobileErrorLog) and the styling of the SDK
 * screens from the app's SSDesignVO.
 */
public final class ErrorLogger {
    /**
     * Once 100 entries are held the oldest is dropped, so the log keeps the most recent 100.
     */
    private static final int MAX_ENTRIES = 100;
    private static final List<String> entries = new ArrayList<>();

    private ErrorLogger() {
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
        synchronized (entries) {
            // An equality check is enough because the list never exceeds the cap: every add at the
            // cap is preceded by this removal.
            if (entries.size() == MAX_ENTRIES) {
                entries.remove(0);
            }
            // Each line takes the form "<millis> Bind: timeout", with epoch milliseconds, then the
            // tag, then the message.
            entries.add(System.currentTimeMillis() + " " + tag + ": " + message);
        }
    }

    public static String getErrorLog() {
        synchronized (entries) {
            // Returns an empty string when nothing has been logged. Joining under the lock keeps
            // concurrent logError calls from changing the list mid-join.
            return String.join("\n", entries);
        }
    }

    /**
     * Styles the given views and everything inside them: the navigation bar, its title and close
     * button from the top bar design; views tagged 1002 (PAC and countdown labels) from the OTP
     * colours; buttons tagged 1003 (submit) and 1004 (resend) from buttonDesigns[0] and [1].
     */
    public static void applyStyles(SSDesignVO design, View[] views) {
        // A null design or array leaves every view unchanged.
        if (design == null || views == null) {
            return;
        }
        for (View view : views) {
            // Null entries in the array are skipped by applyStyle.
            applyStyle(design, view);
        }
    }

    private static void applyStyle(SSDesignVO design, View view) {
        if (view == null) {
            return;
        }
        SSTopBar topBar = design.getTopBarDesign();
        int id = view.getId();
        Object tag = view.getTag();
        // At most one rule in this chain applies to a view. Its children are styled afterwards
        // whichever rule matched, and the id rules fit only the OTP screen's ids.
        if (topBar != null && id == R.id.otp_navigation_view) {
            view.setBackgroundColor(topBar.getColor());
        } else if (topBar != null && id == R.id.otp_lbl_nav_title && topBar.getTitle() != null) {
            ((TextView) view).setText(topBar.getTitle().getText());
            applyFont((TextView) view, topBar.getTitle().getFont());
        } else if (topBar != null && id == R.id.otp_btn_close && topBar.getBackButtonImageView() != null) {
            ((ImageView) view).setImageDrawable(topBar.getBackButtonImageView());
        } else if (Integer.valueOf(1002).equals(tag) && view instanceof TextView && design.getCustomOTPUi() != null) {
            ((TextView) view).setTextColor(id == R.id.otp_lbl_pac ? design.getCustomOTPUi().getLabelPacFontColor()
                    : design.getCustomOTPUi().getLabelTimerFontColor());
        } else if ((Integer.valueOf(1003).equals(tag) || Integer.valueOf(1004).equals(tag)) && view instanceof Button) {
            // Tag 1003 maps to button design 0 and tag 1004 to design 1.
            applyButton((Button) view, design, Integer.valueOf(1003).equals(tag) ? 0 : 1);
        }
        // Recursion reaches nested views, so passing a root view styles the whole screen.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyStyle(design, group.getChildAt(i));
            }
        }
    }

    public static void applyButton(Button button, SSDesignVO design, int index) {
        List<SSButton> buttons = design.getButtonDesigns();
        // A missing list, a list that is too short or a null slot leaves the button unchanged;
        // with one design, for example, index 1 is skipped.
        if (buttons == null || buttons.size() <= index || buttons.get(index) == null) {
            return;
        }
        SSButton style = buttons.get(index);
        if (style.getButtonText() != null) {
            button.setText(style.getButtonText());
        }
        // The background is set whenever a style exists, even when the style gives no text.
        button.setBackgroundColor(style.getBackgroundColor());
        applyFont(button, style.getFont());
    }

    public static void applyFont(TextView view, SSFont font) {
        if (font == null) {
            return;
        }
        view.setTextColor(font.getColor());
        // A size of 0 or less keeps the view's current size, while the colour is always applied.
        if (font.getSize() > 0) {
            // The size is in sp, so it scales with the user's font setting.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, font.getSize());
        }
    }
}
