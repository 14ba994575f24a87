/*
 * Screen where the user searches for cities to follow. On start it asks the view model for hot
 * cities. After that, each edit of the search box does one of two things: it clears the results
 * and shows the first view-switcher page, or it shows the second page, starts a search and posts
 * an analytics event with the keyword. Leaving is gated by the view model, because finish only
 * proceeds when canFinish() is true.
 */
package com.norlavio.sweetweather.weather.ui.city

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo

import com.alibaba.android.arouter.utils.TextUtils
import com.norlavio.sweetweather.weather.BR
import com.norlavio.sweetweather.weather.R
import com.norlavio.sweetweather.weather.databinding.WeatherCityAddActivityBinding
import com.norlavio.sweetweather.weather.viewmodel.AddCityVM
import com.brimeto.base.base.BaseActivity
import com.brimeto.base.utils.ViewClick
import com.calsario.jiashu.UBTAgent

import me.goldze.mvvmhabit.utils.SoftKeyUtils
import me.goldze.mvvmhabit.utils.ToastUtils

class AddCityActivity : BaseActivity<WeatherCityAddActivityBinding, AddCityVM>() {
    override fun getPageName(): String {
        return "SelectCity_Show"
    }

    override fun getPageId(): String {
        return "425"
    }

    /**
     * Every close path, including the cancel button, goes through here; when canFinish() is false
     * the activity stays and a short toast is shown instead.
     */
    override fun finish() {
        if (viewModel.canFinish()) {
            super.finish()
        } else {
            ToastUtils.showShort("请至少关注一个城市天气哦")
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.weather_city_add_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        viewModel.requestHotCity()
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text counts as empty, so typing only spaces returns to page 0
                // and drops old search results instead of searching.
                if (s == null || TextUtils.isEmpty(s.trim())) {
                    binding.vsSwitch.displayedChild = 0
                    viewModel.observableSearchCityItems.clear()
                } else {
                    binding.vsSwitch.displayedChild = 1
                    // The untrimmed text is sent, so leading or trailing spaces are part of the
                    // search request and the logged keyword.
                    viewModel.requestSearch(s.toString())
                    val map = HashMap<String, Any>()
                    map["keyword"] = s.toString()
                    UBTAgent.onEventPost("426", getPageId(), map)
                }
            }
        })

        // Send or Enter is consumed by returning true; every other action returns false, first
        // showing a long toast when the box is blank after trimming.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEND || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                true
            } else {
                if (TextUtils.isEmpty(binding.etSearch.text?.trim())) {
                    ToastUtils.showLong("请输入搜索关键字")
                    return@setOnEditorActionListener false
                } else {
                    return@setOnEditorActionListener false
                }
            }
        }

        ViewClick.onClick(binding.cancelText) {
            finish()
            // The keyboard is hidden even when finish() is refused and the screen stays open.
            SoftKeyUtils.hidKeyboard(this, binding.etSearch)
        }

        // Posted so the keyboard opens only after the search box is attached and laid out.
        binding.etSearch.post {
            SoftKeyUtils.openKeybord(binding.etSearch, this@AddCityActivity)
        }
    }

    override fun onPause() {
        SoftKeyUtils.hidKeyboard(this)
        super.onPause()
    }
}
