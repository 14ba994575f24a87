/*
 * Feeds the main screen's city info and speaks weather text, both driven by RxBus events.
 * CreateNotifyBus events update lvCityInfo, either from the event itself or from a MainModel
 * lookup by coordinate. SpeakBus events go to startSpeak, which builds the TextToSpeech engine
 * through initTTS on first use and then toggles between playing and stopping per city. The city
 * code is used as the utterance id, so the progress listener can track currentSpeakCityCode.
 */
package com.norlavio.sweetweather.weather.viewmodel

import android.app.Application
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.norlavio.sweetweather.weather.bean.LocationCityBean
import com.norlavio.sweetweather.weather.bean.bus.CreateNotifyBus
import com.norlavio.sweetweather.weather.bean.bus.SpeakBus
import com.norlavio.sweetweather.weather.model.MainModel
import com.brimeto.base.function.FunctionManager
import com.brimeto.base.utils.ViewClick
import com.calsario.StatisticsUtils
import com.calsario.jiashu.UBTAgent
import io.reactivex.rxjava3.functions.Consumer
import java.util.Locale
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.KLog
import me.goldze.mvvmhabit.utils.ToastUtils
import me.goldze.mvvmhabit.utils.Utils

class MainVM(application: Application): BaseViewModel(application) {

    private var textToSpeech : TextToSpeech? = null
    /**
     * Last city code seen on CreateNotifyBus; since it starts at 0, the first event with a
     * non-zero code is handled.
     */
    private var lastCityCode : Long = 0L
    /**
     * City whose utterance is playing, or -1 once it finishes or stops; startSpeak compares
     * against it to choose between stop and play.
     */
    private var currentSpeakCityCode : Long = 0L
    private val tabName : String = "mainTab"

    val lvCityInfo : SingleLiveEvent<LocationCityBean> = SingleLiveEvent()


