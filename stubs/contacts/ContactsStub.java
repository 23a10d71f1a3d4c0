package contacts;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.PhoneLookup;
import android.telephony.PhoneNumberUtils;
import java.util.ArrayList;

/**
 * Stand-in for the phone's contacts provider, which Robolectric lacks: keeps the contacts inserted
 * (PhoneLookup.DISPLAY_NAME and NUMBER) and answers PhoneLookup queries with those that match.
 */
public class ContactsStub extends ContentProvider {
    private final ArrayList<ContentValues> contacts = new ArrayList<>();

    public boolean onCreate() {
        return true;
    }

    public Uri insert(Uri uri, ContentValues values) {
        this.contacts.add(values);
        return uri;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues contact : this.contacts) {
            if (PhoneNumberUtils.compare(contact.getAsString(PhoneLookup.NUMBER), uri.getLastPathSegment())) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = contact.get(projection[i]);
                }
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    public String getType(Uri uri) {
        return null;
    }

    /**
     * delete removes nothing and reports 0 rows, and update likewise changes nothing, unlike the
     * real contacts provider, which removes or changes matching rows.
     */
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
