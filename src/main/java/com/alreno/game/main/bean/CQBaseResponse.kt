/*
 * Response wrapper whose isOk result depends only on the inherited code.
 */
package com.alreno.game.main.bean

import me.goldze.mvvmhabit.http.BaseResponse

/**
 * 网络请求返回体, code 为 200 表示成功
 */
class CQBaseResponse<T> : BaseResponse<T>() {

    override fun isOk(): Boolean {
        return code == 200
    }
}
