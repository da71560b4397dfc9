/*
 * Pairs a title text with the SSFont used to draw it; both are null until set.
 */
package my.com.elnefen.SSMobileWalletKit.vo;

public class SSTopBarTitle {
    private SSFont font;
    private String text;

    public SSFont getFont() {
        return font;
    }

    public void setFont(SSFont font) {
        this.font = font;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
