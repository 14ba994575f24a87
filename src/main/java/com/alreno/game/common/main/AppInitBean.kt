/*
 * Declares an empty bean type extending BaseBean, with no fields of its own.
 */
package com.alreno.game.common.main

import com.brimeto.base.bean.BaseBean

class AppInitBean : BaseBean {
}
