package net.galvoria.dqb.data

import com.evbevia.lib_base.data.bean.ApiResponse
import com.evbevia.lib_base.data.bean.PageResponse
import net.galvoria.dqb.data.bean.Article
import net.galvoria.dqb.data.bean.LoginSignBean
import net.galvoria.dqb.data.bean.OtherAuthor
import net.galvoria.dqb.data.bean.Share
import net.galvoria.dqb.data.http.Api
import net.galvoria.dqb.ui.main.match.all.FootballCellInfoBean

/**
 * Each method forwards its arguments to service unchanged and in the same order. Nothing is
 * cached, retried or caught, so any exception from service reaches the caller.
 */
object DataRepository {
    //Net Service
    val service: Api = NetService

    suspend fun getLoginByCode(sign: String, phone: String, code: String): ApiResponse<Any> = service.getLoginByCode(sign,phone,code)

    suspend fun getLoginByPwd(
        sign: String,
        phone: String,
        password: String
    ): ApiResponse<Any> = service.getLoginByPwd(sign,phone,password)

    suspend fun getLoginCancellation(sign: String): ApiResponse<Any> = service.getLoginCancellation(sign)

    suspend fun getLoginCheck(
        sign: String,
        devId: String,
        appver: String,
        os: Int
    ): ApiResponse<LoginSignBean> = service.getLoginCheck(sign,devId,appver,os)

    /**
     * The two passwords are not compared here; both are passed to service as given.
     */
    suspend fun getLoginSetPassword(
        sign: String,
        phone: String,
        code: String,
        password: String,
        password2: String,
        devId: String
    ): ApiResponse<Any> = service.getLoginSetPassword(sign,phone,code,password,password2,devId)

    /**
     * The date strings are passed through without format or range checks.
     */
    suspend fun getMatchFocuseHistoryList(
        sign: String,
        sdate: String,
        edate: String,
        page: Int
    ): ApiResponse<List<FootballCellInfoBean>> = service.getMatchFocuseHistoryList(sign,sdate,edate,page)

    suspend fun getMyShareArticlePageList(pageNo: Int): ApiResponse<Share> = service.getMyShareArticlePageList(pageNo)

    suspend fun getNewProjectPageList(
        pageNo: Int,
        pageSize: Int
    ): ApiResponse<PageResponse<Article>> = service.getNewProjectPageList(pageNo,pageSize)

    suspend fun getOtherAuthorArticlePageList(
        id: Int,
        page: Int
    ): ApiResponse<OtherAuthor> = service.getOtherAuthorArticlePageList(id,page)

    suspend fun getProjectPageList(pageNo: Int, pageSize: Int, categoryId: Int): ApiResponse<PageResponse<Article>> = service.getProjectPageList(pageNo,pageSize,categoryId)


}
