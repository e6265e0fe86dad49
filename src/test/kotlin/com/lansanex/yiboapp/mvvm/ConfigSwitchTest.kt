/*
 * Checks two small rules the screens rely on. First, a switch in the saved site config counts as
 * on only for the exact value "on"; "off", a missing key and other casings all read as off.
 * Second, ifNullOrEmpty gives its fallback for null or empty text.
 */
package com.lansanex.yiboapp.mvvm

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The site config's on/off switches and the text fallbacks the screens rest on. */
@RunWith(AndroidJUnit4::class)
class ConfigSwitchTest {

    private val context = ApplicationProvider.getApplicationContext<YiboApplication>()

    @Test
    fun savedSwitchIsOnOnlyWhenItSaysOn() {
        val preference = YiboPreference.instance(context)
        preference.saveConfig("""{"onoff_chat":"on"}""")
        assertTrue(Utils.onOrOffOriginalChat(context))
        preference.saveConfig("""{"onoff_chat":"off"}""")
        assertFalse(Utils.onOrOffOriginalChat(context))
        // Each saveConfig replaces the whole stored config, so the earlier "off" does not linger
        // and the absent key reads as off.
        preference.saveConfig("{}")
        assertFalse(Utils.onOrOffOriginalChat(context))
        assertFalse("ON".isOn())
    }

    @Test
    fun emptyOrMissingTextTakesTheFallback() {
        assertEquals("请求失败", (null as String?).ifNullOrEmpty { "请求失败" })
        assertEquals("请求失败", ifNullOrEmpty("") { "请求失败" })
        // Only null and zero-length text take the fallback; a lone space counts as content and is
        // kept.
        assertEquals(" ", ifNullOrEmpty(" ") { "请求失败" })
    }
}
