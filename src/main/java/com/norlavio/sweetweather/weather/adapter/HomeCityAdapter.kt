/*
 * Keeps an ordered list of SessionData entries, one per city page, and turns each into a
 * CityWeatherFragment built from its code, coordinate and name. Every add, move or remove edits
 * the sessions list, then calls notifyDataSetChanged. Because SessionData equality compares only
 * cityCode, getDataPosition and dataEquals find a page by its city code alone.
 */
package com.norlavio.sweetweather.weather.adapter

import androidx.fragment.app.FragmentManager
import com.norlavio.sweetweather.weather.ui.city.CityWeatherFragment
import com.brimeto.base.adapter.OpenFragmentStatePagerAdapter
import java.util.Collections

class HomeCityAdapter(fm: FragmentManager) : OpenFragmentStatePagerAdapter<HomeCityAdapter.Companion.SessionData, CityWeatherFragment>(fm) {
    private val sessions = arrayListOf<SessionData>()

    fun addData(sessionEntity: SessionData) {
        sessions.add(sessionEntity)
        notifyDataSetChanged()
    }

    fun addData(position: Int, sessionEntity: SessionData) {
        sessions.add(position, sessionEntity)
        notifyDataSetChanged()
    }

    /**
     * Returns only a fragment the base adapter already holds; no new one is created here.
     */
    fun getCachedFragmentByPosition(position: Int): CityWeatherFragment? {
        return getFragmentOrNull(position)
    }

    override fun getCount(): Int {
        return sessions.size
    }

    /**
     * Linear search; returns the first index whose cityCode matches, or -1.
     */
    fun getPositionByCityCode(cityCode: Long): Int {
        sessions.forEachIndexed { index, sessionData ->
            if (sessionData.cityCode == cityCode) {
                return index
            }
        }
        return -1
    }

    /**
     * Swaps the two entries rather than shifting the others: [A,B,C] with from 0 and to 2 becomes
     * [C,B,A].
     */
    fun moveData(from: Int, to: Int) {
        if (from == to) {
            return
        }
        Collections.swap(sessions, from, to)
        notifyDataSetChanged()
    }

    /**
     * Shifts the rest down by one: [A,B,C] with from 2 becomes [C,A,B].
     */
    fun moveDataToFirst(from: Int) {
        val data = sessions.removeAt(from)
        sessions.add(0, data)
        notifyDataSetChanged()
    }

    fun remove(position: Int) {
        sessions.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * When the code is not found, nothing is removed but the adapter is still notified and -1 is
     * returned.
     */
    fun remove(cityCode: Long): Int {
        val positionByCityCode = getPositionByCityCode(cityCode)
        if (positionByCityCode >= 0 && positionByCityCode < sessions.size) {
            sessions.removeAt(positionByCityCode)
        }
        notifyDataSetChanged()
        return positionByCityCode
    }

    fun setNewData(datas: List<SessionData>) {
        sessions.clear()
        sessions.addAll(datas)
        notifyDataSetChanged()
    }

    /**
     * A null new entry never matches; otherwise pages match on city code only.
     */
    override fun dataEquals(oldData: SessionData, newData: SessionData?): Boolean {
        return newData != null && oldData.cityCode == newData.cityCode
    }

    override fun getDataPosition(data: SessionData): Int {
        return sessions.indexOf(data)
    }

    override fun getItem(position: Int): CityWeatherFragment? {
        return getItemData(position)?.let {
            CityWeatherFragment.launch(it.cityCode, it.coordinate, it.cityName)
        }
    }

    /**
     * Returns null when position is at or past the end of the list, so getItem gives no fragment.
     */
    override fun getItemData(position: Int): SessionData? {
        return if (sessions.size > position) sessions[position] else null
    }

    companion object {
        class SessionData {
            var cityCode: Long = 0

            var coordinate: String = ""

            var cityName: String = ""

            /**
             * Equality ignores coordinate and cityName, so two entries for one city with different
             * names count as the same.
             */
            override fun equals(other: Any?): Boolean {
                return cityCode == (other as SessionData).cityCode
            }
        }
    }
}
