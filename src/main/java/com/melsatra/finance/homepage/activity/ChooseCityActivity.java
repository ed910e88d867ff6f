/*
 * Two-pane city picker. The left list holds the provinces from AddressDataLoader with a "热门城市"
 * group put in front. The right list holds the cities that getCities returns for the tapped
 * province position. Tapping a city returns its name under "city" with RESULT_OK and finishes. The
 * refresh icon spins while a new location fix is requested, and the incoming LocationEvent updates
 * the current city label and stops the spin.
 */
package com.melsatra.finance.homepage.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.base.BaseRecyclerAdapter;
import com.melsatra.commonlib.event.LocationEvent;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.LocationUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.bean.location.City;
import com.melsatra.finance.common.bean.location.Province;
import com.melsatra.finance.common.dict.AddressDataLoader;
import com.melsatra.finance.homepage.adpter.CityAdapter;
import com.melsatra.finance.homepage.adpter.ProvinceAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseCityActivity extends BaseActivity {

    @BindView(R.id.mCurrentCityTv)
    TextView     mCurrentCityTv;
    @BindView(R.id.mRefreshImg)
    ImageView    mRefreshImg;
    @BindView(R.id.mProvinceRecyclerView)
    RecyclerView mProvinceRecyclerView;
    @BindView(R.id.mCityRecyclerView)
    RecyclerView mCityRecyclerView;

    private ProvinceAdapter provinceAdapter;
    private CityAdapter     cityAdapter;

    private AddressDataLoader cityDataManager;//加载省市数据

    private List<Province> provinces;//所有省
    private List<City>     cities;//当前省的所有市

    private ObjectAnimator refreshAnimator;//刷新动画

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);
        ButterKnife.bind(this);
        setTitle("选择城市");
        initData();
        setListeners();
    }

    /**
     * 添加热门城市
     */
    private void addHotCities() {
        Province hotProvince = new Province();
        hotProvince.setProvince("热门城市");
        List<City> list = new ArrayList<>();
        // i runs 0 to 3, and each case builds its own City, so exactly four non-null entries are
        // added.
        for (int i = 0; i <= 3; i++) {
            City city = null;
            switch (i) {
                case 0:
                    city = new City();
                    city.setCity("深圳市");
                    break;
                case 1:
                    city = new City();
                    city.setCity("北京市");
                    break;
                case 2:
                    city = new City();
                    city.setCity("上海市");
                    break;
                case 3:
                    city = new City();
                    city.setCity("广州市");
                    break;
            }
            list.add(city);
        }
        hotProvince.setCity_list(list);
        // Inserted at index 0, so the hot group is the first province row and the one highlighted
        // on open.
        provinces.add(0, hotProvince);
    }

    private void startRefreshAnimation() {
        // The animator is created lazily. stopRefreshAnimation nulls it, so the next refresh
        // builds a fresh one.
        if (refreshAnimator == null) {
            // Spins the icon through a full turn every 800 ms, restarting without end until it is
            // cancelled.
            refreshAnimator = ObjectAnimator.ofFloat(mRefreshImg, "rotation", 0f, 360f);
            refreshAnimator.setRepeatMode(ObjectAnimator.RESTART);
            refreshAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            refreshAnimator.setDuration(800);
        }
        refreshAnimator.start();
    }

    private void stopRefreshAnimation() {
        if (refreshAnimator != null) {
            // Cancelling leaves the icon at whatever angle it had reached.
            refreshAnimator.cancel();
            refreshAnimator = null;
        }
    }

    public void initData() {
        // Shows the caller's "city". A missing key gives null, and the label then shows nothing.
        Bundle bundle = ActivityNavigator.getBundleExtra(this);
        if (bundle != null) {
            mCurrentCityTv.setText(bundle.getString("city"));
        }

        provinceAdapter = new ProvinceAdapter(this);
        cityAdapter = new CityAdapter(this);

        cityDataManager = new AddressDataLoader(this);
        // Must be loaded before addHotCities, which prepends to this list.
        provinces = cityDataManager.getProvinces();
        addHotCities();
        // The city pane opens with the cities the loader returns for position 0.
        cities = cityDataManager.getCities(0);
        // 省列表设置
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        provinceAdapter.setData(provinces);
        mProvinceRecyclerView.setLayoutManager(linearLayoutManager);
        mProvinceRecyclerView.setAdapter(provinceAdapter);
        // 市列表设置
        LinearLayoutManager cityLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        cityAdapter.setData(cities);
        mCityRecyclerView.setLayoutManager(cityLayoutManager);
        mCityRecyclerView.setAdapter(cityAdapter);
        // Highlights the first province row, matching the initial city list.
        provinceAdapter.setSelectedPosition(0);

    }

    public void setListeners() {
        provinceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The selection is updated before the notify calls so the redraw highlights the
                // new row.
                provinceAdapter.setSelectedPosition(position);
                // Replaces the field the city click handler reads, so a tapped position always
                // indexes the list being shown.
                cities = cityDataManager.getCities(position);
                cityAdapter.setData(cities);
                cityAdapter.notifyDataSetChanged();
                provinceAdapter.notifyDataSetChanged();
            }
        });

        cityAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // 返回选择的城市
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The "city" key is what ChooseAddressActivity reads in onActivityResult.
                bundle.putString("city", cities.get(position).getCity());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.mRefreshImg)
    public void onClick() {
        startRefreshAnimation();
        // The answer arrives as a LocationEvent, and that handler stops the spin.
        LocationUtils.getInstance().startLocation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationEvent event) {
        super.onEvent(event);
        mCurrentCityTv.setText(event.getCity());
        // Safe even when no refresh was started, because stopRefreshAnimation skips a null
        // animator.
        stopRefreshAnimation();
    }

    @Override
    protected void onDestroy() {
        stopRefreshAnimation();
        super.onDestroy();
    }

}
