/*
 * Base for model classes that holds the Context given at construction.
 */
package com.melsatra.commonlib.base;

import android.content.Context;

public class BaseModel {

    protected Context context;

    public BaseModel(Context context) {
        this.context = context;
    }
}
