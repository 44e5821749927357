/*
 * Provides a singleton set of suspend functions, each passing its arguments unchanged to the
 * same-named call on service and returning that call's ApiResponse as is. Nothing is stored,
 * cached or retried here, and no errors are caught. Callers must therefore run these from a
 * coroutine and check each response themselves.
 */
package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import com.evbevia.lib_base.data.bean.PageResponse
import net.galvoria.dqb.data.bean.Article
import net.galvoria.dqb.data.bean.LoginSignBean
import net.galvoria.dqb.data.bean.OtherAuthor
import net.galvoria.dqb.data.bean.ProjectTitle
import net.galvoria.dqb.data.bean.Share
import net.galvoria.dqb.data.http.BasketBallApi
import net.galvoria.dqb.ui.main.basketball.match.bean.BasketBallCellInfo

object DataBasketBallRepository {

    /**
     * The arguments are passed by position in the same order they are declared, with sign first
     * and os last.
     */
    suspend fun getLoginCheck(
        sign: String,
        devId: String,
        appver: String,
        os: Int
    ): ApiResponse<LoginSignBean> =
        service.getLoginCheck(sign, devId, appver, os)

    /**
     * Both password and password2 are forwarded unchecked, and no comparison between them is made
     * here.
     */
    suspend fun getLoginSetPassword(
        sign: String,
        phone: String,
        code: String,
        password: String,
        password2: String,
        devId: String
    ): ApiResponse<Any> = service.getLoginSetPassword(sign, phone, code, password, password2, devId)

    /**
     * The sdate and edate strings are not parsed here, so their format must already suit service.
     */
    suspend fun getMatchFocuseHistoryList(
        sign: String,
        sdate: String,
        edate: String,
        page: Int
    ): ApiResponse<MutableList<BasketBallCellInfo>> =
        service.getMatchFocuseHistoryList(sign, sdate, edate, page)

    suspend fun getMyShareArticlePageList(pageNo: Int): ApiResponse<Share> = service.getMyShareArticlePageList(pageNo)

    suspend fun getNewProjectPageList(
        pageNo: Int,
        pageSize: Int
    ): ApiResponse<PageResponse<Article>> = service.getNewProjectPageList(pageNo, pageSize)

    suspend fun getOtherAuthorArticlePageList(
        id: Int,
        page: Int
    ): ApiResponse<OtherAuthor> = service.getOtherAuthorArticlePageList(id, page)

    /**
     * Unlike getNewProjectPageList, this call also passes a categoryId to narrow the results.
     */
    suspend fun getProjectPageList(
        pageNo: Int,
        pageSize: Int,
        categoryId: Int
    ): ApiResponse<PageResponse<Article>> = service.getProjectPageList(pageNo, pageSize, categoryId)

    suspend fun getProjectTitleList(): ApiResponse<MutableList<ProjectTitle>> = service.getProjectTitleList()

    suspend fun getSearchDataByKey(
        pageNo: Int,
        searchKey: String
    ): ApiResponse<PageResponse<Article>> = service.getSearchDataByKey(pageNo, searchKey)

    suspend fun getUserData(sign: String): ApiResponse<Any> = service.getUserData(sign)
}
