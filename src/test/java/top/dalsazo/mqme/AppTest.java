/*
 * Robolectric tests that drive SettingsActivity's preference list through simulated taps and check
 * the default SharedPreferences it writes. The isSelf row is a flag that swaps which of the dbloc
 * and Qversion rows is enabled, and the stored flag decides this on a new launch. The last test
 * checks that ViewPagerItemAdapter takes its pages, titles and widths from PagerItem entries.
 */
package top.dalsazo.mqme;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import top.dalsazo.mqme.Activity.SettingsActivity;
import top.dalsazo.mqme.Adapter.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Not final because one test replaces it with a fresh launch; JUnit makes a new instance for
     * each test.
     */
    private SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

    // Rows: 0 isSelf, 1 dbloc, 2 Qversion.
    private AlertDialog tap(int row) {
        // Clicks list position row with id row and no view; idling then runs the queued click work
        // before the newest dialog is read.
        activity.getListView().performItemClick(null, row, row);
        ShadowLooper.idleMainLooper();
        // Returns the latest dialog of any kind, or null when none has been shown.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void assertSelf(boolean self) {
        // The two rows must be opposite: with own database on, the location row is enabled and the
        // version row is disabled.
        assertEquals(self, activity.findPreference("dbloc").isEnabled());
        assertEquals(!self, activity.findPreference("Qversion").isEnabled());
    }

    @Test
    public void launcherOpensRowsWithTitles() {
        assertEquals(SettingsActivity.class.getName(), activity.getPackageManager()
                .getLaunchIntentForPackage("top.dalsazo.mqme").getComponent().getClassName());
        String[] titles = {"Own database", "Database location", "Version"};
        for (int i = 0; i < 3; i++) {
            // Relies on the three rows being the first laid-out children, in order.
            TextView title = activity.getListView().getChildAt(i).findViewById(android.R.id.title);
            assertEquals(titles[i], title.getText().toString());
        }
    }

    @Test
    public void storedSelfDecidesEnabledRow() {
        assertSelf(false);
        // isSelf starts false, so dbloc is disabled and tapping it opens no dialog.
        assertNull(tap(1));
        tap(0);
        // Relaunching shows that the enabled rows come from the saved flag.
        activity = Robolectric.setupActivity(SettingsActivity.class);
        assertSelf(true);
    }

    @Test
    public void tappingSelfSavesAndSwapsRows() {
        tap(0);
        assertTrue(prefs.getBoolean("isSelf", false));
        assertSelf(true);
        tap(0);
        assertSelf(false);
    }

    @Test
    public void locationIsSaved() {
        tap(0);
        // dbloc opens a dialog only after tap(0) has enabled it.
        AlertDialog dialog = tap(1);
        ((EditText) dialog.findViewById(android.R.id.edit)).setText("/q.db");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("/q.db", prefs.getString("dbloc", null));
    }

    @Test
    public void versionIsSaved() {
        // Choosing entry 1 stores the string "2".
        tap(2).getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals("2", prefs.getString("Qversion", null));
    }

    @Test
    public void pagerPagesComeFromTheirItems() {
        PagerItemList items = new PagerItemList(activity);
        items.add(new PagerItem("One", 1f, android.R.layout.simple_list_item_1));
        items.add(new PagerItem("Two", 0.5f, android.R.layout.simple_list_item_2));
        ViewPagerItemAdapter adapter = new ViewPagerItemAdapter(items);
        FrameLayout pager = new FrameLayout(activity);
        // Position 1 inflates the second item's layout into the pager, so text2's parent is the
        // returned page.
        Object page = adapter.instantiateItem(pager, 1);
        assertEquals(2, adapter.getCount());
        assertSame(page, pager.findViewById(android.R.id.text2).getParent());
        assertEquals("Two", adapter.getPageTitle(1));
        assertEquals(0.5f, adapter.getPageWidth(1), 0f);
        // destroyItem removes that page, leaving the pager empty.
        adapter.destroyItem(pager, 1, page);
        assertEquals(0, pager.getChildCount());
    }
}
