/*
 * Styles one button with a font, a label text and a background colour, each stored as given and
 * returned unchanged.
 */
package my.com.elnefen.SSMobileWalletKit.vo;

public class SSButton {
    private SSFont font;
    private String buttonText;
    /**
     * An int colour; reads as 0 until setBackgroundColor is called.
     */
    private int backgroundColor;

    public SSFont getFont() {
        return font;
    }

    public void setFont(SSFont font) {
        this.font = font;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
