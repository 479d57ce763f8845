/*
 * Holds everything needed to preload a reward playback template and, when run, hands it all to the
 * static RewardCampaignsResourceManager.preloadTemplate along with the cached template for the
 * campaign's template URL and the outer manager's listener.
 */
package com.anythink.expressad.reward.resource;

import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.tools.ExpressLog;
import com.anythink.expressad.videocommon.cache.VideoCampaignManager;
import com.anythink.expressad.videocommon.setting.VideoUnitConfig;

import java.util.List;

final class PreloadTemplateRunnable implements Runnable
{
    /**
     * Used only to fetch the listener when the task runs.
     */
    public final  RewardCampaignsResourceManager outer;
    public final  boolean flag;
    public final  WindVaneWebView webView;
    public final  CampaignInfo campaign;
    public final  List list;
    public final  String unitId;
    public final  VideoUnitConfig unitConfig;
    public final  String sessionId;
    
    /**
     * Arguments are stored as given; campaign must be non-null and have a reward template mode,
     * because run dereferences both.
     */
    public PreloadTemplateRunnable(final RewardCampaignsResourceManager rcrm, final boolean _flag, final WindVaneWebView _webView, final CampaignInfo _campaignInfo, final List _list, final String _unitId, final VideoUnitConfig _unitConfig, final String _sessionID) {
        this.outer = rcrm;
        this.flag = _flag;
        this.webView = _webView;
        this.campaign = _campaignInfo;
        this.list = _list;
        this.unitId = _unitId;
        this.unitConfig = _unitConfig;
        this.sessionId = _sessionID;
    }
    
    @Override
    public final void run() {
        ExpressLog.log("RewardCampaignsResourceManager_test", "\u5f00\u59cb\u9884\u52a0\u8f7d\u64ad\u653e\u6a21\u677f 55");
        // The cache lookup and the listener fetch happen when the task executes, not when it is
        // built, so they reflect state at that moment.
        RewardCampaignsResourceManager.preloadTemplate(flag, webView, campaign.getRewardTemplateMode().getTemplateUrl(), campaign, list, VideoCampaignManager.getInstance().getCachedTemplate(campaign.getRewardTemplateMode().getTemplateUrl()), unitId, unitConfig, sessionId, RewardCampaignsResourceManager.getListener(outer));
    }
    
}
