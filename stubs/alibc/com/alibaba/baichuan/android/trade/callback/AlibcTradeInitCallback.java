// Stand-in for the Alibaba trade SDK (com.alibaba.baichuan): the result of asyncInit.
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
