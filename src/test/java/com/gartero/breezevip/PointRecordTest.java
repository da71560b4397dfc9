package com.gartero.breezevip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gartero.breezevip.app.MainPage;
import com.gartero.breezevip.points.PointRecordActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 5: point records of the last 7, 30 or 60 days and the points that expire first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi") // the device's screen: room for the list to lay out its rows
public class PointRecordTest {

    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.start();
    }

    /** Logs in and opens the records page as the deep link vip&value=point does. */
    static PointRecordActivity recordsOf(String country, String phone, String password) {
        Screen.launch(MainPage.class, LoginTest.logIn(country, phone, password));
        return Screen.launch(PointRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), PointRecordActivity.class));
    }

    @Test
    public void rangesListTheirRecords() {
        PointRecordActivity page = recordsOf(null, "912345678", "breeze123");
        View root = page.getWindow().getDecorView();
        StandIns.waitFor("the last 7 days", () -> Screen.find(root, "Tea Garden") != null);
        assertEquals("1280", ((TextView) root.findViewById(R.id.textview_dollars)).getText().toString());
        assertNotNull(Screen.find(root, "250 pts expiring"));
        assertNull(Screen.find(root, "Home Goods"));

        Screen.tap(root, R.id.imageview_select_date);
        Screen.choose("Last 60 days");
        StandIns.waitFor("the last 60 days", () -> Screen.find(root, "Home Goods") != null);
        assertNotNull(Screen.find(root, "Noodle Bar"));
    }

    /** A member whose details are incomplete still sees the records, under the page's prompt. */
    @Test
    public void incompleteDetailsArePrompted() {
        PointRecordActivity page = recordsOf("HK +852", "61234567", "travel2024");
        View root = page.getWindow().getDecorView();
        StandIns.waitFor("the record", () -> Screen.find(root, "Shoe Corner") != null);
        assertNotNull(Screen.find(root, page.getString(R.string.prompt_not_fill_all_detail_info)));
    }
}
