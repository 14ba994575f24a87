/*
 * Shows the about-us screen: the base activity inflates the layout returned by initContentView and
 * binds its view model to the layout variable named by initVariableId.
 */
package com.alreno.playground.theater.ui

import android.os.Bundle
import com.brimeto.base.base.BaseActivity
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterAboutUsActivityBinding
import com.alreno.playground.theater.viewmodel.AboutUsVM

public class AboutUsActivity :
    BaseActivity<TheaterAboutUsActivityBinding, AboutUsVM>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.theater_about_us_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

}
