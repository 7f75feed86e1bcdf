/*
 * Caches one change-log row's three text views, stored as the row's tag for recycling.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.TextView;

/**
 * 用于展示积分日志列表项的类
 */
class ChangeLogHolder1 {
    final VipIntegralFragment2 fragment;
    TextView logText;
    TextView integralText;
    TextView timeText;

    ChangeLogHolder1(VipIntegralFragment2 f) {
        this.fragment = f;
    }
}