    private fun initTTS(cityCode: Long, cityName: String, data: String) {
        val activity = AppManager.getAppManager().currentActivity
        val initListener = TextToSpeech.OnInitListener {
            // Recording the status lets the startSpeak call below take its speaking branch instead
            // of initialising again.
            ttsStatus = it
            if (it == TextToSpeech.SUCCESS) {
                //这里开始播报语音
                //设置音调，值越大声音越尖（女生），值越小则变成男声,1.0是常规
                textToSpeech?.setPitch(0.9f)
                //设置语速
                textToSpeech?.setSpeechRate(0.9f)
                startSpeak(cityCode, cityName, data)
                // Both languages are set in turn only to log whether each is supported, which
                // leaves Simplified Chinese active.
                val usResult: Int = textToSpeech!!.setLanguage(Locale.US)
                val zhResult: Int = textToSpeech!!.setLanguage(Locale.SIMPLIFIED_CHINESE)
                KLog.i("tts",("US支持否？--》${usResult == TextToSpeech.LANG_MISSING_DATA || usResult == TextToSpeech.LANG_NOT_SUPPORTED}\n" +
                        "zh-CN支持否》--》${zhResult == TextToSpeech.LANG_MISSING_DATA
                                || zhResult == TextToSpeech.LANG_NOT_SUPPORTED
                                || false}").trim())
            }else{
                ToastUtils.showShort("数据丢失比支持")
            }
        }
        // Any previous engine is stopped and shut down before a new one replaces it.
        textToSpeech?.stop()
        textToSpeech?.shutdown()
        textToSpeech = TextToSpeech(activity, initListener)
        textToSpeech?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {
                // For utterance id "101" the function under keyControlSpeak_101 gets true here and
                // false on done or stop.
                Utils.getHandler().post {
                    FunctionManager.getInstance().invokeFunc("keyControlSpeak_${utteranceId}", true)
                }
                // The utterance id is the city code as text, parsed back to a Long with -1 given
                // as the default.
                currentSpeakCityCode = ViewClick.tryDef(-1L) { utteranceId?.toLong() ?: -1L }
            }

            override fun onDone(utteranceId: String?) {
                // Resetting to -1 means a later request for the same city plays again instead of
                // stopping.
                currentSpeakCityCode = -1
                Utils.getHandler().post {
                    FunctionManager.getInstance().invokeFunc("keyControlSpeak_${utteranceId}", false)
                }
            }

            override fun onStop(utteranceId: String?, interrupted: Boolean) {
                currentSpeakCityCode = -1
                Utils.getHandler().post {
                    FunctionManager.getInstance().invokeFunc("keyControlSpeak_${utteranceId}", false)
                }
            }

            override fun onError(utteranceId: String?) {
                KLog.e("播放出现错误 : $utteranceId")
            }
        })
    }

    /**
     * A null result leaves lvCityInfo unchanged.
     */
    private fun requestLocationWeather(coordinate: String) {
        MainModel.getLocationInfo(lifecycleProvider, coordinate)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<LocationCityBean>>(this@MainVM) {
                override fun onBusinessSuccess(response: BaseResponse<LocationCityBean>) {
                    val data = response.result
                    if (data != null) {
                        lvCityInfo.value = data
                    }
                }
            })
    }

    /**
     * Starts at a value other than TextToSpeech.SUCCESS, so the first startSpeak goes through
     * initTTS. A failed init keeps it non-success, so the next request tries again.
     */
    private var ttsStatus = 1

    private fun startSpeak(cityCode: Long, cityName: String, data: String) {
        if(ttsStatus != TextToSpeech.SUCCESS){
            initTTS(cityCode, cityName, data)
        }else {
            // A second request for city 101 while 101 is speaking stops it; a different city, or
            // an idle engine, starts speaking.
            if (currentSpeakCityCode == cityCode && textToSpeech?.isSpeaking == true) {
                textToSpeech?.stop()
                UBTAgent.onEventPost("412", "406", HashMap<String, Any>().apply {
                    put("city", cityName)
                    put("type", "pause")
                })
            } else {
                // QUEUE_FLUSH drops whatever was playing, and the city code becomes the utterance
                // id read by the listener.
                textToSpeech?.speak(data, TextToSpeech.QUEUE_FLUSH, null, cityCode.toString())
                UBTAgent.onEventPost("412", "406", HashMap<String, Any>().apply {
                    put("city", cityName)
                    put("type", "play")
                })
            }
        }
    }

    override fun onDestroy() {
        textToSpeech?.stop()
        textToSpeech?.shutdown()
        super.onDestroy()
    }

    override fun registerRxBus() {
        super.registerRxBus()
        addRxBus(RxBus.getDefault().toObservable(CreateNotifyBus::class.java)
            .subscribe(object : Consumer<CreateNotifyBus> {
                override fun accept(createNotifyBus: CreateNotifyBus) {
                    // Acts only when a refresh is forced or the city changed, so repeated events
                    // for the same city are ignored.
                    if (createNotifyBus.needRefresh || createNotifyBus.cityCode != lastCityCode) {
                        lastCityCode = createNotifyBus.cityCode
                        // Without a resolved city, the info is fetched by coordinate; otherwise
                        // the event's city is posted directly.
                        if (createNotifyBus.locationCity == null) {
                            requestLocationWeather(createNotifyBus.coordinate)
                        } else {
                            lvCityInfo.postValue(createNotifyBus.locationCity)
                        }
                    }
                }

            }))
        addRxBus(RxBus.getDefault().toObservable(SpeakBus::class.java).subscribe(object : Consumer<SpeakBus> {
            override fun accept(speakBus: SpeakBus) {
                // Every hyphen becomes the Chinese word for below zero, so "-5" is spoken as a
                // below-zero value rather than a dash.
                val data = speakBus.data.replace("-", "零下")
                StatisticsUtils.onClickEvent(Utils.getContext(), "Mainpage_Audio_Click")
                startSpeak(speakBus.cityCode, speakBus.cityName, data)
            }
        }))
    }



}
