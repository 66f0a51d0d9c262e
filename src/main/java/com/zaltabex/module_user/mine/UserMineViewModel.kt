package com.zaltabex.module_user.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/** The user card as the mine screen shows it: two lines and whether the VIP is open. */
data class MineUserCard(val name: String, val id: String, val vip: Boolean)

/** What the mine screen reads: the user card, and the state of a cache clearing. */
class UserMineViewModel : ViewModel() {
    private val card = MutableStateFlow<MineUserCard?>(null)
    private val clearingState = MutableStateFlow(false)
    /**
     * With no collector an emission is dropped; the one-slot buffer lets emit return without
     * waiting on a slow collector.
     */
    private val cleared = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** The user card; null while the pay switch is off, which hides the card and the VIP entry. */
    val userCard: StateFlow<MineUserCard?> = card

    /** True while the cache is being cleared. */
    val clearing: StateFlow<Boolean> = clearingState

    /** Emits true when a cache clearing has finished loading. */
    val isLoading: Flow<Boolean> = cleared

    fun refreshUser() {
        val user = UserInfoUtils.getInstance()
        // Checked in order. The pay switch comes first, so switching it off hides the card
        // whatever the login state. Next comes a logged-in user, and otherwise a placeholder card.
        card.value = when {
            !SwitchKeyUtils.getPayStatus() -> null
            user.isLogin -> user.userInfoEntity.userInfo.let { MineUserCard(it.user_name, "ID:" + it.share_id, user.isVip) }
            else -> MineUserCard("登录/注册", "点击登录查看更多", false)
        }
    }

    /** Deletes what the cache folder holds. */
    fun clearCache(cacheDir: File) {
        // Set before the launch so the dialog shows at once.
        clearingState.value = true
        viewModelScope.launch {
            // Only the folder's contents are deleted; the folder itself stays. listFiles is null
            // for a missing or unreadable folder, and then nothing is deleted.
            withContext(Dispatchers.IO) { cacheDir.listFiles()?.forEach { it.deleteRecursively() } }
            clearingState.value = false
            // Emitted only after clearing is false again.
            cleared.emit(true)
        }
    }
}
