/*
 * Connects ResumeActivity's view fields to the views in source by id, and routes clicks on the
 * head row, birth date row, expected work row, work experience row and confirm button to the
 * activity's single onViewClicked. Each lookup is required, so a missing id or a wrong type stops
 * construction with an error that names the field. unbind reverses all of it: it nulls the
 * activity's fields, removes the five click listeners and drops its own references, and it may run
 * only once per binding.
 */
package com.obtenia.povertyreliefjob.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;

public class ResumeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ResumeActivity target;

  /**
   * The five clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewHead;

  private View viewBirthDate;

  private View viewExpectWork;

  private View viewWorkExperience;

  private View viewSure;

  @UiThread
  public ResumeActivity_ViewBinding(final ResumeActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view, because that view must be cast into a field and
    // also given a listener.
    View view;
    target.ivHeadResumeActivity = Utils.findRequiredViewAsType(source, R.id.iv_head_resume_activity, "field 'ivHeadResumeActivity'", ImageView.class);
    // The description string names both the field and the click method, and it appears only in the
    // error raised when the id is not found.
    view = Utils.findRequiredView(source, R.id.ll_head_resume_activity, "field 'llHeadResumeActivity' and method 'onViewClicked'");
    target.llHeadResumeActivity = Utils.castView(view, R.id.ll_head_resume_activity, "field 'llHeadResumeActivity'", LinearLayout.class);
    viewHead = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onViewClicked once. All five listeners call the
    // same method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in a single step.
    target.etNameResumeActivity = Utils.findRequiredViewAsType(source, R.id.et_name_resume_activity, "field 'etNameResumeActivity'", EditText.class);
    target.rbBoyResumeActivity = Utils.findRequiredViewAsType(source, R.id.rb_boy_resume_activity, "field 'rbBoyResumeActivity'", RadioButton.class);
    target.rbGirlResumeActivity = Utils.findRequiredViewAsType(source, R.id.rb_girl_resume_activity, "field 'rbGirlResumeActivity'", RadioButton.class);
    target.rgSexResumeActivity = Utils.findRequiredViewAsType(source, R.id.rg_sex_resume_activity, "field 'rgSexResumeActivity'", RadioGroup.class);
    target.tvBirthDateResumeActivity = Utils.findRequiredViewAsType(source, R.id.tv_birth_date_resume_activity, "field 'tvBirthDateResumeActivity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birth_date_hint_resume_activity, "field 'rlBirthDateHintResumeActivity' and method 'onViewClicked'");
    target.rlBirthDateHintResumeActivity = Utils.castView(view, R.id.rl_birth_date_hint_resume_activity, "field 'rlBirthDateHintResumeActivity'", RelativeLayout.class);
    viewBirthDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPhoneResumeActivity = Utils.findRequiredViewAsType(source, R.id.et_phone_resume_activity, "field 'etPhoneResumeActivity'", EditText.class);
    target.tvExpectWorkResumeActivity = Utils.findRequiredViewAsType(source, R.id.tv_expect_work_resume_activity, "field 'tvExpectWorkResumeActivity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_expect_work_resume_activity, "field 'rlExpectWorkResumeActivity' and method 'onViewClicked'");
    target.rlExpectWorkResumeActivity = Utils.castView(view, R.id.rl_expect_work_resume_activity, "field 'rlExpectWorkResumeActivity'", RelativeLayout.class);
    viewExpectWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWorkExperienceResumeActivity = Utils.findRequiredViewAsType(source, R.id.tv_work_experience_resume_activity, "field 'tvWorkExperienceResumeActivity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_work_experience_resume_activity, "field 'rlWorkExperienceResumeActivity' and method 'onViewClicked'");
    target.rlWorkExperienceResumeActivity = Utils.castView(view, R.id.rl_work_experience_resume_activity, "field 'rlWorkExperienceResumeActivity'", RelativeLayout.class);
    viewWorkExperience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etExpeckMoneyResumeActivity = Utils.findRequiredViewAsType(source, R.id.et_expeck_money_resume_activity, "field 'etExpeckMoneyResumeActivity'", EditText.class);
    target.etWorkTimeResumeActivity = Utils.findRequiredViewAsType(source, R.id.et_work_time_resume_activity, "field 'etWorkTimeResumeActivity'", EditText.class);
    target.etLiveResumeActivity = Utils.findRequiredViewAsType(source, R.id.et_live_resume_activity, "field 'etLiveResumeActivity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_resume_activity, "field 'tvSureResumeActivity' and method 'onViewClicked'");
    target.tvSureResumeActivity = Utils.castView(view, R.id.tv_sure_resume_activity, "field 'tvSureResumeActivity'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added to one list must also be
    // added to the other.
    target.ivHeadResumeActivity = null;
    target.llHeadResumeActivity = null;
    target.etNameResumeActivity = null;
    target.rbBoyResumeActivity = null;
    target.rbGirlResumeActivity = null;
    target.rgSexResumeActivity = null;
    target.tvBirthDateResumeActivity = null;
    target.rlBirthDateHintResumeActivity = null;
    target.etPhoneResumeActivity = null;
    target.tvExpectWorkResumeActivity = null;
    target.rlExpectWorkResumeActivity = null;
    target.tvWorkExperienceResumeActivity = null;
    target.rlWorkExperienceResumeActivity = null;
    target.etExpeckMoneyResumeActivity = null;
    target.etWorkTimeResumeActivity = null;
    target.etLiveResumeActivity = null;
    target.tvSureResumeActivity = null;

    // Listeners are removed from the stored views because each one reaches the activity through
    // target.
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewBirthDate.setOnClickListener(null);
    viewBirthDate = null;
    viewExpectWork.setOnClickListener(null);
    viewExpectWork = null;
    viewWorkExperience.setOnClickListener(null);
    viewWorkExperience = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
