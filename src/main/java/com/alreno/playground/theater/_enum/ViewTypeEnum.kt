/*
 * Four item kinds: VIP, theater, banner and menu entries.
 */
package com.alreno.playground.theater._enum

//多布局的类型
enum class ViewTypeEnum {
    ITEM_VIP,
    ITEM_THEATER,
    ITEM_BANNER,
    ITEM_MENU
}
