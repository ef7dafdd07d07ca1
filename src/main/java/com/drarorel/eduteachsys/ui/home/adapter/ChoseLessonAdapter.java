/*
 * Shows courses in the item_work_type layout with the teacher and semester fields made visible. It
 * marks at most one course by comparing each course code against a single stored code. setSelfID
 * stores that code and redraws the whole list, so single selection holds without per-row flags.
 */
package com.drarorel.eduteachsys.ui.home.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.ui.home.model.CourseModel;

public class ChoseLessonAdapter extends BGARecyclerViewAdapter<CourseModel.BooksBean> {
    /**
     * Null until setSelfID is called; while it is null, no row is highlighted.
     */
    private String lessonCode;

    public void setSelfID(String codeStr) {
        this.lessonCode = codeStr;
        notifyDataSetChanged();
    }


    public ChoseLessonAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_work_type);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CourseModel.BooksBean bean) {
        helper.setItemChildClickListener(R.id.rl_work_type);
        helper.setText(R.id.tv_type_name, bean.getCourseName());
        // Visibility is set on every bind rather than left to the layout's default.
        helper.setVisibility(R.id.tv_course_teacher, View.VISIBLE);
        helper.setVisibility(R.id.tv_course_terms, View.VISIBLE);
        helper.setText(R.id.tv_course_teacher, bean.getRealName());
        helper.setText(R.id.tv_course_terms, bean.getSemesterName());
        // A bean with a null course code simply does not match, because equals is called on the
        // stored code.
        if (lessonCode != null && lessonCode.equals(bean.getCourseCode())) {
            helper.setImageDrawable(R.id.iv_type_select, ContextCompat.getDrawable(mContext, R.drawable.img_types_light));
        } else {
            helper.setImageDrawable(R.id.iv_type_select, ContextCompat.getDrawable(mContext, R.drawable.img_types_normal));
        }

    }
}
