/*
 * Shows the user's collected items in one ViewPager2, one page per tab. The page count and the tab
 * labels both come from tabTitles, so a title added without a matching branch in createFragment
 * gets the address page.
 */
package net.galvoria.dqb.ui.collect

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import net.galvoria.dqb.R
import net.galvoria.dqb.base.BaseActivity
import net.galvoria.dqb.databinding.ActivityCollectBinding
import net.galvoria.dqb.ui.collect.article.CollectArticleFragment
import net.galvoria.dqb.ui.collect.url.CollectUrlFragment

/** 我的收藏: the collected articles and the collected addresses, one tab each. */
class CollectActivity : BaseActivity<CollectViewModel, ActivityCollectBinding>(R.layout.activity_collect) {

    val tabTitles = arrayOf("文章", "网址")

    override fun initView(savedInstanceState: Bundle?) {
        val pager = findViewById<ViewPager2>(R.id.collectPager)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabTitles.size
            // Position 0 is the article page; every other position gets the address page.
            override fun createFragment(position: Int): Fragment =
                if (position == 0) CollectArticleFragment() else CollectUrlFragment()
        }
        // attach() pairs tabs with pager pages, and each label is looked up by its page index.
        TabLayoutMediator(findViewById<TabLayout>(R.id.collectTabs), pager) { tab, i -> tab.text = tabTitles[i] }.attach()
    }
}
