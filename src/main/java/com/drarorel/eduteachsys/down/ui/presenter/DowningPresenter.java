/*
 * Presenter for the list of downloads still in progress, built the same way as the
 * finished-downloads presenter. It loads course rows with the flag false in reverse order, and
 * after confirmation deletes a course together with its HTML rows, resource rows and files. Here
 * both deletion branches refresh the view through initData, and the confirm button only shows a
 * toast, with no separate success call.
 */
package com.drarorel.eduteachsys.down.ui.presenter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BasePresenter;
import com.drarorel.eduteachsys.db.DataBaseTool;
import com.drarorel.eduteachsys.db.entitys.DownCourseEntity;
import com.drarorel.eduteachsys.db.entitys.HtmlEntity;
import com.drarorel.eduteachsys.db.entitys.ResourceEntity;
import com.drarorel.eduteachsys.ui.mine.contract.DowningContract;
import com.drarorel.eduteachsys.utils.UiUtils;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class DowningPresenter extends BasePresenter<DowningContract.View> implements DowningContract.Presenter {
    public DowningPresenter(Context mContext, DowningContract.View iView) {
        super(mContext, iView);
    }

    @Override
    public List<DownCourseEntity> getDownListByDb() {
        // The flag false selects the other set of course rows from DownedPresenter's true. The
        // list is reversed in place so the last queried row shows first, and a null or empty
        // result passes through unchanged.
        List<DownCourseEntity> mEntityList = DataBaseTool.searchCourseEntity(false);
        if (mEntityList != null && mEntityList.size() > 0) {
            Collections.reverse(mEntityList);
        }
        return mEntityList;
    }

    @Override
    public void deleteCourseFromDb(DownCourseEntity mEntity) {
        //先从Html的表中删除资源
        List<HtmlEntity> list = DataBaseTool.queryHtml(mEntity);
        // For each HTML row, every resource file at resPath/resName is deleted before its resource
        // row, and the HTML row goes after all its resources. The course row is removed last.
        // File.delete returns false for a missing file rather than throwing, so the loop goes on
        // and still removes the row.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                //然后判断有多少种资源
                List<ResourceEntity> resourceEntityList = DataBaseTool.SearchDownloadResource(list.get(i));
                for (int j = 0; j < resourceEntityList.size(); j++) {
                    String path = resourceEntityList.get(j).getResPath();
                    File file = new File(path, resourceEntityList.get(j).getResName());
                    if (file != null) {
                        file.delete();
                    }
                    DataBaseTool.deleteResEntity(resourceEntityList.get(j).getResid());
                }
                DataBaseTool.deleteHtmlEntity(list.get(i).getHtmlid());
            }
            //最后删除课程
            DataBaseTool.deleteCourseEntity(mEntity.getCourseid());

            // The view is refreshed once the course row is deleted.
            iView.initData();
        } else {
            // With no HTML rows only the course row needs removing, but the list is still
            // refreshed so the deleted course disappears.
            DataBaseTool.deleteCourseEntity(mEntity.getCourseid());
            iView.initData();
        }
    }

    @Override
    public void showDeleteDialog(final DownCourseEntity mEntity) {
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(mView);
        final AlertDialog mDialog = builder.create();
        mDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        mDialog.show();

        // Sized after show() to 80% of the screen width, so 1080 px gives 864 px, with the height
        // wrapping the content.
        mDialog.getWindow().setLayout((int) (UiUtils.getScreenWidth(context) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView mTvPrompt = (TextView) mView.findViewById(R.id.tv__prompt);
        TextView mTvInstruction = (TextView) mView.findViewById(R.id.tv_introduce);
        mTvPrompt.setText(R.string.points);
        mTvInstruction.setText(R.string.clean_down_data);

        TextView mTvCancel = (TextView) mView.findViewById(R.id.tv_cancel);
        TextView mTvOk = (TextView) mView.findViewById(R.id.tv_ok);
        mTvCancel.setOnClickListener(v -> {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        });

        // Unlike the finished-downloads dialog, nothing else is told of success here, because the
        // refresh already happened inside deleteCourseFromDb.
        mTvOk.setOnClickListener(v -> {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            deleteCourseFromDb(mEntity);
            Toast.makeText(context, context.getString(R.string.delete_success), Toast.LENGTH_SHORT).show();

        });
    }
}
