/*
 * Connects MineFragment to its inflated layout: it looks up each annotated view by id, stores it
 * in the fragment's field and wires ten clickable views to the fragment's onViewClicked. The
 * constructor must receive the root view that holds all these ids; any missing id or wrong view
 * type makes it fail at once. unbind reverses the work: it clears the fragment's fields and
 * detaches every listener, and it can run only once per binding.
 */
package com.obtenia.povertyreliefjob.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.widget.StatusBarLayout;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; a null value marks the bindings as already
     * cleared.
     */
    private MineFragment target;
    /**
     * The ten clickable views are kept here only so unbind can detach their listeners later.
     */
    private View viewLoginName;
    private View viewHead;
    private View viewMyApply;
    private View viewApplyPost;
    private View viewInterviewPost;
    private View viewEnrollPost;
    private View viewCompletePost;
    private View viewContactService;
    private View viewFeedback;
    private View viewSetting;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // from source or the view has another type.
        target.stMineFragment = Utils.findRequiredViewAsType(source, R.id.st_mine_fragment, "field 'stMineFragment'", StatusBarLayout.class);
        target.tvLoginNameMineFragment = Utils.findRequiredViewAsType(source, R.id.tv_login_name_mine_fragment, "field 'tvLoginNameMineFragment'", TextView.class);
        target.tvLoginHintMineFragment = Utils.findRequiredViewAsType(source, R.id.tv_login_hint_mine_fragment, "field 'tvLoginHintMineFragment'", TextView.class);
        // Clickable views are looked up as plain Views, cast for the field, kept for unbind, and
        // then given a listener; the description names both the field and the method so an error
        // message shows which binding failed.
        view = Utils.findRequiredView(source, R.id.login_name_mine_fragment, "field 'loginNameMineFragment' and method 'onViewClicked'");
        target.loginNameMineFragment = Utils.castView(view, R.id.login_name_mine_fragment, "field 'loginNameMineFragment'", LinearLayout.class);
        viewLoginName = view;
        // DebouncingOnClickListener ignores a click that comes right after another, so a double
        // tap does not start two activities; the anonymous class captures the final target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The avatar goes to the same onViewClicked handler as the name row; the switch there
        // treats both ids alike.
        view = Utils.findRequiredView(source, R.id.iv_head_mine_fragment, "field 'ivHeadMineFragment' and method 'onViewClicked'");
        target.ivHeadMineFragment = Utils.castView(view, R.id.iv_head_mine_fragment, "field 'ivHeadMineFragment'", ImageView.class);
        viewHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_apply_mine_fragment, "field 'rlMyApplyMineFragment' and method 'onViewClicked'");
        target.rlMyApplyMineFragment = Utils.castView(view, R.id.rl_my_apply_mine_fragment, "field 'rlMyApplyMineFragment'", RelativeLayout.class);
        viewMyApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_apply_post_mine_fragment, "field 'llApplyPostMineFragment' and method 'onViewClicked'");
        target.llApplyPostMineFragment = Utils.castView(view, R.id.ll_apply_post_mine_fragment, "field 'llApplyPostMineFragment'", LinearLayout.class);
        viewApplyPost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_interview_post_mine_fragment, "field 'llInterviewPostMineFragment' and method 'onViewClicked'");
        target.llInterviewPostMineFragment = Utils.castView(view, R.id.ll_interview_post_mine_fragment, "field 'llInterviewPostMineFragment'", LinearLayout.class);
        viewInterviewPost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_enroll_post_mine_fragment, "field 'llEnrollPostMineFragment' and method 'onViewClicked'");
        target.llEnrollPostMineFragment = Utils.castView(view, R.id.ll_enroll_post_mine_fragment, "field 'llEnrollPostMineFragment'", LinearLayout.class);
        viewEnrollPost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_complete_post_mine_fragment, "field 'llCompletePostMineFragment' and method 'onViewClicked'");
        target.llCompletePostMineFragment = Utils.castView(view, R.id.ll_complete_post_mine_fragment, "field 'llCompletePostMineFragment'", LinearLayout.class);
        viewCompletePost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The service row is debounced like the others, so a quick double tap does not call the
        // phone load twice through onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_contact_service_mine_fragment, "field 'rlContactServiceMineFragment' and method 'onViewClicked'");
        target.rlContactServiceMineFragment = Utils.castView(view, R.id.rl_contact_service_mine_fragment, "field 'rlContactServiceMineFragment'", RelativeLayout.class);
        viewContactService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_feedback_mine_fragment, "field 'rlFeedbackMineFragment' and method 'onViewClicked'");
        target.rlFeedbackMineFragment = Utils.castView(view, R.id.rl_feedback_mine_fragment, "field 'rlFeedbackMineFragment'", RelativeLayout.class);
        viewFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting_mine_fragment, "field 'rlSettingMineFragment' and method 'onViewClicked'");
        target.rlSettingMineFragment = Utils.castView(view, R.id.rl_setting_mine_fragment, "field 'rlSettingMineFragment'", RelativeLayout.class);
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any second call fail at the check above instead of clearing
        // the fields twice.
        this.target = null;
        target.stMineFragment = null;
        target.tvLoginNameMineFragment = null;
        target.tvLoginHintMineFragment = null;
        target.loginNameMineFragment = null;
        target.ivHeadMineFragment = null;
        target.rlMyApplyMineFragment = null;
        target.llApplyPostMineFragment = null;
        target.llInterviewPostMineFragment = null;
        target.llEnrollPostMineFragment = null;
        target.llCompletePostMineFragment = null;
        target.rlContactServiceMineFragment = null;
        target.rlFeedbackMineFragment = null;
        target.rlSettingMineFragment = null;
        // Removing each listener drops the anonymous class that still holds the fragment; the
        // stored view is then released too.
        viewLoginName.setOnClickListener(null);
        this.viewLoginName = null;
        this.viewHead.setOnClickListener(null);
        this.viewHead = null;
        this.viewMyApply.setOnClickListener(null);
        this.viewMyApply = null;
        this.viewApplyPost.setOnClickListener(null);
        this.viewApplyPost = null;
        this.viewInterviewPost.setOnClickListener(null);
        this.viewInterviewPost = null;
        this.viewEnrollPost.setOnClickListener(null);
        this.viewEnrollPost = null;
        this.viewCompletePost.setOnClickListener(null);
        this.viewCompletePost = null;
        this.viewContactService.setOnClickListener(null);
        this.viewContactService = null;
        this.viewFeedback.setOnClickListener(null);
        this.viewFeedback = null;
        this.viewSetting.setOnClickListener(null);
        this.viewSetting = null;
    }
}
