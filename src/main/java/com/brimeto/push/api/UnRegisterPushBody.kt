/*
 * Request body for the logout endpoint, carrying only the nullable user_alias.
 */
package com.brimeto.push.api

import com.brimeto.base.bean.BaseBean

data class UnRegisterPushBody(var user_alias: String?) : BaseBean
