/*
 * Opens the member info page for a member logged in by MemberCardTest.openCard, edits the email or
 * the preferred branches, and checks that each change shows on a freshly launched info page.
 * recheck handles the password re-check. It takes the page's request, runs MemberPassCodeActivity
 * with a wrong password and then the right one, and passes the result back to the info page by
 * hand, since Robolectric does not deliver activity results itself. Only then does the edit form
 * with a filled email field appear.
 */
package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gartero.breezevip.app.VIPInfoPage;
import com.gartero.breezevip.member.MemberPassCodeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3 of the member pages: member info, the password re-check, editing details and preferred branches. */
@RunWith(RobolectricTestRunner.class)
public class MemberInfoTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    private static VIPInfoPage infoPage() {
        VIPInfoPage info = Screen.launch(VIPInfoPage.class, null);
        // The masked phone is the logged-in "912345678" with a leading 0 and its middle digits
        // hidden, "0912***678"; seeing it means the details have loaded.
        StandIns.waitFor("the member's details", () -> Screen.find(info.getWindow().getDecorView(), "0912***678") != null);
        return info;
    }

    /** Passes the password re-check (after a wrong try) and returns with the edit form shown. */
    private static void recheck(VIPInfoPage info) {
        Screen.tap(info.getWindow().getDecorView(), R.id.viewDetailTextView);
        Intent asked = Screen.started(MemberPassCodeActivity.class);
        MemberPassCodeActivity pass = Screen.launch(MemberPassCodeActivity.class, asked);
        View root = pass.getWindow().getDecorView();
        // "breeze12" lacks the last character of the right password, so the page must stay open
        // and show its error first.
        Screen.type(root, R.id.passwordView, "breeze12");
        Screen.tap(root, R.id.button_next);
        assertFalse(pass.isFinishing());
        assertNotNull(Screen.find(root, "The password is incorrect."));
        Screen.type(root, R.id.passwordView, "breeze123");
        Screen.tap(root, R.id.button_next);
        assertTrue(pass.isFinishing());
        // Passing the pass-code page's result code and intent to the info page is what opens the
        // edit form.
        shadowOf(info).receiveResult(asked, shadowOf(pass).getResultCode(), shadowOf(pass).getResultIntent());
        // The wait needs both the field and text in it, as the form is only usable once the
        // details are filled in.
        StandIns.waitFor("the edit form", () -> info.findViewById(R.id.edittext_email) != null
                && ((TextView) info.findViewById(R.id.edittext_email)).length() > 0);
    }

    /** Name, masked phone and branches; details saved after the password check, shown again on a new page. */
    @Test
    public void editDetails() throws Exception {
        MemberCardTest.openCard("912345678", "breeze123", "1280 pts");
        VIPInfoPage info = infoPage();
        View root = info.getWindow().getDecorView();
        assertNotNull(Screen.find(root, "Wang Hsiao-Ming"));
        StandIns.waitFor("the preferred branches", () -> Screen.find(root, "Breeze Station") != null);
        recheck(info);
        Screen.type(root, R.id.edittext_email, "ming.wang@example.test");
        Screen.tap(root, R.id.confirmBtn);
        Screen.choose("Confirm");   // the scam notice
        // "View details" showing again means the form closed after saving.
        StandIns.waitFor("the info page again", () -> Screen.find(root, "View details") != null);

        // A new page and a second re-check read the email afresh instead of reusing the edited
        // page.
        VIPInfoPage again = infoPage();
        recheck(again);
        assertEquals("ming.wang@example.test", ((TextView) again.findViewById(R.id.edittext_email)).getText().toString());
    }

    /** A branch ticked on the preferred-branch page is kept by the server and listed on a new page. */
    @Test
    public void editPreferredBranches() throws Exception {
        MemberCardTest.openCard("912345678", "breeze123", "1280 pts");
        VIPInfoPage info = infoPage();
        View root = info.getWindow().getDecorView();
        StandIns.waitFor("the preferred branches", () -> Screen.find(root, "Breeze Station") != null);
        // Hillside must be absent at first, or the final check would pass without any edit.
        assertTrue(Screen.find(root, "Breeze Hillside") == null);
        Screen.tap(root, R.id.editIcon);
        StandIns.waitFor("the branch list", () -> info.findViewById(R.id.recyclerview_prefer_branch) != null
                && Screen.find(root, "Breeze Hillside") != null);
        // The branch is ticked by its text and confirmed; the info page is then expected to reload
        // listing both branches.
        Screen.tapText(root, "Breeze Hillside");
        Screen.tap(root, R.id.confirmBtn);
        StandIns.waitFor("the info page again, reloaded", () -> Screen.find(root, "View details") != null
                && Screen.find(root, "Breeze Hillside") != null);

        VIPInfoPage again = infoPage();
        StandIns.waitFor("the new branch", () -> Screen.find(again.getWindow().getDecorView(), "Breeze Hillside") != null);
    }
}
