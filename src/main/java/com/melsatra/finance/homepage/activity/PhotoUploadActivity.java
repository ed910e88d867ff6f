/*
 * Shows one category of qualification pictures, chosen by fromTag, and lets the user add local
 * photos, delete entries and upload them. initViews loads the title and notice texts and the
 * server's file list through QualifyMaterialManager, and fills a three-column grid whose header
 * holds the bound views. Camera and gallery results come back through onActivityResult and are put
 * at the front of picList with fileId "path". Edit mode collects taps into selectedList and
 * deletes them when the mode is switched off. Submitting uploads picList and then reloads it from
 * the server.
 */
package com.melsatra.finance.homepage.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.base.BaseRecyclerAdapter;
import com.melsatra.commonlib.util.LogUtil;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.SpannableHelper;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.widget.model.SpannableStringClickSpan;
import com.melsatra.finance.R;
import com.melsatra.finance.common.model.RefreshEvent;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.bean.network.StoreQualifyInfoNet;
import com.melsatra.finance.common.manager.AppData;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.dialog.ChooseImageDialog;
import com.melsatra.finance.common.dialog.ShowBigPicDialog;
import com.melsatra.finance.homepage.loan.QualifyMaterialManager;
import com.melsatra.finance.homepage.adpter.PicUploadAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片资料上传页面，根据fromTag加载对应的说明文字和图片
 */
public class PhotoUploadActivity extends BaseActivity {
    private PicUploadAdapter adapter;
    /**
     * Items tapped while in edit mode; they are the same objects held in picList and are matched
     * through contains and remove.
     */
    private ArrayList<StoreQualifyInfoNet> selectedList;
    /**
     * Server entries plus local picks whose fileId is "path", newest first; loadPhotos replaces
     * the whole list, so local picks not yet uploaded are dropped on reload.
     */
    private ArrayList<StoreQualifyInfoNet> picList;
    RecyclerView recyclerView;
    private QualifyMaterialManager presenter;
    private ChooseImageDialog chooseImageDialog;
    private boolean editMode = false;
    /**
     * fromTag is passed to every presenter call and stays 0 when no bundle is supplied;
     * qualifyStatus 2 locks uploading.
     */
    private int fromTag, qualifyStatus;
    private View headView;

