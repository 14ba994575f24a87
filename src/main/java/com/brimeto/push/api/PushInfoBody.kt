/*
 * Request body posted to User/saveRegister, carrying the user_alias, register and channelType
 * fields.
 */
package com.brimeto.push.api

import com.brimeto.base.bean.BaseBean

data class PushInfoBody(var user_alias: String?, var register: String, var channelType: String?) : BaseBean
