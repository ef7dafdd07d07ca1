/*
 * Fills StuEvaluateFragment's view fields from an inflated layout and clears them again. The
 * constructor looks up each field's view by resource id under the given root and casts it to the
 * field's type, and ButterKnife's Utils fails if any required view is absent or of another type.
 * unbind nulls every field and the stored target, so it can run only once per binding.
 */
package com.drarorel.eduteachsys.ui.classmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarorel.eduteachsys.R;
import com.drarorel.eduteachsys.widget.ScrollEditText;

public class StuEvaluateFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; unbind treats null here as bindings already cleared.
   */
  private StuEvaluateFragment target;

  /**
   * Must run on the UI thread with a source view whose layout contains every id below; the order
   * of the lookups does not matter, since each is independent.
   */
  @UiThread
  public StuEvaluateFragment_ViewBinding(StuEvaluateFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error message when the view is missing or has the
    // wrong class.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", Button.class);
    // The view at et_evaluate must be the project's ScrollEditText, not a plain EditText, or this
    // cast check fails.
    target.etEvaluate = Utils.findRequiredViewAsType(source, R.id.et_evaluate, "field 'etEvaluate'", ScrollEditText.class);
    target.tvEvaluateSize = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_size, "field 'tvEvaluateSize'", TextView.class);
    target.tvRecodingVoice = Utils.findRequiredViewAsType(source, R.id.tv_recoding_voice, "field 'tvRecodingVoice'", TextView.class);
    target.mBtnVoice = Utils.findRequiredViewAsType(source, R.id.btn_recoding_voice, "field 'mBtnVoice'", Button.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_grade_keyword = Utils.findRequiredViewAsType(source, R.id.tv_grade_keyword, "field 'tv_grade_keyword'", TextView.class);
    target.rb_A_plus_plus = Utils.findRequiredViewAsType(source, R.id.rb_A_plus_plus, "field 'rb_A_plus_plus'", RadioButton.class);
    target.rbAPlus = Utils.findRequiredViewAsType(source, R.id.rb_A_plus, "field 'rbAPlus'", RadioButton.class);
    target.rbA = Utils.findRequiredViewAsType(source, R.id.rb_A, "field 'rbA'", RadioButton.class);
    target.rbASubtraction = Utils.findRequiredViewAsType(source, R.id.rb_A_subtraction, "field 'rbASubtraction'", RadioButton.class);
    target.rbB = Utils.findRequiredViewAsType(source, R.id.rb_B, "field 'rbB'", RadioButton.class);
    target.rbC = Utils.findRequiredViewAsType(source, R.id.rb_C, "field 'rbC'", RadioButton.class);
    target.rgGrades = Utils.findRequiredViewAsType(source, R.id.rg_grades, "field 'rgGrades'", RadioGroup.class);
    target.etGradeKeyword = Utils.findRequiredViewAsType(source, R.id.et_grade_keyword, "field 'etGradeKeyword'", EditText.class);
    target.rlPassLayout = Utils.findRequiredViewAsType(source, R.id.rl_pass_layout, "field 'rlPassLayout'", RelativeLayout.class);
    target.rl_audio_play = Utils.findRequiredViewAsType(source, R.id.rl_audio_play, "field 'rl_audio_play'", RelativeLayout.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    // The field name and the resource id differ here, so renaming either one must keep this
    // pairing intact.
    target.tvPlayDurition = Utils.findRequiredViewAsType(source, R.id.tv_play_duration, "field 'tvPlayDurition'", TextView.class);
    target.sw_push_first = Utils.findRequiredViewAsType(source, R.id.sw_push_first, "field 'sw_push_first'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuEvaluateFragment target = this.target;
    // A second call reaches this check after the first has nulled target, and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above holds even if a later assignment fails.
    this.target = null;

    // Dropping each reference lets the fragment outlive its destroyed view hierarchy without
    // keeping those views alive.
    target.tvSubmit = null;
    target.etEvaluate = null;
    target.tvEvaluateSize = null;
    target.tvRecodingVoice = null;
    target.mBtnVoice = null;
    target.tv_grade = null;
    target.tv_grade_keyword = null;
    target.rb_A_plus_plus = null;
    target.rbAPlus = null;
    target.rbA = null;
    target.rbASubtraction = null;
    target.rbB = null;
    target.rbC = null;
    target.rgGrades = null;
    target.etGradeKeyword = null;
    target.rlPassLayout = null;
    target.rl_audio_play = null;
    target.ivAudio = null;
    target.tvPlayDurition = null;
    target.sw_push_first = null;
  }
}
