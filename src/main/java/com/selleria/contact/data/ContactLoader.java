/*
 * Reads the device contacts through the Android contacts provider and turns them into Contact
 * objects, one per phone number. queryContacts walks every contact id, calls queryData for that
 * contact's phone and structured-name rows, and builds the list. loadContacts wraps the same work
 * in an Observable that runs it when subscribed. loadPhoto fetches a contact's photo blob
 * separately and keeps it in a static map keyed by contact id, shared by all callers for the life
 * of the process.
 */
package com.selleria.contact.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.Data;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class ContactLoader {
    private static Map<String, Bitmap> bitmapCache = new HashMap<>();
    private static Map<String, byte[]> photoCache = new HashMap<>();

    /**
     * Returns the non-empty string values of the DATA1 column for one contact's data rows of the
     * given MIME type, in cursor order. Rows whose DATA1 is not a string are skipped, and a null
     * cursor gives an empty list rather than null.
     */
    private static List<String> queryData(ContentResolver resolver, String contactId, String mimeType) {
        List<String> list = new ArrayList<>();
        Cursor cursor = resolver.query(Data.CONTENT_URI,
                new String[]{Data.DATA1}, Data.CONTACT_ID + "=? AND " + ContactsContract.Contacts.Data.MIMETYPE
                        + "='" + mimeType + "'", new String[]{String.valueOf(contactId)}, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        int i = cursor.getColumnIndex(ContactsContract.Data.DATA1);
                        if (cursor.getType(i) == Cursor.FIELD_TYPE_STRING) {
                            String s = cursor.getString(i);
                            if (!TextUtils.isEmpty(s))
                                list.add(s);
                        }
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
        }
        return list;
    }


    public static Observable<List<Contact>> loadContacts(final Context context) {
        return Observable.create(new Observable.OnSubscribe<List<Contact>>() {

            // Runs the whole contacts query synchronously on the subscribing thread, then emits
            // exactly one list, possibly empty, and completes.
            @Override
            public void call(Subscriber<? super List<Contact>> subscriber) {
                subscriber.onStart();
                List<Contact> contacts = queryContacts(context);
                subscriber.onNext(contacts == null ? new ArrayList<Contact>() : contacts);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Looks in the cache first; a missing or zero-length entry triggers a provider query for the
     * contact's photo. With no photo row nothing is cached, and the result is null, or the cached
     * empty array if one was stored.
     */
    public static byte[] loadPhoto(Context context, String contactID) {
        byte[] data = photoCache.get(contactID);
        if (data == null || data.length <= 0) {
            Cursor cursor = context.getContentResolver().query(Data.CONTENT_URI,
                    new String[]{Photo.PHOTO}, Data.CONTACT_ID + "=?"
                            + " AND "
                            + ContactsContract.Contacts.Data.MIMETYPE
                            + "='" + Photo.CONTENT_ITEM_TYPE + "'",
                    new String[]{String.valueOf(contactID)}, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // Only the first photo row is read, even if the contact has several.
                    cursor.moveToFirst();
                    data = cursor.getBlob(cursor.getColumnIndex(Photo.PHOTO));
                    photoCache.put(contactID, data);
                }
                cursor.close();
            }
        }
        return data;
    }

    public static List<Contact> queryContacts(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID}, null, null, null);
        List<Contact> list = new ArrayList<>();
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                        List<String> tempPhoneList = queryData(resolver, id, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                        // Names are looked up only for contacts that have a phone, so a contact
                        // without any number never appears in the list.
                        if (!tempPhoneList.isEmpty()) {
                            List<String> tempNameList = queryData(resolver, id, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
                            // Falls back to the first phone number as the display name when no
                            // structured name exists. Either way the string is non-empty because
                            // queryData drops empty values, so charAt(0) below always has a
                            // character.
                            String name = tempNameList.isEmpty() ? tempPhoneList.get(0) : tempNameList.get(0);
                            // A contact with two numbers yields two Contact entries sharing the
                            // same id, name and letter, differing only in phone.
                            for (String key : tempPhoneList) {
                                Contact contact = new Contact();
                                contact.setId(id);
                                contact.setName(name);
                                contact.setPhone(key);
                                contact.setLetter(String.valueOf(com.a.a.a.b.a(
                                        name.charAt(0)).toUpperCase().charAt(0)));
                                list.add(contact);
                            }
                        }
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
        }
        return list;

    }
}
