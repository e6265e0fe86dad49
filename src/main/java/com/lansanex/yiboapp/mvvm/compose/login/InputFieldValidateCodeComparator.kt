package com.lansanex.yiboapp.mvvm.compose.login

import kotlin.comparisons.compareValues

// Sorts the "validateCode" field after all other fields.
internal class InputFieldValidateCodeComparator : Comparator<LoginRegisterViewModel.InputField> {
    /**
     * false orders before true; any two non-validateCode fields compare as equal.
     */
    override fun compare(o1: LoginRegisterViewModel.InputField, o2: LoginRegisterViewModel.InputField) =
        compareValues(o1.key == "validateCode", o2.key == "validateCode")
}
