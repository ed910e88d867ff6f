/*
 * Parcelable contact record with id, name, phone and an index letter. writeToParcel and the Parcel
 * constructor must keep the same field order, id, name, phone, letter, because a Parcel reads
 * values back by position. A new field has to be added at the same place in both. Android uses
 * CREATOR to rebuild instances from a Parcel.
 */
package com.selleria.contact.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 联系人：姓名、号码及其拼音首字母
 */
public class Contact implements Parcelable {

    private String id;
    private String name;
    private String phone;
    private String letter;

    public Contact() {
    }

    protected Contact(Parcel in) {
        id = in.readString();
        name = in.readString();
        phone = in.readString();
        letter = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    // 排序和侧边栏定位用的首字母，即 letter
    public String getFirstLetter() {
        // Returns the same value as getLetter, so whatever setLetter stores decides both the sort
        // order and the sidebar position.
        return letter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(letter);
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
