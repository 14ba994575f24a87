/*
 * Shows a bottom popup that lists share options in a grid, where each cell runs its IShareType's
 * share action and passes the result on to the optional callback. showDialog builds the popup
 * through XPopup and shows it. onCreate runs once the popup's layout is inflated and connects the
 * list adapter and the two close controls. Because callback is a var, it can be replaced after
 * construction, and each event reads the value it holds at that moment.
 */
package com.alreno.game.common.share

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brimeto.base.utils.ViewClick
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.brivirix.sdk.SDKCallBack
import com.alreno.game.common.R

import me.goldze.mvvmhabit.utils.CommonDialogUtils

/**
 * 通用分享Dialog
 */
class ShareDialog(
    context: Context,
    val shareTypes: List<IShareType>,
    var callback: SDKCallBack? = null
) : BottomPopupView(context) {

    companion object {
        /**
         * 显示分享弹窗
         * @param context
         * @param shareTypes 分享类型列表
         * @param callback SDK分享回调
         * @param popupCallback 弹窗回调
         * */
        fun showDialog(context: Context, shareTypes: List<IShareType>, callback: SDKCallBack? = null, popupCallback:XPopupCallback?=null): ShareDialog {
            // The popup callback is registered only when one is given. The cast works because the
            // popup passed to asCustom is a ShareDialog.
            return XPopup.Builder(context).apply { popupCallback?.let { setPopupCallback(popupCallback) } }
                .asCustom(
                    ShareDialog(context, shareTypes, callback)
                ).show() as ShareDialog
        }
    }

    private val loadingDialog by lazy { CommonDialogUtils.showLoading(context, "分享中...") }


    override fun getImplLayoutId(): Int = R.layout.layout_share

    override fun onCreate() {
        super.onCreate()
        val inflater = LayoutInflater.from(context)
        val crv_list = findViewById<RecyclerView>(R.id.crv_list)
        val iv_close = findViewById<View>(R.id.iv_close)
        val tv_cancel = findViewById<View>(R.id.tv_cancel)
        // A single option fills one column, and any other count, including zero, uses two columns.
        crv_list.layoutManager = GridLayoutManager(context, if (shareTypes.size == 1) 1 else 2)

        crv_list.adapter = object : RecyclerView.Adapter<ItemViewHolder>() {
            override fun getItemCount(): Int {
                return shareTypes.size
            }

            override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
                val shareType = shareTypes.get(position)
                holder.onBindViewHolder(shareType)
                // The wrapper reads the dialog's callback field when the share finishes, not when
                // the cell is clicked. A callback set later still receives the result, and a null
                // callback drops it.
                ViewClick.onClickSingle(holder.itemView) {
                    shareType.onItemClick(object : SDKCallBack {
                        override fun onSuccess() {
                            callback?.onSuccess()
                        }

                        override fun onFailure(msg: String?) {
                            callback?.onFailure(msg)
                        }

                        override fun onCancel() {
                            callback?.onCancel()
                        }
                    })
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
                val view = inflater.inflate(R.layout.layout_share_item, null)
                return ItemViewHolder(view);
            }

        }
        // The close icon and the cancel text do the same thing: each reports onCancel first and
        // then dismisses the popup.
        ViewClick.onClickSingle(iv_close) {
            callback?.onCancel()
            dismiss()

        }
        ViewClick.onClickSingle(tv_cancel) {
            callback?.onCancel()
            dismiss()

        }
    }
}
