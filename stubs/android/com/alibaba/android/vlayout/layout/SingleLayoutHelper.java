package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/** Stand-in for vlayout's SingleLayoutHelper (see LayoutHelper): one full-width row. */
public class SingleLayoutHelper extends LayoutHelper {
}
