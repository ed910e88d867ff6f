/*
 * Loads device contacts, shows them sorted by first letter with section headers and a letter side
 * bar, and returns the chosen contacts to the caller. onCreate builds the views and a
 * ContactAdapter in mode 2. onPostCreate starts an asynchronous load whose result is sorted, given
 * to the adapter and kept as allContacts. Typing in the search box filters allContacts into
 * searchResults and swaps the list the adapter shows, while an empty query restores the full list.
 * Tapping a contact in mode 2 reaches finishWithContact, which sends it back as a one-element list
 * under the "outputList" extra with RESULT_OK.
 */
package com.selleria.contact.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.selleria.contact.R;
import com.selleria.contact.data.Contact;
import com.selleria.contact.data.ContactLoader;
import com.selleria.contact.data.ContactMatcher;
import com.selleria.contact.adapter.ContactAdapter;
import com.selleria.contact.data.SectionIndexProvider;
import com.selleria.contact.widget.RRecyclerView;
import com.selleria.contact.widget.SectionDecoration;
import com.selleria.contact.widget.WaveSideBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactSelectorActivity extends AppCompatActivity{
    private Toolbar toolbar;
    private RRecyclerView recyclerView;
    private WaveSideBarView sideBar;
    private EditText searchEdit;
    private TextView confirmView;
    private ProgressBar progressBar;
    private ImageView clearButton;

    private ContactAdapter adapter;
    /**
     * The same list object the adapter holds after loading; null until the load delivers.
     */
    private List<Contact> allContacts;
    /**
     * Reused across searches: cleared and refilled on each text change, and it may be the very
     * list the adapter is showing.
     */
    private ArrayList<Contact> searchResults;

    //开始搜索条件过滤
    private void filterContacts(String pattern){
        // Appends without clearing, so callers must empty searchResults first; allContacts must be
        // non-null.
        ContactMatcher matcher = new ContactMatcher();
        for (Contact contact:allContacts){
            if(matcher.matches(pattern,contact)){
                searchResults.add(contact);
            }
        }
    }

    //对联系人排序
    private List<Contact> sortContacts(List<Contact> contactList){
        // Sorts in place by comparing first-letter strings. Collections.sort is stable, so
        // contacts with the same letter keep their load order. The returned list is the argument
        // itself.
        Collections.sort(contactList, new Comparator<Contact>() {
            public int compare(Contact o1, Contact o2) {
                return o1.getFirstLetter().compareTo(o2.getFirstLetter());
            }
        });
        return contactList;
    }

    //根据传入的letter跳转到对应的区域
    private void scrollToLetter(String letter){
        // "#" jumps to the top. Any other letter scrolls to the first item with that first letter
        // in the list the adapter currently shows, and a letter with no match leaves the list
        // where it is. Both branches assume a LinearLayoutManager.
        if(TextUtils.equals(letter,"#")){
            ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }else {
            for (int i = 0;i<adapter.getItems().size();i++){
                if(TextUtils.equals(letter,adapter.getItems().get(i).getFirstLetter())){
                    ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        }
    }

    private void initViews(){
        toolbar = findViewById(R.id.toolbar);
        searchEdit = findViewById(R.id.searchEditText);
        clearButton = (ImageView)findViewById(R.id.clearDataImg);
        recyclerView = findViewById(R.id.recycler_view);
        confirmView = findViewById(R.id.okTv);
        progressBar = findViewById(R.id.mProgressBar);

        toolbar.setTitle("选择联系人");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        searchResults = new ArrayList<>();
        adapter = new ContactAdapter(this);

        // Mode 2 hides the checkboxes and makes a row tap finish the screen with that contact.
        adapter.setSelectionMode(2);

        recyclerView.setAdapter(adapter);

        // The confirm button only appears in mode 4, so with mode 2 set above it stays hidden.
        confirmView.setVisibility(adapter.getSelectionMode() == 4 ? View.VISIBLE : View.GONE);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithList(adapter.getSelectedItems());
            }
        });

        sideBar=(WaveSideBarView)findViewById(R.id.side_bar_view);
        sideBar.setOnTouchLetterChangeListener(new WaveSideBarView.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                scrollToLetter(letter);
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEdit.setText("");
            }
        });
        // Section headers read from the same adapter, so they follow whichever list it is showing.
        recyclerView.addItemDecoration(new SectionDecoration(new SectionIndexProvider(this,adapter)));

        //搜索框内容实时监听，完成searchResults搜索结果集刷新
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                    // allContacts is checked because the user can type before loading finishes.
                    String searchText = searchEdit.getText().toString();
                    searchResults.clear();
                    if (allContacts!=null&&allContacts.size()>0){
                        filterContacts(searchText);
                    }
                    // An empty query restores allContacts. Otherwise searchResults is shown, and
                    // the side bar is hidden when nothing matched.
                    if(TextUtils.isEmpty(searchText)){
                        clearButton.setVisibility(View.GONE);
                        sideBar.setVisibility(View.VISIBLE);
                        searchResults.clear();
                        adapter.setItems(allContacts);
                    }else{
                        clearButton.setVisibility(View.VISIBLE);
                        adapter.setItems(searchResults);
                        if(searchResults!=null&&searchResults.size()>0){
                            sideBar.setVisibility(View.VISIBLE);
                        }else{
                            sideBar.setVisibility(View.GONE);
                        }
                    }
                    // Forces a full refresh whichever notification setItems chose. setItems may
                    // compare searchResults with itself after it was refilled.
                    adapter.notifyDataSetChanged();
            }
        });
    }

    private void loadContacts(){
        // Loading runs on an IO thread and results arrive on the main thread, where the views are
        // touched. onStart shows the progress bar, and both completion and error hide it.
        ContactLoader.loadContacts(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Contact>>() {
                    public void onCompleted() {
                        progressBar.setVisibility(View.GONE);
                    }
                    public void onError(Throwable error) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(ContactSelectorActivity.this, "加载联系人失败", Toast.LENGTH_SHORT).show();
                    }
                    public void onNext(List<Contact> contacts) {
                        handleContacts(contacts);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        progressBar.setVisibility(View.VISIBLE);

                    }
                    private void handleContacts(List<Contact> items){
                        adapter.setItems(sortContacts(items));
                        // Read back from the adapter, so a null load result becomes the adapter's
                        // empty list. A search typed during loading is replaced here by the full
                        // list.
                        allContacts=adapter.getItems();
                    }
                });
    }

    public void finishWithContact(Contact contact) {
        ArrayList<Contact> list = new ArrayList<>();
        list.add(contact);
        finishWithResult(list);
    }

    public void finishWithResult(ArrayList<Contact> list) {

        Intent intent = new Intent();
        // putParcelableArrayListExtra needs an ArrayList, which is why the other finish methods
        // copy into one.
        intent.putParcelableArrayListExtra("outputList", list);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    //把list传回
    public void finishWithList(List<Contact> list) {
        ArrayList<Contact> enableResult = new ArrayList<>();
        // Copies into an ArrayList for finishWithResult; list must not be null.
        for (Contact contact:list){
            enableResult.add(contact);
        }
        finishWithResult(enableResult);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_select);
        initViews();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Loading waits until onPostCreate so that initViews has already created the adapter and
        // progress bar the subscriber uses.
        loadContacts();
    }
}
