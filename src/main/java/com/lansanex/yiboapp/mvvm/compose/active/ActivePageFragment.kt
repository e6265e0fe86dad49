/*
 * Renders a tabbed list of promotional "active" entries from an ActivePageViewModel state flow,
 * with pull-to-refresh and one horizontal pager page per tab. ActivePagerScreen reads the tab list
 * and a map from tab id to entries, and gives each page to PagerContent or EmptyPage. PagerContent
 * stacks one ActiveItem per entry. Each ActiveItem shows its header row and a cookie-authenticated
 * title image, and in "fold" mode an inline WebView of the entry's HTML that a tap shows or hides.
 * The theme config's switches and mode strings decide which of these parts appear, and the
 * previews at the end exercise them.
 */
package com.lansanex.yiboapp.mvvm.compose.active

import android.view.View
import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.network.NetworkHeaders
import coil3.network.httpHeaders
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.activity.ActiveDetailActivity
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.YiboPreference
import com.lansanex.yiboapp.entify.ActivesResultWraper
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.mvvm.compose.AppTheme
import com.lansanex.yiboapp.mvvm.compose.previewImageResource
import com.lansanex.yiboapp.mvvm.compose.v7BrightColors
import com.lansanex.yiboapp.mvvm.compose.v7DarkColors
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.utils.Utils
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActivePagerScreen(model: ActivePageViewModel) {
    // The state is collected with lifecycle awareness, so collection pauses while the host
    // lifecycle is below STARTED and the last value stays on screen.
    val stateFlow = model.uiState.collectAsStateWithLifecycle()
    val uiState = stateFlow.value
    val activesMap = uiState.activesMap
    val resultBeans = uiState.tabList
    val refreshing = uiState.isRefreshing
    val loading = uiState.isLoading
    val coroutineScope = rememberCoroutineScope()
    val pullRefreshState = rememberPullToRefreshState()
    // The page count is taken from the tab list, so the pager, the tab row and the activesMap
    // lookup below all share the same indices; an empty tab list gives a pager with no pages.
    val pagerState = rememberPagerState(pageCount = { resultBeans.size })
    Column(
        modifier = Modifier.fillMaxSize()
            .background(color = AppTheme.colorScheme.colorBG3),
        Arrangement.Top,
        Alignment.Start
    ) {
        // While loading, only a centred spinner is drawn, and the tab row and pager are not
        // composed at all.
        if (loading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = AppTheme.colorScheme.colorBG1)
            }
        } else {
            // The tab row appears only when there are at least two tabs; a single tab shows its
            // page without a header, because a one-tab row has nothing to switch.
            if (resultBeans.size > 1) {
                // The indicator indexes tabPositions with the pager's current page, so it follows
                // swipes as well as taps, which relies on the page count matching the tab count.
                val indicator = @Composable { tabPositions: List<TabPosition> ->
                    TabRowDefaults.SecondaryIndicator(
                        modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
                            .padding(horizontal = 14.dp),
                        height = 4.dp,
                        color = AppTheme.colorScheme.colorText4
                    )
                }
                val tabs = @Composable {
                    resultBeans.forEachIndexed { index, bean ->
                        Tab(selected = pagerState.currentPage == index,
                            onClick = {
                                coroutineScope.launch {
                                    // A tab tap animates the pager inside the remembered scope,
                                    // because animateScrollToPage suspends and cannot run directly
                                    // in the click callback.
                                    pagerState.animateScrollToPage(index)
                                }
                            },
                            text = {
                                Text(
                                    text = bean.typeName,
                                )
                            }, selectedContentColor = AppTheme.colorScheme.colorText4,
                            unselectedContentColor = AppTheme.colorScheme.colorText1
                        )
                    }
                }
                // Zero edge padding and an empty divider make the row sit flush with the pager,
                // with no line under the tabs.
                ScrollableTabRow(
                    selectedTabIndex = pagerState.currentPage,
                    modifier = Modifier.fillMaxWidth(),
                    containerColor = AppTheme.colorScheme.colorBG2,
                    edgePadding = 0.dp,
                    indicator = indicator,
                    divider = {},
                    tabs = tabs,
                )
            }
            // Refreshing calls model.onRefresh before model.fetchActive, in that order, and the
            // spinner stays visible for as long as the state's isRefreshing flag is true.
            PullToRefreshBox(
                isRefreshing = refreshing,
                onRefresh = {
                    model.onRefresh()
                    model.fetchActive()
                },
                state = pullRefreshState,
                indicator = {
                    PullToRefreshDefaults.Indicator(
                        state = pullRefreshState,
                        isRefreshing = refreshing,
                        modifier = Modifier.align(Alignment.TopCenter),
                        color = AppTheme.colorScheme.colorBG1
                    )
                }
            ) {
                // Each page looks up its entries by the tab bean's id; a tab with no key in
                // activesMap falls back to EmptyPage, while an empty list still goes to
                // PagerContent and draws nothing.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth()
                ) { page ->
                    val data = activesMap[resultBeans[page].id]
                    if (data == null) {
                        EmptyPage()
                    } else {
                        PagerContent(data)
                    }
                }
            }
        }
    }
}

