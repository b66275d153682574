/*
 * City picker that returns the chosen city to its caller as an "address" extra with result code
 * 100, then closes. A city can come from three places: the cached current city shown at the top, a
 * grid of hot cities loaded through ChooseCityPresenter, or a full indexed list built by
 * SListViewDataFactory. initView wires all three and starts the hot-city load. When the list
 * arrives, showHotCities fills a name list that the grid adapter and its click handler share. Each
 * pick reuses the launching intent as the result data, so any extras the caller put in it are
 * returned as well.
 */
package com.obtenia.povertyreliefjob.view.home;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.adapter.XRVHotCityAdapter;
import com.obtenia.povertyreliefjob.adapter.list.InfoListAdapter;
import com.obtenia.povertyreliefjob.base.App;
import com.obtenia.povertyreliefjob.base.BaseActivity;
import com.obtenia.povertyreliefjob.entity.HotCityEntity;
import com.obtenia.povertyreliefjob.entity.slistviewentity.SListViewDataFactory;
import com.obtenia.povertyreliefjob.presenter.ChooseCityPresenter;
import com.obtenia.povertyreliefjob.util.TitleBar;
import com.obtenia.povertyreliefjob.util.ToastUtils;
import com.obtenia.povertyreliefjob.widget.slistview.CityListItem;
import com.obtenia.povertyreliefjob.widget.slistview.SListViewBaseView;
import com.obtenia.povertyreliefjob.widget.slistview.SlistViewBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityActivity extends BaseActivity {

    @BindView(R.id.slv_choose_city_activity)
    SListViewBaseView slvChooseCityActivity;
    @BindView(R.id.tv_loaction_choose_city_activity)
    TextView tvLoactionChooseCityActivity;
    @BindView(R.id.xrv_hot_city_choose_city_activity)
    RecyclerView xrvHotCityChooseCityActivity;

    /**
     * Full city list, built once in initView and copied into the list view's adapter by
     * refreshCityList.
     */
    private ArrayList<CityListItem> cityList;
    private ChooseCityPresenter presenter;
    /**
     * Backing list of the hot-city grid. It is cleared and refilled in place so that the adapter
     * and click handler keep pointing at the same list.
     */
    private List<String> hotCityNames = new ArrayList<>();
    private XRVHotCityAdapter hotCityAdapter;

    @Override
    public int getContentView() {
        return R.layout.choose_city_activity;
    }

    @Override
    protected void initView() {
        initTitleBar();

        presenter = new ChooseCityPresenter(this);
        // Starts the asynchronous hot-city load; the names appear only once showHotCities is
        // called with the result.
        presenter.loadHotCities();

        // Hot cities are laid out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        xrvHotCityChooseCityActivity.setLayoutManager(gridLayoutManager);

        // Pre-filled with the cached city so the user can pick the current location with one tap.
        tvLoactionChooseCityActivity.setText(App.cacheManager.getCity());
        tvLoactionChooseCityActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = tvLoactionChooseCityActivity.getText().toString().trim();
                // An empty location label finishes the screen without setting a result, so the
                // caller gets the default canceled result and no address.
                if (!TextUtils.isEmpty(address)) {
                    Intent intent = ChooseCityActivity.this.getIntent();
                    intent.putExtra("address", address);
                    setResult(100, intent);
                }
                finish();
            }
        });

        cityList = SListViewDataFactory.getAllCitiesDataList();

        // The adapter starts empty; refreshCityList fills it from cityList once it is attached.
        InfoListAdapter mybaseAdapter = new InfoListAdapter(this,
                R.layout.slistview_base_item, new ArrayList<CityListItem>());
        slvChooseCityActivity.setFastScrollEnabled(true);
        slvChooseCityActivity.setAdapter(mybaseAdapter);
        slvChooseCityActivity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The item is read through the view's adapter, not cityList, so position indexes
                // whatever refreshCityList last loaded.
                CityListItem item = ((SListViewBaseView) parent).getListViewBaseAdapter().getItem(position);

                Intent intent = ChooseCityActivity.this.getIntent();
                intent.putExtra("address", item.getDisplayInfo());
                setResult(100, intent);
                finish();
            }
        });

        // This has to run after setAdapter. If the view returns no adapter, the refresh is skipped
        // and the list stays empty.
        refreshCityList();
    }

    private void refreshCityList() {
        SlistViewBaseAdapter baseAdapter =
                slvChooseCityActivity.getListViewBaseAdapter();

        if (baseAdapter != null) {
            // Clear before addAll so that repeated refreshes replace the cities instead of
            // appending duplicates.
            baseAdapter.clear();
            baseAdapter.addAll(cityList);
            baseAdapter.refresh();
        }
    }

    /**
     * Keeps only each entry's display name. For example, three entries give three grid cells in
     * list order.
     */
    public void showHotCities(List<HotCityEntity> list) {
        hotCityNames.clear();
        for (int i = 0; i < list.size(); i++) {
            String hotCityName = list.get(i).getSjsDictionaryItemName();
            hotCityNames.add(hotCityName);
        }
        // The adapter and listener are created only on the first delivery; later deliveries refill
        // hotCityNames and just notify.
        if (hotCityAdapter == null) {
            hotCityAdapter = new XRVHotCityAdapter(ChooseCityActivity.this, hotCityNames);
            xrvHotCityChooseCityActivity.setAdapter(hotCityAdapter);
            hotCityAdapter.setClickListener(new XRVHotCityAdapter.CityClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Index into hotCityNames, which is valid because the adapter was built over
                    // this same list.
                    String cityName = hotCityNames.get(position);
                    Intent intent = ChooseCityActivity.this.getIntent();
                    intent.putExtra("address", cityName);
                    setResult(100, intent);
                    finish();
                }
            });
        }
        hotCityAdapter.notifyDataSetChanged();
    }

    private void initTitleBar(){
        TitleBar titleBar = new TitleBar(this, R.id.title_choose_city_activity);
        titleBar.setLeftImage(R.mipmap.back)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTitle("城市选择")
                .build(isSetting);
    }

    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

}
