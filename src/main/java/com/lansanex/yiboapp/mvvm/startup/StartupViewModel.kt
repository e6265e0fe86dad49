package com.lansanex.yiboapp.mvvm.startup

import androidx.lifecycle.ViewModel

/**
 * Declares no state or behaviour beyond what ViewModel provides.
 */
class StartupViewModel : ViewModel() {

}
