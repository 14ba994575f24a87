/*
 * Shows the user's followed cities in a swipe-and-drag list and lets them reorder, delete, pick
 * the notice city, add a city or locate the current one. City data reaches CityManagerItemAdapter
 * through two LiveData sources on CityManagerVM: lvAllCity for the full list and locationCity for
 * the located city in slot 0. A header row asking to locate is shown while no row with adCode 0 is
 * stored, and a footer row launches adding a city. Drags swap adapter data and are written to the
 * database only when the screen finishes. Deletions update the adapter, database, notification bus
 * and weather cache in turn.
 */
package com.norlavio.sweetweather.weather.ui.city

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlavio.sweetweather.weather.BR
import com.norlavio.sweetweather.weather.R
import com.norlavio.sweetweather.weather.adapter.CityManagerItemAdapter
import com.norlavio.sweetweather.weather.bean.SearchCityBean
import com.norlavio.sweetweather.weather.bean.bus.ChangeItemPos
import com.norlavio.sweetweather.weather.bean.bus.CreateNotifyBus
import com.norlavio.sweetweather.weather.bean.bus.ModifyLocalCityBus
import com.norlavio.sweetweather.weather.databinding.WeatherCityManagerActivityBinding
import com.norlavio.sweetweather.weather.db.LocalCityPositionRequest
import com.norlavio.sweetweather.weather.db.WeatherDB
import com.norlavio.sweetweather.weather.ui.dialog.LocationPermissionDialog
import com.norlavio.sweetweather.weather.utils.WeatherLocalDataHelper
import com.norlavio.sweetweather.weather.utils.helper.AmapLocationHelper
import com.norlavio.sweetweather.weather.viewmodel.CityManagerVM
import com.norlavio.sweetweather.weather.viewmodel.CityWeatherVM
import com.norlavio.sweetweather.weather.viewmodel.item.CityManagerItemVM
import com.coorchice.library.SuperTextView
import com.brimeto.base.base.BaseActivity
import com.brimeto.base.function.Func4
import com.brimeto.base.ui.widget.CommonTitleBar
import com.brimeto.base.utils.ActivityUtils
import com.brimeto.base.utils.ResourceUtils
import com.brimeto.base.utils.ViewClick
import com.calsario.StatisticsUtils
import com.calsario.jiashu.UBTAgent
import com.tbruyelle.rxpermissions3.Permission
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Collections
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.bus.RxSubscriptions
import me.goldze.mvvmhabit.utils.DensityUtils
import me.goldze.mvvmhabit.utils.MMKVUtils
import me.goldze.mvvmhabit.utils.ToastUtils
import me.goldze.mvvmhabit.utils.Utils

/**
 * description ：城市管理界面
 */
class CityManagerActivity : BaseActivity<WeatherCityManagerActivityBinding, CityManagerVM>() {

    /** 是否有移动 */
    private var hasMoved = false

    /**
     * Created in initSwipeRecycle, so it is null before initData runs; most calls reach it with
     * safe calls for that reason.
     */
    var adapter: CityManagerItemAdapter? = null

    /**
     * Set in initViewObservable and released in onDestroy through RxSubscriptions.
     */
    private lateinit var addCityDisposable:Disposable

    /**
     * Inflated once and then added or removed by processModifyHeader, so the same view instance is
     * reused.
     */
    private var headerView: View? = null

    private fun getItemMoveListener() = object : OnItemMoveListener {
        override fun onItemMove(srcHolder: RecyclerView.ViewHolder, targetHolder: RecyclerView.ViewHolder): Boolean {
            // Refuses a drag between rows of different view types, so only rows of the same type
            // swap with each other.
            if (srcHolder.itemViewType != targetHolder.itemViewType) {
                return false
            }
            hasMoved = true
            // Adapter positions count header rows, so headerCount is subtracted to get data
            // indices. With the header shown, dragging from adapter position 2 to 1 swaps data
            // indices 1 and 0.
            val firstPos = srcHolder.adapterPosition - binding.rvCityList.headerCount
            val lastPos = targetHolder.adapterPosition - binding.rvCityList.headerCount
            Collections.swap(adapter!!.data, firstPos, lastPos)
            // Posts the same data indices so subscribers can mirror the new order; hasMoved makes
            // finish() persist it.
            RxBus.getDefault().post(ChangeItemPos(firstPos, lastPos))
            adapter!!.notifyItemMoved(firstPos, lastPos)
            return true
        }


        // Swipe-to-dismiss is not used, so this is left empty.
        override fun onItemDismiss(srcHolder: RecyclerView.ViewHolder) {

        }

    }

