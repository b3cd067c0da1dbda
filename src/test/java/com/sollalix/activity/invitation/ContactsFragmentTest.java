/*
 * Robolectric test of the invitation screen's address book tab, fed by a contacts provider defined
 * in the test and registered under the contacts authority. The provider answers every query with
 * the same two rows, so the tab lists two contacts. The test then checks that sending with nobody
 * picked is refused, that a name search narrows the list to one row, and that picking that row
 * puts the count into the send label.
 */
package com.sollalix.activity.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.AppTestBase;
import com.sollalix.R;
import com.sollalix.activity.Signed;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

public class ContactsFragmentTest extends AppTestBase {

	/** The phone's address book. */
	static class Contacts extends ContentProvider {
		public boolean onCreate() { return true; }
		public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
			// The columns follow the Phone data kind: contact id, display name, number and photo
			// id, with photo id 0 in both rows.
			MatrixCursor c = new MatrixCursor(new String[] { Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.PHOTO_ID });
			c.addRow(new Object[] { 1, "小红", "13900000002", 0 });
			c.addRow(new Object[] { 2, "老王", "13900000003", 0 });
			return c;
		}
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String where, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
	}

	@Test
	public void theAddressBookTabListsSearchesAndPicksContactsToInvite() throws Exception {
		// The provider is registered before the tab is opened, so the fragment's query reaches it.
		ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new Contacts());
		Signed.in(server, "小明");
		InvitationActivity a = Robolectric.buildActivity(InvitationActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), InvitationActivity.class).putExtra("CommunityId", "13000001")).setup().get();
		a.findViewById(R.id.activity_invitation_ll_addressBook).performClick();
		// The fragment's views exist only after the tab click adds it, which is why the wait is
		// for the list view itself.
		waitFor(() -> a.findViewById(R.id.fragment_contacts_listView) != null);
		ListView list = a.findViewById(R.id.fragment_contacts_listView);
		waitFor(() -> Signed.rows(list) == 2);

		a.findViewById(R.id.fragment_contacts_tv_send).performClick();
		assertTrue(ShadowToast.showedCustomToast("你还没有选择要邀请的人！", R.id.toast_name));

		((EditText) a.findViewById(R.id.fragment_contacts_edit_search)).setText("老王");
		a.findViewById(R.id.fragment_contacts_ib_search).performClick();
		// The filtered count is checked right after the search click, with no wait.
		assertEquals(1, Signed.rows(list));
		Signed.row(list, 0).findViewById(R.id.listview_item_contacts_ll_all).performClick();
		// The send label carries the picked count: 邀请1位 for one contact.
		assertEquals("邀请1位", ((TextView) a.findViewById(R.id.fragment_contacts_tv_send)).getText().toString());
	}
}
