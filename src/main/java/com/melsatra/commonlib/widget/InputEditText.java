/*
 * Adds two helpers to EditText: reading the text with all whitespace stripped, and switching to
 * multi-line display with no ellipsis.
 */
package com.melsatra.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 输入框：取值时去掉空白；只读时可显示全部内容
 */
public class InputEditText extends EditText {

    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 输入内容，去掉所有空白（如手机号、卡号中的空格）
    public String getTextContent() {
        return getText().toString().replaceAll("\\s", "");
    }

    // 显示全部内容：多行换行，不省略
    public void setNeedShowAll(boolean needShowAll) {
        // Passing false changes nothing; earlier line and ellipsis settings are not restored.
        if (needShowAll) {
            setHorizontallyScrolling(false);
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        }
    }
}
