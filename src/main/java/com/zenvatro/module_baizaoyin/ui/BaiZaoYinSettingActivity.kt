/*
 * Shows the white-noise list in a two-column grid, with a mini player panel for the current track.
 * A tapped item passes a fast-click guard and the AdUtil.clickAdAndPay gate, then plays at once if
 * CacheUtils already holds the file, or asks the model to download it. The model's downloadData
 * LiveData then feeds the entity back into play. play attaches a listener to AudioPlayUtils that
 * keeps the play/stop icon and the panel in step, and onDestroy clears that listener again.
 */
package com.zenvatro.module_baizaoyin.ui

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.utils.AdUtil
import com.zaltabex.libbasecoreui.utils.ImageLoadManager
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.utils.QuickClickUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import androidx.recyclerview.widget.GridLayoutManager
import com.zenvatro.module_baizaoyin.R
import com.zenvatro.module_baizaoyin.adapter.BzyAdapter
import com.zenvatro.module_baizaoyin.databinding.ActivityBaiZaoYinSettingBinding
import com.zenvatro.module_baizaoyin.entity.BaiZaoYinInfoEntity
import com.zenvatro.module_baizaoyin.model.BaiZaoYinModel
import com.zenvatro.module_baizaoyin.utils.AudioPlayUtils
import com.zenvatro.module_baizaoyin.utils.BaiZaoYinModuleInitUtil
import com.zenvatro.module_baizaoyin.utils.CacheUtils

/**
 * 白噪音设置Activity
 */
class BaiZaoYinSettingActivity :
    BaseViewModelActivity2<BaiZaoYinModel, ActivityBaiZaoYinSettingBinding>() {

    /**
     * Built lazily over the shared audioList, so grid positions match the list the provider's
     * getFirstMusic reads.
     */
    private val bzyAdapter: BzyAdapter by lazy {
        BzyAdapter(BaiZaoYinModuleInitUtil.audioList)
    }

    override fun createViewModel(): BaiZaoYinModel {
        return BaiZaoYinModel()
    }

    override fun createViewBinding(): ActivityBaiZaoYinSettingBinding {
        return ActivityBaiZaoYinSettingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#ffffff")
        binding.rvAudioListView.layoutManager = GridLayoutManager(this, 2)
        binding.rvAudioListView.adapter = bzyAdapter
        val activity = this
        // The adapter and view parameters are unused; only position is needed to fetch the entity.
        bzyAdapter.setOnItemClickListener { adapter, view, position ->
            if (QuickClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            // Playback starts only inside this callback, so nothing plays unless AdUtil invokes
            // it.
            AdUtil.clickAdAndPay(activity, 3) {
                jumpToPlayVoiceOrShowAdDialog(bzyAdapter.getItem(position))
            }
        }
        binding.ivPlay.setOnClickListener {
            // The icon shows the action the next tap will take: aa_btn_play while paused,
            // aa_btn_stop while playing.
            if (AudioPlayUtils.isPlaying()) {
                AudioPlayUtils.pause()
                binding.ivPlay.setImageResource(R.mipmap.aa_btn_play)
            } else {
                AudioPlayUtils.resumePlay()
                binding.ivPlay.setImageResource(R.mipmap.aa_btn_stop)
            }
        }
        binding.ivClose.setOnClickListener {
            // Only hides the panel; audio keeps playing, and updatePlayInfo shows the panel again
            // on the next successful play.
            binding.cvPlayContainer.visibility = View.GONE
        }
        //重启播放，重置UI显示
        if (AudioPlayUtils.isPlaying()) {
            AudioPlayUtils.currentPlayInfo?.let {
                updatePlayInfo(it)
            }
        }
        setObserver()
    }

    private fun play(data: BaiZaoYinInfoEntity) {
        // The listener touches this activity's views, which is why onDestroy sets
        // AudioPlayUtils.playListener back to null.
        AudioPlayUtils.playAudio(data, object : AudioPlayUtils.PlayListener {
            override fun playSuccess(music: BaiZaoYinInfoEntity) {
                ToastUtils.showShort("播放成功！")
                binding.ivPlay.setImageResource(R.mipmap.aa_btn_stop)
                updatePlayInfo(music)
            }

            override fun playPause() {
                binding.ivPlay.setImageResource(R.mipmap.aa_btn_play)
            }

            override fun playResume() {
                binding.ivPlay.setImageResource(R.mipmap.aa_btn_stop)
            }

            override fun playComplete() {

            }

            // On failure the panel is hidden and the icon reset, so no stale track stays on
            // screen.
            override fun playError() {
                ToastUtils.showShort("播放失败！请检查网络或重新播放！")
                binding.cvPlayContainer.visibility = View.GONE
                binding.ivPlay.setImageResource(R.mipmap.aa_btn_play)
            }
        })
    }

    fun setObserver() {
        // Observed with this activity's lifecycle; the posted entity must be non-null, because !!
        // throws on null.
        model.downloadData.observe(this) { entity ->
            play(entity!!)
        }
    }

    /**
     * 更新播放的音乐界面显示
     */
    fun updatePlayInfo(music: BaiZaoYinInfoEntity) {
        ImageLoadManager.loadForImageViewNoProxy(binding.ivConver, music.oss_file1)
        // Only the part before the first dot is shown: "rain.mp3" becomes "rain", "a.b.mp3"
        // becomes "a", and a name with no dot is shown whole.
        val dot = music.name.indexOf(".")
        binding.tvMusicName.text =
            "正在播放 " + if (dot < 0) music.name else music.name.subSequence(0, dot)
        // This also brings back a panel the user closed with ivClose.
        binding.cvPlayContainer.visibility = View.VISIBLE
        //控制图标
        binding.ivPlay.setImageResource(R.mipmap.aa_btn_stop)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player outlives this screen; its listener would keep the destroyed views.
        AudioPlayUtils.playListener = null
    }

    private fun jumpToPlayVoiceOrShowAdDialog(data: BaiZaoYinInfoEntity) {
        jumpToPlayVoice(data)
    }
    //播放白噪音，未缓存时先下载
    private fun jumpToPlayVoice(data: BaiZaoYinInfoEntity) {
        // data.name is the cache key; the download branch reaches play later through the
        // downloadData observer set up in setObserver.
        if (CacheUtils.checkFileIsExits(data.name)) {
            play(data)
        } else {
            //先下载数据
            model.downloadAudio(data)
        }
    }
}
