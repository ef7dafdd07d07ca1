/*
 * Lets the user choose whether sharing is allowed and keeps that choice as a boolean preference
 * under KEY_SHARE_ALLOWED. initData restores the radio group from the stored value. The
 * checked-change listener only shows a toast. Only the confirm button writes the preference and
 * closes the screen, so leaving with back discards a changed choice.
 */
package com.drarorel.eduteachsys.ui.classmanage.activitys;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.ui.classmanage.contract.SharePermissionSetContract;
import com.drarorel.eduteachsys.ui.classmanage.presenter.SharePermissionSetPresenter;
import com.drarorel.eduteachsys.utils.PrefUtils;

/**
 * Screen with a yes/no radio group; each change of choice currently shows a short toast naming it.
 * The backend has no call for it, so 确定 keeps the choice on the device and it is shown checked
 * the next time.
 */
public class SharePermissionSetActivity extends BaseActivity<SharePermissionSetPresenter>implements SharePermissionSetContract.View {
    /** Preference key of the share permission choice. */
    public static final String KEY_SHARE_ALLOWED = "share_permission_allowed";

    @BindView(R.id.rg_permission_set)
    RadioGroup rgPermissionSet;
    @BindView(R.id.btn_ensure)
    Button btnEnsure;
    private SharePermissionSetPresenter mPresenter;

    @Override
    protected void initPresenter() {
        mPresenter = new SharePermissionSetPresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
      setActTitle(R.string.share_permission_set);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Defaults to true, so "yes" is checked on first use; the cast to Boolean relies on this
        // key only ever being written with a boolean, as onViewClicked does.
        boolean allowed = (Boolean) PrefUtils.get(this, KEY_SHARE_ALLOWED, true);
        rgPermissionSet.check(allowed ? R.id.rb_share_yes : R.id.rb_share_no);
    }

    @Override
    public void setListener() {
        rgPermissionSet.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
              // Any other ID, such as -1 when the group is cleared, shows no toast.
              if(checkedId==R.id.rb_share_yes){
                  Toast.makeText(SharePermissionSetActivity.this, "允许", Toast.LENGTH_SHORT).show();
              }else if(checkedId==R.id.rb_share_no){
                  Toast.makeText(SharePermissionSetActivity.this, "不允许", Toast.LENGTH_SHORT).show();
              }
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_share_permission_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_ensure)
    public void onViewClicked() {
        // Compares only against the "no" button, so no selection (-1) counts as allowed, which
        // matches the default of true in initData.
        boolean allowed = rgPermissionSet.getCheckedRadioButtonId() != R.id.rb_share_no;
        PrefUtils.put(this, KEY_SHARE_ALLOWED, allowed);
        Toast.makeText(this, allowed ? "已设置为允许分享" : "已设置为不允许分享", Toast.LENGTH_SHORT).show();
        finish();
    }
}
