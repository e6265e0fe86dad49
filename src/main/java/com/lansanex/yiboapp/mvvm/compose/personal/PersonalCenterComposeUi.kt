/*
 * Builds the personal-center screen in Compose: a header with avatar, account and level, an
 * upgrade progress bar, balance with a refresh icon, recharge and withdraw buttons and a row of
 * shortcut menus, followed by a nested list that expands and collapses. Data only flows in,
 * through PersonalCenterComposeViewModel.UiState and a list of PersonCenterItem, and every tap
 * flows out through onMenuClick with a PersonCenterMenuType or through onRefresh. The only state
 * kept here is local remembered UI state: the refresh icon's target angle and each list row's
 * expanded flag. Colors and the switch config are read from AppTheme, which the preview at the
 * bottom sets up by wrapping the screen in AppTheme.
 */
package com.lansanex.yiboapp.mvvm.compose.personal

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.manager.GeneralManager
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.mvvm.compose.AppTheme
import com.lansanex.yiboapp.mvvm.compose.v7DarkColors
import com.lansanex.yiboapp.mvvm.personal.PersonCenterItem
import com.lansanex.yiboapp.mvvm.personal.PersonCenterMenuType

/**
 * Draws the header from state and never changes it; avatar, account-settings, recharge, withdraw
 * and menu taps go to onMenuClick, and the refresh icon calls onRefresh. With the default
 * arguments it can be called with no parameters and shows an empty UiState.
 */
