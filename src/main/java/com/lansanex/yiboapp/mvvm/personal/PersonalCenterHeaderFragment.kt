package com.lansanex.yiboapp.mvvm.personal

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.AccountResult
import com.lansanex.yiboapp.entify.Meminfo
import com.lansanex.yiboapp.entify.NoticeNewBean
import com.lansanex.yiboapp.mvvm.BaseViewModelFragment
import com.lansanex.yiboapp.mvvm.main.Version
import com.lansanex.yiboapp.utils.FaceUtils
import com.lansanex.yiboapp.utils.Utils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

abstract class PersonalCenterHeaderFragment : BaseViewModelFragment<PersonalCenterViewModel>() {

    companion object {

        /**
         * 根据传入的版本，返回不同的Fragment
         * @param version Version
         * @param isNavigation Boolean
         * @return PersonalCenterHeaderFragment
         */
        fun newInstance(version: Version, isNavigation: Boolean): PersonalCenterHeaderFragment = when (version) {
            Version.V3 -> V3PersonalCenterHeaderFragment(isNavigation)
            Version.V7, Version.V10, Version.V11 -> V7PersonalCenterHeaderFragment()
            Version.V8 -> V8PersonalCenterHeaderFragment()
            Version.T8 -> T8PersonalCenterHeaderFragment()
        }

    }

    /**
     * 与父Fragment共享的PersonalCenterViewModel
     */
    override val viewModel: PersonalCenterViewModel by viewModels(ownerProducer = { requireParentFragment() })

    protected val notices: MutableList<NoticeNewBean.ContentBean> = mutableListOf()
    protected var balanceName: String = ""
    protected val rotateAnimation: RotateAnimation by lazy {
        initAnimation()
    }
    private val faceUtils: FaceUtils by lazy { initFaceUtils() }

    abstract fun binding(): ViewBinding

    abstract fun initView()

    abstract fun updateAccount(memInfo: Meminfo)

    abstract fun loadUserImage(url: String)

    abstract fun updateMsgCount(count: Int)

    abstract fun refreshVipLevel(vipCenterLevelBean: AccountResult)

    abstract fun logOut(state: Boolean)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = binding().root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        faceUtils.onActivityResult(requestCode, resultCode, data)
    }

    override fun initViewModel() {
        super.initViewModel()
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.apply {
                    listOf(
                        memInfo.onEach { updateAccount(it) },
                        memberHeaderLogoUrl.onEach { loadUserImage(it) },
                        accountInfo.onEach { refreshVipLevel(it.content) },
                        unreadMsgCount.onEach { updateMsgCount(it.content) },
                        noticeList.onEach {
                            notices.clear()
                            notices.addAll(it)
                        },
                        stateLogin.onEach { logOut(it) }
                    ).forEach {
                        it.launchIn(this@repeatOnLifecycle)
                    }
                }
            }
        }
    }

    private fun initFaceUtils(): FaceUtils {
        val para = HashMap<String, Any>()
        para["userName"] = YiboPreference.instance(activity).username
        para["stationId"] = "com.lansanex.color.v11.p098".substringAfterLast(".")
        para["projectId"] = 1
        para["pid"] = UsualMethod.getPackageName(context)
        val utils = FaceUtils(this, para)
        utils.setOnFaceUploadListener(object : FaceUtils.OnFaceUploadListener {
            override fun onFaceUploadSuccess(imgUrl: String) {
                if (Utils.isEmptyString(imgUrl)) {
                    return
                }
                YiboPreference.instance(context).setUserHeader(imgUrl)
                loadUserImage(imgUrl)
                showToast("设置头像成功")
            }

            override fun onFaceUploadFailed(error: String) {
                showToast("设置头像失败：$error")
            }
        })
        return utils
    }

    protected fun actionPhoto() {
        faceUtils.showSettingFaceDialog()
    }

    private fun initAnimation(): RotateAnimation {
        return RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            interpolator = LinearInterpolator()
            // 动画重复次数
            repeatCount = 1
            // 动画持续时间,1000为1秒
            duration = 500
            // 设置这个属性为true，动画将在结束后保持结束时的状态
            fillAfter = true
            // 设置动画开始的延迟时间（以毫秒为单位）
            startOffset = 0
        }
    }


}
