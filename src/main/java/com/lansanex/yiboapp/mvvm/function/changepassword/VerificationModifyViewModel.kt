/*
 * Drives a screen for changing the security question and answer. Creating it loads the question
 * list and selects the first entry. The UI then picks a question by index and submits an answer
 * typed twice. All screen state lives in one state flow that only this class writes. A successful
 * submit stores a navigation event there, and it stays until clearNavigationEvent clears it.
 */
package com.lansanex.yiboapp.mvvm.function.changepassword

import androidx.lifecycle.viewModelScope
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseViewModel
import com.lansanex.yiboapp.network.httpRequest
import java.net.URLEncoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VerificationModifyViewModel : BaseViewModel() {
    data class VerificationUiState(
        val questionList: List<String> = emptyList(),
        val selectedQuestion: String = "",
        val isLoading: Boolean = false,
        val navigationEvent: VerificationNavigationEvent? = null
    )

    sealed class VerificationNavigationEvent {
        object FinishActivity : VerificationNavigationEvent()
    }

    private val _uiStateFlow = MutableStateFlow(VerificationUiState())
    /**
     * Exposes the state as a read-only Flow, so collectors cannot write to it.
     */
    val uiStateFlow: Flow<VerificationUiState> = _uiStateFlow.filterNotNull()

    init {
        // Runs once for each ViewModel instance, so anything that keeps the instance alive does
        // not reload the list.
        fetchQuestionList()
    }

    private fun fetchQuestionList() {
        viewModelScope.launch {
            httpRequest {
                ManagerFactory.generalManager.fetchQuestionList()
            }.ifSuccess {
                // A null or empty list is handled as a failure, so index 0 below always exists.
                if (it.isSuccess && it.questionList?.isNotEmpty() == true) {
                    _uiStateFlow.update { state ->
                        state.copy(
                            questionList = it.questionList,
                            selectedQuestion = it.questionList[0]
                        )
                    }
                } else {
                    showToast("获取问题列表失败: ${it.msg}")
                }
            }.ifError { error ->
                showToast("获取问题列表失败: $error")
            }
        }
    }

    fun onQuestionSelected(position: Int) {
        val currentState = _uiStateFlow.value
        // Positions outside the list are ignored and the previous selection is kept. This covers
        // every position while the list is still empty.
        if (position in currentState.questionList.indices) {
            _uiStateFlow.update { state ->
                state.copy(selectedQuestion = currentState.questionList[position])
            }
        }
    }

    fun submit(answer: String, confirmAnswer: String) {
        // 校验
        if (answer.isEmpty()) {
            showToast("请输入答案")
            return
        }
        if (confirmAnswer.isEmpty()) {
            showToast("请输入确认答案")
            return
        }
        // The comparison is exact, so "a " and "a" count as different answers.
        if (answer != confirmAnswer) {
            showToast("两次输入不一致")
            return
        }

        viewModelScope.launch {
            // Both values are URL-encoded as UTF-8, so a space becomes "+". The question is read
            // when the coroutine runs, not when submit is called.
            val map = mapOf(
                "question" to URLEncoder.encode(_uiStateFlow.value.selectedQuestion, "UTF-8"),
                "answer" to URLEncoder.encode(confirmAnswer, "UTF-8")
            )
            httpRequest {
                ManagerFactory.generalManager.updateQuestionAndAnswer(map)
            }.ifSuccess {
                if (it.isSuccess) {
                    showToast("修改安全问题成功")
                    // The activity should call clearNavigationEvent after acting on this, or the
                    // event stays in the state.
                    emitEvent(VerificationNavigationEvent.FinishActivity)
                } else {
                    // Falls back to a generic failure message when the server message is empty.
                    showToast(it.msg.ifEmpty { "修改失败" })
                }
            }.ifError { error ->
                showToast("修改失败: $error")
            }
        }
    }

    private fun emitEvent(event: VerificationNavigationEvent) {
        _uiStateFlow.update { state ->
            state.copy(navigationEvent = event)
        }
    }

    fun clearNavigationEvent() {
        _uiStateFlow.update { state ->
            state.copy(navigationEvent = null)
        }
    }
}