@Composable
fun PersonalCenterHeader(
    state: PersonalCenterComposeViewModel.UiState = PersonalCenterComposeViewModel.UiState(),
    onMenuClick: (PersonCenterMenuType) -> Unit = {},
    onRefresh: () -> Unit = {}
) {

    // The switches in this config decide which of the optional shortcut items appear in the menu
    // row further down.
    val config = AppTheme.config

    // Holds the refresh icon's target rotation in degrees, remembered so it survives
    // recomposition. It only decreases, by 360 per tap, and is never reset: 0, then -360, then
    // -720.
    val rotationAngle = remember {
        mutableFloatStateOf(0f)
    }

    Column(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()) {
        // The Box stacks the background image under the content; matchParentSize sizes the image
        // to whatever height the content Column needs, instead of to the drawable's own size.
        Box(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()) {
            // 背景图
            Image(
                painter = painterResource(R.drawable.v7_personal_center_header),
                contentDescription = "背景图",
                modifier = Modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(0, 0, 8, 8))
                    .background(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                AppTheme.colorScheme.colorBGGradientStart,
                                AppTheme.colorScheme.colorBGGradientEnd
                            )
                        )
                    ),
                contentScale = ContentScale.FillBounds
            )

            // Two rows stacked: the avatar with account details, then the balance card with the
            // recharge and withdraw buttons.
            Column {
                Row(
                    modifier = Modifier.padding(horizontal = 0.dp)
                ) {
                    // 头像
                    // 使用 AsyncImage 来加载网络图片
                    val context = LocalContext.current
                    // The request is rebuilt on each recomposition from the current avatarUrl,
                    // with a crossfade when the image arrives.
                    val imageRequest = ImageRequest.Builder(context)
                        .data(state.avatarUrl)
                        .crossfade(true)
                        .build()
                    // padding comes before width and height, so the 64dp circle sits inside 16dp
                    // of spacing (96dp in total); clickable comes after clip, so the tap ripple is
                    // drawn inside the circle; if loading fails, the error painter is shown
                    // instead.
                    AsyncImage(
                        model = imageRequest,
                        contentDescription = "头像",
                        modifier = Modifier
                            .padding(16.dp)
                            .width(64.dp)
                            .height(64.dp)
                            .clip(CircleShape)
                            .clickable {
                                // Avatar taps are only reported; handling them is up to the
                                // caller.
                                onMenuClick(PersonCenterMenuType.AVATAR)
                            },
                        error = painterResource(R.drawable.v7_personal_center),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit
                    )
                    // 帐号和等级
                    Column {
                        Row(
                            modifier = Modifier.padding(top = 16.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(R.drawable.v7_account),
                                contentDescription = "帐号图标",
                                modifier = Modifier.size(20.dp)
                            )
                            // Shows the user name after a fixed label; the text color comes from
                            // the theme so it stays readable on the gradient header.
                            Text(
                                text = "帐号  ${state.userName}",
                                modifier = Modifier.padding(start = 8.dp),
                                color = AppTheme.colorScheme.colorBtnTextNormal,
                                fontSize = 12.sp
                            )
                            // The settings icon next to the account name is the only tap target in
                            // this row.
                            Image(
                                painter = painterResource(R.drawable.v7_account_settings),
                                contentDescription = "帐号设定",
                                modifier = Modifier
                                    .padding(start = 4.dp)
                                    .size(20.dp)
                                    .clickable {
                                        onMenuClick(PersonCenterMenuType.ACCOUNT_SETTINGS)
                                    }
                            )
                        }
                        Row(
                            modifier = Modifier.padding(top = 4.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(R.drawable.v7_member_level),
                                contentDescription = "等级图标",
                                modifier = Modifier.size(20.dp)
                            )
                            // Shows the level the same way as the account row above.
                            Text(
                                text = "等级  ${state.level}",
                                modifier = Modifier.padding(start = 8.dp),
                                color = AppTheme.colorScheme.colorBtnTextNormal,
                                fontSize = 12.sp
                            )
                        }
                        // The raw progress is passed through; GradientLinearProgressBar clamps it
                        // to 0..1, so out-of-range values from state do not break the layout.
                        GradientLinearProgressBar(
                            progress = state.progress,
                            modifier = Modifier.padding(top = 8.dp, end = 16.dp)
                        )
                        // fillMaxWidth plus TextAlign.End right-aligns the hint under the bar, and
                        // the 16dp end padding matches the bar's end padding so both end at the
                        // same edge.
                        Text(
                            text = state.upGradeText,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(end = 16.dp),
                            color = AppTheme.colorScheme.colorBtnTextNormal,
                            fontSize = 12.sp,
                            textAlign = TextAlign.End
                        )
                    }
                }
                // Order of modifiers matters here: the outer padding insets the card 16dp from the
                // screen sides, clip and background then paint the rounded card, and the last
                // padding insets the content 8dp inside it.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8, 8, 8, 8))
                        .background(AppTheme.colorScheme.colorBG2)
                        .padding(all = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 余额显示
                    Column(modifier = Modifier.padding(start = 8.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = "总资产",
                                color = AppTheme.colorScheme.colorText2,
                                fontSize = 12.sp
                            )
                            // 点击刷新时图标旋转一圈
                            val angle = animateFloatAsState(
                                targetValue = rotationAngle.floatValue,
                                animationSpec = tween(durationMillis = 1000)
                            )
                            // The angle is read inside the graphicsLayer block, so the read
                            // happens when the layer is drawn and a running animation only updates
                            // the drawn rotation. A tap moves the target another -360, and tween
                            // animates from the current value over 1000ms, so a second tap during
                            // a spin simply extends it to -720.
                            Image(
                                painter = painterResource(R.drawable.v7_update),
                                contentDescription = "刷新",
                                modifier = Modifier
                                    .padding(start = 4.dp)
                                    .size(16.dp)
                                    .graphicsLayer {
                                        rotationZ = angle.value
                                    }
                                    .clickable {
                                        // The spin starts before onRefresh is called and does not
                                        // depend on whether the refresh succeeds.
                                        rotationAngle.floatValue -= 360f
                                        onRefresh()
                                    },
                                colorFilter = ColorFilter.tint(AppTheme.colorScheme.colorText2)
                            )
                        }
                        // The balance is shown exactly as the string in state; no formatting or
                        // rounding is done here.
                        Text(
                            text = state.balance,
                            color = AppTheme.colorScheme.colorText3,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }

                    // The weighted Spacer takes all free width, pushing the recharge and withdraw
                    // pills to the end of the card.
                    Spacer(modifier = Modifier.weight(1f))

                    // clickable is placed after clip and background but before padding, so the
                    // whole rounded pill, padding included, responds to taps and the ripple
                    // follows its corners.
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(16, 16, 16, 16))
                            .background(
                                brush = Brush.linearGradient(
                                    colors = listOf(
                                        AppTheme.colorScheme.colorBGGradientStart,
                                        AppTheme.colorScheme.colorBGGradientEnd
                                    )
                                )
                            )
                            .clickable {
                                // Recharge is reported to the caller like every other menu action.
                                onMenuClick(PersonCenterMenuType.RECHARGE)
                            }
                            .padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.v7_recharge),
                            contentDescription = "充值",
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .size(20.dp)
                        )
                        Text(
                            text = "充值",
                            color = AppTheme.colorScheme.colorBtnTextNormal,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    // The withdraw pill uses the same modifier order as the recharge pill; only
                    // its flat background and the 8dp side spacing differ.
                    Row(
                        modifier = Modifier
                            .padding(start = 8.dp, end = 8.dp)
                            .clip(RoundedCornerShape(16, 16, 16, 16))
                            .background(AppTheme.colorScheme.colorBG4)
                            .clickable {
                                onMenuClick(PersonCenterMenuType.WITHDRAW_MONEY)
                            }
                            .padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.v7_recharge),
                            contentDescription = "提现",
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .size(20.dp)
                        )
                        Text(
                            text = "提现",
                            color = AppTheme.colorScheme.colorBtnTextNormal,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }
        }

        // 功能菜单
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .clip(RoundedCornerShape(8, 8, 8, 8))
                .background(AppTheme.colorScheme.colorBG3),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each visible item gets weight 1, so the items share the row width equally: two items
            // take half each, and all four take a quarter each. The red dot shows when
            // unreadMsgCount is above zero, for example hidden at 0 and shown at 1.
            PersonalCenterMenuItem(
                title = "站内讯息",
                icon = R.drawable.v7_message,
                modifier = Modifier
                    .weight(1f)
                    .clickable {
                        onMenuClick(PersonCenterMenuType.MESSAGE_CENTER)
                    }
                    .padding(top = 10.dp, bottom = 8.dp),
                showRedDot = state.unreadMsgCount > 0
            )
            // Shown only when the direct-charge switch in the theme config is on; if it is off,
            // the remaining items widen to fill the gap.
            if (config.on_off_direct_charge.isOn()) {
                PersonalCenterMenuItem(
                    title = "免提直充",
                    icon = R.drawable.v7_recharge,
                    modifier = Modifier
                        .weight(1f)
                        .clickable {
                            onMenuClick(PersonCenterMenuType.DIRECT_CHARGE)
                        }
                        .padding(top = 10.dp, bottom = 8.dp)
                )
            }
            // Shown only when UsualMethod.showConvertFee allows it for the current config.
            if (UsualMethod.showConvertFee(config)) {
                PersonalCenterMenuItem(
                    title = "额度转换",
                    icon = R.drawable.v7_credit_conversion,
                    modifier = Modifier
                        .weight(1f)
                        .clickable {
                            onMenuClick(PersonCenterMenuType.CREDIT_CONVERSION)
                        }
                        .padding(top = 10.dp, bottom = 8.dp)
                )
            }
            // The announcement item is always shown, like the message item.
            PersonalCenterMenuItem(
                title = "网站公告",
                icon = R.drawable.v7_announcements,
                modifier = Modifier
                    .weight(1f)
                    .clickable {
                        onMenuClick(PersonCenterMenuType.ANNOUNCEMENT)
                    }
                    .padding(top = 10.dp, bottom = 8.dp)
            )
        }
    }

}

