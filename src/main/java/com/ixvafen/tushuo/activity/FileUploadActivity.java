/*
 * Collects details for a shared text file and sends them to the server in three network steps.
 * Opening the screen loads the category list into feneleiList. Choosing a cover image or a TXT
 * file uploads that file straight away, keeping only the server's returned string in fengmianPath
 * or txtPath. The submit click then validates the form and posts those stored strings, the chosen
 * category id and the typed fields through HttpUtils.uploads_file_k, closing the screen on
 * success. Request codes 1 and 909 (gallery and camera) and 100 (text picker) tie each picker
 * launch to its branch in onActivityResult.
 */
package com.ixvafen.tushuo.activity;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.base.BasePresenter;
import com.ixvafen.tushuo.base.BaseResBean;
import com.ixvafen.tushuo.base.ToolBarActivity;
import com.ixvafen.tushuo.beans.FenleiBean;
import com.ixvafen.tushuo.network.HttpUtils;
import com.ixvafen.tushuo.network.SubscriberRes;
import com.ixvafen.tushuo.utils.FileChooseUtil;
import com.ixvafen.tushuo.utils.GlideEngine;
import com.ixvafen.tushuo.utils.JiamiUtil;
import com.ixvafen.tushuo.utils.LoadingUtils;
import com.ixvafen.tushuo.utils.OkHttpUtil;
import com.ixvafen.tushuo.utils.StringUtil;
import com.ixvafen.tushuo.utils.TextUtil;
import com.ixvafen.tushuo.utils.ToolsUtils;
import com.ixvafen.tushuo.widget.FenleiPopup;
import com.ixvafen.tushuo.widget.PicPopup;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Extends ToolBarActivity with a fixed title, no toolbar button and no presenter; every request is
 * made directly through HttpUtils or OkHttpUtil.
 */
