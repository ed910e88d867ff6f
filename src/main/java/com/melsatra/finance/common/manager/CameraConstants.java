/*
 * Reads PreviewSize width and height once, at class load, into constants.
 */
package com.melsatra.finance.common.manager;

import com.selleria.camera.PreviewSize;

public class CameraConstants {

    public static final int previewWidth = PreviewSize.width();
    public static final int previewHeight = PreviewSize.height();

}
