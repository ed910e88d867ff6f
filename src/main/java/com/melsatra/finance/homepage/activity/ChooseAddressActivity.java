/*
 * Lets the user pick an address. On create it starts a location fix, and its result arrives as a
 * LocationEvent that fills the city label and the input field. Every edit of the input runs a POI
 * search in selectedCity, and the results arrive as an AddressListEvent that replaces the list and
 * the adapter data. Tapping the city opens ChooseCityActivity for result with request code 100,
 * and the "city" it returns replaces selectedCity. Tapping a result posts an AddressEvent tagged
 * with sourceType on the default EventBus and closes the screen.
 */
package com.melsatra.finance.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.model.AddressItem;
import com.melsatra.commonlib.base.BaseRecyclerAdapter;
import com.melsatra.commonlib.event.AddressListEvent;
import com.melsatra.commonlib.event.LocationEvent;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.LocationUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.model.AddressEvent;
import com.melsatra.finance.homepage.adpter.AddressAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseAddressActivity extends BaseActivity {

    @BindView(R.id.mLocationIconImg)
    ImageView mLocationIconImg;
    @BindView(R.id.mLocationAddressTv)
    TextView  mLocationAddressTv;
    @BindView(R.id.mInputAddressEdit)
    EditText  mInputAddressEdit;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.clearContentImg)
    ImageView     clearContentImg;

    private AddressAdapter addressAdapter;
    /**
     * Replaced wholesale by each AddressListEvent. Item clicks index into it, so it must stay the
     * same list the adapter shows.
     */
    private List<AddressItem> addressList;

    /**
     * Null until a LocationEvent or a city picker result sets it, and passed as is to searchPoi
     * and to the city picker.
     */
    private String selectedCity;//选择的城市

    /**
     * 地址选择器的来源类型，随选中的地址一起回传
     */
    private int sourceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address);
        ButterKnife.bind(this);

        setTitle("选择地址");

        Bundle bundle = ActivityNavigator.getBundleExtra(this);
        if (bundle != null) {
            // Stays 0 when no bundle or key was passed.
            sourceType = bundle.getInt(ActivityNavigator.BUNDLE_KEY, 0);
        }
        // The fix comes back asynchronously as a LocationEvent, handled in onEvent(LocationEvent).
        LocationUtils.getInstance().startLocation();

        // Empty until the first AddressListEvent, so the adapter has no rows to click before then.
        addressList = new ArrayList<AddressItem>();

        addressAdapter = new AddressAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.setAdapter(addressAdapter);

        mInputAddressEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // 按输入内容在所选城市中搜索地址
                String content = mInputAddressEdit.getText().toString();
                // Runs on every change, including setText from a location event and the clear
                // button. An empty string is searched too.
                LocationUtils.getInstance().searchPoi(content, selectedCity);
                // The clear icon is shown only while the field holds text.
                if (TextUtils.isEmpty(s.toString())) {
                    clearContentImg.setVisibility(View.GONE);
                } else {
                    clearContentImg.setVisibility(View.VISIBLE);
                }
            }
        });

        addressAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position indexes addressList, which the AddressListEvent handler also gave
                // to the adapter, so the row and the item line up.
                String address = addressList.get(position).getAddress();
                // sourceType is carried along so subscribers can tell which caller the address
                // answers.
                AddressEvent addressEvent = new AddressEvent(sourceType);
                addressEvent.setData(address);
                EventBus.getDefault().post(addressEvent);
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationEvent event) {
        // The city is assigned before setText below, because setText fires afterTextChanged. That
        // search must already see the new city.
        selectedCity = event.getCity();
        mLocationAddressTv.setText(event.getCity());
        mInputAddressEdit.setText(event.getAddress());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressListEvent event) {
        // The event's list is taken by reference and shared with the adapter. Both are read by the
        // item click handler.
        addressList = event.getAddressList();
        addressAdapter.setData(addressList);
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    @OnClick({R.id.mLocationIconImg, R.id.mLocationAddressTv, R.id.clearContentImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLocationIconImg:
            case R.id.mLocationAddressTv:
                Bundle bundle = new Bundle();
                // The current city, possibly null, is passed so the picker can show it.
                bundle.putString("city", selectedCity);
                // Request code 100 must match the check in onActivityResult.
                ActivityNavigator.startActivityForResult(this, ChooseCityActivity.class, 100, bundle);
                break;
            case R.id.clearContentImg:
                mInputAddressEdit.setText("");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // Leaving the picker without choosing gives null data, and the old city is kept.
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // Changing the city does not rerun the search. The next edit of the input uses the
                // new value.
                selectedCity = bundle.getString("city");
                mLocationAddressTv.setText(selectedCity);
            }
        }
    }
}
