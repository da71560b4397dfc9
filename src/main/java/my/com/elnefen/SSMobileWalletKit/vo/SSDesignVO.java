package my.com.elnefen.SSMobileWalletKit.vo;

import android.app.Activity;
import java.util.List;

/**
 * Look of the SDK screens. buttonDesigns[0] styles the submit button and buttonDesigns[1]
 * the resend button; parentActivity is the app screen that opened the SDK screen.
 */
public class SSDesignVO {
    private List<SSButton> buttonDesigns;
    private SSTopBar topBarDesign;
    private SSUiOTP customOTPUi;
    private Activity parentActivity;

    public List<SSButton> getButtonDesigns() {
        return buttonDesigns;
    }

    public void setButtonDesigns(List<SSButton> buttonDesigns) {
        this.buttonDesigns = buttonDesigns;
    }

    public SSTopBar getTopBarDesign() {
        return topBarDesign;
    }

    public void setTopBarDesign(SSTopBar topBarDesign) {
        this.topBarDesign = topBarDesign;
    }

    public SSUiOTP getCustomOTPUi() {
        return customOTPUi;
    }

    public void setCustomOTPUi(SSUiOTP customOTPUi) {
        this.customOTPUi = customOTPUi;
    }

    public Activity getParentActivity() {
        return parentActivity;
    }

    public void setParentActivity(Activity parentActivity) {
        this.parentActivity = parentActivity;
    }
}
