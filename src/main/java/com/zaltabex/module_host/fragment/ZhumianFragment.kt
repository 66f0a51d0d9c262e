/*
 * Builds three horizontal audio lists and sends taps through AdUtil.countClick to the audio player
 * route via ARouter, passing a music_type string and a position. The first list is a fixed set of
 * image and title pairs. The other two come from ZhumianModel: initView asks the model to load
 * them, then observes its LiveData with the view lifecycle owner. Each emission creates that
 * list's adapter the first time and refreshes it afterwards. saveSleep computes the next 07:00
 * time and stores it in MMKV under ALARM_CLOCK_TIME_KEY.
 */
package com.zaltabex.module_host.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.greendao.AudioDbEntity
import com.zaltabex.libbasecoreui.utils.AdUtil
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zaltabex.module_host.ALARM_CLOCK_TIME_KEY
import com.zaltabex.module_host.R
import com.zaltabex.module_host.adapter.ZhumianHlsyAdapter
import com.zaltabex.module_host.adapter.ZhumianSleepAdapter
import com.zaltabex.module_host.adapter.ZhumianTypeAdapter
import com.zaltabex.module_host.databinding.FragmentZmBinding
import com.zaltabex.module_host.model.ZhumianModel

import java.sql.Timestamp
import java.util.Calendar

class ZhumianFragment : BaseViewModelFragment2<ZhumianModel, FragmentZmBinding>() {
    override fun createViewModel(): ZhumianModel {
        return ZhumianModel()
    }

    override fun createViewBinding(): FragmentZmBinding {
        return FragmentZmBinding.inflate(layoutInflater)
    }

    /**
     * Images repeat across entries; a tap in this list sends pair.second as music_type and always
     * position 0.
     */
    private val mList = mutableListOf<Pair<Int, String>>(
        R.mipmap.img_yy1 to "\u5c71\u95f4\u6eaa\u6d41",
        R.mipmap.img_yy2 to "\u98df\u7269\u70f9\u8c03",
        R.mipmap.img_yy3 to "\u591c\u95f4\u866b\u9e23",
        R.mipmap.img_yy4 to "\u6797\u95f4\u9e1f\u9e23",
        R.mipmap.img_yy5 to "\u706b\u8f66\u8f70\u9e23",
        R.mipmap.img_yy1 to "\u6d77\u6d6a\u98ce\u5578",
        R.mipmap.img_yy2 to "\u98df\u7269\u5480\u56bc",
        R.mipmap.img_yy4 to "\u96ea\u4e2d\u706b\u7130",
    )

    private val threeTypeAdapter by lazy {
        ZhumianTypeAdapter(mList)
    }

    private var threeSleepAdapter: ZhumianSleepAdapter? = null

    private var hlsyAdapter: ZhumianHlsyAdapter? = null


    override fun initView(containerView: View) {
        binding.rvFragmentThreeType.adapter = threeTypeAdapter
        binding.rvFragmentThreeType.layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        threeTypeAdapter.setOnItemClick { adapter, view, pair, position ->

            AdUtil.countClick(requireActivity(),3){
                ARouter.getInstance().build("/playaudio/route/AUDIO_PLAY_ACTIVITY")
                    .withString("music_type", pair.second).withInt("position", 0)
                    .navigation()
            }
        }

        // LiveData hands an observer its latest value when it attaches, so results set before the
        // observe calls below are still shown.
        model.getSleepAudioList()
        model.getTelevisionList()
        // The observers are tied to the view lifecycle, so they go with the view.
        model.sleepAudioDbEntities.observe(viewLifecycleOwner) {
            initAnJingAdapter(it)
        }

        model.televisionAudioDbEntities.observe(viewLifecycleOwner) {
            initTelevisionAdapter(it)
        }
    }

    private fun initAnJingAdapter(mList: List<AudioDbEntity>) {
        // The adapter and layout manager are attached only on the first emission; later emissions
        // go through refreshData on the existing adapter.
        if (threeSleepAdapter == null) {
            threeSleepAdapter = ZhumianSleepAdapter(mList.toMutableList())
            binding.rvFragmentThreeAjrm.adapter = threeSleepAdapter
            binding.rvFragmentThreeAjrm.layoutManager =
                LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        }else{
            threeSleepAdapter!!.refreshData(mList)
        }
        // This listener is set again on every emission; a tap sends the entity's kind_scd and its
        // index within this list.
        threeSleepAdapter!!.setOnItemClick { adapter, view, entity, position ->
            AdUtil.countClick(requireActivity(),3){
                ARouter.getInstance().build("/playaudio/route/AUDIO_PLAY_ACTIVITY")
                    .withString("music_type", entity.kind_scd)
                    .withInt("position", position).navigation()
            }
        }
    }

    private fun initTelevisionAdapter(mList: List<AudioDbEntity>) {
        // Same create-once-then-refresh pattern as initAnJingAdapter, for the television list.
        if (hlsyAdapter == null) {
            hlsyAdapter = ZhumianHlsyAdapter(mList.toMutableList())
            binding.rvFragmentThreeYs.adapter = hlsyAdapter
            binding.rvFragmentThreeYs.layoutManager =
                LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        }else{
            hlsyAdapter!!.refreshData(mList)
        }
        hlsyAdapter!!.setOnItemClick { adapter, view, entity, position ->
            AdUtil.countClick(requireActivity(),3){
                ARouter.getInstance().build("/playaudio/route/AUDIO_PLAY_ACTIVITY")
                    .withString("music_type", entity.kind_scd)
                    .withInt("position", position).navigation()
            }
        }

    }

    private fun saveSleep() {
        //创建一个Calendar用于产生一个含当前时间信息的Date
        val c = Calendar.getInstance()
        // Calendar months are zero-based, hence the +1.
        var time = stringToTimestamp(c.get(Calendar.YEAR).toString() + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DATE) + " " + "07:00:00")
        // Example: at 08:30 today's 07:00 has already passed, so 86,400,000 ms are added and
        // tomorrow's 07:00 is stored.
        if (time < System.currentTimeMillis()) {
            time += 1000 * 60 * 60 * 24
        }
        // If parsing failed, time started at 0, was below the current time and became 86,400,000,
        // which is the value saved.
        MmkvUtils.save(ALARM_CLOCK_TIME_KEY, time)

    }

    /**
     * 将String型的时间转换为毫秒时间戳
     *
     * @param time 时间，格式为 yyyy-[m]m-[d]d hh:mm:ss
     * @return 成功则返回毫秒时间戳，失败返回0
     */
    private fun stringToTimestamp(time: String?): Long {
        val timestamp: Long
        val ts: Timestamp?
        ts = try {
            // Timestamp.valueOf throws IllegalArgumentException for a malformed or null string,
            // which the catch turns into null.
            Timestamp.valueOf(time)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        timestamp = ts?.time ?: 0L
        if (timestamp == 0L) {
            println("String转10位时间戳失败")
        }
        return timestamp
    }

    override fun initData() {

    }
}
