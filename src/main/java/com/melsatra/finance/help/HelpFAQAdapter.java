/*
 * Renders each Question as a collapsible row with a title, an HTML answer, an arrow and a divider.
 * The answer HTML is parsed with images fetched through TextViewImageGetter. BaseRecyclerAdapter supplies
 * the data list, the header count and the context reference. The positions list set by the owning
 * screen decides which rows show their answer, the up arrow and the highlight colour.
 */
package com.melsatra.finance.help;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsatra.commonlib.base.BaseRecyclerAdapter;
import com.melsatra.commonlib.base.BaseViewHolder;
import com.melsatra.finance.R;
import com.melsatra.finance.common.bean.network.Question;
import com.melsatra.finance.common.widget.TextViewImageGetter;

import java.util.ArrayList;

/**
 * Adapter that binds FAQ items.
 */

public class HelpFAQAdapter extends BaseRecyclerAdapter<Question> {

    @BindView(R.id.mFAQImg)
    ImageView mFAQImg;
    @BindView(R.id.mFAQTitleTv)
    TextView mFAQTitleTv;
    @BindView(R.id.mFAQLayout)
    LinearLayout mFAQLayout;
    @BindView(R.id.mFAQContentTv)
    TextView mFAQContentTv;
    @BindView(R.id.mLineView)
    View mLineView;

    /**
     * Held by reference, not copied, so the caller's later edits show up on the next bind. Entries
     * are decimal strings compared against data indexes, which already have header rows
     * subtracted.
     */
    private ArrayList<String> selectedPositions;

    public void setSelectedPositions(ArrayList<String> selectedPositions) {
        this.selectedPositions = selectedPositions;
    }

    public HelpFAQAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_help_faq;
    }

    @Override
    protected void convert(BaseViewHolder vh, Question item, int position) {
        // Rebinds the annotated fields to this row's views on every call, so the fields always
        // point at the row currently being bound.
        ButterKnife.bind(this, vh.itemView);

        mFAQTitleTv.setText(item.getFaqQuestion());
        mFAQContentTv.setText(Html.fromHtml(item.getFaqAnswer(), new TextViewImageGetter(mFAQContentTv), null));

        // Converts the holder position to a data index. In HelpFragment one header is added, so
        // holder position 3 becomes data index 2.
        int adapterPosition = position - getHeaderCount();
        // The last data row hides its divider line; all other rows show it.
        if (adapterPosition == getData().size() - 1) {
            mLineView.setVisibility(View.GONE);
        } else {
            mLineView.setVisibility(View.VISIBLE);
        }

        // Resets the row to collapsed first, because recycled views keep the state of whatever row
        // they showed before.
        mFAQContentTv.setVisibility(View.GONE);
        mFAQImg.setBackgroundResource(R.drawable.arrow_down);
        mFAQTitleTv.setTextColor(contextRef.get().getResources().getColor(R.color.color_main_black));
        // Rows matching a stored position are switched to expanded: answer visible, up arrow and
        // the main colour on the title.
        if (selectedPositions != null && selectedPositions.size() > 0) {
            for (int i = 0; i < selectedPositions.size(); i++) {
                if (Integer.parseInt(selectedPositions.get(i)) == adapterPosition) {
                    mFAQContentTv.setVisibility(View.VISIBLE);
                    mFAQImg.setBackgroundResource(R.drawable.arrow_up);
                    mFAQTitleTv.setTextColor(contextRef.get().getResources().getColor(R.color.color_main));
                } else {
                    mFAQContentTv.setVisibility(View.GONE);
                    mFAQImg.setBackgroundResource(R.drawable.arrow_down);
                    mFAQTitleTv.setTextColor(contextRef.get().getResources().getColor(R.color.color_main_black));
                }
            }
        }
    }
}
