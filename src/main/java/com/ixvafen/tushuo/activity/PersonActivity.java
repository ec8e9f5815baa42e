/*
 * Shows the signed-in account's avatar, username and introduce text, and lets the user change each
 * of them. Each onResume asks AccountPresenter for data, which comes back through model to fill
 * the views. Taps on the avatar go through a camera-permission request and a PicPopup choice into
 * PictureSelector. Taps on the two text rows open UpdateUserActivity for a result.
 * onActivityResult then routes by request code: a picked image is uploaded with
 * single_uploads_file and the returned string is saved with save_user, while edited text is saved
 * with save_user directly.
 */
package com.ixvafen.tushuo.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaRelativeLayout;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.base.ToolBarActivity;
import com.ixvafen.tushuo.beans.LoginBean;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.presenter.AccountPresenter;
import com.ixvafen.tushuo.utils.GlideEngine;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.utils.StringUtil;
import com.ixvafen.tushuo.utils.TextUtil;
import com.ixvafen.tushuo.utils.ToolsUtils;
import com.ixvafen.tushuo.view.EntityView;
import com.ixvafen.tushuo.widget.PicPopup;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * EntityView<LoginBean> is the callback the presenter answers through, and its model method
 * receives a single LoginBean.
 */
public class PersonActivity extends ToolBarActivity<AccountPresenter> implements EntityView<LoginBean> {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.gr_touxiang)
    XUIAlphaRelativeLayout grTouxiang;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.gr_name)
    XUIAlphaLinearLayout grName;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.ll_nicheng)
    XUIAlphaLinearLayout llNicheng;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.ll_qianming)
    XUIAlphaLinearLayout llQianming;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not only on create, re-fetches the profile after returning
        // from UpdateUserActivity or the picture screens. This happens in addition to the direct
        // view updates made in onActivityResult.
        presenter.getData();
    }

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter();
    }

    @Override
    public void model(LoginBean data) {
        // The trailing 1 is passed to TextUtil.getImagePath as is, and the same value is used when
        // the new avatar is shown after an upload.
        TextUtil.getImagePath(getContext(), data.headimgurl, ivHead, 1);
        TextUtil.setText(tvNickname, data.username);
        TextUtil.setText(tvSign, data.introduce);
    }


    @Override
    protected String provideTitle() {
        return "个人中心";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_personinfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) builds PersonActivity_ViewBinding against the window's decor
        // view. The annotated fields stay null until this line, and the layout must already be in
        // the window, because findRequiredView throws for a missing id.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.gr_touxiang, R.id.ll_nicheng, R.id.ll_qianming, R.id.iv_head, R.id.gr_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gr_touxiang:
            case R.id.iv_head:
                // Camera permission is requested even for the gallery option, because the popup
                // that offers both choices is only opened from onGrant.
                PermissionCompat.create(this)
                        // 需要申请的权限
                        .permissions(Manifest.permission.CAMERA)
                        // 是否再次获取权限
                        .retry(true)
                        // 权限申请回调接口
                        .callBack(new OnRequestPermissionsCallBack() {

                            @Override
                            public void onGrant() {
                                PicPopup fullScreenPopupView = new PicPopup(getContext());
                                new XPopup.Builder(getContext()).enableDrag(false)
                                        .dismissOnTouchOutside(true)
                                        .dismissOnBackPressed(true).asCustom(fullScreenPopupView).show();
                                // The listener is set after show(). Type 1 opens the gallery with
                                // the in-picker camera hidden, and type 2 opens the camera
                                // directly. Their request codes, 1 and 909, are what
                                // onActivityResult checks to recognise an image result; any other
                                // type does nothing.
                                fullScreenPopupView.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                                    @Override
                                    public void onClick(int type) {
                                        if (type == 1) {//相册
                                            PictureSelector.create(PersonActivity.this)
                                                    .openGallery(PictureMimeType.ofImage())
                                                    .isCamera(false)
                                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                                    .freeStyleCropEnabled(true)
                                                    .circleDimmedLayer(true)
                                                    .showCropFrame(false)
                                                    .showCropGrid(false)
                                                    .forResult(1);
                                        } else if (type == 2) {
                                            PictureSelector.create(PersonActivity.this).openCamera(PictureMimeType.ofImage())
                                                    .freeStyleCropEnabled(true)
                                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                                    .circleDimmedLayer(true)
                                                    .showCropFrame(false)
                                                    .showCropGrid(false)
                                                    .forResult(909);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onDenied(String permission, boolean isPermanent) {

                            }
                        }).build().request();
                break;
            case R.id.ll_nicheng://昵称
                // The type extra tells UpdateUserActivity which field is being edited. Here it is
                // 1 with request code 100, which onActivityResult saves as username; below it is 2
                // with 101, which is saved as introduce.
                startActivityForResult(new Intent(getContext(), UpdateUserActivity.class).putExtra("type", 1), 100);
                break;
            case R.id.ll_qianming://签名
                startActivityForResult(new Intent(getContext(), UpdateUserActivity.class).putExtra("type", 2), 101);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches are picked by requestCode alone and resultCode is not read. Any exception
        // thrown inside, for example when data is null, ends the handling without updating
        // anything.
        try {
            if (requestCode == 909 || requestCode == 1) {
                // Only the first selected item is used, and an empty list makes get(0) throw into
                // the catch below.
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                Map map = new HashMap<>();
                String path = list.get(0).getPath();
                if (path.startsWith("content")) {
                    Uri uri = Uri.parse(path);
                    path = TextUtil.getRealPathFromUri(getContext(), uri);
                }
                File file = new File(path);
                // The key closes the quoted part name and appends a filename attribute. For
                // photo.jpg it reads image\"; filename=\"photo.jpg, and it is paired with the body
                // built by StringUtil.getBody.
                map.put("image\"; filename=\"" + file.getName(), StringUtil.getBody(file));
                HttpUtils.single_uploads_file(new SubscriberRes<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The returned string is written into the cached LoginBean and shown
                        // before save_user runs, so local state and the avatar view change
                        // whatever that later call returns.
                        LoginBean loginBean = BaseApp.getmUtil().getUserinfo();
                        loginBean.headimgurl = data;
                        BaseApp.getmUtil().setUserInfo(loginBean);
                        TextUtil.getImagePath(PersonActivity.this.getContext(), data, ivHead, 1);
                        // Only id and headimgurl go into this request, and the map passes through
                        // JiamiUtil.jiami like the other saves.
                        Map<String, Object> postmap = new HashMap<>();
                        postmap.put("id", BaseApp.getmUtil().getUserId());
                        postmap.put("headimgurl", data);
                        HttpUtils.save_user(new SubscriberRes<Object>() {
                            @Override
                            public void onSuccess(Object data) {
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        }, JiamiUtil.jiami(postmap));
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, map);
            } else if (requestCode == 100) {
                // result is the edited text returned by UpdateUserActivity, and a value that
                // StringUtil.isEmpty rejects sends no request.
                String result = data.getStringExtra("result");
                if (!StringUtil.isEmpty(result)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", BaseApp.getmUtil().getUserId());
                    map.put("username", result);
                    HttpUtils.save_user(new SubscriberRes<Object>() {

                        @Override
                        public void onSuccess(Object data) {
                            // The label is set from the captured result only inside onSuccess, so
                            // a save that does not succeed leaves the old text on screen.
                            ToolsUtils.showSuccess("操作成功");
                            tvNickname.setText(result);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, JiamiUtil.jiami(map));
                }
            } else if (requestCode == 101) {
                // Same flow as request 100, but the text is saved under introduce and shown in
                // tvSign.
                String result = data.getStringExtra("result");
                if (!StringUtil.isEmpty(result)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", BaseApp.getmUtil().getUserId());
                    map.put("introduce", result);
                    HttpUtils.save_user(new SubscriberRes<Object>() {

                        @Override
                        public void onSuccess(Object data) {
                            ToolsUtils.showSuccess("操作成功");
                            tvSign.setText(result);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, JiamiUtil.jiami(map));
                }
            }
        } catch (Exception e) {
        }

    }
}
