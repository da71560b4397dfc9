/*
 * Stores a colour and a size with no range check, so an unset font reports 0 for both.
 */
package my.com.elnefen.SSMobileWalletKit.vo;

/**
 * Text colour (ARGB) and size in sp.
 */
public class SSFont {
    private int color;
    private float size;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }
}
