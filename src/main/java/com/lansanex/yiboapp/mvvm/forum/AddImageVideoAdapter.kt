/*
 * Shows picked image or video URIs as tiles in a RecyclerView, with one extra "add" tile at the
 * end while fewer than maxCount items are present. Each bind first decides whether the position is
 * that add tile or a media tile. Media tiles show an image straight from its URI, or a video
 * thumbnail looked up through MediaStore. Tapping the add tile passes its position and the adapter
 * type to onAddClick. Deleting removes the entry from uris and redraws every row.
 */
package com.lansanex.yiboapp.mvvm.forum

import android.content.ContentResolver
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lansanex.yiboapp.R
import com.lansanex.yiboapp.databinding.ItemUploadBinding

/**
 * The delete button calls removeAt on the uris list object itself, so any other holder of that
 * same list sees the removal.
 */
class AddImageVideoAdapter(
    private val context: Context,
    private val adapterType: AdapterType,
    var uris: MutableList<Uri>,
    private val maxCount: Int = 1, // 最大数量限制
    private val onAddClick: (position: Int, type: AdapterType) -> Unit // add就返回此回调
) : RecyclerView.Adapter<AddImageVideoAdapter.AddImageVideoViewHolder>() {

    /**
     * For example, with maxCount 3 and two URIs there are 3 rows, the last being the add tile;
     * with three URIs there are also 3 rows but no add tile.
     */
    override fun getItemCount(): Int =
        if (uris.size < maxCount) uris.size + 1 else uris.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddImageVideoViewHolder {
        val binding = ItemUploadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddImageVideoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddImageVideoViewHolder, position: Int) {
        val binding = holder.binding
        // Given the count above, the only add-tile position that can occur is uris.size.
        val isAddItem = position >= uris.size

        if (isAddItem) {
            binding.imgChoose.setImageResource(R.drawable.ic_forum_add)
            binding.imgChoose.background = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.bg_rounded_white
            )
            binding.imgChoose.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#BCBEC7"))
            binding.imgDelete.visibility = View.GONE
        } else {
            val uri = uris[position]
            if (adapterType == AdapterType.IMAGE) {
                binding.imgChoose.setImageURI(uri)
            } else {
                // If no thumbnail can be found, the platform play icon is shown in its place.
                val thumbnail = getVideoThumbnail(context, uri)
                if (thumbnail != null) {
                    binding.imgChoose.setImageBitmap(thumbnail)
                } else {
                    binding.imgChoose.setImageResource(android.R.drawable.ic_media_play)
                }
            }
            binding.imgDelete.visibility = View.VISIBLE
        }

        // Every tile gets a listener, but it only acts on the add tile; setting it again on each
        // bind replaces the one a recycled view had before.
        binding.root.setOnClickListener {
            if (isAddItem) onAddClick(position, adapterType)
        }

        binding.imgDelete.setOnClickListener {
            uris.removeAt(position)
            // A full refresh rebinds every row, so the positions held by the listeners and the
            // presence of the add tile are recomputed after the list shrinks.
            notifyDataSetChanged()
        }
    }

    /**
     * Returns null for a null URI, for an ID that cannot be resolved, or after logging any
     * exception.
     */
    private fun getVideoThumbnail(context: Context, videoUri: Uri?): Bitmap? =
        try {
            val contentResolver = context.contentResolver
            val videoId = contentResolver.getVideoIdFromUri(videoUri ?: return null)
            if (videoId != null && videoId != -1L)
                MediaStore.Video.Thumbnails.getThumbnail(
                    context.contentResolver,
                    videoId,
                    MediaStore.Video.Thumbnails.MINI_KIND,
                    null
                )
            else null
        } catch (e: Exception) {
            Log.e("VideoThumb", "获取缩略图失败: ${e.message}")
            null
        }

    /**
     * Only the _ID column is queried; the result is null when the cursor is null or empty, and use
     * closes the cursor either way.
     */
    private fun ContentResolver.getVideoIdFromUri(videoUri: Uri): Long? =
        query(videoUri, arrayOf(MediaStore.Video.Media._ID), null, null, null)?.use {
            if (it.moveToFirst()) it.getLong(it.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
            else null
        }

    inner class AddImageVideoViewHolder(val binding: ItemUploadBinding) :
        RecyclerView.ViewHolder(binding.root)
}
