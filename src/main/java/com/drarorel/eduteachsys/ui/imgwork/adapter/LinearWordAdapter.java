/*
 * Lists document files (LocalMedia) as rows showing a type icon, the title and a formatted size.
 * In edit mode (isAddOffice) it adds a trailing add cell while fewer than selectMax files are
 * held, and shows a delete button on each row. getItemCount decides whether that cell exists,
 * getItemViewType marks index list.size() as the cell, and onBindViewHolder switches one shared
 * layout between the add button and the file row. Deletes remove entries from the list the adapter
 * holds, which is the caller's own list object passed to setList.
 */
package com.drarorel.eduteachsys.ui.imgwork.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.utils.FileUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class LinearWordAdapter extends RecyclerView.Adapter<LinearWordAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    private onAddWordClickListener mOnAddPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on files; once the list reaches it, the add cell disappears.
     */
    private int selectMax = 10;

    public static final int TYPE_ADD = 1;
    public static final int TYPE_NORMAL = 2;
    /**
     * True for the editable mode with add cell and delete buttons; false shows the files only.
     */
    private boolean isAddOffice;

    //点击事件
    protected OnItemClickListener mItemClickListener;

    public LinearWordAdapter(Context context, onAddWordClickListener mOnAddPicClickListener, boolean isAddOffice) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.isAddOffice = isAddOffice;
    }

    /**
     * Does not refresh the view; set it before data is shown, or notify afterwards.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Stores the reference without copying or notifying, so the caller must call a notify method
     * after changing data.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    /**
     * Example: with selectMax 10, three files give 4 rows (the last one is the add cell) and ten
     * files give 10 rows with no add cell. In view-only mode the count is always list.size().
     */
    @Override
    public int getItemCount() {
        if (isAddOffice) {
            if (list.size() < selectMax) {
                return list.size() + 1;
            } else {
                return list.size();
            }
        } else {
            return list.size();
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types inflate the same layout; binding toggles tv_add_more and rl_word_show on
        // every pass, so a recycled holder never keeps the other type's visibility.
        View view = mInflater.inflate(R.layout.item_word_show, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Index list.size() lies inside the count only in edit mode below the cap, so TYPE_ADD occurs
     * only there.
     */
    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {//如果满足添加的位置说明是最后添加一个类型

            return TYPE_ADD;
        } else {
            return TYPE_NORMAL;
        }
    }

    //创建一个函数来判断当前viewType类型
    private boolean isShowAddItem(int position) {
        //判断当前的位置和我们的集合数据的个数
        int size = list.size() == 0 ? 0 : list.size();

        // The ternary yields list.size() either way; the add cell sits just past the last file,
        // e.g. three files put it at position 3.
        return position == size;
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            viewHolder.tv_add_more.setVisibility(View.VISIBLE);
            viewHolder.tv_add_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnAddPicClickListener != null)
                        mOnAddPicClickListener.onAddWordClick();
                }
            });
            // The file row is hidden so the add cell shows only the add button.
            viewHolder.rl_word_show.setVisibility(View.GONE);
        } else {
            viewHolder.tv_add_more.setVisibility(View.GONE);
            viewHolder.rl_word_show.setVisibility(View.VISIBLE);
            viewHolder.iv_word_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at click time rather than the bound one, because earlier
                    // deletions shift rows; NO_POSITION during a layout change is ignored.
                    int position1 = viewHolder.getAdapterPosition();
                    if (position1 != RecyclerView.NO_POSITION) {
                        list.remove(position1);
                        notifyItemRemoved(position1);
                        // Below the cap the add cell comes back after the last file.
                        if (list.size() == selectMax - 1) {
                            // Example: cap 10 with ten files, delete one, leaving 9 == 10 - 1; the
                            // add cell reappears at index 9, so one removal plus one insertion
                            // keeps the count in line with getItemCount.
                            notifyItemInserted(list.size());
                        }
                        // Rebinds the rows from the removed index onward so their contents match
                        // the shifted list.
                        notifyItemRangeChanged(position1, list.size());
                    }
                }
            });
            //isAddOffice为true时显示删除按钮，反之不显示
            if (isAddOffice) {
                viewHolder.iv_word_delete.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_word_delete.setVisibility(View.GONE);
            }
            // The title drives both the label and the icon chosen by handleImageType; FileUtils
            // turns the byte count into the size text.
            viewHolder.tv_upload_word_title.setText(list.get(position).getTitle());
            String printSize = FileUtils.getPrintSize(list.get(position).getFileSize());
            viewHolder.tv_word_size.setText(printSize);
            Drawable wordType = handleImageType(list.get(position).getTitle());
            viewHolder.iv_upload_type.setImageDrawable(wordType);

            // Checked at bind time, so a listener set later reaches only rows bound after that.
            if (mItemClickListener != null) {//如果设置了回调，则设置点击事件
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(position, v);
                    }
                });
            }
        }
    }

    /**
     * Picks the icon from the title's suffix. The match is case-sensitive and defaults to the Word
     * icon, so both "a.PDF" and "notes.txt" get sj_word, while "a.pdf" gets sj_pdf.
     */
    private Drawable handleImageType(String path) {
        String wordType;
        if (path.endsWith(".doc") || path.endsWith(".docx"))
            wordType = "word";
        else if (path.endsWith(".pdf"))
            wordType = "pdf";
        else if (path.endsWith(".ppt") || path.endsWith(".pptx"))
            wordType = "ppt";
        else if (path.endsWith(".xls") || path.endsWith(".xlsx"))
            wordType = "excel";
        else
            wordType = "word";

        switch (wordType) {
            case "pdf":
                return ContextCompat.getDrawable(context, R.drawable.sj_pdf);
            case "ppt":
                return ContextCompat.getDrawable(context, R.drawable.sj_ppt);
            case "excel":
                return ContextCompat.getDrawable(context, R.drawable.sj_xls);
            case "word":
            default:
                return ContextCompat.getDrawable(context, R.drawable.sj_word);
        }
    }

    /**
     * Caches the views of item_word_show once per holder so binding avoids repeated lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_upload_type;
        ImageView iv_word_delete;
        TextView tv_upload_word_title;
        TextView tv_word_size;
        TextView tv_add_more;
        RelativeLayout rl_word_show;


        public ViewHolder(View view) {
            super(view);
            iv_upload_type = view.findViewById(R.id.iv_upload_type);
            iv_word_delete = view.findViewById(R.id.iv_word_delete);
            tv_upload_word_title = view.findViewById(R.id.tv_upload_word_title);
            tv_word_size = view.findViewById(R.id.tv_word_size);
            tv_add_more = view.findViewById(R.id.tv_add_more);
            rl_word_show = view.findViewById(R.id.rl_word_show);

        }
    }

    /**
     * Called when the add cell is tapped; the caller decides how new files are chosen.
     */
    public interface onAddWordClickListener {
        void onAddWordClick();
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Receives the adapter position at the moment of the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
