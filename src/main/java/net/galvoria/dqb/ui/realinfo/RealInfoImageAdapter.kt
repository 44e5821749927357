/*
 * Banner adapter for plain image URLs: each page loads its string with Glide, center-cropped into
 * the image view that BannerImageHolder provides.
 */
package net.galvoria.dqb.ui.realinfo

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class RealInfoImageAdapter(dataList: List<String>?) : BannerImageAdapter<String>(dataList) {

    override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
        Glide.with(holder.itemView)
            .load(data)
            .apply(
                RequestOptions().transform(CenterCrop())
            )
            .into(holder.imageView)
    }
}
