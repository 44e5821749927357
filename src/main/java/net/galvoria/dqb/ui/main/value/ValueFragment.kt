/*
 * Shows football matches for a chosen date, with one tab per date. Selecting a tab, pulling to
 * refresh or a VIP user update makes onRefresh fetch the selected tab's date through the view
 * model. The result arrives on valueListLiveData, and handleValueData filters it by the cached
 * filter tab and league block list, splits it by match_state and fills the adapter. The tabs must
 * keep the same indices as stringDataList, because onRefresh turns the selected tab position into
 * the date it fetches. Picking a date in the dialog makes addDate insert a new tab in date order.
 */
package net.galvoria.dqb.ui.main.value

import android.app.DatePickerDialog
import app.match2.MatchPage
import android.os.Handler
import android.util.Log
import android.widget.DatePicker
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.evbevia.lib_base.ext.createEmptyView
import com.evbevia.lib_base.ext.setupRefresh
import util.DateUtil
import java.text.ParseException
import java.util.Calendar
import json.JsonUtils
import net.galvoria.dqb.R
import net.galvoria.dqb.base.App
import net.galvoria.dqb.base.BaseFragment
import net.galvoria.dqb.data.bean.UserInfoDataBean
import net.galvoria.dqb.data.local.CacheManager
import net.galvoria.dqb.data.local.UserManager
import net.galvoria.dqb.databinding.FragmentValueBinding
import net.galvoria.dqb.ui.login.LoginActivity
import net.galvoria.dqb.ui.main.disicion.UserDecisionProfileActivity
import net.galvoria.dqb.ui.main.match.detail.MatchDetailActivity
import net.galvoria.dqb.ui.main.match.filte.FilterActivity
import net.galvoria.dqb.ui.main.warning.ValueViewModel
import net.galvoria.dqb.utils.DataCache

class ValueFragment : BaseFragment<ValueViewModel, FragmentValueBinding>(R.layout.fragment_value) {
	/**
	 * Initial selection for the date picker, set by getDate; month is zero-based as Calendar
	 * returns it, which is why the picker callback adds 1.
	 */
	private var year = 0
	private var month = 0
	private var day = 0
	/**
	 * Moment captured by getDate; its time is the latest date the picker allows.
	 */
	private lateinit var cal: Calendar //用于处理日期
	private val stringTabList = ArrayList<String>() //option tab显示日期时间数据
	/**
	 * Shares indices with the tabs and is assumed to be in ascending order by addDate's search.
	 */
	private val stringDataList = ArrayList<String>() //option tab对应的日期数据
	/**
	 * Lazy because viewLifecycleOwner is only available once the view exists.
	 */
	private val mAdapter: ValueAdapter by lazy { ValueAdapter(viewLifecycleOwner, childFragmentManager) }

	private val limitList = ArrayList<MatchPage.Match>() //match_state 为 -1 的数据
	private val waitingList = ArrayList<MatchPage.Match>() //其余的数据
	/**
	 * True shows the whole filtered list and false shows only waitingList; tapping secondTextView
	 * flips it.
	 */
	private var showLimit = true


