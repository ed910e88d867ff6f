package com.melsatra.finance.common.manager;

import com.selleria.camera.b.e;

public class CameraConstants {

    public static final int previewWidth = e.a();
    public static final int previewHeight = e.b();

}