public class FileUploadActivity extends ToolBarActivity {

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_txt)
    ImageView ivTxt;
    @BindView(R.id.tv_upload)
    XUIAlphaTextView tvUpload;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_lianxifangshi)
    EditText etLianxifangshi;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_fenlei)
    TextView tvFenlei;
    /**
     * Each starts null and is set by one step: txtPath by the TXT upload response, fengmianPath by
     * the cover upload, and category by the category popup. Submit refuses to run while any of
     * them is empty.
     */
    String txtPath,fengmianPath,category;

    /**
     * Starts empty and is replaced as a whole when the category request succeeds, so a category
     * popup opened before then lists nothing.
     */
    List<FenleiBean> feneleiList=new ArrayList<>();
    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "文件上传";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_file_upload;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView(){
        super.initAllMembersView();
        initFenleiData();
    }

    public void initFenleiData(){
        // The category request takes no parameters, so an empty map is passed through
        // JiamiUtil.jiami.
        Map<String, Object> map = new HashMap<>();
        HttpUtils.two_category(new SubscriberRes<ArrayList<FenleiBean>>() {
            @Override
            public void onSuccess(ArrayList<FenleiBean> fenleiBeans) {
                // The list is swapped by reference rather than filled in place, so a FenleiPopup
                // that was already built keeps the list it was given.
                feneleiList = fenleiBeans;
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        },JiamiUtil.jiami(map));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigns the @BindView fields and attaches the @OnClick handler through
        // FileUploadActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_cover, R.id.iv_txt, R.id.tv_upload,R.id.tv_fenlei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cover:
                // Camera and storage permissions are requested first. The cover source popup
                // appears only when they are granted; a denial leaves the screen unchanged.
                PermissionCompat.create(FileUploadActivity.this)
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .retry(true)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                PicPopup pop = new PicPopup(getContext());
                                new XPopup.Builder(getContext())
                                        .enableDrag(false)
                                        .dismissOnTouchOutside(true)
                                        .dismissOnBackPressed(true)
                                        .asCustom(pop)
                                        .show();
                                pop.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                                    @Override
                                    public void onClick(int type) {
                                        // Type 1 opens the gallery with request code 1 and type 2
                                        // opens the camera with code 909. onActivityResult handles
                                        // both codes the same way.
                                        if (type == 1) {
                                            PictureSelector.create(FileUploadActivity.this).openGallery(PictureMimeType.ofImage()).isCamera(false).loadImageEngine(GlideEngine.createGlideEngine()).freeStyleCropEnabled(true).circleDimmedLayer(true).showCropFrame(false).showCropGrid(false).forResult(1);
                                        }else if (type == 2) {
                                            PictureSelector.create(FileUploadActivity.this).openCamera(PictureMimeType.ofImage()).freeStyleCropEnabled(true).loadImageEngine(GlideEngine.createGlideEngine()).circleDimmedLayer(true).showCropFrame(false).showCropGrid(false).forResult(909);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onDenied(String permission, boolean never) {

                            }
                        }).build().request();
                break;

            case R.id.iv_txt:
                // The system picker is limited to text/plain. Its result arrives in
                // onActivityResult under request code 100, which uploads the file immediately.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("text/plain");
                startActivityForResult(intent,100);

                break;
            case R.id.tv_fenlei:
                // The popup receives whatever feneleiList holds at this moment, which is empty if
                // the category request has not returned yet.
                FenleiPopup fenleiPopup = new FenleiPopup(getContext(),feneleiList);
                 new XPopup.Builder(getContext())
                         .enableDrag(false)
                        .asCustom(fenleiPopup)
                        .show();
                fenleiPopup.setMyOnClickListener(new FenleiPopup.MyOnClickListener() {
                    @Override
                    public void click(FenleiBean bean) {
                        // Submit sends the chosen bean's id; its title is only displayed.
                        fenleiPopup.dismiss();
                        category = bean.id;
                        tvFenlei.setText(bean.title);
                    }
                });
                break;
            case R.id.tv_upload:
                String title = etTitle.getText().toString();
                String lianxifangshi = etLianxifangshi.getText().toString();
                String content = etDesc.getText().toString();

                // Checks run in a fixed order and stop at the first gap with a single warning:
                // category, cover, title, intro, then TXT file. The contact field is not checked
                // and is sent as author even when blank.
                if (StringUtil.isEmpty(category)) {
                    ToolsUtils.showWarning("请选择分类");
                    return;
                }
                if (StringUtil.isEmpty(fengmianPath)) {
                    ToolsUtils.showWarning("请上传封面");
                    return;
                }
                if (StringUtil.isEmpty(title)) {
                    ToolsUtils.showWarning("请设置标题");
                    return;
                }
                if (StringUtil.isEmpty(content)) {
                    ToolsUtils.showWarning("请输入简介");
                    return;
                }
                if (StringUtil.isEmpty(txtPath)) {
                    ToolsUtils.showWarning("请选择TXT文件");
                    return;
                }

                // link and pic carry the strings returned by the earlier file uploads, not local
                // file paths.
                Map<String, Object> map = new HashMap<>();
                map.put("uid", BaseApp.getmUtil().getUserId());
                map.put("title", title);
                map.put("author", lianxifangshi);
                map.put("content", content);

                map.put("link", txtPath);
                map.put("pic", fengmianPath);
                map.put("category", category);

                HttpUtils.uploads_file_k(new SubscriberRes<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // finishActivity is called only here, so the screen stays open unless the
                        // server accepts the form.
                        ToolsUtils.showSuccess("上传成功");
                        finishActivity();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, JiamiUtil.jiami(map));
                break;
        }

    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Each branch wraps its work in a try, and an exception there,
        // such as data.getData() on a null Intent, ends that branch with the form unchanged.
        switch (requestCode) {
            case 100:
                try {
                    // FileChooseUtil turns the picked content Uri into a filesystem path; a null
                    // path skips the upload entirely.
                    FileChooseUtil util = FileChooseUtil.getInstance(getContext());
                    String path = util.getChooseFileResultPath(data.getData());
                    ToolsUtils.print("文件",path);
                    if (path != null) {
                        File file = new File(path);
                        // The label updates before the upload completes. If the upload fails,
                        // txtPath keeps its earlier value (null on a first attempt), so submit
                        // still blocks.
                        tvFileName.setText(file.getName());

                        LoadingUtils.showDialogForLoading(FileUploadActivity.this,"正在上传");
                        // The text file is sent through OkHttp to server_url plus the uploads_file
                        // endpoint. These callbacks may run off the main thread, which is why UI
                        // work and the txtPath write go through runOnUiThread.
                        OkHttpUtil.uploadFile(getString(R.string.server_url) + "index.php/api/Login/uploads_file", file, file.getName(), null, new okhttp3.Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                LoadingUtils.closeLoading();
                                runOnUiThread(() -> ToolsUtils.showError("上传失败"));
                            }
                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                BaseResBean baseResBean;
                                try {
                                    // A body that fails to read or is not valid JSON is passed to
                                    // onFailure. The loading dialog then closes and the error
                                    // toast shows exactly as for a network failure.
                                    baseResBean = new Gson().fromJson(response.body().string(),BaseResBean.class);
                                } catch (JsonParseException | IOException e) {
                                    onFailure(call, new IOException(e));
                                    return;
                                }
                                LoadingUtils.closeLoading();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                    // data holds the server's reference to the stored file.
                                    // Writing it on the main thread matches the thread where the
                                    // submit handler reads it.
                                    txtPath = baseResBean.data;
                                    }
                                });

                            }
                        });
                    }

                } catch (Exception e) {
                }
                break;
            case 1:
            case 909:
                try {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    Map bodyMap = new HashMap<>();
                    String pathString = selectList.get(0).getPath();

                    if (pathString.startsWith("content")) {
                        Uri uri = Uri.parse(pathString);
                        pathString = TextUtil.getRealPathFromUri(getContext(),uri);
                    }
                    File file = new File(pathString);
                    // the key carries the multipart file name for the "image" part
                    bodyMap.put("image\"; filename=\"" + file.getName(), StringUtil.getBody(file));
                    // For a file named cover.jpg, the key above becomes image";
                    // filename="cover.jpg. The server's reply string becomes fengmianPath and is
                    // loaded into ivCover, and submit requires that value to be non-empty.
                    HttpUtils.single_uploads_file(new SubscriberRes<String>() {
                        @Override
                        public void onSuccess(String s) {
                            fengmianPath = s;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    TextUtil.getImagePath(getContext(),fengmianPath,ivCover,8);
                                }
                            });
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, bodyMap);
                } catch (Exception ignored) {
        }
        break;
    }

}
    /**
     * 4.4及以上系统使用这个方法处理图片
     */
    public static String handleImageOnKitKat(Context context, Intent data) {
        // Resolves a picked Uri to a file path according to its provider authority. A Uri that is
        // not a document Uri falls back to uri.getPath().
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 如果是document类型的uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            // External-storage ids look like primary:DCIM/a.jpg, which gives the external storage
            // directory plus /DCIM/a.jpg. Ids on any other volume fall through to the empty
            // string.
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String[] parts = docId.split(":");
                if ("primary".equalsIgnoreCase(parts[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + parts[1];
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media ids look like image:42. The part after the colon becomes the selection
                // _id=42, and the part before it picks the images, audio or video table. Any other
                // type leaves contentUri null.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                String type = docId.split(":")[0];

                Uri contentUri = null;
                if (type.equalsIgnoreCase("image")) {//自己判断type
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (type.equalsIgnoreCase("audio")) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else if (type.equalsIgnoreCase("video")) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
                return getPath(context,contentUri, selection);
            } else if ("com.android.providers.media.downloads.documents".equals(uri.getAuthority())) {
                // The download id is parsed as a number, so a non-numeric id throws
                // NumberFormatException.
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                return getPath(context,contentUri, null);
            } else if ("content".equals(uri.getAuthority())) {
                return getPath(context,uri, null);
            }
            return "";
        }
        return uri.getPath();
    }

    //4.4以前使用这个方法
    public static String handleImageBeforeKitKat(Context context, Intent intent) {
        Uri uri = intent.getData();
        // Queries the Uri exactly as given, with no selection.
        String imagePath = getPath(context,uri, null);
        return imagePath;
    }

    private static String getPath(Context context,Uri uri, String selection) {
        String path = null;
        // Returns the DATA column of the first matching row. It returns null when the query gives
        // no cursor or no rows, and it closes the cursor whether or not a row was found.
        Cursor cursor = context.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }


}
