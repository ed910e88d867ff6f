/*
 * Binds one contact per row: name, phone, an avatar loaded through Glide with a placeholder, and a
 * checkbox that shows the selection kept by RModelAdapter. bindContent runs first on each bind and
 * stores the row's views in fields, which bindItem or bindWithSelection then use for the same row.
 * In selection mode 2 the checkbox is hidden and tapping a row finishes the hosting
 * ContactSelectorActivity with that contact; in other modes a tap toggles the row's selection.
 */
package com.selleria.contact.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selleria.contact.R;
import com.selleria.contact.data.Contact;
import com.selleria.contact.data.ContactLoader;
import com.selleria.contact.view.ContactSelectorActivity;
import com.selleria.contact.widget.AvatarTransformation;
import com.selleria.contact.widget.ViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class ContactAdapter extends RModelAdapter<Contact>{

    /**
     * These fields are overwritten on every bind, so they only point at the row bound most
     * recently.
     */
    private CheckBox checkBox;
    private LinearLayout itemLayout;
    private ImageView avatarView;
    private TextView nameView;
    private TextView phoneView;

    public ContactAdapter(Context c) {
        super(c);
    }

    @Override
    protected void bindItem(ViewHolder holder, int position, Contact contact) {
        checkBox.setChecked(isSelected(position));
    }

    @Override
    protected void bindWithSelection(int modelMode, boolean isSelected, ViewHolder holder, int position, Contact contact) {
        checkBox.setChecked(isSelected);
    }

    @Override
    protected void bindContent(ViewHolder holder, final int position, final Contact contact) {
        checkBox = (CheckBox) holder.getView(R.id.checkbox);
        itemLayout = (LinearLayout) holder.getView(R.id.item_layout);
        avatarView = (ImageView) holder.getView(R.id.image_view);
        nameView = (TextView) holder.getView(R.id.name_view);
        phoneView = (TextView) holder.getView(R.id.phone_view);

        if (getSelectionMode() == 2) {
            checkBox.setVisibility(View.GONE);
        }

        nameView.setText(contact.getName());
        phoneView.setText(contact.getPhone());
        Glide.with(context).load(ContactLoader.loadPhoto(context,contact.getId()))
                .transform(new BitmapTransformation[]{new AvatarTransformation(context)})
                .placeholder(R.mipmap.man)
                .into(avatarView);

        // Copied into a local because the checkBox field will point at another row after later
        // binds, while this listener must keep updating its own row.
        final CheckBox rowCheckBox = checkBox;
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getSelectionMode() == 2) {
                    // 去掉号码中的空格或横线后直接返回该联系人
                    String number = contact.getPhone();
                    // For example, "12 34-56" becomes "123456" after both steps. The cleaned
                    // number is written back into the contact object before it is returned.
                    if(number.contains(" ")){
                        String s = "\\s*";
                        number=number.replaceAll(s,"");
                    }
                    if(number.contains("-")){
                        number=number.replace("-","");
                    }
                    // The cast requires the adapter to be built with a ContactSelectorActivity as
                    // its context.
                    contact.setPhone(number);
                    ((ContactSelectorActivity)context).finishWithContact(contact);
                } else {
                    toggleSelection(position,rowCheckBox);
                }
            }
        });

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click has already flipped the box, so toggle passes no button and only the
                // stored selection changes.
                toggle(position);
            }
        });
    }

    @Override
    protected int getLayoutRes(int viewType) {
        return R.layout.item_contacts_layout;
    }

}
