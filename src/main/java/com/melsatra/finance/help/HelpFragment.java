/*
 * Main help screen: a header with six stage rows above a list of all FAQ entries, plus a button
 * that opens a web page. The base hook onCreateRootView inflates rootView and calls setupViews, which looks views
 * up in it and attaches the header. It then calls loadFaqs, which fills the adapter
 * asynchronously. Stage rows open HelpFAQActivity with a key and mark an ElapsedTimer interval,
 * which that activity reads back when it is destroyed. Row clicks expand or collapse FAQ entries
 * through a position list that is shared with the adapter.
 */
package com.melsatra.finance.help;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b.a.b;
import com.melsatra.commonlib.base.BaseRecyclerAdapter;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseFragment;
import com.melsatra.finance.common.bean.network.Question;
import com.melsatra.finance.common.manager.AppData;
import com.melsatra.finance.common.monitor.ElapsedTimer;
import com.melsatra.finance.main.activity.BrowserActivity;

import java.util.ArrayList;

/**
 * Support page.
 */

public class HelpFragment extends BaseFragment {

    /**
     * These six layouts and helpLayout live in the header view, not in rootView; they are bound by
     * ButterKnife.bind(this, headView).
     */
    @BindView(R.id.mNewUserLayout)
    LinearLayout mNewUserLayout;
    @BindView(R.id.mLoanApplyLayout)
    LinearLayout mLoanApplyLayout;
    @BindView(R.id.mLoanCheckLayout)
    LinearLayout mLoanCheckLayout;
    @BindView(R.id.mLoanGiveLayout)
    LinearLayout mLoanGiveLayout;
    @BindView(R.id.mLoanPayBackLayout)
    LinearLayout mLoanPayBackLayout;
    @BindView(R.id.mLoanFeeLayout)
    LinearLayout mLoanFeeLayout;

    private HelpFAQAdapter faqAdapter;
    private RecyclerView recyclerView;
    private View headView;
    private RelativeLayout topLayout;
    private ImageView calculateImg;
    /**
     * Expanded positions as decimal strings, shared by reference with faqAdapter; the click
     * listener keeps it at zero or one entry.
     */
    private ArrayList<String> selectPos;
    private ArrayList<Question> questions;
    @BindView(R.id.helpLayout)
    LinearLayout helpLayout;

    private HelpFaqLoader helpFaqLoader;


