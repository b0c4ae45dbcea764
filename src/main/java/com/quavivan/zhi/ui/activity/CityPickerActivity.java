/*
 * Lets the user pick a city, either from a list read from city.json or from the device's current
 * location, and returns the chosen name to the caller. onCreate builds the list view and adapter,
 * loads and sorts the cities, then creates a LocationManager whose callback writes the locate
 * outcome into the adapter. Both that callback and the click listener use mCityAdapter, so
 * initView must run before either of them. Choosing a city finishes with RESULT_OK and the name in
 * the "LOCATION" extra. Tapping the locate entry marks the adapter as locating and starts a new
 * request.
 */
package com.quavivan.zhi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quavivan.zhi.R;
import com.quavivan.zhi.util.LocationManager;
import com.quavivan.zhi.view.cityselect.adapter.CityListAdapter;
import com.quavivan.zhi.view.cityselect.bean.AreasBean;
import com.quavivan.zhi.view.cityselect.bean.City;
import com.quavivan.zhi.view.cityselect.bean.CityPickerBean;
import com.quavivan.zhi.view.cityselect.util.GsonUtil;
import com.quavivan.zhi.view.cityselect.util.PinyinUtils;
import com.quavivan.zhi.view.cityselect.util.ReadAssetsFileUtil;
import com.quavivan.zhi.view.cityselect.widget.SideLetterBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CityPickerActivity extends FragmentActivity {

    private ListView mListView;
    private SideLetterBar mLetterBar;
    private CityListAdapter mCityAdapter;
    private LocationManager locationManager;

    /**
     * The result is delivered to the fragment's onActivityResult with the given request code
     * rather than to its host activity.
     */
    public static void start(Fragment context, int code){
        Intent intent = new Intent(context.getContext(), CityPickerActivity.class);
        context.startActivityForResult(intent,code);
    }

    public static void start(Activity activity,int code){
        Intent intent = new Intent(activity,CityPickerActivity.class);
        activity.startActivityForResult(intent,code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        initView();
        initData();
        locationManager = new LocationManager(this, amapLocation -> {
            //可在其中解析amapLocation获取相应内容。
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                //解析定位结果
                if (amapLocation.getCity() == null || amapLocation.getCity().equals("")) {
                    // 666：定位失败
                    mCityAdapter.updateLocateState(CityListAdapter.FAILED, null);
                }else{
                    // 888：定位成功
                    mCityAdapter.updateLocateState(CityListAdapter.SUCCESS, amapLocation.getCity().replace("市",""));
                }
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息。
                mCityAdapter.updateLocateState(CityListAdapter.FAILED, null);
                Log.e("高德地图", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        });
        // Registering as a lifecycle observer sends the activity's lifecycle events to the
        // manager. It is added before getLocation starts the first request.
        getLifecycle().addObserver(locationManager);
        getLocation();
    }

    /**
     * 初始化控件
     */
    protected void initView() {
        mListView = (ListView) findViewById(R.id.listview_all_city);
        TextView overlay = (TextView) findViewById(R.id.tv_letter_overlay);
        mLetterBar = (SideLetterBar) findViewById(R.id.side_letter_bar);
        mLetterBar.setOverlay(overlay);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // The side bar gives a letter, the adapter turns it into a list position, and the
                // list jumps there.
                int position = mCityAdapter.getLetterPosition(letter);
                mListView.setSelection(position);
            }
        });
        mCityAdapter = new CityListAdapter(this);
        mListView.setAdapter(mCityAdapter);
    }

    /**
     * 从 city.json 读取城市列表，按拼音排序后交给适配器
     */
    public void getCityData() {
        //获取到json字符串
        String json = ReadAssetsFileUtil.getJson(this, "city.json");
        //获取到城市实体类数据
        CityPickerBean cityPickerBean = GsonUtil.getBean(json, CityPickerBean.class);

        // These two variables are reused by every pass of the loops below.
        List<AreasBean.ChildrenBeanX> children = null;
        String name = null;

        // Top-level areas and their children all go into one set, with is_hot equal to 1 marking a
        // hot city. Only the top-level names have the full-width space removed.
        Set<City> cityList = new HashSet<>();
        List<AreasBean> hotCityList = cityPickerBean.data.areas;
        for (int i = 0; i < hotCityList.size(); i++) {
            name = hotCityList.get(i).name;
            //去空格
            name = name.replace("　","");
            cityList.add(new City(hotCityList.get(i).id,name,PinyinUtils.getPinYin(name), hotCityList.get(i).is_hot == 1));
            children = hotCityList.get(i).children;
            for(int j = 0;j<children.size();j++){
                name = children.get(j).name;
                cityList.add(new City(children.get(j).id,name,PinyinUtils.getPinYin(name), children.get(j).is_hot == 1));
            }
        }
        // The set is copied into a list so that it can be sorted.
        List<City> cities = new ArrayList<>(cityList);
        Collections.sort(cities, new Comparator<City>() {
            @Override
            public int compare(City o1, City o2) {
                // Ordering uses String.compareTo on the pinyin, so it follows character codes, and
                // uppercase letters sort before lowercase ones.
                return o1.getPinyin().compareTo(o2.getPinyin());
            }
        });

        mCityAdapter.setData(cities);
    }

    protected void initData() {
        getCityData();
        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name) {
                //返回结果给选择城市的地方
                Intent intent = new Intent();
                // The caller reads the chosen name from the "LOCATION" extra in onActivityResult.
                intent.putExtra("LOCATION", name);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onLocateClick() {
                // 111：定位中
                mCityAdapter.updateLocateState(CityListAdapter.LOCATING, null);
                getLocation();
            }
        });
    }

    private void getLocation(){
        // Calls the manager's onStart directly, which lets a fix be requested on demand from
        // onCreate and from the locate click, outside the normal lifecycle calls.
        locationManager.onStart();
    }

}
