/*
 * Delivers the result of a dynamic view build to the native end card view that owns this listener:
 * a successful build attaches the built view and its data, and a failure is only logged.
 */
package com.anythink.expressad.video.module;

import com.anythink.expressad.foundation.util.ExpressLog;
import com.anythink.expressad.video.dynview.DynViewResult;
import com.anythink.expressad.video.dynview.listener.DynViewListener;
import com.anythink.expressad.video.dynview.model.DynViewError;

final class NativeEndCardViewListener implements DynViewListener {

    public final AnythinkNativeEndCardView endCardView;

    public NativeEndCardViewListener(AnythinkNativeEndCardView anythinkNativeEndCardView) {
        this.endCardView = anythinkNativeEndCardView;
    }

    @Override
    public final void onError(DynViewError error) {
        // On failure this listener adds no view, so only the error message is recorded.
        ExpressLog.d("AnythinkBaseView", "errorMsg:" + error.getErrorMessage());
    }

    @Override
    public final void onSuccess(DynViewResult result) {
        // The built view is attached first, before its data, root and added notification are
        // applied to the end card.
        this.endCardView.addView(result.getView());
        AnythinkNativeEndCardView.setDynViewData(this.endCardView, result.getData());
        this.endCardView.endCardRoot = AnythinkNativeEndCardView.resolveEndCardRoot(this.endCardView, result.getView());
        AnythinkNativeEndCardView.onDynamicViewAdded(this.endCardView);
    }
}
