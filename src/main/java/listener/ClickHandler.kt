package listener

import com.chad.library.adapter.base.listener.OnItemChildClickListener

/** A screen that handles the clicks on its list rows' child views. */
interface ClickHandler : OnItemChildClickListener
