/*
 * Sets up logged-in sessions and checks laid-out views for the UI tests. loginAs points the app
 * and Retrofit at the test server and adds a user to the server's store. It then writes that
 * session's token, username and account mode into the app's preferences and marks the user manager
 * logged in, so screens opened afterwards act as that member. withText and onScreen look at single
 * views, and apart checks that a set of views sit inside the root view without overlapping.
 */
package com.lansanex.yiboapp.personal

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lansanex.yiboapp.StandInServerRule
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.network.RetrofitFactory
import standin.Store

/** Makes a member in the server's Store and logs the app in as it, as the login screen leaves it. */
fun StandInServerRule.loginAs(account: String, type: Int = Store.MEMBER, password: String = "abc12345"): Store.User {
    // as after the route choice: the app's requests go to the server with the session cookie
    Urls.BASE_URL = server.baseUrl()
    // Retrofit is rebuilt with the new base URL so that requests made after this go to the test
    // server.
    RetrofitFactory.resetBaseUrl(Urls.BASE_URL)
    val store = server.store()
    val user = store.addUser(account, password, type)
    val preference = YiboPreference.instance(ApplicationProvider.getApplicationContext<YiboApplication>())
    // addUser must come first, because openSession needs the stored user; the returned token is
    // what the app sends on later requests.
    preference.token = store.openSession(user)
    preference.saveUsername(account)
    // The account type becomes the account mode, so passing Store.GUEST gives a guest session.
    preference.accountMode = type
    ManagerFactory.getUserManager().setLoginState(true)
    return user
}

/** The first view under [root] that shows [text]. */
fun View.withText(text: String): View? = when {
    // The search is depth-first, taking children in index order, and the text must match the whole
    // text exactly, not a substring.
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}

/** Whether the user can see this view: shown, and some of it inside its window. */
fun View.onScreen(): Boolean = isShown && getGlobalVisibleRect(Rect())

/** Each of [views] shows within the screen and none is drawn over another. */
fun apart(views: List<View>): Boolean {
    val boxes = views.map { view ->
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // The box is in window coordinates, and takeIf drops views that are hidden, zero-sized or
        // not wholly inside the root view; the `return false` then leaves apart itself, because
        // map is inline.
        Rect(at[0], at[1], at[0] + view.width, at[1] + view.height).takeIf {
            view.isShown && !it.isEmpty && Rect(0, 0, view.rootView.width, view.rootView.height).contains(it)
        } ?: return false
    }
    // Every pair is compared, and Rect.intersects uses strict bounds, so boxes (0,0,10,10) and
    // (10,0,20,10) that only touch count as apart; an empty list gives true.
    return boxes.indices.all { i -> boxes.indices.all { j -> i == j || !Rect.intersects(boxes[i], boxes[j]) } }
}
