/*
 * Lists courses still downloading, choosing a school or non-school row layout per entry and
 * showing each course's name, cover, start or stop icon, file count and progress. While binding,
 * each row sets a result listener on the shared DownloadManagerImpl singleton. That listener
 * pushes count and progress updates into the row's views and, when the matching course finishes,
 * calls OnDownFinish and clears the manager's observers. setDates must get the same entities, in
 * the same order, as the adapter data, because layout choice indexes it by position.
 */
package com.drarorel.eduteachsys.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.DataCommon;
import com.drarorel.eduteachsys.db.entitys.DownCourseEntity;
import com.drarorel.eduteachsys.down.util.DownResultListener;
import com.drarorel.eduteachsys.down.util.DownloadManagerImpl;
import com.drarorel.eduteachsys.utils.ImageUtils;

import java.util.List;

public class DowningAdapter extends BGARecyclerViewAdapter<DownCourseEntity> {


    private List<DownCourseEntity> downCourseEntities;
    private final DownloadManagerImpl downloadManager = DownloadManagerImpl.getInstance();
    private OnDownFinish onDownFinish;

    public void setOnDownFinish(OnDownFinish downFinish) {
        this.onDownFinish = downFinish;
    }

    public void setDates(List<DownCourseEntity> downCourseEntities) {
        this.downCourseEntities = downCourseEntities;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty list falls back to the default item_downing_school layout. School
        // courses keep that layout, and any other type uses item_downing_nation.
        if (downCourseEntities != null && downCourseEntities.size() > 0) {
            if (downCourseEntities.get(position).getCourseType() == DataCommon.TYPE_SCHOOL) {
                return super.getItemViewType(position);
            }
            return R.layout.item_downing_nation;
        }

        return super.getItemViewType(position);
    }

    public DowningAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_downing_school);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.rl_downing_layout);// 条目点击
        helper.setItemChildLongClickListener(R.id.rl_downing_layout);//长按
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DownCourseEntity model) {
        helper.setText(R.id.tv_title, model.getCourseName());
        ImageView imageView = helper.getImageView(R.id.iv_nation_class);
        ImageUtils.loadImg(mContext, model.getImgUrl(), imageView, R.drawable.ic_nation_default);

        ImageView imageView1 = helper.getImageView(R.id.iv_start);
        // The lookup can return null, so the icon is only set when the view exists. Status 2 shows
        // the begin icon; any other status shows the stop icon.
        if (imageView1 != null) {
            if (model.getDownStatus() == 2) {
                imageView1.setImageDrawable(mContext.getResources().getDrawable(R.drawable.person_begin));
            } else {
                imageView1.setImageDrawable(mContext.getResources().getDrawable(R.drawable.person_stop));
            }
        }
        // Shows the downloaded count over the total count, e.g. 3 of 10 files renders as 3/10
        // followed by the files suffix.
        helper.setText(R.id.tv_down_status, model.getDownloadFileSize() + "/" + model.getAllFileSize() + "个文件");
        ProgressBar progressBar = (ProgressBar) helper.getView(R.id.pb_dowing);
        progressBar.setProgress(model.getItemProgress());

        downloadManager.setmDownResultListener(new DownResultListener() {
            @Override
            public void downloadFinish(DownCourseEntity downCourseEntity, int position) {
                // Manager callbacks can concern any course, so each one acts only when the course
                // id matches this row's model.
                if (downCourseEntity.getCourseid() == model.getCourseid()) {
                    // onDownFinish must already be set through setOnDownFinish, since it is called
                    // without a null check.
                    onDownFinish.downFinish(position);
                    downloadManager.clearObservable();
                }
            }

            @Override
            public void downProgress(DownCourseEntity downCourseEntity, int status, int progress) {
                if (downCourseEntity.getCourseid() == model.getCourseid()) {
                    // The text is rebuilt from this row's model, not from the entity passed in, so
                    // it changes only once the model's counts have been updated.
                    helper.setText(R.id.tv_down_status, model.getDownloadFileSize() + "/" + model.getAllFileSize() + "个文件");
                }
            }

            @Override
            public void downItemProgress(long courseId, int progress) {
                Log.e("downadapter", "下载单个进度：" + progress + "%");
                if (courseId == model.getCourseid()) {
                    progressBar.setProgress(progress);
                }
            }
        });
    }

    public interface OnDownFinish {
        void downFinish(int position);
    }
}
