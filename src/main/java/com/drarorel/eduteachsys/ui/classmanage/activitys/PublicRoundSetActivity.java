package com.drarorel.eduteachsys.ui.classmanage.activitys;

import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.common.base.BaseActivity;
import com.drarorel.eduteachsys.ui.classmanage.contract.PublicRoundSetContract;
import com.drarorel.eduteachsys.ui.classmanage.presenter.PublicRoundSetPresenter;
import com.drarorel.eduteachsys.utils.PrefUtils;

/**
 * Public-review round setting (公评轮次设置) of the course management page: the teacher picks how
 * many rounds of public review the works go through (one to three). The backend has no call for
 * it, so the choice is kept on the device and shown checked the next time.
 */
public class PublicRoundSetActivity extends BaseActivity<PublicRoundSetPresenter> implements PublicRoundSetContract.View {
    /** Preference key of the chosen number of rounds. */
    public static final String KEY_ROUNDS = "public_round_count";

    @BindView(R.id.rg_round_set)
    RadioGroup rgRoundSet;
    @BindView(R.id.btn_ensure)
    Button btnEnsure;
    private PublicRoundSetPresenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_public_round_set;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PublicRoundSetPresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
        setActTitle("公评轮次设置");
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        int rounds = (Integer) PrefUtils.get(this, KEY_ROUNDS, 1);
        rgRoundSet.check(rounds == 3 ? R.id.rb_round_three : rounds == 2 ? R.id.rb_round_two : R.id.rb_round_one);
    }

    @Override
    public void setListener() {
    }

    @OnClick(R.id.btn_ensure)
    public void onViewClicked() {
        int checked = rgRoundSet.getCheckedRadioButtonId();
        int rounds = checked == R.id.rb_round_three ? 3 : checked == R.id.rb_round_two ? 2 : 1;
        PrefUtils.put(this, KEY_ROUNDS, rounds);
        Toast.makeText(this, "已设置为" + rounds + "轮公评", Toast.LENGTH_SHORT).show();
        finish();
    }
}
