package me.goldze.mvvmhabit.network

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.http.ResponseThrowable
import me.goldze.mvvmhabit.utils.KLog
import me.goldze.mvvmhabit.utils.ToastUtils
import retrofit2.HttpException
import retrofit2.Response

/**
 * Observer of a Retrofit Response: a body whose isOk() holds goes to onBusinessSuccess, any other
 * body to onBusinessFail, and an HTTP error, a missing body or a stream error to onFailed.
 * With a view model it shows the loading dialog while the request runs and sets the page's view
 * status (content, no data, no network).
 */
abstract class HttpSubscribeImpl<T>(
    val viewModel: BaseViewModel?,
    private val showLoading: Boolean = true
) : Observer<Response<out T>> {

    override fun onSubscribe(d: Disposable) {
        if (showLoading) {
            viewModel?.showDialog()
        }
    }

    override fun onNext(response: Response<out T>) {
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            onFailed(ResponseThrowable(HttpException(response), response.code()))
            return
        }
        if (body is BaseResponse<*> && !body.isOk) {
            onBusinessFail(body)
            return
        }
        onBusinessSuccess(body)
        viewModel?.setViewStatus(if (isEmpty(body)) BaseViewModel.STATUS_NO_DATA else BaseViewModel.STATUS_CONTENT)
    }

    override fun onError(e: Throwable) {
        onFailed(ResponseThrowable.from(e))
        viewModel?.dismissDialog()
    }

    override fun onComplete() {
        viewModel?.dismissDialog()
    }

    abstract fun onBusinessSuccess(response: T)

    /**
     * Shows the server's message, if any.
     */
    open fun onBusinessFail(t: T?) {
        val response = t as? BaseResponse<*>
        KLog.e(getTag() ?: "HttpSubscribeImpl", "code=${response?.code} message=${response?.message}")
        if (!response?.message.isNullOrEmpty()) {
            ToastUtils.showShort(response?.message)
        }
    }

    /**
     * A body with no result, or with an empty list as result, counts as empty.
     */
    open fun isEmpty(response: T?): Boolean {
        return when (val result = (response as? BaseResponse<*>)?.result) {
            null -> true
            is Collection<*> -> result.isEmpty()
            else -> false
        }
    }

    open fun onFailed(throwable: ResponseThrowable?) {
        KLog.e(getTag() ?: "HttpSubscribeImpl", "request failed: code=${throwable?.code} ${throwable?.message}")
        viewModel?.setViewStatus(BaseViewModel.STATUS_NO_NETWORK)
    }

    /**
     * Names this request in the log.
     */
    open fun getTag(): String? = null
}