    @BindView(R.id.titleTv)
    TextView mTitleTv;
    @BindView(R.id.cameraBtn)
    ImageView mCameraBtn;
    @Override
    @OnClick({R.id.cameraBtn, R.id.submitTv, R.id.editPicTv})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.cameraBtn:
                // The remaining quota is 9 minus presenter.filterLocalPaths(picList).size(); with
                // 3 such entries the chooser allows 6 more.
                int choiceNum = presenter.filterLocalPaths(picList).size();
                chooseImageDialog = new ChooseImageDialog(this);
                chooseImageDialog.setMaxCount(9 - choiceNum);
                chooseImageDialog.show();
                break;
            case R.id.submitTv:
                // Submission needs between 1 and 9 entries in the filtered list; 0 gives the
                // "choose a picture" toast and more than 9 gives the limit toast.
                if (presenter.filterLocalPaths(picList).size() > 0 && presenter.filterLocalPaths(picList).size() <= 9) {
                    submitPhotos(fromTag);
                } else if (presenter.filterLocalPaths(picList).size() > 9) {
                    ToastUtils.getInstance().showCustom("抱歉，每次只能传9张图片");
                } else {
                    ToastUtils.getInstance().showCustom("请选择图片");
                }
                break;
            case R.id.editPicTv:
                // Edit mode can only be entered when the grid has at least one item; a second tap
                // on this button leaves edit mode and deletes the selection.
                if (picList.size() > 0) {
                    toggleEditMode();
                } else {
                    ToastUtils.getInstance().showCustom("请选择图片");
                }
        }
    }

    @BindView(R.id.describeTv)
    TextView mDescribeTv;
    @BindView(R.id.editPicTv)
    TextView mEditPicTv;
    @BindView(R.id.mChoosePhotoLayout)
    LinearLayout mChoosePhotoLayout;
    @BindView(R.id.submitTv)
    TextView submitTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualify_pic_upload);
        initViews();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG, "onDestroy");
    }

    private void initViews() {
        presenter = new QualifyMaterialManager(this);
        Bundle bundle = ActivityNavigator.getBundleExtra(this);
        if (bundle != null) {
            // This screen reads the key "fromTag", not ActivityNavigator.BUNDLE_KEY.
            fromTag = bundle.getInt("fromTag");
        }
        //认证等级
        qualifyStatus = SessionState.getInstance().getLoanApplyStatus();
        picList = new ArrayList<>();
        selectedList = new ArrayList<>();
        adapter = new PicUploadAdapter(this);
        recyclerView = findViewById(R.id.recyclerview);
        // The header is inflated without a parent, and ButterKnife binds the @BindView fields
        // against it, so every bound view lives in the grid header and must be bound before the
        // status check and bindTitle touch them.
        headView = getLayoutInflater().inflate(R.layout.headview_photo_upload, null, false);
        ButterKnife.bind(this, headView);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(headView);

        //认证等级为2时不能上传资料：编辑、提交按钮隐藏，相机按钮变灰
        if (qualifyStatus == 2) {
            mCameraBtn.setEnabled(false);
            mEditPicTv.setVisibility(View.GONE);
            submitTv.setVisibility(View.GONE);
            mCameraBtn.setImageResource(R.drawable.qualify_camera_gray);
        }

        // Texts are set before the file request goes out; the grid is filled later, when
        // loadPhotos' callback runs.
        bindTitle(fromTag);
        loadPhotos(fromTag);
    }

    private void bindTitle(int type) {
        // loadMaterialTexts must run first, because getTitle, getSubtitle and getNotice read the
        // texts it loads for this type.
        presenter.loadMaterialTexts(type);
        setTitle(presenter.getTitle());
        mTitleTv.setText(presenter.getSubtitle());
        // Type 8 replaces the plain notice with the statement text that contains a clickable link.
        if (type == 8) {
            //授权书说明
            showStatement();
        } else {
            mDescribeTv.setText(presenter.getNotice());
        }
    }

    /**
     * Success is ignored because removeSelected has already taken the item out of picList; a
     * failure only shows the server message.
     */
    private void deletePhoto(int type, String fileId) {
        presenter.deleteFile(type, fileId, new HttpTaskCallBack<List<StoreQualifyInfoNet>>() {
            @Override
            public void onSuccess(HttpResult<List<StoreQualifyInfoNet>> result) {

            }

            @Override
            public void onFail(HttpResult<List<StoreQualifyInfoNet>> result) {
                ToastUtils.getInstance().showIfNotEmpty(result.getMsg());
            }
        });
    }

    private void setListeners() {
        // A view keeps one click listener, so these calls replace the debouncing listeners the
        // binding set; taps still arrive at onClick.
        mCameraBtn.setOnClickListener(this);
        submitTv.setOnClickListener(this);
        mEditPicTv.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // In edit mode a tap flips the item in or out of selectedList and redraws the
                // grid; otherwise the tapped thumbnail opens the large picture viewer over
                // picList.
                if (editMode) {
                    StoreQualifyInfoNet bankCard = picList.get(position);
                    if (selectedList.contains(bankCard)) {
                        selectedList.remove(bankCard);
                    } else {
                        selectedList.add(bankCard);
                    }
                    adapter.setSelectedList(selectedList);
                    adapter.notifyDataSetChanged();
                } else {
                    ImageView showImg = view.findViewById(R.id.showImg);
                    new ShowBigPicDialog(PhotoUploadActivity.this, showImg, position + 1, picList).show();
                }
            }
        });
    }

    private void submitPhotos(int type) {
        // The whole picList is handed to the presenter; on success the list is fetched again so
        // that uploaded files show with their server ids.
        presenter.compressAndUpload(type, picList, new HttpTaskCallBack() {
            @Override
            public void onSuccess(HttpResult result) {
                ToastUtils.getInstance().showCustom("提交成功");
                loadPhotos(fromTag);
            }

            @Override
            public void onFail(HttpResult result) {
                ToastUtils.getInstance().showIfNotEmpty(result.getMsg());
            }
        });
    }

    private void showStatement() {
        // The click span opens the download URL from AppData with ACTION_VIEW, so whichever app
        // handles that URI shows the template.
        SpannableStringClickSpan clickSpan = new SpannableStringClickSpan(this);
        clickSpan.setOnlickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用浏览器打开委托书模板链接
                Uri uri = Uri.parse(AppData.getInstance().getDownloadProxyUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        mDescribeTv.setText(SpannableHelper.newBuilder("说明：\n1.请提供" + getResources().getString(R.string.app_name) + "平台查询药店的中国人民银行征信中心的委托授权书照片，要求借款人在委托书上签字并在签字名字上按手印;  ")
                .append("下载委托书模板").setClickSpan(clickSpan)
                .append("\n2.主要查询药店或借款人的征信，信贷真实情况;\n3.您也可以进入到星河信贷官网(www.xinghe-credit.example)下载《征信授权委托书》；")
                .build());
        // LinkMovementMethod is needed for taps on the span inside the TextView to reach its click
        // handler.
        mDescribeTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void loadPhotos(int type) {
        presenter.fetchFiles(type, new HttpTaskCallBack<List<StoreQualifyInfoNet>>() {
            @Override
            public void onSuccess(HttpResult<List<StoreQualifyInfoNet>> result) {
                // The cast requires the callback's data to be an ArrayList; the new list becomes
                // the one that later edits and uploads work on.
                picList = (ArrayList<StoreQualifyInfoNet>) result.getData();
                adapter.setData(picList);
                updateEmptyView();
            }

            @Override
            public void onFail(HttpResult<List<StoreQualifyInfoNet>> result) {

            }
        });
    }


    /**
     * Entering edit mode starts with an empty selection; leaving it runs the deletion before the
     * adapter is switched back and redrawn.
     */
    private void toggleEditMode() {
        editMode = !editMode;
        if (editMode) {
            selectedList.clear();
            adapter.setChooseMode(true);
            mEditPicTv.setText("删除");
        } else {
            removeSelected();
            mEditPicTv.setText("编辑");
            adapter.setChooseMode(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Each inner pass handles the first selected item: it asks the server to delete it unless it
     * is a local pick, removes it from both lists, and recurses until selectedList is empty. With
     * an empty picList nothing is removed.
     */
    private void removeSelected() {
        for (int i = 0; i < picList.size(); i++) {
            for (int j = 0; j < selectedList.size(); j++) {
                //fileId为"path"的是本地新选的图片，只从列表移除；其余的还要请求服务器删除
                if (!selectedList.get(j).getFileId().equals("path")) {
                    deletePhoto(fromTag, selectedList.get(j).getFileId());
                }
                picList.remove(selectedList.get(j));
                selectedList.remove(j);
                removeSelected();
            }
        }

    }

    private void updateEmptyView() {
        // The photo layout is shown only while the grid has items.
        mChoosePhotoLayout.setVisibility(picList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 66:
                    // Request code 66 returns a serializable list of file paths under
                    // "outputList".
                    @SuppressWarnings("all") ArrayList<String> paths = (ArrayList<String>) data.getSerializableExtra("outputList");
                    int count = presenter.filterLocalPaths(picList).size();
                    // Example: count 3 and 5 new paths give 8, so all are added; 7 new paths give
                    // 10, and the toast says 6 more may be chosen.
                    if (paths.size() + count <= 9) {
                        for (String path : paths) {
                            StoreQualifyInfoNet picInfo = new StoreQualifyInfoNet();
                            picInfo.setFileId("path");
                            picInfo.setFileLink(path);
                            // Each path is inserted at index 0, so a batch appears in reverse
                            // order of the returned list.
                            picList.add(0, picInfo);
                        }
                        adapter.setData(picList);
                        updateEmptyView();
                    } else {
                        if (count < 9) {
                            // At a count of 9 or more, the shorter limit message is shown instead
                            // of the remaining number.
                            ToastUtils.getInstance().showCustom("抱歉，每次只能上传9张，您还可以选择" + (9 - count) + "张");
                        } else {
                            ToastUtils.getInstance().showCustom("抱歉，每次只能传9张图片");
                        }
                    }
                    break;
                case 100:
                    String photoPath = data.getStringExtra("photoPath");
                    LogUtil.d(TAG, "图片地址：" + photoPath);
                    // Request code 100 returns a single photo path, which is added only while the
                    // filtered count is below 9.
                    if (presenter.filterLocalPaths(picList).size() < 9) {
                        StoreQualifyInfoNet modelPictureDto = new StoreQualifyInfoNet();
                        modelPictureDto.setFileId("path");
                        modelPictureDto.setFileLink(photoPath);
                        picList.add(0, modelPictureDto);
                        adapter.setData(picList);
                        updateEmptyView();
                    } else {
                        ToastUtils.getInstance().showCustom("抱歉，每次只能传9张图片");
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //传递一个事件
        EventBus.getDefault().post(new RefreshEvent(fromTag));
        finish();
    }
}