/**
 * 带边框的线性进度条，已完成部分以水平渐变色填充。
 */
@Composable
fun GradientLinearProgressBar(
    progress: Float, // 进度值，范围从 0 到 1
    modifier: Modifier = Modifier,
    height: Dp = 12.dp, // 进度条高度
    cornerRadius: Dp = 12.dp, // 圆角
    borderWidth: Dp = 1.dp, // 边框宽度
    borderColor: Color = Color.White, // 边框颜色
    backgroundColor: Color = Color(0xFFFFFFFF), // 背景颜色
    colors: List<Color> = listOf(AppTheme.colorScheme.colorBGGradientStart, AppTheme.colorScheme.colorBGGradientEnd) // 渐变色
) {
    // The outer Box is the track: full width, fixed height, rounded, bordered and filled with
    // backgroundColor; the inner Box draws the filled part on top of it.
    Box(
        modifier = modifier
            .height(height)
            .fillMaxWidth()
            .clip(RoundedCornerShape(cornerRadius))
            .border(
                width = borderWidth,
                color = borderColor,
                shape = RoundedCornerShape(cornerRadius)
            )
            .background(backgroundColor)
    ) {
        // The fill width is a fraction of the track, for example 0.5 gives half the width, 1.7 is
        // clamped to the full width and -0.2 to zero width. Its own clip rounds the end of the
        // fill so it matches the track's corners.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(progress.coerceIn(0f, 1f)) // 限制进度值在 0 到 1 范围内
                .clip(RoundedCornerShape(cornerRadius))
                .background(
                    brush = Brush.horizontalGradient(colors)
                )
        )
    }
}

