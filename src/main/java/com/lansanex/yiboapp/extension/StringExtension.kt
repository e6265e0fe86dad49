/*
 * Provides string helpers to check URLs, tint text with one foreground colour span, join mixed
 * pieces into one Spannable and read HTML. firstVisibleCharacter renders the HTML through
 * toHtmlSpanned first, so tags and entities are not counted as characters.
 */
package com.lansanex.yiboapp.extension

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.core.text.HtmlCompat
import java.net.URL
import java.text.BreakIterator
import java.util.Locale

/**
 * A string counts as valid only when java.net.URL accepts it, so null or a string with no protocol
 * throws and yields false.
 */
fun String?.isValidUrl() = try {
    URL(this)
    true
} catch (e: Exception) {
    false
}

fun String.colorize(color: Any): Spanned {
    // If Color.parseColor rejects a colour string, or the value is neither a String nor an Int,
    // the text is returned without colour.
    val parseColor = try {
        if (color is String) {
            Color.parseColor(color)
        } else if (color is Int) {
            color
        } else {
            return SpannedString.valueOf(this)
        }
    } catch (e: IllegalArgumentException) {
        return SpannedString.valueOf(this)
    }

    val spannableString = SpannableString.valueOf(this)
    spannableString.setSpan(
        ForegroundColorSpan(parseColor),
        0,
        spannableString.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannableString
}

fun CharSequence.colorize(color: Any): Spanned = toString().colorize(color)

fun combineSpannedStrings(vararg texts: Any): Spannable {
    val result = SpannableStringBuilder()

    for (item in texts) {
        // Spannable items keep their spans, while anything else, including a plain SpannedString,
        // is appended as its toString.
        if (item is Spannable) {
            result.append(item)
        } else {
            result.append(item.toString())
        }
    }

    return result
}

fun CharSequence?.ifNotNullOrEmpty(action: (CharSequence) -> Unit) {
    if (!this.isNullOrEmpty()) {
        action.invoke(this)
    }
}

fun String?.toHtmlSpanned() = HtmlCompat.fromHtml(this ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

fun String?.firstVisibleCharacter(): String {
    val text = toHtmlSpanned().toString()
    val iterator = BreakIterator.getCharacterInstance(Locale.getDefault())
    iterator.setText(text)

    // BreakIterator finds the first grapheme cluster, so an emoji or a combining sequence comes
    // back whole, and empty text yields "".
    val start = iterator.first()
    val end = iterator.next()

    return if (end != BreakIterator.DONE) {
        text.substring(start, end)
    } else {
        ""
    }
}
