package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/** Stand-in for vlayout's LinearLayoutHelper (see LayoutHelper): rows one under another. */
public class LinearLayoutHelper extends LayoutHelper {
}