/**
 * Draws an icon above a title. The caller's modifier goes on the Column, so the caller's weight,
 * click handling and padding decide the size and tap area of the cell.
 */
@Composable
fun PersonalCenterMenuItem(
    title: String,
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    showRedDot: Boolean = false
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Box draws children in order, so the dot is painted after the icon.
        Box() {
            // The icon is tinted with the theme's text color, so any single-color drawable works
            // as the icon.
            Image(
                painter = painterResource(icon),
                contentDescription = title,
                modifier = Modifier.size(30.dp),
                colorFilter = ColorFilter.tint(AppTheme.colorScheme.colorText2)
            )
            // The dot is aligned to the top end of the 30dp icon, overlapping its corner without
            // changing the cell's size.
            if (showRedDot) {
                Image(
                    painter = painterResource(R.drawable.default_red),
                    contentDescription = "提示",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(10.dp)
                )
            }
        }
        // The title color is the theme's primary text color, separate from the icon tint.
        Text(text = title, color = AppTheme.colorScheme.colorText1, fontSize = 12.sp)
    }
}

/**
 * Draws one list row whose style depends on item.type. Type 2 rows get a darker background, a 30dp
 * indent and colorText1 for the icon and title; all other types get colorBG2, a colorText4 icon
 * and colorText2 title. The trailing arrow uses colorText2 only for type 1 and colorText1
 * otherwise.
 */