@Composable
fun PagerContent(data: List<ActivesResultWraper.ContentBean>) {
    // The whole list scrolls as one Column, so every item is composed even when off screen,
    // WebViews included.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(color = AppTheme.colorScheme.colorBG2)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        Arrangement.Top,
        Alignment.Start
    ) {
        data.forEach { bean ->
            ActiveItem(bean)
        }
    }

}

@Composable
fun ActiveItem(
    bean: ActivesResultWraper.ContentBean, previewImageRes: Int? = null,
) {
    // The colour scheme and the switches that control this item both come from the current
    // AppTheme.
    val colorScheme = AppTheme.colorScheme
    val config = AppTheme.config
    val context = LocalContext.current
    // Both flags are remembered per item: loadImageFailed changes the corner shape and bottom
    // padding, and isUnfold toggles the folded WebView.
    var loadImageFailed by remember { mutableStateOf(false) }
    var isUnfold by remember { mutableStateOf(false) }
    // Image requests carry the stored session token as a SESSION cookie, a User-Agent in the form
    // "android/<versionName>|<deviceId>", and Native-Flag set to "1"; the headers are rebuilt on
    // each recomposition.
    val headers = NetworkHeaders.Builder()
        .set("Cookie", "SESSION=" + YiboPreference.instance(context).token)
        .set(
            "User-Agent",
            "android/" + Utils.getVersionName(context) + "|" + YiboPreference.instance(context).deviceId
        )
        .set("Native-Flag", "1")
        .build()
    // A tap checks the config mode: "newWindow" hands the entry's content and title to
    // ActiveDetailActivity.createIntent, and any other mode toggles isUnfold, which only has a
    // visible effect in "fold" mode.
    Column(
        modifier = Modifier.fillMaxWidth()
            .clickable(
                onClick = {
                    if (config.native_agent_activity_type == "newWindow") {
                        ActiveDetailActivity.createIntent(
                            context, bean.content, bean.title, true
                        )
                    } else {
                        isUnfold = !isUnfold
                    }
                }
            )
            .padding(bottom = if (loadImageFailed) 2.dp else 0.dp), Arrangement.Top, Alignment.Start
    ) {
        // When the image fails with no fallback painter, the header's bottom corners are also
        // rounded to 10dp so it reads as a standalone card; otherwise the bottom is square and
        // joins the image below.
        val radius = if (loadImageFailed) 10.dp else 0.dp
        val shape = RoundedCornerShape(
            topStart = 10.dp,
            topEnd = 10.dp,
            bottomEnd = radius,
            bottomStart = radius
        )
        Row(
            modifier = Modifier.fillMaxWidth()
                .clip(shape)
                .background(colorScheme.colorBG3)
                .padding(horizontal = 8.dp),
            Arrangement.SpaceBetween,
            Alignment.Top
        ) {
            // With weight(1F, false) the title can shrink and wrap within the space left, but it
            // does not stretch, so SpaceBetween still pushes the deadline text to the far end.
            if (isOn(config.active_title_switch)) {
                Text(
                    text = bean.title,
                    modifier = Modifier
                        .weight(1F, false)
                        .wrapContentWidth(align = Alignment.Start),
                    color = colorScheme.colorText1,
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp
                )
            }
            // The deadline label reads "截止时间:" followed by overTime formatted with the yyyy-MM-dd
            // pattern.
            if (isOn(config.switch_active_deadline_time)) {
                Text(
                    text = "截止时间:" + Utils.formatTime(
                        bean.overTime, "yyyy-MM-dd"
                    ),
                    modifier = Modifier
                        .wrapContentWidth(Alignment.End),
                    color = colorScheme.colorText1,
                    fontSize = 12.sp
                )
            }
        }
        // The URL is trimmed before loading, so whitespace around the stored address does not
        // break the request.
        val imageRequest = ImageRequest.Builder(context)
            .data(bean.titleImgUrl.trim())
            .httpHeaders(headers)
            .crossfade(true)
            .build()
        // In previews previewImageRes supplies a drawable for the error slot; at runtime it is
        // null.
        val errorPainter = previewImageResource(previewImageRes)
        // FillWidth scales the image to the full item width and lets its height follow the aspect
        // ratio.
        AsyncImage(
            model = imageRequest,
            contentDescription = bean.title,
            contentScale = ContentScale.FillWidth,
            alignment = Alignment.Center,
            modifier = Modifier.fillMaxWidth(),
            error = errorPainter,
            onError = { errorResult ->
                println(bean.titleImgUrl)
                println(errorResult.result.request)
                if (errorResult.painter == null) {
                    // The flag is set only when the error result has no painter, that is, when
                    // nothing replaces the failed image.
                    loadImageFailed = true
                }
            })
        // The WebView is composed only in "fold" mode and only for entries whose content is not
        // null; it starts hidden until the first tap sets isUnfold.
        if (config.native_agent_activity_type == "fold" && bean.content != null) {
            WebViewScreen(bean.content, isUnfold)
        }
    }
}

