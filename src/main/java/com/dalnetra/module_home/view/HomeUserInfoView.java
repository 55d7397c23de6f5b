/*
 * Shows a home-page announcement with a title and description from HomeUserModel. initView looks
 * up the two text views at construction, and setData fills them and makes the whole view
 * clickable.
 */
package com.dalnetra.module_home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalnetra.module_base.router.RouterJump;
import com.dalnetra.module_base.service.XServiceManager;
import com.dalnetra.module_home.R;
import com.dalnetra.module_home.model.HomeUserModel;

public class HomeUserInfoView extends LinearLayout {

    private View rootView;
    private TextView title;
    private TextView desc;

    public HomeUserInfoView(Context context) {
        this(context,null);

    }

    public HomeUserInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeUserInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    public void setData(HomeUserModel models){
        title.setText(models.getTips());
        desc.setText(models.getAnnouncementDesc());
        // The login check runs on each tap rather than at binding, so a user who logs in later is
        // routed to the model's target URL instead of the login page.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XServiceManager.isLogin()){
                    RouterJump.toAny(getContext(),models.getTargetUrl());
                }else {
                    RouterJump.toLogin(getContext());
                }


            }
        });
    }

    private void initView(){
        // Inflates into this view with attachToRoot true, so the text views become children of
        // this layout.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.home_head_user_view, this,true);
        title=rootView.findViewById(R.id.title);
        desc=rootView.findViewById(R.id.desc);

    }
}