    private fun initSwipeRecycle() {
        binding.rvCityList.layoutManager = LinearLayoutManager(this)
        // Builds each row's right menu. Menu position 0 is the notice-city toggle and 1 is delete,
        // matching the menuBridge.position branches in the click listener.
        val mSwipeMenuCreator = SwipeMenuCreator { _, rightMenu, position ->
            //添加右侧的，如果不添加，则右侧不会出现菜单
            val addItem = SwipeMenuItem(this)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWidth(DensityUtils.dp2px(80f))
                .setBackgroundColorResource(R.color.weather_set_notice_city_bg)
            adapter?.apply {
                // Compares the row's adCode with the adapter's current notice city to pick the
                // "already set" wording and hint color.
                if (noticeCityCode == (getData()[position] as CityManagerItemVM).data.adCode) {
                    addItem.setText("已为\n提醒城市")
                    addItem.setTextColor(ResourceUtils.getColor(R.color.text_hint))
                } else {
                    addItem.setText("设为\n提醒城市")
                    addItem.setTextColor(ResourceUtils.getColor(R.color.white))
                }
            }?:kotlin.run {
                addItem.setText("设为\n提醒城市")
                addItem.setTextColor(ResourceUtils.getColor(R.color.white))
            }
            rightMenu.addMenuItem(addItem)
            val deleteItem = SwipeMenuItem(this)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setWidth(DensityUtils.dp2px(80f))
                .setBackgroundColorResource(R.color.weather_delete_city_bg)
                .setTextColor(ResourceUtils.getColor(R.color.white))
                .setText("删除")
            rightMenu.addMenuItem(deleteItem)
        }
        binding.rvCityList.setSwipeMenuCreator(mSwipeMenuCreator)


        // Long press starts a drag that is handled by getItemMoveListener.
        binding.rvCityList.setLongPressDragEnabled(true)
        binding.rvCityList.setOnItemMoveListener(getItemMoveListener())
        binding.rvCityList.setOnItemMenuClickListener(object : OnItemMenuClickListener {
            override fun onItemClick(menuBridge: SwipeMenuBridge, position: Int) {
                menuBridge.closeMenu()
                // Returns before lookup when the adapter or its data is absent, since the menu has
                // already been closed.
                adapter?:return
                adapter?.data?:return
                val citysItemVM = adapter?.data?.get(position) as CityManagerItemVM?
                citysItemVM?.also {
                    when (menuBridge.position) {
                        0 ->{
                            // Picking the row that is already the notice city does nothing;
                            // otherwise its coordinate is passed, or an empty string when it has
                            // none.
                            if (it.data.adCode != adapter?.noticeCityCode) {
                                adapter?.apply {
                                    setNoticeCity(it.data.adCode, it.data.coordinate?:"")
                                }

                            }
                        }
                        1 ->{
                            removeItem(it,position)
                        }
                    }
                }
            }
        })

        // Header prompting location; clicking it checks the location service, then the permission,
        // then locates.
        headerView = View.inflate(this, R.layout.weather_city_open_location_header_layout, null)
        headerView!!.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        ViewClick.onClick(headerView!!) {
            // With the system location service off, only a toast is shown.
            if (AmapLocationHelper.getInstance().isOPen) {
                if (!AmapLocationHelper.getInstance().checkPermission()) {
                    LocationPermissionDialog.showDialog(this@CityManagerActivity, object : Func4<Permission, Boolean> {
                        override fun run(permission: Permission?, dialogShown: Boolean) {
                            // A denied request with no rationale means permanent denial, so the
                            // user is sent to the app settings page unless the dialog itself was
                            // shown.
                            if (permission != null && !permission.granted && !permission.shouldShowRequestPermissionRationale) {
                                // When dialogShown is true, it returns without opening app
                                // settings.
                                if (dialogShown) {
                                    return
                                }
                                //已经被永久拒绝的认证条件，直接跳转至系统的APP应用详情信息界面
                                val addFlag = ActivityUtils.gotoAppSetting(this@CityManagerActivity, 200)
                                if (!addFlag) {
                                    ToastUtils.showLong(R.string.main_gps_not_open);
                                    return
                                }

                            }
                            // Locates right away whenever the dialog reports a granted permission.
                            if (permission?.granted == true) {
                                location()
                            }
                        }

                    })
                } else {
                    location()
                }

            } else {
                ToastUtils.showLong("请在设置中开启定位功能")
            }
        }

        // The footer holds the add-city button. launchAddCity receives the current item count, and
        // events are logged only when it returns true.
        val footerView = View.inflate(this, R.layout.weather_add_city_layout, null)
        footerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        val addCityView: SuperTextView = footerView.findViewById(R.id.stv_add_city)
        ViewClick.onClick(addCityView){
            if (viewModel.launchAddCity(adapter?.itemCount?:0)) {
                StatisticsUtils.onClickEvent(Utils.getContext(),"FocusCity_Add_Click", null)
                UBTAgent.onEventPost("420",pageId)
            }

        }

        // The footer is attached before the adapter is set on the list.
        binding.rvCityList.addFooterView(footerView)
        adapter = CityManagerItemAdapter(this)
        binding.rvCityList.adapter = adapter
    }

