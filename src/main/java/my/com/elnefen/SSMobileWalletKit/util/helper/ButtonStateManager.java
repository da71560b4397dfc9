package my.com.elnefen.SSMobileWalletKit.util.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

/**
 * Enables or disables the buttons of the SDK screen registered last; a disabled button is drawn
 * half transparent. Calls from other threads are moved to that screen's UI thread.
 */
public class ButtonStateManager {
    private static ButtonStateManager instance;

    private Context context;

    public static synchronized ButtonStateManager getInstance() {
        if (instance == null) {
            instance = new ButtonStateManager();
        }
        return instance;
    }

    public void register(Context context) {
        this.context = context;
    }

    public void setViewEnabled(final View view, final boolean enabled) {
        if (view == null) {
            return;
        }
        Runnable apply = () -> {
            view.setEnabled(enabled);
            view.setAlpha(enabled ? 1f : 0.5f);
        };
        if (context instanceof Activity && Looper.myLooper() != Looper.getMainLooper()) {
            ((Activity) context).runOnUiThread(apply);
        } else {
            apply.run();
        }
    }
}
