/*
 * Unlock modes with string codes; VIDEOUNLOCK maps to ADVIDEOUNLOCK, not its name.
 */
package com.alreno.playground.theater._enum

enum class UnLockType constructor(val type:String){
    VIPUNLOCK("VIPUNLOCK"),
    WAITUNLOCK("WAITUNLOCK"),
    MONEYUNLOCK("MONEYUNLOCK"),
    VIDEOUNLOCK("ADVIDEOUNLOCK")

}
