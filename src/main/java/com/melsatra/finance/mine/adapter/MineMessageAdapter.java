/*
 * Fills message rows with a title, content and send time for each Message. Type "32" messages
 * shown while the session is not logged in get a clickable, main-coloured 立即绑卡 link appended,
 * which opens BindBankCardTipsActivity. Every other message shows plain content. The adapter's own
 * fields are rebound to each row, so they refer to the row being bound.
 */
package com.melsatra.finance.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsatra.commonlib.base.BaseRecyclerAdapter;
import com.melsatra.commonlib.base.BaseViewHolder;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.DateUtil;
import com.melsatra.commonlib.util.SpannableHelper;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.commonlib.widget.model.SpannableStringClickSpan;
import com.melsatra.finance.R;
import com.melsatra.finance.common.bean.network.Message;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.mine.activity.BindBankCardTipsActivity;

/**
 * 消息提醒
 */
public class MineMessageAdapter extends BaseRecyclerAdapter<Message> {

    public MineMessageAdapter(Context context) {
        super(context);
    }

    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.mContentTv)
    TextView mContentTv;
    @BindView(R.id.mTimeTv)
    TextView mTimeTv;

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_mine_message;
    }

    @Override
    protected void convert(BaseViewHolder holder, Message item, int position) {

        ButterKnife.bind(this, holder.itemView);

        mTitleTv.setText(item.getSmsTypeCn());

        if ("32".equals(item.getSmsType()) && !SessionState.getInstance().isBankCardBound()) {

            // The click handler casts contextRef's value to Activity, so the adapter needs an
            // Activity context for the link to start the screen.
            SpannableStringClickSpan spannableStringClickSpan = new SpannableStringClickSpan(contextRef.get());
            spannableStringClickSpan.setOnlickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Checks the bank-card flag again at tap time, because a card may be bound after
                    // the row was bound. A user with a bound card by then gets the toast instead.
                    if (!SessionState.getInstance().isBankCardBound()) {

                        ActivityNavigator.startActivity((Activity) contextRef.get(), BindBankCardTipsActivity.class);
                    } else {
                        ToastUtils.getInstance().showCustom("你已绑过卡了");
                    }
                }
            });
            mContentTv.setText(SpannableHelper.newBuilder(item.getSmsContext())
                    .append("立即绑卡")
                    .setForegroundColor(contextRef.get().getResources().getColor(R.color.color_main))
                    .setRelativeSize(1.0F)
                    .setClickSpan(spannableStringClickSpan)
                    .build());
            // LinkMovementMethod is what routes taps to the click span; without it the appended
            // link would not react.
            mContentTv.setMovementMethod(LinkMovementMethod.getInstance());

        } else {
            mContentTv.setText(item.getSmsContext());
        }
        mTimeTv.setText(DateUtil.formatDate(item.getSendTime(), "yyyy-MM-dd  HH:mm:ss"));

    }
}