/**
 * 显示webview
 */
@Composable
fun WebViewScreen(content: String, isUnfold: Boolean) {
    // The WebView is remembered, so one instance survives recomposition and only its visibility
    // changes with isUnfold.
    val context = LocalContext.current
    val webView = remember { WebView(context) }
    // Visibility is set outside the factory because AndroidView runs its factory only once; for
    // the same reason, new content passed later does not reload the page.
    webView.visibility = if (isUnfold) View.VISIBLE else View.GONE
    // The entry's HTML is placed inside a page whose CSS limits images, video, iframes and tables
    // to the viewport width, so wide content does not scroll sideways. Loading with Urls.BASE_URL
    // as the base lets relative links and image paths resolve against that host.
    AndroidView(factory = {
        val htmlData = """
                    <html lang="en">
                    <head>
                        <meta charset="UTF-8">
                        <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
                        <style>
                            body {
                                margin: 0;
                                padding: 0;
                                width: 100%;
                                overflow-x: hidden; 
                            }
                            img, video, iframe, table {
                                max-width: 100%; 
                                height: auto; 
                            }
                            * {
                                box-sizing: border-box;
                            }
                        </style>
                    </head>
                    <body>
                        $content
                    </body>
                    </html>
                """.trimIndent()
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY

        webView.settings.javaScriptEnabled = true // 启用 JavaScript
        webView.settings.blockNetworkImage = false // 确保允许加载图片
        webView.settings.blockNetworkLoads = false // 确保允许加载网络资源
        webView.settings.setSupportZoom(true)
        webView.settings.builtInZoomControls = true // 显示内置的缩放控件
        webView.settings.supportMultipleWindows()
        webView.isVerticalScrollBarEnabled = true
        webView.isHorizontalScrollBarEnabled = true
        webView.loadDataWithBaseURL(
            Urls.BASE_URL,
            htmlData,
            "text/html",
            "utf-8",
            null
        )
        webView
    })
}

/**
 * The empty state draws the no-data drawable tinted with the text colour above the label "暂无数据",
 * and fills the page so it can be pulled to refresh like a loaded page.
 */
@Composable
fun EmptyPage() {
    Column(
        modifier = Modifier.fillMaxSize()
            .background(color = AppTheme.colorScheme.colorBG3),
        Arrangement.Center,
        Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.v7_no_data),
            contentDescription = "noData",
            colorFilter = ColorFilter.tint(AppTheme.colorScheme.colorText1)
        )
        Text("暂无数据", color = AppTheme.colorScheme.colorText1)
    }
}

/**
 * Previews the empty state in the bright scheme.
 */
@Preview
@Composable
fun PreviewBrightEmptyPage() = AppTheme(scheme = v7BrightColors()) {
    EmptyPage()
}

/**
 * Previews the same empty state in the dark scheme, to check the tint against a dark background.
 */
@Preview
@Composable
fun PreviewDarkEmptyPage() = AppTheme(scheme = v7DarkColors()) {
    EmptyPage()
}

/**
 * Previews an item in "newWindow" mode with the title and deadline switches on; its empty image
 * URL exercises the error path with the preview drawable.
 */
@Preview
@Composable
fun PreviewItem() {
    AppTheme(scheme = v7BrightColors(),
        config = SysConfig().apply {
            native_agent_activity_type = "newWindow"
            switch_active_deadline_time = "on"
            active_title_switch = "on"

        }) {
        ActiveItem(
            ActivesResultWraper.ContentBean(
                0, "测试活动title", 0, "", "", "",
                0L, 0L, 0L
            ), previewImageRes = R.drawable.preview_image
        )
    }
}

/**
 * Previews the same item with both switches "off", which leaves the header row empty above the
 * image.
 */
@Preview
@Composable
fun PreviewItem2() {
    AppTheme(scheme = v7BrightColors(),
        config = SysConfig().apply {
            native_agent_activity_type = "newWindow"
            switch_active_deadline_time = "off"
            active_title_switch = "off"
        }) {
        ActiveItem(
            ActivesResultWraper.ContentBean(
                0, "测试活动title", 0, "", "", "",
                0L, 0L, 0L
            ), previewImageRes = R.drawable.preview_image
        )
    }
}
