// Stand-in for the Alibaba trade SDK (com.alibaba.baichuan): what to do when a native page fails.
package com.alibaba.baichuan.trade.biz.applink.adapter;

public enum AlibcFailModeType {
    AlibcNativeFailModeJumpDOWNLOAD,
    AlibcNativeFailModeJumpH5
}
