// Stand-in for the Alibaba trade SDK (com.alibaba.baichuan): how a page is shown. Kept as given;
// the stand-in opens every page as a web link.
package com.alibaba.baichuan.android.trade.model;

import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;

public class AlibcShowParams {

    private final OpenType openType;
    private String backUrl;
    private AlibcFailModeType nativeOpenFailedMode;

    public AlibcShowParams(OpenType openType) {
        this.openType = openType;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public void setNativeOpenFailedMode(AlibcFailModeType mode) {
        this.nativeOpenFailedMode = mode;
    }
}
