package com.lansanex.yiboapp.manager

import android.content.Context
import android.content.Intent
import com.lansanex.yiboapp.application.YiboApplication
import com.lansanex.yiboapp.data.Urls
import com.lansanex.yiboapp.data.UsualMethod
import com.lansanex.yiboapp.entify.ApiResultWrapper
import com.lansanex.yiboapp.entify.ArticleDetailWrapper
import com.lansanex.yiboapp.entify.PersonalArticleDetailWrapper
import com.lansanex.yiboapp.entify.SysConfig
import com.lansanex.yiboapp.mvvm.forum.ForumActivity
import com.lansanex.yiboapp.mvvm.forum.ForumArticleLobby
import com.lansanex.yiboapp.mvvm.forum.ForumArticleResponse
import com.lansanex.yiboapp.mvvm.forum.ForumPostMainActivity
import com.lansanex.yiboapp.mvvm.forum.GetServerNumResponse
import com.lansanex.yiboapp.mvvm.forum.GroupInfo
import com.lansanex.yiboapp.mvvm.forum.PostStationFileResponse
import com.lansanex.yiboapp.network.RetrofitFactory
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * Keeps one piece of state, the config read when the manager is built. Every other member either
 * starts an activity through an Intent or hands a call straight to a RetrofitFactory API and
 * returns its result unchanged.
 */
class ForumManager {

    /**
     * Read once at construction, with the application instance used as the Context, so the manager
     * must not be created before YiboApplication.getInstance() can return an instance; getMediaUrl
     * is the only reader of this config.
     */
    private val config: SysConfig =
        UsualMethod.getConfigFromJson(YiboApplication.getInstance() as Context)
    //获取媒体查看所需完整路径
    fun getMediaUrl(url: String): String {
        // Plain concatenation with no separator added: a base ending "/media" and url "a.jpg" give
        // "/mediaa.jpg", so one of the two parts must supply the slash.
        return config.media_center_url.plus(url)
    }

    fun getAwardFlagUrl(url:String):String{
        // For url "gold" the result is BASE_URL +
        // "/native/resources/images/forumArticleAward/gold.png", so callers pass a bare name
        // without an extension.
        return Urls.BASE_URL.plus("/native/resources/images/forumArticleAward/").plus(url).plus(".png")
    }

    //打开论坛首页
    fun openForumLobbyPage(context: Context, lotCode: String = "") {
        val intent = Intent(context, ForumActivity::class.java)
        // The lotCode default is an empty string, so this extra is always put, and ForumActivity
        // gets "" when no code is given.
        intent.putExtra("lotCode", lotCode)
        context.startActivity(intent)

    }
    //打开新帖界面
    fun openNewPostPage(context: Context,info:GroupInfo) {
        val intent = Intent(context, ForumPostMainActivity::class.java)
        // The group's id and groupTitle travel under the keys "id" and "title".
        intent.putExtra("id",info.id)
        intent.putExtra("title",info.groupTitle)
        context.startActivity(intent)
    }

    suspend fun fetchLatestArticles(): Response<List<ForumArticleLobby>> {
        return RetrofitFactory.api().fetchAllForumArticleList()
    }

    suspend fun fetchForumGroups(): Response<List<GroupInfo>> {
        return RetrofitFactory.api().fetchForumGroups()
    }

    suspend fun fetchAllArticles(
        lotCode: String,
        type: String,
        page: Int
    ): Response<ForumArticleResponse> {
        // The page size is fixed at 15 here, and page is passed through as given.
        return RetrofitFactory.api().fetchAllArticles(lotCode, type, page, 15)
    }
    //发表评论
    suspend fun fetchPostComment(params: Map<String, String>): Response<ApiResultWrapper<*>> {
        return RetrofitFactory.api().fetchPostComment(params)
    }

    suspend fun postForumNewMain(
        id: Long,
        title: String,
        content: String,
        image1: String,
        image2: String,
        video1: String
    ): Response<ApiResultWrapper<*>> {
        return RetrofitFactory.api()
            .postForumNewMain(id, title, content, image1, image2, video1)
    }

    suspend fun fetchArticleDetail(articleId: String): List<ArticleDetailWrapper> {
        // Unlike the sibling calls, this one returns the decoded body rather than a Response, so
        // the caller gets no HTTP status to inspect.
        return RetrofitFactory.api().fetchArticleDetail(articleId)
    }

    suspend fun fetchPersonalArticleDetail(articleId: String): Response<PersonalArticleDetailWrapper> {
        return RetrofitFactory.api().fetchPersonalArticleDetail(articleId)
    }

    suspend fun fetchFollow(
        params: Map<String, String>
    ):Response<ApiResultWrapper<*>> {
        return RetrofitFactory.api().fetchFollow(params)
    }

    suspend fun postStationFileUpload(
        mediaCenterUrl: String,
        serverNumber: String,
        stationCode: String,
        file: MultipartBody.Part
    ): Response<PostStationFileResponse> {
        // Both media-center calls build their API against the caller-supplied base URL, not the
        // default one.
        return RetrofitFactory.mediaCenterUrl(mediaCenterUrl)
            .postStationFileUpload(serverNumber, stationCode, file)
    }

    suspend fun fetchServerNumber(
        mediaCenterUrl: String,
        stationCode: String
    ): Response<GetServerNumResponse> {
        return RetrofitFactory.mediaCenterUrl(mediaCenterUrl).getServerNum(stationCode)
    }
}