    private void loadFaqs() {
        // An empty faqType is sent, which is what separates this request from the stage-filtered
        // ones in HelpFAQActivity. Failures, and a null or empty list, leave the adapter
        // unchanged.
        helpFaqLoader.loadFaqs("", new HttpTaskCallBack<ArrayList<Question>>() {
            @Override
            public void onFail(HttpResult<ArrayList<Question>> result) {
            }

            @Override
            public void onSuccess(HttpResult<ArrayList<Question>> result) {
                questions = result.getData();
                if (questions != null && questions.size() > 0) {
                    faqAdapter.setData(questions);
                    faqAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void setupViews() {
        helpFaqLoader = new HelpFaqLoader(activity);
        selectPos = new ArrayList<>();
        faqAdapter = new HelpFAQAdapter(activity);
        // The header is inflated with no parent and bound on its own, so the @BindView fields and
        // @OnClick handlers resolve against it.
        headView = layoutInflater.inflate(R.layout.headview_help, null);
        ButterKnife.bind(this, headView);
        // These views are looked up in rootView, so a must inflate rootView before calling
        // setupViews.
        recyclerView = rootView.findViewById(R.id.mRecyclerview);
        calculateImg = rootView.findViewById(R.id.mHelpCaculateImg);
        topLayout = rootView.findViewById(R.id.topLayout);
        topLayout.setBackgroundColor(getResources().getColor(R.color.color_main));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(faqAdapter);
        // The header counts as a list position, which is why the adapter subtracts getHeaderCount
        // when matching expanded rows.
        faqAdapter.addHeaderView(headView);
        faqAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same single-open toggle as HelpFAQActivity.selectItem: clicking the open
                // position clears it, and clicking another replaces it. Unlike the activity,
                // nothing starts expanded.
                if (selectPos == null || selectPos.size() <= 0) {
                    selectPos.add(position + "");
                } else {
                    int size = selectPos.size();
                    for (int i = 0; i < size; i++) {
                        if (selectPos.contains(position + "")) {
                            if (Integer.parseInt(selectPos.get(i)) == position) {
                                selectPos.remove(i);
                            }
                        } else {
                            selectPos.clear();
                            selectPos.add(position + "");
                        }
                    }
                }
                faqAdapter.setSelectedPositions(selectPos);
                faqAdapter.notifyDataSetChanged();
            }
        });
        calculateImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The browser page address is taken from AppData.getCalculatorUrl and passed under the
                // key url.
                bundle.putString("url", AppData.getInstance().getCalculatorUrl());
                ActivityNavigator.startActivityWithBundle(activity, BrowserActivity.class, bundle);
            }
        });
    }

    @Override
    public void onCreateRootView(Bundle savedInstanceState) {
        super.onCreateRootView(savedInstanceState);
        // rootView must exist before setupViews, which reads child views from it. The FAQ request
        // goes out only after the adapter has been created.
        rootView = layoutInflater.inflate(R.layout.fragment_help, null);
        setupViews();
        loadFaqs();
    }

    @OnClick({R.id.mNewUserLayout, R.id.mLoanApplyLayout, R.id.mLoanCheckLayout, R.id.mLoanGiveLayout, R.id.mLoanPayBackLayout, R.id.mLoanFeeLayout})
    @Override
    public void onClick(View view) {
        // Each stage row opens HelpFAQActivity with its key, passes a numeric code to b.a and
        // marks the ElapsedTimer interval that HelpFAQActivity.onDestroy reads for the same key.
        // The new-user row opens the browser instead, using AppData.getNoviceGuideUrl as the url, and marks
        // the novice guide.
        switch (view.getId()) {
            case R.id.mNewUserLayout: {
                Bundle bundle = new Bundle();
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, BrowserActivity.FROM_NEW_PLAYER);
                bundle.putString("url", AppData.getInstance().getNoviceGuideUrl());
                ActivityNavigator.startActivityWithBundle(activity, BrowserActivity.class, bundle);
                b.a(activity, "10004");
                ElapsedTimer.getInstance().markNoviceGuide();
            }
            break;
            case R.id.mLoanApplyLayout: {
                Bundle bundle = new Bundle();
                bundle.putString(ActivityNavigator.BUNDLE_KEY, "BORROW");
                ActivityNavigator.startActivityWithBundle(activity, HelpFAQActivity.class, bundle);
                b.a(activity, "10005");
                ElapsedTimer.getInstance().markBorrowFaq();
            }
            break;
            case R.id.mLoanCheckLayout: {
                Bundle bundle = new Bundle();
                bundle.putString(ActivityNavigator.BUNDLE_KEY, "AUDIT");
                ActivityNavigator.startActivityWithBundle(activity, HelpFAQActivity.class, bundle);
                b.a(activity, "10006");
                ElapsedTimer.getInstance().markAuditFaq();
            }
            break;
            case R.id.mLoanGiveLayout: {
                Bundle bundle = new Bundle();
                bundle.putString(ActivityNavigator.BUNDLE_KEY, "MAKELOAN");
                ActivityNavigator.startActivityWithBundle(activity, HelpFAQActivity.class, bundle);
                b.a(activity, "10007");
                ElapsedTimer.getInstance().markMakeLoanFaq();
            }
            break;
            case R.id.mLoanPayBackLayout: {
                Bundle bundle = new Bundle();
                bundle.putString(ActivityNavigator.BUNDLE_KEY, "REPAYMENT");
                ActivityNavigator.startActivityWithBundle(activity, HelpFAQActivity.class, bundle);
                b.a(activity, "10008");
                ElapsedTimer.getInstance().markRepaymentFaq();
            }
            break;
            case R.id.mLoanFeeLayout: {
                Bundle bundle = new Bundle();
                bundle.putString(ActivityNavigator.BUNDLE_KEY, "FEE");
                ActivityNavigator.startActivityWithBundle(activity, HelpFAQActivity.class, bundle);
                b.a(activity, "10009");
                ElapsedTimer.getInstance().markFeeFaq();
            }
            break;
        }
    }
}
