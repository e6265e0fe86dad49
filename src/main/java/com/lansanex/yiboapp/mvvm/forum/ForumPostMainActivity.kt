/*
 * Runs a screen for writing a forum post with a title field and a rich-text editor in a
 * QuillWebViewFragment; when a config switch is on, it also shows image and video pickers. The
 * confirm button asks the fragment for its HTML, which comes back through the callback and opens a
 * confirmation dialog. With no media picked, the post is sent at once. Otherwise every file is
 * checked, then each one fetches a server number and is uploaded. The post is sent when
 * completedCount reaches totalCount, using the paths gathered in uploadResultMap.
 */
package com.lansanex.yiboapp.mvvm.forum

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.databinding.ActivityForumPostMainBinding
import com.lansanex.yiboapp.fragment.QuillCallBack
import com.lansanex.yiboapp.fragment.QuillWebViewFragment
import com.lansanex.yiboapp.manager.ManagerFactory
import com.lansanex.yiboapp.mvvm.BaseActivityKotlin
import com.lansanex.yiboapp.mvvm.isOn
import com.lansanex.yiboapp.network.HttpResult
import com.lansanex.yiboapp.network.httpRequest
import com.lansanex.yiboapp.ui.ColorType
import com.lansanex.yiboapp.utils.setViewState
import com.lansanex.yiboapp.views.UploadLoadingBottomDialog
import com.lansanex.yiboapp.views.V7CustomConfirmDialog
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class ForumPostMainActivity : BaseActivityKotlin() {

    private val binding by lazy { ActivityForumPostMainBinding.inflate(layoutInflater) }
    lateinit var uploadLoadingBottomDialog: UploadLoadingBottomDialog
    /**
     * Defaults to -1 when the extra is missing, and postForumNewMain sends nothing unless this is
     * above 0.
     */
    private val id by lazy { intent.getLongExtra("id", -1) }
    private val titleExtra by lazy { intent.getStringExtra("title") ?: "" }
    /**
     * Read once when the activity object is built; its switches choose whether the media section
     * shows and which success text appears, and media_center_url is the upload host.
     */
    private val sysConfig = UsualMethod.getConfigFromJson(this)
    /**
     * Both flags start true, so the confirm button stays disabled until the editor reports content
     * and the title has text.
     */
    private var isContentEmpty = true
    private var isEditTitleEmpty = true
    /**
     * Overwritten by every fetchServerNumber response; each upload receives its own value as an
     * argument, so this only holds the latest one.
     */
    private var serverNumber = ""
    /**
     * Set by the adapter click callbacks just before the picker opens; the picker result reads
     * this and selectedAdapterType to decide which list gets the URI.
     */
    private var selectedItemPosition = -1
    private var selectedAdapterType: AdapterType? = null
    /**
     * Passed by reference to the adapters, so changes made here must be followed by
     * notifyDataSetChanged on the matching adapter.
     */
    val imageUris = mutableListOf<Uri>()
    val videoUris = mutableListOf<Uri>()

    lateinit var addImageAdapter: AddImageVideoAdapter
    lateinit var addVideoAdapter: AddImageVideoAdapter

    /**
     * Maps each picked URI to the file path returned by its successful upload; it is cleared when
     * a batch starts and read by postForumNewMain.
     */
    private val uploadResultMap = mutableMapOf<Uri, String>()

    /**
     * Counts successful uploads against the batch size, e.g. 2 images plus 1 video gives
     * totalCount 3 and the third success sends the post; a failed upload never counts, so that
     * batch is never posted.
     */
    var completedCount: Int = 0
    var totalCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initFragment()
        initView()
    }

    /**
     * The fragment is created with the activity object, so its callback can already reach the
     * binding fields here.
     */
    private fun initFragment() {
        supportFragmentManager.beginTransaction().replace(binding.fragmentContainerView.id, quillWebView)
            .commit()
    }
    // 启动 ACTION_PICK 的 Activity Result Launcher
    private val pickMediaLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A picked file is checked before it is stored; if it fails, the toast shows the
            // returned message and both lists stay unchanged.
            result.data?.data?.let { uri ->
                val (isValid, message) = FileUtil.checkFileConstraints(this, uri)

                if (!isValid) {
                    Toast.makeText(
                        this,
                        message,
                        Toast.LENGTH_SHORT
                    ).show()
                    return@registerForActivityResult // Reject the file without modifying the list
                }

                when (selectedAdapterType) {
                    // An image is added to the end of the list, but only when a position was
                    // recorded; a video clears the list first, so at most one video is kept.
                    AdapterType.IMAGE -> if (selectedItemPosition >= 0) {
                        imageUris.add(uri)
                        addImageAdapter.notifyDataSetChanged()
                    }
                    AdapterType.VIDEO -> {
                        videoUris.clear()
                        videoUris.add(uri)
                        addVideoAdapter.notifyDataSetChanged()
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun initView() {
        binding.title.middleTitle.text = "发布帖子"
        binding.title.backText.setOnClickListener { onBackPressed() }
        binding.editTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Uses the same expression as postBtnClickable, so the button stays in sync
                // whichever of the title or the editor changes last.
                isEditTitleEmpty = binding.editTitle.text.isEmpty()
                setViewState(
                    binding.buttonConfirm,
                    !isContentEmpty && !isEditTitleEmpty,
                    this@ForumPostMainActivity,
                    ColorType.QUICK_BET
                )
            }

        })
        binding.lotteryTypeName.text = titleExtra
        // Does not post directly: the fragment answers with the HTML through postEditorHtml, which
        // opens the confirmation dialog.
        binding.buttonConfirm.setOnClickListener { quillWebView.getEditorHtml() }
        setViewState(binding.buttonConfirm, false, this, ColorType.QUICK_BET)
        uploadLoadingBottomDialog = UploadLoadingBottomDialog(this)
        // The media views and adapters are set up only when this switch is on; otherwise both URI
        // lists stay empty and confirming posts without any upload.
        if (isOn(sysConfig.onoff_forum_article_award)) {
            binding.viewUploadImage.visibility = View.VISIBLE
            addImageAdapter = AddImageVideoAdapter(
                this,
                AdapterType.IMAGE,
                imageUris,
                2
            ) { position, adapterType ->
                selectedItemPosition = position
                selectedAdapterType = adapterType
                openMediaPicker("image/*")
            }
            binding.recyclerAddImage.adapter = addImageAdapter

            // 上传视频 RecyclerView 初始化 (单选)
            binding.viewUploadVideo.visibility = View.VISIBLE
            addVideoAdapter = AddImageVideoAdapter(
                this,
                AdapterType.VIDEO,
                videoUris,
                1
            ) { position, adapterType ->
                selectedItemPosition = position
                selectedAdapterType = adapterType
                openMediaPicker("video/*")
            }
            binding.recyclerAddVideo.adapter = addVideoAdapter
        }
    }

    private fun openMediaPicker(mediaType: String) {
        // ACTION_PICK filtered by the given MIME type; the chosen URI comes back in
        // pickMediaLauncher.
        val intent = Intent(Intent.ACTION_PICK).apply { type = mediaType }
        pickMediaLauncher.launch(intent)
    }

    /**
     * The dialog cannot be dismissed by touch or back, so the user has to pick cancel or publish.
     */
    private fun showAfterBetDialog(html: String) {
        val dialog = V7CustomConfirmDialog(this)
        dialog.tintLeftButtonColor(com.lansanex.yiboapp.R.attr.colorV7BG4)
        dialog.setContent("是否发布帖子？")
        dialog.setTimeoutTitle("温馨提示")
        dialog.setLeftButton("取消") { dialog.dismiss() }
        dialog.setRightButton("发布") {
            // With no media the post goes out now; otherwise it is sent only after every upload
            // has succeeded.
            if (imageUris.isEmpty() && videoUris.isEmpty()) {
                postForumNewMain(html)
            } else {
                getUploadServerNumber(imageUris, videoUris, html)
            }
            dialog.dismiss()
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    private val quillWebView = QuillWebViewFragment(object : QuillCallBack {
        override fun postBtnClickable(isEmpty: Boolean) {
            isContentEmpty = isEmpty
            setViewState(
                binding.buttonConfirm,
                !isContentEmpty && !isEditTitleEmpty,
                this@ForumPostMainActivity,
                ColorType.QUICK_BET
            )
        }

        override fun postEditorHtml(value: String) {
            showAfterBetDialog(value)
        }

    })

    /**
     * Not cancellable; confirming closes the screen.
     */
    private fun showPostForumNewMainDialog(content: String) {
        val dialog = V7CustomConfirmDialog(this)
        dialog.setTimeoutTitle(" ")
        dialog.setContent(content)
        dialog.setRightButton("确认") {
            dialog.dismiss()
            finish()
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun postForumNewMain(html: String) {
        if (id > 0L) {
            // Keeps picking order and drops URIs that have no uploaded path; e.g. one uploaded
            // image gives image1 that path, while image2 and video1 become "".
            val imagePaths = imageUris.filterNotNull()
                .mapNotNull { uri -> uploadResultMap[uri] }

            val videoPaths = videoUris.filterNotNull()
                .mapNotNull { uri -> uploadResultMap[uri] }

            val image1 = imagePaths.getOrNull(0) ?: ""
            val image2 = imagePaths.getOrNull(1) ?: ""
            val video1 = videoPaths.getOrNull(0) ?: ""

            lifecycleScope.launch {
                val result = httpRequest {
                    ManagerFactory.forumManager.postForumNewMain(
                        id,
                        binding.editTitle.text.toString(),
                        html,
                        image1,
                        image2,
                        video1
                    )
                }

                when (result) {
                    is HttpResult.Success -> {
                        val response = result.data
                        if (response.isSuccess) {
                            // The review switch only changes the success message shown.
                            if (isOn(sysConfig.onoff_forum_article_review_status)) {
                                showPostForumNewMainDialog("发帖成功，等待审核！")
                            } else {
                                showPostForumNewMainDialog("发帖成功！")
                            }
                        } else {
                            showToast("发布失败: ${response.msg}")
                        }
                    }

                    is HttpResult.Error -> showToast("发布失败: ${result.message}")
                    else -> Unit
                }
            }
        }
    }

    /**
     * Uploads one file part; on success it stores the path for this URI and counts it, and only
     * the upload that completes the count sends the post.
     */
    fun postStationFileUpload(
        uri: Uri,
        serverNumber: String,
        stationCode: String,
        file: MultipartBody.Part,
        html: String
    ) {
        lifecycleScope.launch {
            val result = httpRequest {
                ManagerFactory.forumManager.postStationFileUpload(
                    sysConfig.media_center_url,
                    serverNumber,
                    stationCode,
                    file
                )
            }
            when (result) {
                is HttpResult.Success -> {
                    val response = result.data
                    if (response.success) {
                        completedCount++
                        uploadResultMap[uri] = response.filePath

                        if (completedCount == totalCount) {
                            uploadLoadingBottomDialog.dismiss()
                            postForumNewMain(html)
                        }
                    } else {
                        // On a failure the dialog closes and completedCount stays short of
                        // totalCount, so this batch never posts, and other uploads still running
                        // are not stopped.
                        showToast("上传失败: ${response.msg}")
                        uploadLoadingBottomDialog.dismiss()
                    }
                }

                is HttpResult.Error -> {
                    showToast("上传失败: ${result.message}")
                    uploadLoadingBottomDialog.dismiss()
                }
                else -> Unit
            }
        }
    }

    private fun getUploadServerNumber(
        imageUris: List<Uri>,
        videoUris: List<Uri>,
        html: String
    ) {
        // Images come first, then videos, which is the order the upload loop follows.
        val filesToUpload = imageUris.filterNotNull() + videoUris.filterNotNull()

        // Check every file before starting the upload
        for (uri in filesToUpload) {
            // Every file is checked again before any network call, so one invalid file stops the
            // whole batch before the loading dialog appears.
            val (isValid, message) = FileUtil.checkFileConstraints(this, uri)
            if (!isValid) {
                Toast.makeText(
                    this,
                    "验证失败: ${message ?: "未知错误"}",
                    Toast.LENGTH_LONG
                ).show()
                return // Stop the upload process if any file is invalid
            }
        }

        if (filesToUpload.isEmpty()) return

        // Resets the counters and the path map so results from an earlier attempt cannot count
        // toward this batch.
        uploadLoadingBottomDialog.show()
        totalCount = filesToUpload.size
        completedCount = 0
        uploadResultMap.clear()
        val stationCode = "w000"

        for (uri in filesToUpload) {
            // Falls back to a generic MIME type and "dat" extension; the name uses the current
            // millis, so files built in the same millisecond get the same name.
            val mimeType = contentResolver.getType(uri) ?: "application/octet-stream"
            val extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(mimeType) ?: "dat"
            val customFileName = "upload_${System.currentTimeMillis()}.$extension"

            try {
                // The part is built outside the coroutine; if building it throws, only that file
                // is skipped, but the loading dialog closes and the batch can no longer reach
                // totalCount.
                val filePart = FileUtil.createUriPart(
                    this,
                    "file",
                    uri,
                    mimeType,
                    customFileName
                )

                // Each file starts its own fetch-then-upload chain, so the chains run at the same
                // time and can finish in any order.
                lifecycleScope.launch {
                    val result = httpRequest {
                        ManagerFactory.forumManager.fetchServerNumber(
                            sysConfig.media_center_url,
                            stationCode
                        )
                    }
                    when (result) {
                        is HttpResult.Success -> {
                            val response = result.data
                            if (response.success) {
                                // The server number returned for this file is passed straight to
                                // its upload; the stationCode stays the same for every file.
                                serverNumber = response.serverPath
                                Log.d(TAG, "getUploadServerNumber: Success! Server number is: $serverNumber")
                                postStationFileUpload(
                                    uri,
                                    serverNumber,
                                    stationCode,
                                    filePart,
                                    html
                                )
                            } else {
                                showToast("获取 Server num 失败: ${response.msg}")
                                uploadLoadingBottomDialog.dismiss()
                            }
                        }

                        is HttpResult.Error -> {
                            showToast("获取 Server num 失败: ${result.message}")
                            uploadLoadingBottomDialog.dismiss()
                        }
                        else -> Unit
                    }
                }
            } catch (e: Exception) {
                Toast.makeText(this, "Part 构造失败，请重试", Toast.LENGTH_LONG).show()
                uploadLoadingBottomDialog.dismiss()
                e.printStackTrace()
            }
        }
    }
}