    /**
     * Restarts the location helper by calling shutDown before init, then registers a one-off
     * listener and starts locating while a progress dialog shows.
     */
    private fun location() {
        showDialog("定位中...")
        AmapLocationHelper.getInstance().shutDown()
        AmapLocationHelper.getInstance().init(this, true)
        AmapLocationHelper.getInstance().registerLoc(object : AmapLocationHelper.ILocationListener{
            override fun onError(longitude: Double?, latitude: Double?) {
                dismissDialog()
                // A toast is shown only when both coordinates are null; a partial result just
                // closes the dialog.
                if (longitude == null && latitude == null) {
                    ToastUtils.showShort("信号不好，请稍后重试")
                }
            }

            override fun onLocationChanged(longitude: Double?, latitude: Double?) {
                dismissDialog()
                // The result is formatted as "longitude,latitude", for example "120.1,30.2". The
                // looked-up city then arrives through locationCity.
                val coordinate = "$longitude,$latitude"
                viewModel.requestAutoLocation(coordinate, null, 0, true);
            }

        })
        AmapLocationHelper.getInstance().startLocation()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.weather_city_manager_activity;
    }

    /**
     * Page id passed to the UBTAgent events below.
     */
    override fun getPageId(): String {
        return "418"
    }

    override fun getPageName(): String {
        return "FocusCity_Show"
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Copies the located city into a fresh SearchCityBean, replaces the item in slot 0 and
        // hides the locate header.
        viewModel.locationCity.observe(this,  {
            val cityBeanTmp = SearchCityBean()
            cityBeanTmp.adCode = it.adCode
            cityBeanTmp.min = it.min
            cityBeanTmp.max = it.max
            cityBeanTmp.skycon = it.skycon
            cityBeanTmp.name = it.fullName
            cityBeanTmp.district = it.district
            cityBeanTmp.coordinate = it.coordinate
            adapter?.apply {
                updateItem(0, CityManagerItemVM(viewModel,cityBeanTmp,0))
            }
            processModifyHeader(false)
        })

        viewModel.lvAllCity.observe(this,  { cityData ->
            if (!cityData.isNullOrEmpty()) {
                // Shows the header when the database has no row for adCode 0, the located city.
                if (WeatherDB.instance().localCityDao().has(0) == 0) {
                    processModifyHeader(true)
                }
                // Each item takes its index from the incoming list before null entries are
                // dropped, so indices can skip numbers.
                val allCity = cityData.mapIndexed { index, searchCityBean ->
                    if (searchCityBean != null) CityManagerItemVM(viewModel,searchCityBean,index) else null
                }.filterNotNull()
                adapter?.apply { setData(allCity) }
            } else {
                // An empty or null list shows the header and clears the adapter.
                processModifyHeader(true)
                adapter?.apply { setData(null) }
            }
        })

        // Any city-added event closes this screen, though finish() may still refuse to close.
        addCityDisposable = RxBus.getDefault().toObservable(ModifyLocalCityBus::class.java)
            .subscribe {
                if (it.isAdd) {
                    finish()
                }
            }
        RxSubscriptions.add(addCityDisposable)
    }

