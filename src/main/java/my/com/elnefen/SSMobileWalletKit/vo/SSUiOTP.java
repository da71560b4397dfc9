package my.com.elnefen.SSMobileWalletKit.vo;

/**
 * Colours of the OTP screen labels: the PAC label and the countdown labels.
 */
public class SSUiOTP {
    private int labelPacFontColor;
    private int labelTimerFontColor;

    public int getLabelPacFontColor() {
        return labelPacFontColor;
    }

    public void setLabelPacFontColor(int labelPacFontColor) {
        this.labelPacFontColor = labelPacFontColor;
    }

    public int getLabelTimerFontColor() {
        return labelTimerFontColor;
    }

    public void setLabelTimerFontColor(int labelTimerFontColor) {
        this.labelTimerFontColor = labelTimerFontColor;
    }
}
