package com.lansanex.yiboapp.mvvm.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Each emission overwrites the whole state, including fields changed elsewhere in the meantime.
 */
internal class UiStateCollector(private val model: MainFragmentViewModel) :
    FlowCollector<MainFragmentViewModel.UiState> {
    // Replaces the whole UI state with each combined state emitted upstream.
    override suspend fun emit(value: MainFragmentViewModel.UiState) {
        // The current value is ignored, so changes made after the combined snapshot are lost.
        model._uiState.update { value }
    }
}
