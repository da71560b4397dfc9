/*
 * Describes the top bar: a background colour, a back-button Drawable and a title (text plus font),
 * each stored as given.
 */
package my.com.elnefen.SSMobileWalletKit.vo;

import android.graphics.drawable.Drawable;

public class SSTopBar {
    /**
     * An int colour, 0 until set.
     */
    private int color;
    private Drawable backButtonImageView;
    /**
     * A nested SSTopBarTitle, null until set, so readers must handle a bar with no title.
     */
    private SSTopBarTitle title;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public Drawable getBackButtonImageView() {
        return backButtonImageView;
    }

    public void setBackButtonImageView(Drawable backButtonImageView) {
        this.backButtonImageView = backButtonImageView;
    }

    public SSTopBarTitle getTitle() {
        return title;
    }

    public void setTitle(SSTopBarTitle title) {
        this.title = title;
    }
}