	/**
	 * 选择了新的日期, 就根据所选的日期更新tab栏
	 * @param date 所选日期
	 */
	private fun addDate(date: String) {
		try {
			var date = date
			val sharedDate = DateUtil.parse(date)
			var selectIndex = 0
			var i = 0
			// Finds where the picked date belongs. Example: dates 10, 12, 14 and a pick of 13; at
			// i=0 the next date 12 is not after 13, so i becomes 1; at i=1 the next date 14 is
			// after 13, so 13 goes in at index 2.
			while (i < stringDataList.size) {
				val tabDate = DateUtil.parse(
					stringDataList[i]
				) //判断是不是已经包含选的日期
				// A tab for the same day is selected instead of adding a duplicate.
				if (sharedDate.time == tabDate.time) {
					mBinding.tabLayout.getTabAt(i)!!.select()
					return
				}
				if (sharedDate.time < tabDate.time) {
					//添加所选的日期,index小于当前tab总数的, 插入后依旧按次序排列
					val tabText = DateUtil.format(sharedDate)
					// Both lists are updated before addTab, because adding a selected tab fires
					// onTabSelected, which reads stringDataList at that position.
					stringTabList.add(i, tabText)
					stringDataList.add(i, date)
					// From here on, date holds the label used as the new tab's text.
					date = tabText
					selectIndex = i
					break
				}
				if (i + 1 < stringDataList.size && sharedDate.time >= DateUtil.parse(
						stringDataList[i + 1]
					).time
				) {
					i++
					continue
				}
				//添加所选的日期, 插入在下一个位置, 插入后依旧按次序排列
				val tabText = DateUtil.format(sharedDate)
				stringTabList.add(i + 1, tabText)
				stringDataList.add(i + 1, date)
				date = tabText
				selectIndex = i + 1
				break
			}
			// After an insertion the list is one longer, so i equal to size minus 2 means the loop
			// stopped on the old last entry; the tab is then appended at the end rather than added
			// at selectIndex.
			if (i == stringDataList.size - 2) {
				//添加所选的日期, 插入在最后
				mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(date), true)
				moveTabIndex(mBinding.tabLayout.tabCount - 1)
				return
			}
			mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(date), selectIndex, true)
			moveTabIndex(selectIndex)
		} catch (e: ParseException) {
			e.printStackTrace()
		}
	}

	public override fun createObserve() {
		super.createObserve()
		//比赛变化
		mViewModel.valueListLiveData.observe(
			this
		) { valueBean: MatchPage? ->
			mBinding.swipeRefreshLayout.isRefreshing = false
			// A null page only stops the spinner and leaves the list as it was.
			valueBean?.let {
				it.list?.apply {
					handleValueData(this)
				}
				mBinding.firstTextView.text = String.format("", it.count)
			}
		}
		//筛选条件变化后重新处理列表
		App.appViewModel.filterLiveData.observe(viewLifecycleOwner) {
			// Applies the changed filter to the last fetched page without sending a new request.
			mViewModel.valueListLiveData.value?.list?.apply {
				handleValueData(this)
			}
		}
		App.appViewModel.userInfoLiveData.observe(this) { it: UserInfoDataBean? ->
			if (it != null && it.is_vip == 1) {
				// With no tab selected the position is -1 and onRefresh throws on stringDataList;
				// any exception is dropped here.
				try {
					onRefresh()
				} catch (e: Exception) {
				}
			}
		}
	}

	private fun handleValueData(list: List<MatchPage.Match>) {
		mBinding.swipeRefreshLayout.isRefreshing = false

		mAdapter.run {
			//按筛选条件过滤列表
			val newList =
				paresData(list)
			//分离列表
			setLimitList(newList)

			// newList still holds the match_state -1 entries, while waitingList leaves them out.
			val mlist = if (showLimit) newList else waitingList

			// An empty result clears the adapter and shows the empty view instead of keeping old
			// rows.
			if (mlist.isEmpty()) {
				setList(null)
				setEmptyView(mBinding.recyclerView.createEmptyView(""))
			} else {
				setList(mlist)
			}
			mBinding.secondTextView.text =
				String.format("", if (showLimit) "" else "", limitList.size)
		}
	}

	private fun onRefresh() {
		mBinding.swipeRefreshLayout.isRefreshing = true
		val pos = mBinding.tabLayout.selectedTabPosition
		// Works only while the tabs and stringDataList share indices.
		val date = stringDataList[pos]
		mViewModel.fetchFootballPlayValueList(date)
	}

	/**
	 * filterTab picks one rule: 0 keeps every match, 1 keeps super leagues, and 2, 4 and 3 test
	 * lottery_type bits 1, 2 and 4. Example: lottery_type 5 passes for 2 and 3 but not for 4. In
	 * every mode, matches with a null league_id or no cached league are dropped.
	 */
	private fun paresData(list: List<MatchPage.Match>) = list.run {
		val filterTab = CacheManager.getFilterTab(fromFilter)
		val tempList = ArrayList<MatchPage.Match>()
		for (index in indices) {
			val match = get(index)
			match.league_id?.let { leagueId ->
				val leagueBean = DataCache.instance.getLeague(leagueId)
				if (leagueBean != null) {
					if ("1" == leagueBean.is_super && filterTab == 1) {
						tempList.add(match)
					} else if (match.lottery_type and 1 == 1 && filterTab == 2) {
						tempList.add(match)
					} else if (match.lottery_type and 2 == 2 && filterTab == 4) {
						tempList.add(match)
					} else if (match.lottery_type and 4 == 4 && filterTab == 3) {
						tempList.add(match)
					} else if (filterTab == 0) {
						tempList.add(match)
					}
				}
			}
		}
		//屏蔽列表
		val blackList = CacheManager.getOtherFilterData(fromFilter)
		if (blackList != null) {
			// Goes backwards so that removeAt does not shift entries that have not been checked
			// yet.
			for (i in tempList.size - 1 downTo 0) {
				if (blackList.contains(tempList[i].league_id)) {
					tempList.removeAt(i)
				}
			}
		}
		tempList
	}

	private fun setLimitList(list: List<MatchPage.Match>) {
		limitList.clear()
		waitingList.clear()
		for (match in list) {
			// A null match_state throws here; -1 goes to limitList and every other value goes to
			// waitingList.
			when (match.match_state!!.toInt()) {
				0 -> waitingList.add(match)
				-1 -> limitList.add(match)
				else -> waitingList.add(match)
			}
		}
	}


	override fun initView() {
		//列表
		mBinding.recyclerView.run {
			layoutManager = LinearLayoutManager(context)
			mAdapter.addChildClickViewIds(R.id.ll, R.id.follow)
			// A tap on ll requires a login and then opens the decision profile; a tap on follow
			// opens the tapped match's detail when it has an id.
			mAdapter.setOnItemChildClickListener { adapter, view, position ->
				if (view.id == R.id.ll) {
					if (!UserManager.isLogin()) {
						LoginActivity.start(requireContext(), 0)
						return@setOnItemChildClickListener
					}
					UserDecisionProfileActivity.launch(requireContext(),"21")
				}
				if (view.id == R.id.follow) {
					val item = adapter.getItem(position) as MatchPage.Match
					item.id?.let {
						MatchDetailActivity.launch(requireContext(), it)
					}
				}
			}
			adapter = mAdapter
		}

		//下拉刷新
		mBinding.swipeRefreshLayout.run {
			setupRefresh()
			setOnRefreshListener { onRefresh() }
		}

		//日期选择
		mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			// Fetches the new tab's date, then clears the stored filter for this screen.
			override fun onTabSelected(tab: TabLayout.Tab?) {
				onRefresh()
				//清空筛选条件
				CacheManager.resetFilter(fromFilter)
			}

			override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
			override fun onTabReselected(tab: TabLayout.Tab?) = Unit
		})
		// 筛选
		mBinding.secondImageView.setOnClickListener {
			// Sends the unfiltered page as JSON together with this screen's filter key.
			val filterJson =
				JsonUtils.toJson(mViewModel.valueListLiveData.value?.list)
			FilterActivity.launch(requireContext(), fromFilter, filterJson)
		}
		//选择日期
		mBinding.firstImageView.setOnClickListener {
			// context is null when the fragment is detached, and then no dialog is shown.
			context?.run {
				DatePickerDialog(
					this,
					R.style.DatePickerTimeTheme,
					{ datePicker: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
						mViewModel.fetchFootballPlayValueList(
							String.format(
								"",
								year,
								month + 1,
								dayOfMonth
							)
						)
						addDate(String.format("", year, month + 1, dayOfMonth))
					},
					year,
					month,
					day
				)
			}?.apply {
				// Days after the moment getDate captured cannot be picked.
				val datePicker = getDatePicker()
				//时间上限
				datePicker.maxDate = cal.timeInMillis
				show()
			}
		}
		//切换列表显示范围
		mBinding.secondTextView.setOnClickListener {
			showLimit = !showLimit
			mViewModel.valueListLiveData.value?.list?.apply {
				handleValueData(this)
			}
		}
	}


	private fun getDate() {
		cal = Calendar.getInstance() //用于处理日期
		year = cal.get(Calendar.YEAR)
		Log.i("", "year$year")
		month = cal.get(Calendar.MONTH)
		day = cal.get(Calendar.DAY_OF_MONTH)

		// Cleared first so that each call rebuilds seven entries, one for each offset from 0 to 6,
		// instead of appending to old ones.
		stringDataList.clear()
		stringTabList.clear()
		for (i in 0..6) {
			stringDataList.add(DateUtil.getDateString(i))
			stringTabList.add(DateUtil.getDateLabel(i))
		}
	}

	override fun lazyLoadData() {
		super.lazyLoadData()
		getDate() //初始化日期
		// Old tabs are removed so the tab indices match the rebuilt lists; tab 0 is selected as it
		// is added.
		mBinding.tabLayout.removeAllTabs()
		for (i in stringTabList.indices) { // 显示时间选项
			mBinding.tabLayout.addTab(
				mBinding.tabLayout.newTab().setText(stringTabList[i]),
				i,
				i == 0
			) //添加时间
		}
	}

	private fun moveTabIndex(index: Int) {
		// Scrolls the tab strip 50 ms later on the current thread's looper, after the new tab has
		// been added.
		Handler().postDelayed({
			mBinding.tabLayout.setScrollPosition(
				index,
				0f,
				true
			)
		}, 50)
	}


	override fun onDestroy() {
		// Clears this screen's stored filter so that a later instance starts unfiltered.
		CacheManager.resetFilter(fromFilter)
		super.onDestroy()
	}

	companion object {
		/**
		 * Key under which CacheManager stores this screen's filter; FilterActivity also receives
		 * it.
		 */
		const val fromFilter = "FILTERVALUE"

		fun newInstance() = ValueFragment()
	}
}