    private fun processModifyHeader(isAdd: Boolean) {
        if (!isAdd) {
            binding.rvCityList.removeHeaderView(headerView)
        } else {
            // Adds the header only when none is present, so repeated calls cannot stack duplicate
            // headers.
            if (binding.rvCityList.headerCount == 0) {
                binding.rvCityList.addHeaderView(headerView)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        binding.titleBar.setClickListener(CommonTitleBar.SampleClickListenerImpl())
        ViewClick.onClickSingle(binding.searchView) {
            if (viewModel.launchAddCity(adapter?.itemCount?:0)) {
                StatisticsUtils.onClickEvent(Utils.getContext(),"FocusCity_Search_Click")
                UBTAgent.onEventPost("419",pageId)
            }

        }
        // The list and adapter are set up before all cities are requested.
        initSwipeRecycle()
        viewModel.requestAllCity()
    }

    private fun removeItem(itemVM: CityManagerItemVM,position: Int) {
        // Refuses to delete the last remaining item, logging the failed attempt with the city
        // name.
        if ((adapter?.itemCount?:0) == 1) {
            ToastUtils.showLong("至少需要关注一个城市天气哦")
            StatisticsUtils.onClickEvent(Utils.getContext(),"FocusCity_DeleteFailed")
            UBTAgent.onEventPost("424",pageId, hashMapOf("city" to (itemVM.data?.name?:"")))
            return
        }
        // Deleting the notice city clears it by setting the code to -1.
        if (itemVM.data.adCode == adapter!!.noticeCityCode) {
            adapter?.setNoticeCity(-1)
        }
        adapter?.removeItem(position)
        RxBus.getDefault().post(ModifyLocalCityBus(itemVM.data, false))
        WeatherDB.instance().localCityDao().deleteByCode(itemVM.data.adCode)
        // With no located city stored, the notification is rebuilt for the stored notice city.
        // Failing that, it uses the first remaining item, falling back to adCode 0 and an empty
        // coordinate.
        if (WeatherDB.instance().localCityDao().has(0) == 0) {
            val noticeLocalCity = WeatherDB.instance().localCityDao().queryOnce(WeatherLocalDataHelper.getNoticeCityCode())
            if (noticeLocalCity != null) {
               RxBus.getDefault().post(CreateNotifyBus(noticeLocalCity.adCode,noticeLocalCity.coordinate,null))
            } else  {
                val firstItem = adapter?.data?.get(0) as CityManagerItemVM?
                RxBus.getDefault().post(CreateNotifyBus((firstItem?.data?.adCode?:0), firstItem?.data?.coordinate?:"",null,false))
            }

        } else {
            // When a located city exists, the notification is rebuilt for it, keyed by adCode 0.
            val locationCity = WeatherDB.instance().localCityDao().queryOnce(0)
            RxBus.getDefault().post(CreateNotifyBus((locationCity?.adCode?:0), locationCity?.coordinate?:"",null,false))
        }
        // Deleting the located city, adCode 0, brings back the locate header.
        if (itemVM.data.adCode == 0L) {
            processModifyHeader(true)
        }
        // Drops the cached weather stored under the city's adCode as a string key.
        MMKVUtils.getInstance(CityWeatherVM.CACHE_NAME).removeKey(itemVM.data.adCode.toString())

        StatisticsUtils.onClickEvent(Utils.getContext(),"FocusCity_DeleteCity_Click")
        UBTAgent.onEventPost("423",hashMapOf("city" to (itemVM.data?.name?:"")))
    }



    /**
     * Writes each city's adCode with its current list index, only after a drag has happened.
     */
    private fun saveCitySort() {
        if (hasMoved) {
                val list = ArrayList<LocalCityPositionRequest>()
                adapter!!.data.forEachIndexed{index,itemVM->
                    itemVM as CityManagerItemVM
                    list.add(LocalCityPositionRequest(itemVM.data.adCode,index))
                }
                WeatherDB.instance().localCityDao().sort(*list.toTypedArray())
        }
    }

    override fun finish() {
        // When canFinish refuses, a toast is shown and the screen stays open; the sort order is
        // saved only when the screen really closes.
        if (viewModel.canFinish()) {
            saveCitySort()
            super.finish()
        } else {
            ToastUtils.showShort("请至少关注一个城市天气哦")
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // This request code comes from the app settings jump in the header click handler.
            200 -> {
                if (AmapLocationHelper.getInstance().checkPermission()) {
                    location()
                }
            }
        }
    }

    override fun onDestroy() {

        // Unregisters the city-added subscription so closing the screen stops the callbacks.
        RxSubscriptions.remove(addCityDisposable)
        super.onDestroy()
    }
}
