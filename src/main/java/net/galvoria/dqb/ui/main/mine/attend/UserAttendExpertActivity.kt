/*
 * Lists the experts the user follows, with pull-to-refresh and paged loading. initView wires the
 * refresh and load-more listeners and starts the first fetch. Every fetch goes through
 * featchExpertAttach, and the observer in createObserve appends the page, advances currentPage and
 * re-enables refresh. Tapping a row's follow checkbox checks login, sends a request through the
 * app view model and drops the row on success.
 */
package net.galvoria.dqb.ui.main.mine.attend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.evbevia.lib_base.ext.createEmptyView
import com.evbevia.lib_base.ext.showConfirmDialog
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.ActivityCommonRecyclerviewBinding
import net.galvoria.dqb.ui.login.LoginActivity

/***
 * 我的关注
 * ***/
class UserAttendExpertActivity: BaseActivity<UserAttenExpertModel,ActivityCommonRecyclerviewBinding>(R.layout.activity_common_recyclerview),
    OnItemChildClickListener {

    private val nodeAdapter by lazy {
        ExpertAttachAdapter()
    }

    /**
     * Next page to request. It starts at 1, is reset to 1 by a refresh, and is advanced only in
     * the observer after a page arrives.
     */
    private var currentPage = 1


    override fun createObserve() {
        super.createObserve()
        mViewModel.expertAttach.observe(this){
            it?.run {
                val beans = list!!
                // Every row on this screen is shown as followed, so the checkbox starts checked
                // whatever gz the server sent.
                beans.forEach { bean ->
                    bean.gz=1
                }
                nodeAdapter.run {
                    if(currentPage==1) {
                        if(beans.isEmpty()){
                            setEmptyView(recyclerView.createEmptyView())
                        }
                        setList(beans)
                    }else{
                        addData(beans)
                    }
                    // Each page response turns load more back on. Pages are fetched as 1, 2, and
                    // so on; the response for page 10 calls loadMoreEnd instead of advancing, so
                    // at most ten pages load.
                    loadMoreModule.run {
                        isEnableLoadMore=true
                        // 最多加载 10 页
                        if(currentPage==10){
                            loadMoreEnd()
                        }else{
                            currentPage++
                            loadMoreComplete()
                        }
                    }

                }
                mBinding.swipeRefreshLayout.run{
                    isEnabled=true
                    isRefreshing=false
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.setTitle("我的关注")
        mBinding.swipeRefreshLayout.run {
            /**
             * 重置条目并加载
             * */
            setOnRefreshListener {
                // Load more is switched off and the list cleared before page 1 is refetched. This
                // keeps the load-more listener from firing while the refresh is pending; the
                // observer turns it back on.
                currentPage=1
                nodeAdapter.run {
                    loadMoreModule.run {
                        isEnableLoadMore=false
                    }
                    setList(null)
                }
                mViewModel.featchExpertAttach(currentPage)
            }
        }
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            nodeAdapter.run {
                loadMoreModule.run {
                    /**
                     * 加载更多
                     * */
                    setOnLoadMoreListener {
                        mViewModel.featchExpertAttach(currentPage)
                    }
                }
                // Only the checkbox and the avatar report child clicks, and onItemChildClick acts
                // on the checkbox alone.
                addChildClickViewIds(R.id.cbxFollow,R.id.ivAvatar)
                setOnItemChildClickListener(this@UserAttendExpertActivity)
            }
            adapter=nodeAdapter
        }
        onRefresh()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val temp: ExpertAttachBean.ListBean =
            adapter.getItem(position) as ExpertAttachBean.ListBean
        when(view.id){
            R.id.cbxFollow ->{
                temp.run {
                    // A gz of 1 sends type 2 and any other value sends type 1. Because the
                    // observer sets gz to 1, rows here send type 2.
                    if(gz==1){
                        setAttachRequest(
                            user_id2!!.toInt(),
                            2,
                            this,
                            nick!!,
                            position
                        )
                    }else{
                        setAttachRequest(
                            user_id2!!.toInt(),
                            1,
                            this,
                            nick!!,
                            position
                        )
                    }
                }
            }
        }
    }

    /**
     * 最初进入界面执行刷新
     * */
    private fun onRefresh(){
        // The spinner is shown by hand because setting isRefreshing does not call the refresh
        // listener. The fetch then runs with load more off, as on the swipe path.
        mBinding.swipeRefreshLayout.isRefreshing=true
        nodeAdapter.loadMoreModule.isEnableLoadMore=false
        mViewModel.featchExpertAttach(currentPage)
    }

    private fun setAttachRequest(respertId:Int, type:Int, listBean:ExpertAttachBean.ListBean, nick:String, position:Int){
        // Without a login the user is sent to LoginActivity and no request is made.
        if(!UserManager.isLogin()){
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("USER_LOGIN_TYPE", 0)
            intent.putExtra("USER_LOGIN_PHONE", "")
            intent.putExtra("USER_LOGIN_FROM", "")
            startActivity(intent)
            return
        }
        App.appViewModel.featchExpertSetAttach(respertId,type){
            // The clicked row's bean is removed, wherever it now sits, once the request's
            // callback runs.
            nodeAdapter.remove(listBean)
        }
    }

    /**
     * 询问是否开启文章推送
     * */
    private fun showAlertDialog(respertId:Int, nick:String){
        showConfirmDialog(this,String.format("您已关注%s,是否第一时间向您推送文章?",nick),"系统提示","是"){
            setPushRequest(respertId)
        }
    }

    private fun setPushRequest(respertId:Int){
        App.appViewModel.featchExpertPush(respertId){}
    }

    companion object{
        fun launch(context:Context){
            context.startActivity(Intent(context,UserAttendExpertActivity::class.java))
        }
    }
}
