/*
 * Screen for setting a new security question and answer, with its views built in code and its
 * logic held in VerificationModifyViewModel. The question spinner reports each selection to the
 * view model by position. The submit button sends both trimmed answers, so comparing and checking
 * them is left to the view model. The screen redraws from uiStateFlow: it rebuilds the spinner
 * only when the question list changes, and it closes itself when the state carries FinishActivity.
 */
package com.lansanex.yiboapp.mvvm.function.changepassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.activity.viewModels
import com.lansanex.yiboapp.activity.scrollColumn
import com.lansanex.yiboapp.activity.setTitledContentView
import com.lansanex.yiboapp.mvvm.BaseViewModelActivity
import com.lansanex.yiboapp.mvvm.collectOnStarted

/**
 * Sets the security question (密保): pick one of the server's questions and give the answer twice.
 */
class VerificationModifyActivity : BaseViewModelActivity<VerificationModifyViewModel>() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context?, accountId: Long) {
            context ?: return
            context.startActivity(
                Intent(context, VerificationModifyActivity::class.java).putExtra("accountId", accountId)
            )
        }
    }

    override val viewModel: VerificationModifyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val questions = Spinner(this)
        val answer = EditText(this).apply { hint = "请输入答案" }
        val confirmAnswer = EditText(this).apply { hint = "请再次输入答案" }
        val submit = Button(this).apply { text = "提交" }
        setTitledContentView("修改密保", scrollColumn(questions, answer, confirmAnswer, submit))

        // Only the position goes to the view model, so it has to map that index onto its own
        // questionList. The spinner's items are built from that same list, so the indexes match.
        questions.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
                viewModel.onQuestionSelected(position)

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        submit.setOnClickListener {
            // Both fields are trimmed before they are sent, so answers that differ only in
            // surrounding spaces reach the view model as equal.
            viewModel.submit(answer.text.toString().trim(), confirmAnswer.text.toString().trim())
        }

        // Holds the list that is currently shown, so the adapter is replaced only when the
        // questions really change; a new adapter on every emission would reset the spinner's
        // selection.
        var shownQuestions: List<String> = emptyList()
        viewModel.uiStateFlow.collectOnStarted(this) { state ->
            if (state.questionList != shownQuestions) {
                shownQuestions = state.questionList
                questions.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, shownQuestions)
            }
            // The event is cleared before finish(), so a later emission of the same state does not
            // act on it a second time.
            if (state.navigationEvent == VerificationModifyViewModel.VerificationNavigationEvent.FinishActivity) {
                viewModel.clearNavigationEvent()
                finish()
            }
        }
    }
}
