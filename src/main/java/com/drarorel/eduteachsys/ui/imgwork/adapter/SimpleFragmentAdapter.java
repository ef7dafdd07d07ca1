/*
 * Supplies pager pages, one per Attachment, each an inflated ImageView that Glide loads from the
 * attachment's URI with full disk caching and a placeholder. Tapping a page converts the whole
 * list to LocalMedia and opens PictureSelector's external preview at that page's index. Each
 * page's key object is its view, which is why isViewFromObject compares identities and destroyItem
 * removes the object directly.
 */
package com.drarorel.eduteachsys.ui.imgwork.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.imgwork.model.Attachment;
import com.drarorel.eduteachsys.ui.main.model.GlideApp;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class SimpleFragmentAdapter extends PagerAdapter {

    private List<Attachment> list;
    private Context context;

    public SimpleFragmentAdapter(Context context, List<Attachment> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Follows the list passed in; the adapter keeps that reference and does not notify the
        // pager of changes.
        return this.list.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view instantiateItem returned, so it can be removed as is.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_image, container, false);
        ImageView imageView = view.findViewById(R.id.preview_image);
        imageView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.light_white));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //图片预览
                List<LocalMedia> imageAttachment = transformList(list);
                // The context is cast to Activity here, so the adapter must be built with an
                // Activity.
                PictureSelector.create((Activity) context).themeStyle(R.style.picture_default_style).openExternalPreview(position, imageAttachment);
            }
        });

        Attachment image = list.get(position);
        // A null entry gets no load; its page shows only the light background.
        if (image != null) {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            GlideApp.with(this.context)
                    .asBitmap()
                    .load(image.getUri())
                    .apply(options)
                    .placeholder(R.drawable.cnkibigimg)
                    .into(imageView);
        }
        container.addView(view, 0);
        return view;
    }


    /**
     * Builds one LocalMedia for each entry, nulls included (those have no path set), so preview
     * indices stay aligned with page positions.
     */
    public List<LocalMedia> transformList(List<Attachment> list) {
        List<LocalMedia> imageList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            LocalMedia image = new LocalMedia();
            if (list.get(i) != null) {
                image.setPath(list.get(i).getUri());
            }
            imageList.add(image);
        }
        return imageList;
    }
}
