// STAND-IN for the Tapjoy SDK's placement, which no registry serves. requestContent answers from the
// stand-in Tapjoy (connected? content?); showContent plays the content through the listeners: shown,
// video start and complete, one reward request for an item named after the placement, dismissed.
package com.tapjoy;

public final class TJPlacement {

    private final String name;
    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener = null;
    private String mediationName = null;
    private String adapterVersion = null;
    private boolean contentAvailable = false;
    private boolean contentReady = false;
    private TJActionRequest rewardRequest = null;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public void setMediationName(String mediationName) {
        this.mediationName = mediationName;
    }

    public void setAdapterVersion(String adapterVersion) {
        this.adapterVersion = adapterVersion;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public boolean isContentAvailable() {
        return contentAvailable;
    }

    public boolean isContentReady() {
        return contentReady;
    }

    /** The reward request of the last content shown, or null. */
    public TJActionRequest getRewardRequest() {
        return rewardRequest;
    }

    public void requestContent() {
        if (!Tapjoy.isConnected()) {
            listener.onRequestFailure(this, new TJError("Tapjoy is not connected"));
            return;
        }
        contentAvailable = Tapjoy.hasFill();
        listener.onRequestSuccess(this);
        if (contentAvailable) {
            contentReady = true;
            listener.onContentReady(this);
        }
    }

    public void showContent() {
        if (!contentReady || Tapjoy.activity == null) {
            if (videoListener != null) {
                videoListener.onVideoError(this, contentReady ? "No activity to show in" : "No content ready");
            }
            return;
        }
        contentReady = false;
        contentAvailable = false;
        listener.onContentShow(this);
        if (videoListener != null) {
            videoListener.onVideoStart(this);
        }
        if (videoListener != null) {
            videoListener.onVideoComplete(this);
        }
        rewardRequest = new TJActionRequest();
        listener.onRewardRequest(this, rewardRequest, name, 1);
        listener.onContentDismiss(this);
    }
}