@Composable
fun PersonalCenterListItem(
    item: PersonCenterItem,
    onClick: () -> Unit = {},
) {
    // The background is chosen per type before clickable, so the ripple is drawn over the row's
    // own color.
    Row(
        modifier = Modifier
            .background(
                when (item.type) {
                    2 -> AppTheme.colorScheme.colorBG3
                    else -> AppTheme.colorScheme.colorBG2
                }
            )
            .clickable {
                onClick()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The leading spacer indents type 2 rows, so they appear nested under the row above.
        if (item.type == 2) {
            Spacer(modifier = Modifier.width(30.dp))
        }
        // The icon is tinted, so the drawable's own colors are replaced by the theme color chosen
        // for the type.
        Image(
            painter = painterResource(item.icon),
            contentDescription = item.title,
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                .size(24.dp),
            colorFilter = ColorFilter.tint(
                when (item.type) {
                    2 -> AppTheme.colorScheme.colorText1
                    else -> AppTheme.colorScheme.colorText4
                }
            )
        )
        Text(
            text = item.title,
            modifier = Modifier.padding(start = 8.dp),
            color = when (item.type) {
                2 -> AppTheme.colorScheme.colorText1
                else -> AppTheme.colorScheme.colorText2
            },
            fontSize = 12.sp
        )
        // The weighted Spacer takes the remaining width, pushing the arrow to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        // The arrow reuses the row title as its description.
        Image(
            painter = painterResource(R.drawable.v7_arrow_right),
            contentDescription = item.title,
            modifier = Modifier
                .padding(end = 16.dp)
                .size(20.dp),
            colorFilter = ColorFilter.tint(
                when (item.type) {
                    1 -> AppTheme.colorScheme.colorText2
                    else -> AppTheme.colorScheme.colorText1
                }
            )
        )
    }
}

/**
 * Draws the list recursively: each row keeps its own expanded flag, and a row with children shows
 * them in a nested PersonalCenterList that animates in and out. Every tap toggles the flag, but
 * only rows whose type is not 1 report their menuType; type 1 rows just open or close their
 * children. The flag is remembered inside forEach with no key, so it belongs to the row's position
 * in the loop, not to the item itself. If the list is reordered, expanded states stay at the same
 * positions.
 */
@Composable
fun PersonalCenterList(list: List<PersonCenterItem>, modifier: Modifier = Modifier, onMenuClick: (itemType: PersonCenterMenuType) -> Unit = {}) {
    Column(modifier = modifier.fillMaxWidth()) {
        list.forEach { item ->
            val isExpanded = remember { mutableStateOf(false) }
            // Toggling happens for every row, including rows with no children, where the flag has
            // no visible effect.
            PersonalCenterListItem(
                item = item,
                onClick = {
                    isExpanded.value = !isExpanded.value
                    if (item.type != 1){
                        onMenuClick(item.menuType)
                    }
                }
            )
            // A 1dp divider follows every row at every nesting level, including the last row and
            // rows inside expanded groups.
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(color = AppTheme.colorScheme.colorLine)
            )
            // Child lists are created only for rows that have children, and they forward the same
            // onMenuClick, so nested taps reach the same handler as top-level ones. The nested
            // call uses the default modifier, so its only horizontal padding is the padding around
            // the parent Column.
            if (item.list.isNotEmpty()) {
                AnimatedVisibility(
                    visible = isExpanded.value,
                    enter = expandVertically() + fadeIn(),
                    exit = shrinkVertically() + fadeOut()
                ) {
                    PersonalCenterList(
                        list = item.list,
                        onMenuClick = onMenuClick
                    )
                }
            }
        }
    }
}


/**
 * Studio preview of the header and list together, using sample data and the dark color scheme.
 */
@Preview(showBackground = true)
@Composable
fun PreviewPersonalCenter() {
    // The first three values are passed by position, and the rest by name; the long balance string
    // shows how the card handles wide text.
    val state = PersonalCenterComposeViewModel.UiState(
        "匿名",
        "VIP",
        "¥12312312312300.123456",
        progress = 0.5f,
        upGradeText = "投注,充值即可获得升等奖金",
        unreadMsgCount = 1
    )
    // A fresh SysConfig is filled with "on" for the switches this screen reads and then handed to
    // AppTheme below.
    val config = SysConfig()
    config.on_off_direct_charge = "on"
    config.switch_feeconvert_beside_pickmoney = "on"
    config.onoff_dian_zi_you_yi = "on"
    // The list comes from PersonCenterItem.wrapPersonCenterList with the app version, so the
    // preview shows whatever rows that method builds.
    val list = PersonCenterItem.wrapPersonCenterList(GeneralManager.getAppVersion())
    // AppTheme supplies the colorScheme and config that every composable in this file reads.
    AppTheme(v7DarkColors(), config) {
        // The list is a plain Column, not a lazy list, so the outer verticalScroll is what lets
        // the header and the full list scroll when they are taller than the screen.
        Column(modifier = Modifier
            .verticalScroll(rememberScrollState())
            .background(AppTheme.colorScheme.colorBG2)
        ) {
            // Only the state is passed in, so the callbacks keep their empty defaults and taps do
            // nothing in the preview.
            PersonalCenterHeader(
                state
            )
            // The horizontal padding on the list lines its rows up with the 16dp insets used in
            // the header.
            PersonalCenterList(list, modifier = Modifier.padding(horizontal = 16.dp))
        }

    }

}
