/*
 * Runs the contact-selector flow against an in-memory contacts provider and checks the matcher it
 * filters with. Before each test, setUp starts the stub server, registers the nested provider
 * under the contacts authority, inserts a name row and a phone row for each of eleven people, and
 * grants READ_CONTACTS, so the selector can read them without a permission prompt. The first test
 * opens family info from the person hub, opens the selector, and checks the letter order, the
 * section headers, the side-bar jump and the search. It then hands the selector's result back to
 * the family screen by hand. The second test calls ContactMatcher directly.
 */
package com.melsatra.finance.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.melsatra.finance.AppDriver;
import com.melsatra.finance.R;
import com.melsatra.finance.homepage.Screens;
import com.melsatra.finance.mine.activity.MinePersonInfoActivity;
import com.selleria.contact.adapter.ContactAdapter;
import com.selleria.contact.data.Contact;
import com.selleria.contact.data.ContactMatcher;
import com.selleria.contact.view.ContactSelectorActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ContactSelectorJobTest {

    /** The phone's contacts provider: Data rows (contact_id, mimetype, data1) as inserted, read as the loader asks. */
    public static class Contacts extends ContentProvider {
        /**
         * Rows in insertion order. Both insert and query use this list, and each provider instance
         * keeps its own.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Reports a successful start; there is nothing to load, since rows arrive only through
            // insert.
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // Hands back the given URI itself, not a per-row URI.
            return uri;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            LinkedHashSet<String> ids = new LinkedHashSet<>();
            // A null selection is matched as an empty string, so find() fails and the query falls
            // back to listing contact ids.
            Matcher mimeType = Pattern.compile("mimetype='([^']+)'").matcher(selection == null ? "" : selection);
            // find() runs only here, and only once; group(1) further down depends on this call
            // having matched.
            boolean data = uri.equals(Data.CONTENT_URI) && mimeType.find();
            for (ContentValues row : rows) {
                if (!data) {
                    // Each contact has two rows, so the set keeps one id per contact, in the order
                    // first seen.
                    ids.add(row.getAsString(Data.CONTACT_ID));
                } else if (row.getAsString(Data.CONTACT_ID).equals(args[0]) && row.getAsString(Data.MIMETYPE).equals(mimeType.group(1))) {
                    // MatrixCursor.addRow needs exactly one value per projection column, so this
                    // mode expects a one-column projection. For example, args[0] "2" with the
                    // phone mimetype gives a single row "138 0000 2222".
                    cursor.addRow(new Object[]{row.getAsString(Data.DATA1)});
                }
            }
            // In data mode no id was collected, so this adds nothing there. In id mode it gives
            // one row per contact, for example eleven rows for PEOPLE.
            for (String id : ids) {
                cursor.addRow(new Object[]{id});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is reported for any URI.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes nothing and reports zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Changes nothing and reports zero rows.
            return 0;
        }
    }

    /**
     * Each pair is a name and a number, and the contact id is the index plus one. The spaced and
     * dashed numbers check that the picked number reaches the form with its separators removed.
     */
    private static final String[][] PEOPLE = {{"张三", "13800001111"}, {"李四", "138 0000 2222"}, {"王五", "138-0000-3333"},
            {"安琪", "13800000001"}, {"白雪", "13800000002"}, {"陈晨", "13800000003"}, {"丁一", "13800000004"},
            {"范冰", "13800000005"}, {"高山", "13800000006"}, {"何苗", "13800000007"}, {"Tom", "13900004444"}};

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // The returned port isn't needed in this test.
        AppDriver.startServer(0);
        // Must come before the inserts, so that resolver calls for the contacts authority reach a
        // Contacts instance.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Two Data rows per person. For example, i = 1 writes contact id "2" with its name row and
        // its phone row "138 0000 2222".
        for (int i = 0; i < PEOPLE.length; i++) {
            for (String[] kind : new String[][]{{StructuredName.CONTENT_ITEM_TYPE, PEOPLE[i][0]}, {Phone.CONTENT_ITEM_TYPE, PEOPLE[i][1]}}) {
                ContentValues values = new ContentValues();
                values.put(Data.CONTACT_ID, String.valueOf(i + 1));
                values.put(Data.MIMETYPE, kind[0]);
                values.put(Data.DATA1, kind[1]);
                resolver.insert(Data.CONTENT_URI, values);
            }
        }
        // Without this grant, the selector couldn't read contacts without asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    @After
    public void tearDown() {
        // Stops the server, so the next test's startServer begins without this test's state.
        StubServer.stop();
    }

    @Test
    public void familyInfoPicksAContactFromTheSelector() throws Exception {
        Screens.openPersonHub(app, "13600136000");
        app.click(R.id.mFamilyInfoLayout);
        Activity family = app.current;
        assertEquals(MinePersonInfoActivity.class, family.getClass());
        family.findViewById(R.id.mRelativePhoneNumImg).performClick();
        // Peeking leaves the request in place. Its request code is kept so the result can be
        // delivered by hand further down.
        ShadowActivity.IntentForResult request = shadowOf(family).peekNextStartedActivityForResult();
        // as Android does, the family screen pauses under the selector
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(family);
        // Idling lets the selector start, and returns it as the current activity.
        ContactSelectorActivity selector = (ContactSelectorActivity) app.idle(0);

        RecyclerView list = (RecyclerView) selector.findViewById(com.selleria.contact.R.id.recycler_view);
        List<Contact> shown = ((ContactAdapter) list.getAdapter()).getItems();
        StringBuilder letters = new StringBuilder();
        for (Contact contact : shown) {
            letters.append(contact.getFirstLetter());
        }
        // One letter per contact, sorted. All eleven letters differ, so each contact starts its
        // own letter group, and "Tom" files under T.
        assertEquals("ABCDFGHLTWZ", letters.toString());
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // Every laid-out row has a top decoration, because each row is the first of its letter
        // group.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(layout.getTopDecorationHeight(list.getChildAt(i)) > 0);
        }
        View side = selector.findViewById(com.selleria.contact.R.id.side_bar_view);
        long now = SystemClock.uptimeMillis();
        // A touch 25.5/27 of the way down the side bar falls in the middle of its 26th of 27 equal
        // bands. With a height of 270, for example, it lands at y 255.
        side.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, side.getHeight() * 25.5f / 27, 0));
        app.idle(0);
        // After the jump the list has scrolled down: the last contact is visible and the first
        // isn't at the top.
        assertEquals(shown.size() - 1, layout.findLastVisibleItemPosition());
        assertTrue(layout.findFirstVisibleItemPosition() > 0);

        ((EditText) selector.findViewById(com.selleria.contact.R.id.searchEditText)).setText("lisi");
        // Idling lets the filter apply the typed text.
        app.idle(0);
        // Only one contact matches the typed pinyin.
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(com.selleria.contact.R.id.item_layout).performClick();
        assertTrue(selector.isFinishing());
        // Robolectric doesn't deliver the result by itself, so the selector's code and intent are
        // passed to the family screen under the captured request code.
        shadowOf(family).callOnActivityResult(request.requestCode, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        app.back();
        assertEquals("李四", ((EditText) family.findViewById(R.id.mRelativeNameEdit)).getText().toString());
        // The spaces of "138 0000 2222" are gone when the number reaches the edit text.
        assertEquals("13800002222", ((EditText) family.findViewById(R.id.mRelativePhoneNumEdit)).getText().toString());
    }

    @Test
    public void contactsMatchByNameNumberPinyinAndInitials() {
        // Matches on part of the name, part of the number, the full pinyin or the initials,
        // regardless of case, as the asserts below check.
        ContactMatcher matcher = new ContactMatcher();
        Contact contact = new Contact();
        contact.setName("王小明");
        contact.setPhone("13912345678");
        assertTrue(matcher.matches("小明", contact));
        assertTrue(matcher.matches("345", contact));
        assertTrue(matcher.matches("xiaoming", contact));
        assertTrue(matcher.matches("wxm", contact));
        // as typed with capitals
        assertTrue(matcher.matches("XiaoMing", contact));
        assertTrue(matcher.matches("WXM", contact));
        assertFalse(matcher.matches("lisi", contact));
        assertFalse(matcher.matches("8888", contact));
    }
}
