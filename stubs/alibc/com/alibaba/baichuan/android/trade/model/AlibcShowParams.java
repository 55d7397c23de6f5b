// Stand-in for the Alibaba trade SDK (com.alibaba.baichuan): how a page is shown. The stand-in
// opens every page as a web link, so none of it is kept.
package com.alibaba.baichuan.android.trade.model;

import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;

public class AlibcShowParams {

    public AlibcShowParams(OpenType openType) {
    }

    public void setBackUrl(String backUrl) {
    }

    public void setNativeOpenFailedMode(AlibcFailModeType mode) {
    }
}
