/*
 * Tests the shop: the home, the all-banners list, category paging, the product page and its spec
 * picker, including a picker left open across a rotation. Each test first logs a member in with
 * loggedIn. It then reaches pages through the dynamic-link handler with openLink, or launches
 * ProductDetailActivity straight from a category and product id. items reads a RecyclerView's
 * adapter count so that waits can poll list sizes. The counts, names and prices asserted are those
 * the back end serves.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartero.breezevip.app.EmbeddedWebPage;
import com.gartero.breezevip.app.MainPage;
import com.gartero.breezevip.coupon.AllBannerActivity;
import com.gartero.breezevip.coupon.BreezeCouponActivity;
import com.gartero.breezevip.coupon.CatalogItemActivity;
import com.gartero.breezevip.coupon.ProductDetailActivity;
import com.gartero.breezevip.dynamiclinks.DynamicLinksManager;

import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Issue 12 jobs 1-2: the shop home, all banners and a category page with load-more. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** Logs in member 101 and opens the shop through its deep link (the wallet's entry needs the e-wallet terms). */
    static MainPage loggedIn() {
        return Screen.launch(MainPage.class, LoginTest.logIn(null, "912345678", "breeze123"));
    }

    static <T extends Activity> T openLink(Activity from, String query, Class<T> page) {
        // The handler is expected to start an activity. follow then waits for an intent naming the
        // page's class and launches it, so a link that leads elsewhere times out.
        DynamicLinksManager.Companion.getInstance().intentPage(from, Uri.parse("http://127.0.0.1/dynalink?" + query), false);
        return Screen.follow(page);
    }

    /**
     * Returns 0 while no adapter is set, so a wait polling a count keeps looping instead of
     * throwing before data arrives.
     */
    static int items(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Job 1: banners, recommendations and the catalog by category from the seed. */
    @Test
    public void shopHomeShowsBannersRecommendationsAndCatalog() {
        BreezeCouponActivity home = openLink(loggedIn(), "action=breezeshop", BreezeCouponActivity.class);
        View root = home.getWindow().getDecorView();
        StandIns.waitFor("the catalog", () -> items(home.findViewById(R.id.itemRecyclerView)) == 2);
        // A counter of "1 / 3" means three banners, which matches the three rows asserted on the
        // all-banners page below.
        StandIns.waitFor("the banner counter", () -> Screen.find(root, "1 / 3") != null);
        assertEquals(3, items(home.findViewById(R.id.recommendRecyclerView)));
        assertNotNull(Screen.find(home.findViewById(R.id.itemRecyclerView), "Dining vouchers"));
        assertNotNull(Screen.find(home.findViewById(R.id.recommendRecyclerView), "Afternoon tea set"));
    }

    /** Job 2: all banners open from the home; a category page loads its 12 products in two pages and no more. */
    @Test
    public void allBannersAndCategoryPaging() throws Exception {
        BreezeCouponActivity home = openLink(loggedIn(), "action=breezeshop", BreezeCouponActivity.class);
        View root = home.getWindow().getDecorView();
        StandIns.waitFor("the catalog", () -> items(home.findViewById(R.id.itemRecyclerView)) == 2);
        Screen.tap(root, R.id.bannerTitle);
        AllBannerActivity banners = Screen.follow(AllBannerActivity.class);
        RecyclerView rows = banners.findViewById(R.id.recycler_view);
        assertEquals(3, items(rows));
        // Rows only exist once laid out, so this wait lets getChildAt(0) return a view to click.
        StandIns.waitFor("the banner rows", () -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        // start returns the already running back end, so its baseUrl replaces {base}. The page is
        // expected to get the back end's address followed by web/ec/tea-week.
        assertEquals("{base}web/ec/tea-week".replace("{base}", StandIns.start().baseUrl()),
                Screen.started(EmbeddedWebPage.class).getStringExtra(EmbeddedWebPage.EXTRA_DATA_LINK));

        // root is still the home's decor view, so this tap is on the home's catalog, not on the
        // banners page.
        Screen.tapText(root, "Dining vouchers");
        CatalogItemActivity catalog = Screen.follow(CatalogItemActivity.class);
        // The id names a container, and the grid is its first child.
        RecyclerView grid = (RecyclerView) ((android.view.ViewGroup) catalog.findViewById(R.id.recyclerView)).getChildAt(0);
        StandIns.waitFor("the first page", () -> items(grid) >= 10);
        // Scrolling to the last item three times, each followed by a finished layout, gives the
        // list repeated chances to ask for its next page.
        for (int i = 0; i < 3; i++) {
            grid.scrollToPosition(items(grid) - 1);
            StandIns.waitFor("a layout", () -> !grid.isLayoutRequested());
        }
        // The first page holds at least 10 items, and the second brings the total to exactly 12.
        StandIns.waitFor("the second page", () -> items(grid) == 12);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 12; i++) {
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
            // each position is scrolled to and laid out first.
            grid.scrollToPosition(i);
            StandIns.waitFor("row " + i, () -> !grid.isLayoutRequested());
            RecyclerView.ViewHolder row = grid.findViewHolderForAdapterPosition(i);
            names.add(((android.widget.TextView) row.itemView.findViewById(R.id.name)).getText().toString());
        }
        // Twelve distinct names show that no product repeats across the two pages. A final count
        // of 12 shows that no third page was appended.
        assertEquals(12, names.size());
        assertEquals(12, items(grid));
    }

    /** Job 3: the product page of a two-spec product; the spec picker caps the quantity at the chosen spec's stock (2). */
    @Test
    public void productPageAndSpecPickerCapsAtStock() {
        BreezeCouponActivity home = openLink(loggedIn(), "action=breezeshop", BreezeCouponActivity.class);
        // The wait ensures the recommendation row exists before tapText searches for it.
        StandIns.waitFor("the recommendations", () -> items(home.findViewById(R.id.recommendRecyclerView)) == 3);
        Screen.tapText(home.findViewById(R.id.recommendRecyclerView), "Afternoon tea set");
        ProductDetailActivity product = Screen.follow(ProductDetailActivity.class);
        View root = product.getWindow().getDecorView();
        StandIns.waitFor("the product", () -> Screen.find(root, "Scones, sandwiches") != null);
        assertNotNull(Screen.find(root, "$990"));
        assertNotNull(Screen.find(root, "Set / Session"));
        StandIns.waitFor("the related items", () -> items(product.findViewById(R.id.recyclerView)) == 2);

        Screen.tap(root, R.id.buyButton);
        View picker = Screen.dialogWith("Choose Session").getWindow().getDecorView();
        Screen.tapText(picker, "Weekend");
        // Four taps on plus, but the count stops at 2. The total is 2 × 990 = 1980.
        for (int i = 0; i < 4; i++) Screen.tap(picker, R.id.plus);
        assertEquals("2", ((TextView) picker.findViewById(R.id.stock)).getText().toString());
        assertNotNull(Screen.find(picker, "Total 1980"));
        Screen.tap(picker, R.id.confirmButton);
        // No card is bound for this member, so confirming ends at the no-card tip.
        Screen.dialogWith("No card linked");   // paying needs a bound card (the card wallet)
    }

    /** The spec picker caps "For two / Weekday" at its own limit (5), not at the stock (2) of "Weekend" listed before it, and caps it again on a switch to "Weekend". */
    @Test
    public void specPickerCapsAtTheChosenSpecNotAnEarlierOne() {
        loggedIn();
        ProductDetailActivity product = Screen.launch(ProductDetailActivity.class,
                ProductDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "C01", "P201"));
        View root = product.getWindow().getDecorView();
        StandIns.waitFor("the product", () -> Screen.find(root, "Scones, sandwiches") != null);
        Screen.tap(root, R.id.buyButton);
        View picker = Screen.dialogWith("Choose Session").getWindow().getDecorView();
        Screen.tapText(picker, "Weekday");
        // Six taps stop at 5 for "Weekday", giving 5 × 990 = 4950. Switching to "Weekend" drops
        // the count to 2, giving 1980.
        for (int i = 0; i < 6; i++) Screen.tap(picker, R.id.plus);
        assertEquals("5", ((TextView) picker.findViewById(R.id.stock)).getText().toString());
        assertNotNull(Screen.find(picker, "Total 4950"));
        // Switching to "Weekend" caps the count again, at its stock.
        Screen.tapText(picker, "Weekend");
        assertEquals("2", ((TextView) picker.findViewById(R.id.stock)).getText().toString());
        assertNotNull(Screen.find(picker, "Total 1980"));
    }

    /** A picker left open while the product page turns confirms to the turned page: its no-card tip shows. */
    @Test
    public void specPickerOpenOnRotationConfirmsToTheNewPage() {
        loggedIn();
        // Built with an ActivityController so the test can call recreate on it later.
        ActivityController<ProductDetailActivity> product = Robolectric.buildActivity(ProductDetailActivity.class,
                ProductDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "C01", "P201")).setup();
        StandIns.waitFor("the product", () -> Screen.find(product.get().getWindow().getDecorView(), "Scones, sandwiches") != null);
        Screen.tap(product.get().getWindow().getDecorView(), R.id.buyButton);
        Screen.dialogWith("Choose Session");
        product.recreate();   // as on a rotation
        // The dialog is looked up again after the recreate. dialogWith searches the dialogs still
        // showing, topmost first.
        View picker = Screen.dialogWith("Choose Session").getWindow().getDecorView();
        Screen.tapText(picker, "Weekend");
        Screen.tap(picker, R.id.confirmButton);
        Screen.dialogWith("No card linked");
    }
}
