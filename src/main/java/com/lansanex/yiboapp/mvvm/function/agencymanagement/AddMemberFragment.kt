/*
 * Shows a form for adding a member and hands what was typed to the view model shared with the host
 * activity. The fragment also watches that model's UI state so the real-name row appears only when
 * the state asks for it.
 */
package com.lansanex.yiboapp.mvvm.function.agencymanagement

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import com.lansanex.yiboapp.databinding.FragmentAddMemberBinding
import com.lansanex.yiboapp.fragment.RecommendationBaseFragment
import com.lansanex.yiboapp.mvvm.collectOnStarted

class AddMemberFragment : RecommendationBaseFragment(), View.OnClickListener {
    /**
     * activityViewModels ties this instance to the host activity, so its uiStateFlow can reflect
     * state set by the activity or by sibling fragments.
     */
    private val viewModel: MyRecommendationViewModel by activityViewModels()
    lateinit var binding: FragmentAddMemberBinding
    override fun initView(cater: LayoutInflater): View {
        binding = FragmentAddMemberBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun fetchData() {
        collectOnStarted(viewModel.uiStateFlow, this) {
            // GONE rather than INVISIBLE, so the hidden row takes no space in the form.
            binding.realNameLayout.visibility = if (it.showRealNameField) View.VISIBLE else View.GONE
        }
    }

    override fun initWidget() {

        binding.btnConfirm.setOnClickListener {
            onNextStep()
        }
    }

    fun onNextStep(){
        val login = binding.etInputUserName.text.toString()
        val passWord = binding.etInputPassword.text.toString()
        val passWordAgain = binding.etInputPasswordAgain.text.toString()
        val realName = binding.etInputRealName.text.toString()
        // Nothing is checked here: all four strings go as typed, possibly empty, and the two
        // password entries are passed separately.
        viewModel.addMember(login, passWord, passWordAgain, realName)
    }

    override fun onClick(p0: View?) {

    }
}
