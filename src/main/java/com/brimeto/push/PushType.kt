/*
 * Push channels the code can detect; value is sent to the server as the type.
 */
package com.brimeto.push

enum class PushType(var value: String) {
    Default("jpush"),
    HuaWei("huawei"),
    MiPush("mi"),
    VIVO("vivo"),
    OPPO("oppo")
}
