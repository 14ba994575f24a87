/*
 * Gson-mapped config holding one URL read from the register_agreement_url JSON key, tagged with
 * Poko.
 */
package com.brimeto.base.bean

import com.google.gson.annotations.SerializedName
import com.brimeto.base.annotation.Poko

@Poko
data class AppConfigBean(
    @SerializedName("register_agreement_url")
    var registerAgreementUrl: String

)
